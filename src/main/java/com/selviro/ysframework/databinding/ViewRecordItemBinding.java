/*
 * Wraps an inflated view_record_item layout so callers reach its children through typed final
 * fields. Either inflate overload builds the view tree and hands it to bind, which can also be
 * called directly on a tree inflated elsewhere. bind finds each required child by id and throws,
 * naming the first id it cannot find; otherwise it calls the private constructor. The
 * ShapeConstraintLayout root is exposed twice, through getRoot and through the recordRoot field.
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

public final class ViewRecordItemBinding implements ViewBinding {
  @NonNull
  private final ShapeConstraintLayout rootView;

  @NonNull
  public final TextView recordCount;

  @NonNull
  public final ImageView recordIcon;

  @NonNull
  public final TextView recordName;

  /**
   * Not looked up by id: bind fills it with the root view itself, so it is the same object that
   * getRoot returns.
   */
  @NonNull
  public final ShapeConstraintLayout recordRoot;

  @NonNull
  public final TextView textView6;

  private ViewRecordItemBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull TextView recordCount, @NonNull ImageView recordIcon, @NonNull TextView recordName,
      @NonNull ShapeConstraintLayout recordRoot, @NonNull TextView textView6) {
    this.rootView = rootView;
    this.recordCount = recordCount;
    this.recordIcon = recordIcon;
    this.recordName = recordName;
    this.recordRoot = recordRoot;
    this.textView6 = textView6;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRecordItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRecordItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the parent supply layout params without adding the
    // view. attachToParent true needs a non-null parent, or the addView call below throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.view_record_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRecordItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.recordCount;
      TextView recordCount = ViewBindings.findChildViewById(rootView, id);
      if (recordCount == null) {
        break missingId;
      }

      id = R.id.recordIcon;
      ImageView recordIcon = ViewBindings.findChildViewById(rootView, id);
      if (recordIcon == null) {
        break missingId;
      }

      id = R.id.recordName;
      TextView recordName = ViewBindings.findChildViewById(rootView, id);
      if (recordName == null) {
        break missingId;
      }

      // This cast runs only after the first three lookups succeed. A root of another type
      // therefore raises ClassCastException only when those children exist.
      ShapeConstraintLayout recordRoot = (ShapeConstraintLayout) rootView;

      id = R.id.textView6;
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      return new ViewRecordItemBinding((ShapeConstraintLayout) rootView, recordCount, recordIcon,
          recordName, recordRoot, textView6);
    }
    // id still holds the lookup that broke out, so a missing recordIcon gives a message ending in
    // id/recordIcon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
