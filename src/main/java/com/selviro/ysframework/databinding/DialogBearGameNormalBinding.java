/*
 * Binds the dialog_bear_game_normal layout to a holder with the ConstraintLayout root, ImageViews
 * back and imageViewBg, TextViews content, left and right, and a ConstraintLayout Group. inflate
 * inflates the layout and hands it to bind. bind resolves six ids in field order and stops at the
 * first null lookup, throwing NullPointerException with that id's resource name. Here back is
 * typed as ImageView, unlike in the explain dialog binding, so the view under that id must be an
 * ImageView.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selviro.ysframework.R;

public final class DialogBearGameNormalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView content;

  @NonNull
  public final ImageView imageViewBg;

  @NonNull
  public final TextView left;

  @NonNull
  public final Group ll;

  @NonNull
  public final TextView right;

  /**
   * Private; its only caller is bind, which passes rootView first and then the six children in
   * lookup order.
   */
  private DialogBearGameNormalBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView back, @NonNull TextView content, @NonNull ImageView imageViewBg,
      @NonNull TextView left, @NonNull Group ll, @NonNull TextView right) {
    this.rootView = rootView;
    this.back = back;
    this.content = content;
    this.imageViewBg = imageViewBg;
    this.left = left;
    this.ll = ll;
    this.right = right;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBearGameNormalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBearGameNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params during inflation. When attachToParent is true, addView
    // attaches the result, and parent must then be non-null.
    View root = inflater.inflate(R.layout.dialog_bear_game_normal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBearGameNormalBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.imageViewBg;
      ImageView imageViewBg = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBg == null) {
        break missingId;
      }

      id = R.id.left;
      TextView left = ViewBindings.findChildViewById(rootView, id);
      if (left == null) {
        break missingId;
      }

      id = R.id.ll_;
      // Group is a ConstraintLayout helper view, and findChildViewById finds it by id like any
      // other child.
      Group ll = ViewBindings.findChildViewById(rootView, id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.right;
      TextView right = ViewBindings.findChildViewById(rootView, id);
      if (right == null) {
        break missingId;
      }

      // The root is cast only once all six children have been found.
      return new DialogBearGameNormalBinding((ConstraintLayout) rootView, back, content,
          imageViewBg, left, ll, right);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
