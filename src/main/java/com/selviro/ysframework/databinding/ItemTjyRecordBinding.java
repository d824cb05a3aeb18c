/*
 * Binds the item_tjy_record layout, a ConstraintLayout root with fourteen child views: twelve
 * TextViews, a ConstraintLayout Placeholder and two plain Views. Either inflate overload creates
 * the layout, optionally attaches it and passes the root to bind, which must find every child by
 * id. The private constructor only stores the references, so an instance exists only after all
 * fourteen lookups succeed.
 */
package com.selviro.ysframework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Placeholder;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selviro.ysframework.R;

public final class ItemTjyRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView recordDate;

  @NonNull
  public final TextView recordDuration;

  @NonNull
  public final TextView recordFrequency;

  @NonNull
  public final TextView recordHeat;

  /**
   * A Placeholder from the ConstraintLayout library that extends View rather than TextView; it is
   * held the same way as the other children.
   */
  @NonNull
  public final Placeholder recordP7;

  @NonNull
  public final TextView recordPulseWidth;

  @NonNull
  public final TextView recordRestTime;

  @NonNull
  public final TextView recordRunTime;

  @NonNull
  public final TextView recordSquare;

  @NonNull
  public final TextView recordStrength;

  @NonNull
  public final TextView recordTime;

  @NonNull
  public final TextView recordWaveTime;

  /**
   * viewInterval and viewLine are declared as View, so their lookups accept any view class.
   */
  @NonNull
  public final View viewInterval;

  @NonNull
  public final View viewLine;

  private ItemTjyRecordBinding(@NonNull ConstraintLayout rootView, @NonNull TextView recordDate,
      @NonNull TextView recordDuration, @NonNull TextView recordFrequency,
      @NonNull TextView recordHeat, @NonNull Placeholder recordP7,
      @NonNull TextView recordPulseWidth, @NonNull TextView recordRestTime,
      @NonNull TextView recordRunTime, @NonNull TextView recordSquare,
      @NonNull TextView recordStrength, @NonNull TextView recordTime,
      @NonNull TextView recordWaveTime, @NonNull View viewInterval, @NonNull View viewLine) {
    // Only assignments happen here; bind has already checked every argument for null.
    this.rootView = rootView;
    this.recordDate = recordDate;
    this.recordDuration = recordDuration;
    this.recordFrequency = recordFrequency;
    this.recordHeat = recordHeat;
    this.recordP7 = recordP7;
    this.recordPulseWidth = recordPulseWidth;
    this.recordRestTime = recordRestTime;
    this.recordRunTime = recordRunTime;
    this.recordSquare = recordSquare;
    this.recordStrength = recordStrength;
    this.recordTime = recordTime;
    this.recordWaveTime = recordWaveTime;
    this.viewInterval = viewInterval;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTjyRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and false, so the root is neither given parent layout parameters nor
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTjyRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the return value as the inflated root; with attach true
    // the inflater would return the parent, which bind could not use. The parent is still passed
    // so that layout parameters for it apply.
    View root = inflater.inflate(R.layout.item_tjy_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose children carry these ids, but the final cast also requires the root
   * itself to be a ConstraintLayout.
   */
  @NonNull
  public static ItemTjyRecordBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The fourteen lookups follow field order, recordDate first and viewLine last. If recordHeat
    // and viewLine were both missing, the error would name recordHeat and the later lookups would
    // never run.
    missingId: {
      id = R.id.recordDate;
      TextView recordDate = ViewBindings.findChildViewById(rootView, id);
      if (recordDate == null) {
        break missingId;
      }

      id = R.id.recordDuration;
      TextView recordDuration = ViewBindings.findChildViewById(rootView, id);
      if (recordDuration == null) {
        break missingId;
      }

      id = R.id.recordFrequency;
      TextView recordFrequency = ViewBindings.findChildViewById(rootView, id);
      if (recordFrequency == null) {
        break missingId;
      }

      id = R.id.recordHeat;
      TextView recordHeat = ViewBindings.findChildViewById(rootView, id);
      if (recordHeat == null) {
        break missingId;
      }

      id = R.id.recordP7;
      // The assignment casts the lookup's result to Placeholder, so a different view class under
      // recordP7 throws ClassCastException rather than reaching the break.
      Placeholder recordP7 = ViewBindings.findChildViewById(rootView, id);
      if (recordP7 == null) {
        break missingId;
      }

      id = R.id.recordPulseWidth;
      TextView recordPulseWidth = ViewBindings.findChildViewById(rootView, id);
      if (recordPulseWidth == null) {
        break missingId;
      }

      id = R.id.recordRestTime;
      TextView recordRestTime = ViewBindings.findChildViewById(rootView, id);
      if (recordRestTime == null) {
        break missingId;
      }

      id = R.id.recordRunTime;
      TextView recordRunTime = ViewBindings.findChildViewById(rootView, id);
      if (recordRunTime == null) {
        break missingId;
      }

      id = R.id.recordSquare;
      TextView recordSquare = ViewBindings.findChildViewById(rootView, id);
      if (recordSquare == null) {
        break missingId;
      }

      id = R.id.recordStrength;
      TextView recordStrength = ViewBindings.findChildViewById(rootView, id);
      if (recordStrength == null) {
        break missingId;
      }

      id = R.id.recordTime;
      TextView recordTime = ViewBindings.findChildViewById(rootView, id);
      if (recordTime == null) {
        break missingId;
      }

      id = R.id.recordWaveTime;
      TextView recordWaveTime = ViewBindings.findChildViewById(rootView, id);
      if (recordWaveTime == null) {
        break missingId;
      }

      id = R.id.viewInterval;
      // These two lookups target plain View, so only a missing id, never a type mismatch, can stop
      // them.
      View viewInterval = ViewBindings.findChildViewById(rootView, id);
      if (viewInterval == null) {
        break missingId;
      }

      id = R.id.viewLine;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Arguments are passed in the constructor's parameter order, which matches the field order.
      return new ItemTjyRecordBinding((ConstraintLayout) rootView, recordDate, recordDuration,
          recordFrequency, recordHeat, recordP7, recordPulseWidth, recordRestTime, recordRunTime,
          recordSquare, recordStrength, recordTime, recordWaveTime, viewInterval, viewLine);
    }
    // getResourceName turns the last assigned id into its package:type/name string for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
