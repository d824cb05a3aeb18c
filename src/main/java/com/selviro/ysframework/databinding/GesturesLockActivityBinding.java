/*
 * Binds the gestures_lock_activity layout, which holds a LockPatternIndicator, a LockPatternView
 * and two text views under a RelativeLayout root. The inflate overloads create the view tree and
 * pass its root to bind. bind finds the four children in order and either returns a binding with
 * all of them set or throws a NullPointerException naming the first missing id.
 */
package com.selviro.ysframework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selviro.ysframework.R;
import com.selviro.ysframework.widget.lock.LockPatternIndicator;
import com.selviro.ysframework.widget.lock.LockPatternView;

public final class GesturesLockActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed to the custom indicator class, so callers use its own methods without a cast.
   */
  @NonNull
  public final LockPatternIndicator lockPatternIndicator;

  @NonNull
  public final LockPatternView lockPatternView;

  @NonNull
  public final TextView tvAction;

  @NonNull
  public final TextView tvTip;

  private GesturesLockActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull LockPatternIndicator lockPatternIndicator, @NonNull LockPatternView lockPatternView,
      @NonNull TextView tvAction, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.lockPatternIndicator = lockPatternIndicator;
    this.lockPatternView = lockPatternView;
    this.tvAction = tvAction;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GesturesLockActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GesturesLockActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.gestures_lock_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GesturesLockActivityBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // The labeled block lets every failed lookup jump to one shared error path while keeping id
    // set to the failing lookup. A successful pass returns from inside the block and never reaches
    // that path.
    missingId: {
      id = R.id.lockPatternIndicator;
      LockPatternIndicator lockPatternIndicator = ViewBindings.findChildViewById(rootView, id);
      if (lockPatternIndicator == null) {
        break missingId;
      }

      id = R.id.lockPatternView;
      LockPatternView lockPatternView = ViewBindings.findChildViewById(rootView, id);
      if (lockPatternView == null) {
        break missingId;
      }

      id = R.id.tv_action;
      TextView tvAction = ViewBindings.findChildViewById(rootView, id);
      if (tvAction == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here, after all four
      // children were already found.
      return new GesturesLockActivityBinding((RelativeLayout) rootView, lockPatternIndicator,
          lockPatternView, tvAction, tvTip);
    }
    // The message is built from the resource name rather than the raw integer, so it shows which
    // layout entry is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
