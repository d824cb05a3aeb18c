/*
 * Binds the activity_home_type layout to typed fields for the HomeTitleView, RecyclerView,
 * FrameLayout and plain View under its ConstraintLayout root. inflate creates the layout, and bind
 * checks that all four children exist. If any is missing, bind throws with that child's resource
 * name.
 */
package com.selviro.ysframework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selviro.ysframework.R;
import com.selviro.ysframework.widget.HomeTitleView;

public final class ActivityHomeTypeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HomeTitleView homeTitleView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final FrameLayout typeFl;

  @NonNull
  public final View viewMask;

  /**
   * Private, so only bind calls it, and only after all four lookups succeed.
   */
  private ActivityHomeTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull HomeTitleView homeTitleView, @NonNull RecyclerView recyclerView,
      @NonNull FrameLayout typeFl, @NonNull View viewMask) {
    this.rootView = rootView;
    this.homeTitleView = homeTitleView;
    this.recyclerView = recyclerView;
    this.typeFl = typeFl;
    this.viewMask = viewMask;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent to get its layout params without attaching, then attaches the root
   * only when attachToParent is true, which then requires parent to be non-null.
   */
  @NonNull
  public static ActivityHomeTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_home_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks homeTitleView, recycler_view, typeFl and view_mask in that order. The first missing one
   * leaves its id in id and jumps to the throw. The ids recycler_view and view_mask map to the
   * fields recyclerView and viewMask.
   */
  @NonNull
  public static ActivityHomeTypeBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.homeTitleView;
      HomeTitleView homeTitleView = ViewBindings.findChildViewById(rootView, id);
      if (homeTitleView == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.typeFl;
      FrameLayout typeFl = ViewBindings.findChildViewById(rootView, id);
      if (typeFl == null) {
        break missingId;
      }

      id = R.id.view_mask;
      // Looked up as a plain View, so any view type with this id passes the check.
      View viewMask = ViewBindings.findChildViewById(rootView, id);
      if (viewMask == null) {
        break missingId;
      }

      return new ActivityHomeTypeBinding((ConstraintLayout) rootView, homeTitleView, recyclerView,
          typeFl, viewMask);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
