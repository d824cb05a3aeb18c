/*
 * Binds the select_1_dialog layout to typed fields: a RecyclerView and three TextViews under a
 * ShapeLinearLayout root. Both inflate methods end in bind, and callers may also call bind on a
 * view they inflated themselves. bind looks up every required child and either returns a fully
 * populated instance or throws, so no instance ever holds a missing view.
 */
package com.selviro.ysframework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.selviro.ysframework.R;

public final class Select1DialogBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, which returns the concrete ShapeLinearLayout type so callers
   * need no cast.
   */
  @NonNull
  private final ShapeLinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvUiCancel;

  @NonNull
  public final TextView tvUiConfirm;

  @NonNull
  public final TextView tvUiTitle;

  private Select1DialogBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvUiCancel,
      @NonNull TextView tvUiConfirm, @NonNull TextView tvUiTitle) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.tvUiCancel = tvUiCancel;
    this.tvUiConfirm = tvUiConfirm;
    this.tvUiTitle = tvUiTitle;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Select1DialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, layout attributes on the root element are not applied against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Select1DialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes attachToRoot false and attaches afterwards, so the returned root is
    // the layout's own view rather than parent; passing parent still lets its layout parameters be
    // generated. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.select_1_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Select1DialogBinding bind(@NonNull View rootView) {
    int id;
    // On each failed lookup, break jumps to the error path with id still set to the failed lookup;
    // if both tv_ui_cancel and tv_ui_title were absent, the message names tv_ui_cancel because it
    // is checked first.
    missingId: {
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_ui_cancel;
      TextView tvUiCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvUiCancel == null) {
        break missingId;
      }

      id = R.id.tv_ui_confirm;
      TextView tvUiConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvUiConfirm == null) {
        break missingId;
      }

      id = R.id.tv_ui_title;
      TextView tvUiTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvUiTitle == null) {
        break missingId;
      }

      // A root that is not a ShapeLinearLayout throws ClassCastException here.
      return new Select1DialogBinding((ShapeLinearLayout) rootView, recyclerView, tvUiCancel,
          tvUiConfirm, tvUiTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
