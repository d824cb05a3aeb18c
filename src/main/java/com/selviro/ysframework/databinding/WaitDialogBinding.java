/*
 * Binds the wait_dialog layout, a CardView root holding a SmartTextView and a LottieAnimationView,
 * to two public final fields. inflate delegates to bind, which finds tv_wait_message and then
 * waitLoading and throws naming the first one that is missing.
 */
package com.selviro.ysframework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.hjq.widget.view.SmartTextView;
import com.selviro.ysframework.R;

public final class WaitDialogBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final SmartTextView tvWaitMessage;

  @NonNull
  public final LottieAnimationView waitLoading;

  /**
   * Only bind calls this, after both children have been found, so neither field is ever null.
   */
  private WaitDialogBinding(@NonNull CardView rootView, @NonNull SmartTextView tvWaitMessage,
      @NonNull LottieAnimationView waitLoading) {
    this.rootView = rootView;
    this.tvWaitMessage = tvWaitMessage;
    this.waitLoading = waitLoading;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static WaitDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WaitDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent makes this addView call throw NullPointerException.
    View root = inflater.inflate(R.layout.wait_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WaitDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // id is assigned before each lookup so that, after a break, the code below reports exactly
    // which child was absent.
    missingId: {
      id = R.id.tv_wait_message;
      SmartTextView tvWaitMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvWaitMessage == null) {
        break missingId;
      }

      id = R.id.waitLoading;
      LottieAnimationView waitLoading = ViewBindings.findChildViewById(rootView, id);
      if (waitLoading == null) {
        break missingId;
      }

      // The root cast happens last; a root that is not a CardView throws ClassCastException.
      return new WaitDialogBinding((CardView) rootView, tvWaitMessage, waitLoading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
