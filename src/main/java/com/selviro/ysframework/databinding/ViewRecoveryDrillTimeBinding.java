/*
 * Same structure as the strength binding, but for view_recovery_drill_time: a LinearLayout root,
 * with increase and reduce ImageViews and a TextView held in final fields. bind checks
 * iv_time_increase, iv_time_reduce, then tv_time, and builds the binding only after all three are
 * found.
 */
package com.selviro.ysframework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selviro.ysframework.R;

public final class ViewRecoveryDrillTimeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivTimeIncrease;

  @NonNull
  public final ImageView ivTimeReduce;

  @NonNull
  public final TextView tvTime;

  /**
   * Private, so every instance comes from bind and every field is non-null.
   */
  private ViewRecoveryDrillTimeBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivTimeIncrease, @NonNull ImageView ivTimeReduce,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivTimeIncrease = ivTimeIncrease;
    this.ivTimeReduce = ivTimeReduce;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRecoveryDrillTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRecoveryDrillTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with attach false even when attachToParent is true. Adding it by hand
    // afterwards keeps the value passed to bind as the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.view_recovery_drill_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRecoveryDrillTimeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.iv_time_increase;
      ImageView ivTimeIncrease = ViewBindings.findChildViewById(rootView, id);
      if (ivTimeIncrease == null) {
        break missingId;
      }

      id = R.id.iv_time_reduce;
      ImageView ivTimeReduce = ViewBindings.findChildViewById(rootView, id);
      if (ivTimeReduce == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      return new ViewRecoveryDrillTimeBinding((LinearLayout) rootView, ivTimeIncrease, ivTimeReduce,
          tvTime);
    }
    // Reached only by break. If both iv_time_reduce and tv_time are missing, only iv_time_reduce
    // is named, because checking stops at the first gap.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
