/*
 * Wraps an inflated view_recovery_drill_strength layout, whose root is a LinearLayout, and exposes
 * its two ImageViews and one TextView as final fields. The inflate overloads create the tree and
 * pass it to bind. bind looks up the three children in order and throws naming the first missing
 * id; otherwise it casts the root and calls the private constructor.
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

public final class ViewRecoveryDrillStrengthBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivStrengthIncrease;

  @NonNull
  public final ImageView ivStrengthReduce;

  @NonNull
  public final TextView tvStrength;

  private ViewRecoveryDrillStrengthBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivStrengthIncrease, @NonNull ImageView ivStrengthReduce,
      @NonNull TextView tvStrength) {
    this.rootView = rootView;
    this.ivStrengthIncrease = ivStrengthIncrease;
    this.ivStrengthReduce = ivStrengthReduce;
    this.tvStrength = tvStrength;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRecoveryDrillStrengthBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes from the XML are not turned into layout
    // params, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRecoveryDrillStrengthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_recovery_drill_strength, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRecoveryDrillStrengthBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.iv_strength_increase;
      // findChildViewById is generic, so a child with this id but of another view type fails with
      // ClassCastException at this assignment rather than returning null.
      ImageView ivStrengthIncrease = ViewBindings.findChildViewById(rootView, id);
      if (ivStrengthIncrease == null) {
        break missingId;
      }

      id = R.id.iv_strength_reduce;
      ImageView ivStrengthReduce = ViewBindings.findChildViewById(rootView, id);
      if (ivStrengthReduce == null) {
        break missingId;
      }

      id = R.id.tv_strength;
      TextView tvStrength = ViewBindings.findChildViewById(rootView, id);
      if (tvStrength == null) {
        break missingId;
      }

      // The cast to LinearLayout runs only after all three children are found; a root of another
      // type throws ClassCastException here.
      return new ViewRecoveryDrillStrengthBinding((LinearLayout) rootView, ivStrengthIncrease,
          ivStrengthReduce, tvStrength);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
