/*
 * Binds view_numerical_adjustment, a LinearLayout row holding two TextViews, adjName and adjTime,
 * and two ImageViews, adjAdd and adjSub. inflate creates the tree and passes it to bind, which
 * looks each view up by ID in a fixed order and throws on the first one missing; the private
 * constructor then stores them in final fields.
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

public final class ViewNumericalAdjustmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView adjAdd;

  @NonNull
  public final TextView adjName;

  @NonNull
  public final ImageView adjSub;

  @NonNull
  public final TextView adjTime;

  /**
   * Reached only from bind after all four lookups succeeded, so no argument is null.
   */
  private ViewNumericalAdjustmentBinding(@NonNull LinearLayout rootView, @NonNull ImageView adjAdd,
      @NonNull TextView adjName, @NonNull ImageView adjSub, @NonNull TextView adjTime) {
    this.rootView = rootView;
    this.adjAdd = adjAdd;
    this.adjName = adjName;
    this.adjSub = adjSub;
    this.adjTime = adjTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNumericalAdjustmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewNumericalAdjustmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Adds to parent only when attachToParent is true; passing true with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.view_numerical_adjustment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewNumericalAdjustmentBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup; lookups run add, name, sub, time, so with both adj_name and
    // adj_time missing the error names adj_name.
    missingId: {
      id = R.id.adj_add;
      ImageView adjAdd = ViewBindings.findChildViewById(rootView, id);
      if (adjAdd == null) {
        break missingId;
      }

      id = R.id.adj_name;
      TextView adjName = ViewBindings.findChildViewById(rootView, id);
      if (adjName == null) {
        break missingId;
      }

      id = R.id.adj_sub;
      ImageView adjSub = ViewBindings.findChildViewById(rootView, id);
      if (adjSub == null) {
        break missingId;
      }

      id = R.id.adj_time;
      TextView adjTime = ViewBindings.findChildViewById(rootView, id);
      if (adjTime == null) {
        break missingId;
      }

      // Casting assumes a LinearLayout root; another root type throws ClassCastException.
      return new ViewNumericalAdjustmentBinding((LinearLayout) rootView, adjAdd, adjName, adjSub,
          adjTime);
    }
    // Turns the failing ID into its resource name for the exception message; an ID unknown to the
    // resources makes getResourceName throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
