/*
 * Binds the dialog_h_tips layout, whose root is a ShapeConstraintLayout containing a title, a
 * content text, two ShapeTextView views named tipsOk and tipsCancel, and a nested
 * ConstraintLayout. The inflate overloads build the tree and hand it to bind. bind looks up five
 * children by id and returns a binding only if all are present, otherwise throwing with the first
 * missing id's name. All fields are final and refer to views of a single tree.
 */
package com.selviro.ysframework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeTextView;
import com.selviro.ysframework.R;

public final class DialogHTipsBinding implements ViewBinding {
  @NonNull
  private final ShapeConstraintLayout rootView;

  /**
   * A nested ConstraintLayout inside the root, separate from the root container itself.
   */
  @NonNull
  public final ConstraintLayout constraintLayout3;

  @NonNull
  public final ShapeTextView tipsCancel;

  @NonNull
  public final TextView tipsContent;

  @NonNull
  public final ShapeTextView tipsOk;

  @NonNull
  public final TextView tipsTitle;

  private DialogHTipsBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout3, @NonNull ShapeTextView tipsCancel,
      @NonNull TextView tipsContent, @NonNull ShapeTextView tipsOk, @NonNull TextView tipsTitle) {
    this.rootView = rootView;
    this.constraintLayout3 = constraintLayout3;
    this.tipsCancel = tipsCancel;
    this.tipsContent = tipsContent;
    this.tipsOk = tipsOk;
    this.tipsTitle = tipsTitle;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater build layout parameters, but the tree is attached only
    // by the explicit addView below.
    View root = inflater.inflate(R.layout.dialog_h_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHTipsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id records the lookup in progress; leaving the block early leaves it pointing at the first
    // child that was not found.
    missingId: {
      id = R.id.constraintLayout3;
      ConstraintLayout constraintLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout3 == null) {
        break missingId;
      }

      id = R.id.tipsCancel;
      ShapeTextView tipsCancel = ViewBindings.findChildViewById(rootView, id);
      if (tipsCancel == null) {
        break missingId;
      }

      id = R.id.tipsContent;
      TextView tipsContent = ViewBindings.findChildViewById(rootView, id);
      if (tipsContent == null) {
        break missingId;
      }

      id = R.id.tipsOk;
      ShapeTextView tipsOk = ViewBindings.findChildViewById(rootView, id);
      if (tipsOk == null) {
        break missingId;
      }

      id = R.id.tipsTitle;
      TextView tipsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tipsTitle == null) {
        break missingId;
      }

      // The cast requires the root to be a ShapeConstraintLayout; a plain ConstraintLayout root
      // would throw ClassCastException here.
      return new DialogHTipsBinding((ShapeConstraintLayout) rootView, constraintLayout3, tipsCancel,
          tipsContent, tipsOk, tipsTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
