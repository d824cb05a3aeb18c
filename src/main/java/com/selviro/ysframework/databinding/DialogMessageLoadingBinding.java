/*
 * Binds the dialog_message_loading layout, whose FrameLayout root stacks a LoadingView, a plain
 * mask view and a message TextView. The inflate overloads build the tree and hand it to bind. bind
 * finds the three children by id in field order and returns a binding only if all three exist, so
 * callers can use the fields without null checks.
 */
package com.selviro.ysframework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.i56s.ktlib.views.LoadingView;
import com.selviro.ysframework.R;

public final class DialogMessageLoadingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * A LoadingView from the com.i56s.ktlib library; the binding only holds the reference and drives
   * none of its behaviour.
   */
  @NonNull
  public final LoadingView msgLoading;

  /**
   * Typed as plain View, so only View methods are available on the mask without a cast.
   */
  @NonNull
  public final View msgMask;

  @NonNull
  public final TextView msgText;

  private DialogMessageLoadingBinding(@NonNull FrameLayout rootView,
      @NonNull LoadingView msgLoading, @NonNull View msgMask, @NonNull TextView msgText) {
    this.rootView = rootView;
    this.msgLoading = msgLoading;
    this.msgMask = msgMask;
    this.msgText = msgText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMessageLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMessageLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches by hand only when asked, so bind always receives the layout's
    // FrameLayout root.
    View root = inflater.inflate(R.layout.dialog_message_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMessageLoadingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id keeps the lookup in progress, so if msgMask is missing the error names msgMask and
    // msgText is never searched.
    missingId: {
      id = R.id.msgLoading;
      LoadingView msgLoading = ViewBindings.findChildViewById(rootView, id);
      if (msgLoading == null) {
        break missingId;
      }

      id = R.id.msgMask;
      View msgMask = ViewBindings.findChildViewById(rootView, id);
      if (msgMask == null) {
        break missingId;
      }

      id = R.id.msgText;
      TextView msgText = ViewBindings.findChildViewById(rootView, id);
      if (msgText == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new DialogMessageLoadingBinding((FrameLayout) rootView, msgLoading, msgMask, msgText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
