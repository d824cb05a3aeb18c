/*
 * Binds a list item made of a ConstraintLayout root with one required ShapeTextView child. Both
 * inflate overloads inflate the layout and hand the root to bind. bind looks up that one child and
 * either returns a complete holder or throws naming the missing ID.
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

import com.hjq.shape.view.ShapeTextView;
import com.selviro.ysframework.R;

public final class ItemHomeTypeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeTextView tvName;

  private ItemHomeTypeBinding(@NonNull ConstraintLayout rootView, @NonNull ShapeTextView tvName) {
    this.rootView = rootView;
    this.tvName = tvName;
  }

  /**
   * Returns the root typed as ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the item is unattached and gets no parent-generated layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done outside the inflater so that the returned view is the item's root. A true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_home_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeTypeBinding bind(@NonNull View rootView) {
    int id;
    // Only one lookup runs here, but the same labeled-block exit is used. A missing tv_name leads
    // straight to the exception.
    missingId: {
      id = R.id.tv_name;
      // If a view with this ID exists but is not a ShapeTextView, the assignment throws
      // ClassCastException instead of breaking.
      ShapeTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // This path requires the root to be a ConstraintLayout.
      return new ItemHomeTypeBinding((ConstraintLayout) rootView, tvName);
    }
    // Reached only when tv_name is absent; the message then carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
