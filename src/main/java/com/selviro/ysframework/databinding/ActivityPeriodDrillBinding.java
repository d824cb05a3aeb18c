/*
 * Binds the activity_period_drill layout to typed fields for its start button, three check boxes,
 * image, two NumericalAdjustmentView instances, LinearLayout, TickView and TitleBar. inflate
 * creates the layout and passes its root to bind. bind looks up each of the ten children by id and
 * returns a binding only when all are present; otherwise it throws with the resource name of the
 * first one missing.
 */
package com.selviro.ysframework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.bar.TitleBar;
import com.selviro.ysframework.R;
import com.selviro.ysframework.views.NumericalAdjustmentView;
import com.selviro.ysframework.widget.TickView;

/**
 * Fields are final and non-null once constructed. strengthView and timeView share the same view
 * type and differ only by their ids, strength_view and time_view.
 */
public final class ActivityPeriodDrillBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnStart;

  @NonNull
  public final CheckBox cbHeight;

  @NonNull
  public final CheckBox cbLow;

  @NonNull
  public final CheckBox cbTepidity;

  @NonNull
  public final ImageView periodGif;

  @NonNull
  public final NumericalAdjustmentView strengthView;

  @NonNull
  public final LinearLayout tepidityLl;

  @NonNull
  public final TickView tickView;

  @NonNull
  public final NumericalAdjustmentView timeView;

  @NonNull
  public final TitleBar titleBar;

  /**
   * Private, so it is reached only from bind after every lookup has returned a view.
   */
  private ActivityPeriodDrillBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnStart, @NonNull CheckBox cbHeight, @NonNull CheckBox cbLow,
      @NonNull CheckBox cbTepidity, @NonNull ImageView periodGif,
      @NonNull NumericalAdjustmentView strengthView, @NonNull LinearLayout tepidityLl,
      @NonNull TickView tickView, @NonNull NumericalAdjustmentView timeView,
      @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.btnStart = btnStart;
    this.cbHeight = cbHeight;
    this.cbLow = cbLow;
    this.cbTepidity = cbTepidity;
    this.periodGif = periodGif;
    this.strengthView = strengthView;
    this.tepidityLl = tepidityLl;
    this.tickView = tickView;
    this.timeView = timeView;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root's layout_ attributes have no parent to produce layout
   * params and the view stays detached.
   */
  @NonNull
  public static ActivityPeriodDrillBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent is handled here rather than by the inflater, and a true value needs a non-null
   * parent.
   */
  @NonNull
  public static ActivityPeriodDrillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_period_drill, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks btn_start, cbHeight, cbLow, cbTepidity, periodGif, strength_view, tepidityLl,
   * tick_view, time_view and titleBar in that order. Example: if tick_view is missing, the seven
   * earlier lookups succeed, id stays R.id.tick_view, and the break skips the constructor call so
   * the throw reports that id.
   */
  @NonNull
  public static ActivityPeriodDrillBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btn_start;
      AppCompatButton btnStart = ViewBindings.findChildViewById(rootView, id);
      if (btnStart == null) {
        break missingId;
      }

      id = R.id.cbHeight;
      CheckBox cbHeight = ViewBindings.findChildViewById(rootView, id);
      if (cbHeight == null) {
        break missingId;
      }

      id = R.id.cbLow;
      CheckBox cbLow = ViewBindings.findChildViewById(rootView, id);
      if (cbLow == null) {
        break missingId;
      }

      id = R.id.cbTepidity;
      CheckBox cbTepidity = ViewBindings.findChildViewById(rootView, id);
      if (cbTepidity == null) {
        break missingId;
      }

      id = R.id.periodGif;
      ImageView periodGif = ViewBindings.findChildViewById(rootView, id);
      if (periodGif == null) {
        break missingId;
      }

      id = R.id.strength_view;
      NumericalAdjustmentView strengthView = ViewBindings.findChildViewById(rootView, id);
      if (strengthView == null) {
        break missingId;
      }

      id = R.id.tepidityLl;
      LinearLayout tepidityLl = ViewBindings.findChildViewById(rootView, id);
      if (tepidityLl == null) {
        break missingId;
      }

      id = R.id.tick_view;
      TickView tickView = ViewBindings.findChildViewById(rootView, id);
      if (tickView == null) {
        break missingId;
      }

      id = R.id.time_view;
      NumericalAdjustmentView timeView = ViewBindings.findChildViewById(rootView, id);
      if (timeView == null) {
        break missingId;
      }

      // The id here is titleBar, spelled the same as the field, and it must match the id used in
      // this layout.
      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; bind passes that root on as
      // the binding's root.
      return new ActivityPeriodDrillBinding((ConstraintLayout) rootView, btnStart, cbHeight, cbLow,
          cbTepidity, periodGif, strengthView, tepidityLl, tickView, timeView, titleBar);
    }
    // Resource name of the first missing view, used in the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
