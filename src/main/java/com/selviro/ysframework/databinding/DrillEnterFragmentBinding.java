/*
 * Binds the drill_enter_fragment layout, rooted at a LinearLayout, to a CircleIndicator3, a
 * FrameLayout container and a ViewPager2. inflate creates the tree and passes it to bind. bind
 * finds the three children in turn and returns a binding only when all exist. Otherwise it throws
 * NullPointerException with the resource name of the first absent id. The binding only stores the
 * views and does not link the indicator to the pager.
 */
package com.selviro.ysframework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.selviro.ysframework.R;

import me.relex.circleindicator.CircleIndicator3;

public final class DrillEnterFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleIndicator3 indicatorDot;

  @NonNull
  public final FrameLayout layoutContainer;

  @NonNull
  public final ViewPager2 viewPager;

  private DrillEnterFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull CircleIndicator3 indicatorDot, @NonNull FrameLayout layoutContainer,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.indicatorDot = indicatorDot;
    this.layoutContainer = layoutContainer;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout reference that bind received, not a copy.
    return rootView;
  }

  @NonNull
  public static DrillEnterFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DrillEnterFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here. When attachToParent is true, the addView
    // call below attaches the view and needs parent to be non-null.
    View root = inflater.inflate(R.layout.drill_enter_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DrillEnterFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported after the block.
    int id;
    missingId: {
      // If indicator_dot is missing, the two later views are never searched. A layout missing
      // several of the three reports only indicator_dot.
      id = R.id.indicator_dot;
      CircleIndicator3 indicatorDot = ViewBindings.findChildViewById(rootView, id);
      if (indicatorDot == null) {
        break missingId;
      }

      id = R.id.layout_container;
      FrameLayout layoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutContainer == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast only after all three lookups succeed, so a root that is not a
      // LinearLayout fails here with ClassCastException.
      return new DrillEnterFragmentBinding((LinearLayout) rootView, indicatorDot, layoutContainer,
          viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
