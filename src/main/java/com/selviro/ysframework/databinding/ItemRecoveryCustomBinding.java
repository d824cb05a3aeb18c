/*
 * Binds the item_recovery_custom layout: a LinearLayout root and six TextViews, each looked up by
 * id and stored in a final field. Callers either inflate the layout through one of the two inflate
 * methods, which always end in bind, or call bind on a view inflated elsewhere. Every returned
 * holder has all six views present, because bind throws instead of returning a partial result.
 */
package com.selviro.ysframework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selviro.ysframework.R;

public final class ItemRecoveryCustomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView sutomFrequency;

  @NonNull
  public final TextView sutomName;

  @NonNull
  public final TextView sutomRestTime;

  @NonNull
  public final TextView sutomRunTime;

  @NonNull
  public final TextView sutomWaveTime;

  @NonNull
  public final TextView sutomWidth;

  private ItemRecoveryCustomBinding(@NonNull LinearLayout rootView,
      @NonNull TextView sutomFrequency, @NonNull TextView sutomName,
      @NonNull TextView sutomRestTime, @NonNull TextView sutomRunTime,
      @NonNull TextView sutomWaveTime, @NonNull TextView sutomWidth) {
    this.rootView = rootView;
    this.sutomFrequency = sutomFrequency;
    this.sutomName = sutomName;
    this.sutomRestTime = sutomRestTime;
    this.sutomRunTime = sutomRunTime;
    this.sutomWaveTime = sutomWaveTime;
    this.sutomWidth = sutomWidth;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same root passed to the constructor, typed as LinearLayout rather than the View
    // the interface declares.
    return rootView;
  }

  @NonNull
  public static ItemRecoveryCustomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecoveryCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attach false gives the root layout parameters matched to that
    // parent. Any attaching happens separately, so bind always receives the inflated root rather
    // than the parent that an attach-true inflate would return.
    View root = inflater.inflate(R.layout.item_recovery_custom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecoveryCustomBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Checks follow field order, sutomFrequency first and sutomWidth last, so a layout missing
    // both sutomName and sutomWidth reports sutomName.
    missingId: {
      id = R.id.sutomFrequency;
      TextView sutomFrequency = ViewBindings.findChildViewById(rootView, id);
      if (sutomFrequency == null) {
        break missingId;
      }

      id = R.id.sutomName;
      TextView sutomName = ViewBindings.findChildViewById(rootView, id);
      if (sutomName == null) {
        break missingId;
      }

      id = R.id.sutomRestTime;
      TextView sutomRestTime = ViewBindings.findChildViewById(rootView, id);
      if (sutomRestTime == null) {
        break missingId;
      }

      id = R.id.sutomRunTime;
      TextView sutomRunTime = ViewBindings.findChildViewById(rootView, id);
      if (sutomRunTime == null) {
        break missingId;
      }

      id = R.id.sutomWaveTime;
      TextView sutomWaveTime = ViewBindings.findChildViewById(rootView, id);
      if (sutomWaveTime == null) {
        break missingId;
      }

      id = R.id.sutomWidth;
      TextView sutomWidth = ViewBindings.findChildViewById(rootView, id);
      if (sutomWidth == null) {
        break missingId;
      }

      return new ItemRecoveryCustomBinding((LinearLayout) rootView, sutomFrequency, sutomName,
          sutomRestTime, sutomRunTime, sutomWaveTime, sutomWidth);
    }
    // getResourceName gives the full package:type/name form of the id, which makes the
    // NullPointerException message readable. This line is reached only through a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
