/*
 * Binds the device_volume_dialog layout to a holder with its LinearLayout root and three
 * ImageViews found under ids iv_increase, iv_reduce and iv_volume. bind checks them in that order
 * and throws NullPointerException carrying the resource name of the first one missing. inflate
 * just inflates the layout and passes the tree to bind.
 */
package com.selviro.ysframework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selviro.ysframework.R;

public final class DeviceVolumeDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivIncrease;

  @NonNull
  public final ImageView ivReduce;

  @NonNull
  public final ImageView ivVolume;

  /**
   * Private, so only bind can create a holder, and only after every lookup has returned non-null.
   */
  private DeviceVolumeDialogBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivIncrease, @NonNull ImageView ivReduce, @NonNull ImageView ivVolume) {
    this.rootView = rootView;
    this.ivIncrease = ivIncrease;
    this.ivReduce = ivReduce;
    this.ivVolume = ivVolume;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceVolumeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceVolumeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand after inflation, so addView runs at most once, and parent
    // must be non-null when the flag is true.
    View root = inflater.inflate(R.layout.device_volume_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceVolumeDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_increase;
      ImageView ivIncrease = ViewBindings.findChildViewById(rootView, id);
      if (ivIncrease == null) {
        break missingId;
      }

      id = R.id.iv_reduce;
      ImageView ivReduce = ViewBindings.findChildViewById(rootView, id);
      if (ivReduce == null) {
        break missingId;
      }

      id = R.id.iv_volume;
      ImageView ivVolume = ViewBindings.findChildViewById(rootView, id);
      if (ivVolume == null) {
        break missingId;
      }

      return new DeviceVolumeDialogBinding((LinearLayout) rootView, ivIncrease, ivReduce, ivVolume);
    }
    // id holds the value set just before the failing lookup, and getResourceName turns it into a
    // readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
