/*
 * Binds the dialog_shark_tips layout, rooted at a RelativeLayout, to one ImageView, one
 * FrameLayout and three TextViews. inflate creates the view tree and passes it to bind. bind looks
 * up the five children in a fixed order and stops at the first one that is absent, throwing
 * NullPointerException with its resource name. A binding is built only when all five are found.
 */
package com.selviro.ysframework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selviro.ysframework.R;

public final class DialogSharkTipsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final FrameLayout fl1;

  @NonNull
  public final TextView left;

  @NonNull
  public final TextView right;

  @NonNull
  public final TextView text;

  private DialogSharkTipsBinding(@NonNull RelativeLayout rootView, @NonNull ImageView back,
      @NonNull FrameLayout fl1, @NonNull TextView left, @NonNull TextView right,
      @NonNull TextView text) {
    this.rootView = rootView;
    this.back = back;
    this.fl1 = fl1;
    this.left = left;
    this.right = right;
    this.text = text;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSharkTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSharkTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. With attachToParent true the view is added on the
    // next line, so parent must then be non-null.
    View root = inflater.inflate(R.layout.dialog_shark_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSharkTipsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported after the block.
    int id;
    missingId: {
      // The lookup order decides which id is reported. If both left and right are absent, the
      // break at left comes first and right is never checked.
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.fl1;
      FrameLayout fl1 = ViewBindings.findChildViewById(rootView, id);
      if (fl1 == null) {
        break missingId;
      }

      id = R.id.left;
      TextView left = ViewBindings.findChildViewById(rootView, id);
      if (left == null) {
        break missingId;
      }

      id = R.id.right;
      TextView right = ViewBindings.findChildViewById(rootView, id);
      if (right == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The root cast happens last, so a root of the wrong type fails with ClassCastException only
      // after all five children were found.
      return new DialogSharkTipsBinding((RelativeLayout) rootView, back, fl1, left, right, text);
    }
    // getResourceName gives the full "package:type/name" form; a missing left view reports
    // "com.selviro.ysframework:id/left".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
