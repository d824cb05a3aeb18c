/*
 * Binds the home_fragment layout, a ConstraintLayout root holding five HomeItemView entries and
 * one HomeTitleView. The inflate overloads create the tree and pass its root to bind. bind looks
 * up the six children in turn and either returns a binding with all of them or throws a
 * NullPointerException naming the first id it cannot find.
 */
package com.selviro.ysframework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selviro.ysframework.R;
import com.selviro.ysframework.widget.HomeItemView;
import com.selviro.ysframework.widget.HomeTitleView;

public final class HomeFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The five HomeItemView fields are told apart only by the ids used for them in bind.
   */
  @NonNull
  public final HomeItemView homeJqzt;

  @NonNull
  public final HomeItemView homePdjkf;

  @NonNull
  public final HomeItemView homePdjxl;

  @NonNull
  public final HomeItemView homeStkf;

  @NonNull
  public final HomeItemView homeXbkf;

  @NonNull
  public final HomeTitleView layoutMyPlan;

  /**
   * Private, so instances come only from bind, after all six lookups have succeeded.
   */
  private HomeFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull HomeItemView homeJqzt,
      @NonNull HomeItemView homePdjkf, @NonNull HomeItemView homePdjxl,
      @NonNull HomeItemView homeStkf, @NonNull HomeItemView homeXbkf,
      @NonNull HomeTitleView layoutMyPlan) {
    this.rootView = rootView;
    this.homeJqzt = homeJqzt;
    this.homePdjkf = homePdjkf;
    this.homePdjxl = homePdjxl;
    this.homeStkf = homeStkf;
    this.homeXbkf = homeXbkf;
    this.layoutMyPlan = layoutMyPlan;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attaching, so the returned view is the ConstraintLayout
    // root that bind casts. With attachToParent true and parent null, the addView call throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.home_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeFragmentBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    missingId: {
      id = R.id.homeJqzt;
      HomeItemView homeJqzt = ViewBindings.findChildViewById(rootView, id);
      if (homeJqzt == null) {
        break missingId;
      }

      id = R.id.homePdjkf;
      HomeItemView homePdjkf = ViewBindings.findChildViewById(rootView, id);
      if (homePdjkf == null) {
        break missingId;
      }

      id = R.id.homePdjxl;
      HomeItemView homePdjxl = ViewBindings.findChildViewById(rootView, id);
      if (homePdjxl == null) {
        break missingId;
      }

      id = R.id.homeStkf;
      HomeItemView homeStkf = ViewBindings.findChildViewById(rootView, id);
      if (homeStkf == null) {
        break missingId;
      }

      id = R.id.homeXbkf;
      HomeItemView homeXbkf = ViewBindings.findChildViewById(rootView, id);
      if (homeXbkf == null) {
        break missingId;
      }

      // Checked last, so its id is reported only when all five item views were found; if homeJqzt
      // is also missing, homeJqzt is the one named.
      id = R.id.layout_my_plan;
      HomeTitleView layoutMyPlan = ViewBindings.findChildViewById(rootView, id);
      if (layoutMyPlan == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is not a ConstraintLayout.
      return new HomeFragmentBinding((ConstraintLayout) rootView, homeJqzt, homePdjkf, homePdjxl,
          homeStkf, homeXbkf, layoutMyPlan);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
