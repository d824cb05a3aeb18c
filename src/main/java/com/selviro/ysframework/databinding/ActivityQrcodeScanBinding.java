/*
 * Inflates the activity_qrcode_scan layout and binds its three required children, an ImageView, a
 * TitleBar and a ZXingView, under a ConstraintLayout root. inflate delegates to bind, which checks
 * the views in order and either returns a complete binding or throws an exception naming the first
 * ID it could not find.
 */
package com.selviro.ysframework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.hjq.bar.TitleBar;
import com.selviro.ysframework.R;

public final class ActivityQrcodeScanBinding implements ViewBinding {
  /**
   * Root returned by getRoot; bind assumes the layout root is a ConstraintLayout and casts it
   * without a check.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView scanFlashlight;

  @NonNull
  public final TitleBar scanTitle;

  @NonNull
  public final ZXingView zxingview;

  private ActivityQrcodeScanBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView scanFlashlight, @NonNull TitleBar scanTitle, @NonNull ZXingView zxingview) {
    this.rootView = rootView;
    this.scanFlashlight = scanFlashlight;
    this.scanTitle = scanTitle;
    this.zxingview = zxingview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQrcodeScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQrcodeScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; attaching is done just below, so the returned view is
    // always the scan layout's own root.
    View root = inflater.inflate(R.layout.activity_qrcode_scan, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQrcodeScanBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, so on a break it names the view that was missing, checked
    // in the order scan_flashlight, scan_title, zxingview.
    missingId: {
      id = R.id.scan_flashlight;
      ImageView scanFlashlight = ViewBindings.findChildViewById(rootView, id);
      if (scanFlashlight == null) {
        break missingId;
      }

      id = R.id.scan_title;
      TitleBar scanTitle = ViewBindings.findChildViewById(rootView, id);
      if (scanTitle == null) {
        break missingId;
      }

      id = R.id.zxingview;
      ZXingView zxingview = ViewBindings.findChildViewById(rootView, id);
      if (zxingview == null) {
        break missingId;
      }

      // All three views were found, so every field of the new binding is non-null.
      return new ActivityQrcodeScanBinding((ConstraintLayout) rootView, scanFlashlight, scanTitle,
          zxingview);
    }
    // Resolves the failing ID to its resource name so the exception message shows a readable ID
    // instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
