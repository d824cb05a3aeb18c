/*
 * Binds the view_template_item layout, rooted in a ShapeLinearLayout, to typed fields for one
 * ImageView and two TextViews. inflate builds the tree and delegates to bind. bind looks up
 * tmpArrow, tmpContent and tmpName in that order and throws with the name of the first one it
 * cannot find.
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

import com.hjq.shape.layout.ShapeLinearLayout;
import com.selviro.ysframework.R;

public final class ViewTemplateItemBinding implements ViewBinding {
  @NonNull
  private final ShapeLinearLayout rootView;

  @NonNull
  public final ImageView tmpArrow;

  @NonNull
  public final TextView tmpContent;

  @NonNull
  public final TextView tmpName;

  private ViewTemplateItemBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull ImageView tmpArrow, @NonNull TextView tmpContent, @NonNull TextView tmpName) {
    this.rootView = rootView;
    this.tmpArrow = tmpArrow;
    this.tmpContent = tmpContent;
    this.tmpName = tmpName;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTemplateItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTemplateItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is still passed so that the root's layout_ attributes become layout params that fit
    // that container type.
    View root = inflater.inflate(R.layout.view_template_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTemplateItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Each failed check breaks out of this labelled block and skips the return, so control reaches
    // the throw only when a child is missing.
    missingId: {
      id = R.id.tmpArrow;
      ImageView tmpArrow = ViewBindings.findChildViewById(rootView, id);
      if (tmpArrow == null) {
        break missingId;
      }

      id = R.id.tmpContent;
      TextView tmpContent = ViewBindings.findChildViewById(rootView, id);
      if (tmpContent == null) {
        break missingId;
      }

      id = R.id.tmpName;
      TextView tmpName = ViewBindings.findChildViewById(rootView, id);
      if (tmpName == null) {
        break missingId;
      }

      // A root that is not a ShapeLinearLayout throws ClassCastException here, after all three
      // lookups have succeeded.
      return new ViewTemplateItemBinding((ShapeLinearLayout) rootView, tmpArrow, tmpContent,
          tmpName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
