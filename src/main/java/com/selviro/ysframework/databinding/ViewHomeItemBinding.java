/*
 * Gives typed access to a layout whose root is a ShapeConstraintLayout holding an icon and two
 * text views. The inflate overloads create the layout and pass it to bind, and bind can also wrap
 * an existing view. Bind looks up each child by ID, stops at the first one missing and throws with
 * that ID's resource name. Otherwise it returns a wrapper whose fields hold the found views. The
 * root is exposed both through getRoot and as homeRoot.
 */
package com.selviro.ysframework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.selviro.ysframework.R;

public final class ViewHomeItemBinding implements ViewBinding {
  @NonNull
  private final ShapeConstraintLayout rootView;

  @NonNull
  public final ImageView homeIcon;

  @NonNull
  public final TextView homeName;

  @NonNull
  public final ShapeConstraintLayout homeRoot;

  @NonNull
  public final TextView homeType;

  private ViewHomeItemBinding(@NonNull ShapeConstraintLayout rootView, @NonNull ImageView homeIcon,
      @NonNull TextView homeName, @NonNull ShapeConstraintLayout homeRoot,
      @NonNull TextView homeType) {
    this.rootView = rootView;
    this.homeIcon = homeIcon;
    this.homeName = homeName;
    this.homeRoot = homeRoot;
    this.homeType = homeType;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHomeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHomeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params here; adding the view manually keeps the inflated
    // root, not the parent, as the view that gets bound.
    View root = inflater.inflate(R.layout.view_home_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHomeItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order homeIcon, homeName, homeType, so only the first missing one is
    // reported: if both homeName and homeType are absent, the message names homeName.
    missingId: {
      id = R.id.homeIcon;
      ImageView homeIcon = ViewBindings.findChildViewById(rootView, id);
      if (homeIcon == null) {
        break missingId;
      }

      id = R.id.homeName;
      TextView homeName = ViewBindings.findChildViewById(rootView, id);
      if (homeName == null) {
        break missingId;
      }

      // homeRoot is the passed root itself rather than a child lookup, so it needs no null check,
      // and the same object ends up in both rootView and homeRoot.
      ShapeConstraintLayout homeRoot = (ShapeConstraintLayout) rootView;

      id = R.id.homeType;
      TextView homeType = ViewBindings.findChildViewById(rootView, id);
      if (homeType == null) {
        break missingId;
      }

      // A root that is not a ShapeConstraintLayout fails this cast with a ClassCastException
      // instead of the missing-view message.
      return new ViewHomeItemBinding((ShapeConstraintLayout) rootView, homeIcon, homeName,
          homeRoot, homeType);
    }
    // Turns the ID into its resource name for the message, e.g.
    // com.selviro.ysframework:id/homeType.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
