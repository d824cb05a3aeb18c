/*
 * Binds the dialog_system_msg layout, rooted at a ConstraintLayout, to five child views: four
 * TextViews and one ImageView. inflate builds the tree and passes it to bind. bind searches the
 * root's descendants for each id in turn and returns a binding only if every one is present.
 * Otherwise it throws NullPointerException naming the first id not found, and the views after it
 * are never searched.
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

public final class DialogSystemMsgBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView msgDate;

  @NonNull
  public final TextView msgDesc;

  @NonNull
  public final ImageView msgImg;

  @NonNull
  public final TextView msgRead;

  @NonNull
  public final TextView msgTitle;

  private DialogSystemMsgBinding(@NonNull ConstraintLayout rootView, @NonNull TextView msgDate,
      @NonNull TextView msgDesc, @NonNull ImageView msgImg, @NonNull TextView msgRead,
      @NonNull TextView msgTitle) {
    this.rootView = rootView;
    this.msgDate = msgDate;
    this.msgDesc = msgDesc;
    this.msgImg = msgImg;
    this.msgRead = msgRead;
    this.msgTitle = msgTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSystemMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSystemMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false keeps the parent's layout params without attaching the
    // view. The view is added by hand below, which requires a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_system_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSystemMsgBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported after the block.
    int id;
    missingId: {
      // The lookups run in the order below, so when msgDesc and msgTitle are both absent, the
      // message names msgDesc, the earlier of the two.
      id = R.id.msgDate;
      TextView msgDate = ViewBindings.findChildViewById(rootView, id);
      if (msgDate == null) {
        break missingId;
      }

      id = R.id.msgDesc;
      TextView msgDesc = ViewBindings.findChildViewById(rootView, id);
      if (msgDesc == null) {
        break missingId;
      }

      id = R.id.msgImg;
      ImageView msgImg = ViewBindings.findChildViewById(rootView, id);
      if (msgImg == null) {
        break missingId;
      }

      id = R.id.msgRead;
      TextView msgRead = ViewBindings.findChildViewById(rootView, id);
      if (msgRead == null) {
        break missingId;
      }

      id = R.id.msgTitle;
      TextView msgTitle = ViewBindings.findChildViewById(rootView, id);
      if (msgTitle == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens only after all five lookups succeed. A root of
      // another type passes the id checks and then throws ClassCastException.
      return new DialogSystemMsgBinding((ConstraintLayout) rootView, msgDate, msgDesc, msgImg,
          msgRead, msgTitle);
    }
    // This line is reached only through a break, with id still holding the failed lookup. A
    // missing msgImg would read com.selviro.ysframework:id/msgImg.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
