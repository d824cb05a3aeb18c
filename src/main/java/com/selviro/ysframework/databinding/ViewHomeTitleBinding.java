/*
 * Gives typed access to a layout whose root is a ConstraintLayout holding two images, three text
 * views and a plain view. Either inflate overload creates the layout and passes it to bind, and
 * bind can also wrap a view inflated elsewhere. Bind looks up all six children in a fixed order,
 * bails out at the first absent one and throws with its resource name. Only when every lookup
 * succeeds does it build the wrapper, so no field of a returned binding is null.
 */
package com.selviro.ysframework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selviro.ysframework.R;

public final class ViewHomeTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView homeIcBack;

  @NonNull
  public final ImageView homeIcType;

  @NonNull
  public final TextView homeTitle;

  @NonNull
  public final TextView homeTypeName;

  @NonNull
  public final TextView homeUserName;

  /**
   * Declared as plain View, so any view class carrying this ID satisfies the lookup; the other
   * fields require ImageView or TextView.
   */
  @NonNull
  public final View viewLine;

  private ViewHomeTitleBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView homeIcBack,
      @NonNull ImageView homeIcType, @NonNull TextView homeTitle, @NonNull TextView homeTypeName,
      @NonNull TextView homeUserName, @NonNull View viewLine) {
    this.rootView = rootView;
    this.homeIcBack = homeIcBack;
    this.homeIcType = homeIcType;
    this.homeTitle = homeTitle;
    this.homeTypeName = homeTypeName;
    this.homeUserName = homeUserName;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHomeTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHomeTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Adding the view manually after inflating with attachToRoot false keeps the inflated root,
    // not the parent, as the bound view; a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.view_home_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHomeTitleBinding bind(@NonNull View rootView) {
    int id;
    // The six lookups run top to bottom and id is reassigned before each one. If, say, homeTitle
    // and viewLine are both absent, the break happens at homeTitle and viewLine is never checked.
    missingId: {
      id = R.id.homeIcBack;
      ImageView homeIcBack = ViewBindings.findChildViewById(rootView, id);
      if (homeIcBack == null) {
        break missingId;
      }

      id = R.id.homeIcType;
      ImageView homeIcType = ViewBindings.findChildViewById(rootView, id);
      if (homeIcType == null) {
        break missingId;
      }

      id = R.id.homeTitle;
      TextView homeTitle = ViewBindings.findChildViewById(rootView, id);
      if (homeTitle == null) {
        break missingId;
      }

      id = R.id.homeTypeName;
      TextView homeTypeName = ViewBindings.findChildViewById(rootView, id);
      if (homeTypeName == null) {
        break missingId;
      }

      id = R.id.homeUserName;
      TextView homeUserName = ViewBindings.findChildViewById(rootView, id);
      if (homeUserName == null) {
        break missingId;
      }

      id = R.id.viewLine;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException after all
      // child lookups have already passed.
      return new ViewHomeTitleBinding((ConstraintLayout) rootView, homeIcBack, homeIcType,
          homeTitle, homeTypeName, homeUserName, viewLine);
    }
    // The message uses the full resource name, e.g. com.selviro.ysframework:id/viewLine, rather
    // than the raw int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
