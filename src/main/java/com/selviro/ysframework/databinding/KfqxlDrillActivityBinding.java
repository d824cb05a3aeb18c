/*
 * Holds typed references to the views of the R.layout.kfqxl_drill_activity layout: one ImageView
 * and seven TextViews under a LinearLayout root. Both inflate methods create the view tree and
 * delegate to bind. bind looks up each view by ID in a fixed order and fails fast with a
 * NullPointerException that names the first missing ID. On success, it passes all eight views and
 * the root to the private constructor, and getRoot later returns that root.
 */
package com.selviro.ysframework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selviro.ysframework.R;

/**
 * Instances are only built by bind, which guarantees every public field is non-null and of the
 * declared type.
 */
public final class KfqxlDrillActivityBinding implements ViewBinding {
  /**
   * The root is kept private and is reached through getRoot, which returns it as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDrillImage;

  @NonNull
  public final TextView tvActionTimeName;

  @NonNull
  public final TextView tvDrillContent;

  @NonNull
  public final TextView tvDrillCount;

  @NonNull
  public final TextView tvDrillTime;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvStartPause;

  @NonNull
  public final TextView tvStop;

  private KfqxlDrillActivityBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivDrillImage,
      @NonNull TextView tvActionTimeName, @NonNull TextView tvDrillContent,
      @NonNull TextView tvDrillCount, @NonNull TextView tvDrillTime, @NonNull TextView tvScore,
      @NonNull TextView tvStartPause, @NonNull TextView tvStop) {
    this.rootView = rootView;
    this.ivDrillImage = ivDrillImage;
    this.tvActionTimeName = tvActionTimeName;
    this.tvDrillContent = tvDrillContent;
    this.tvDrillCount = tvDrillCount;
    this.tvDrillTime = tvDrillTime;
    this.tvScore = tvScore;
    this.tvStartPause = tvStartPause;
    this.tvStop = tvStop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KfqxlDrillActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KfqxlDrillActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached; a non-null parent only supplies layout params until addView
    // attaches the root when asked.
    View root = inflater.inflate(R.layout.kfqxl_drill_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KfqxlDrillActivityBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // The labelled block is the only exit route for a failed lookup; because id is reassigned
    // before each step, the error code after the block always reports the step that failed.
    missingId: {
      id = R.id.iv_drill_image;
      ImageView ivDrillImage = ViewBindings.findChildViewById(rootView, id);
      if (ivDrillImage == null) {
        break missingId;
      }

      id = R.id.tv_action_time_name;
      TextView tvActionTimeName = ViewBindings.findChildViewById(rootView, id);
      if (tvActionTimeName == null) {
        break missingId;
      }

      id = R.id.tv_drill_content;
      TextView tvDrillContent = ViewBindings.findChildViewById(rootView, id);
      if (tvDrillContent == null) {
        break missingId;
      }

      id = R.id.tv_drill_count;
      TextView tvDrillCount = ViewBindings.findChildViewById(rootView, id);
      if (tvDrillCount == null) {
        break missingId;
      }

      id = R.id.tv_drill_time;
      TextView tvDrillTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDrillTime == null) {
        break missingId;
      }

      id = R.id.tv_score;
      TextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.tv_start_pause;
      TextView tvStartPause = ViewBindings.findChildViewById(rootView, id);
      if (tvStartPause == null) {
        break missingId;
      }

      // tv_stop is checked last, so a layout missing both tv_start_pause and tv_stop reports only
      // tv_start_pause.
      id = R.id.tv_stop;
      TextView tvStop = ViewBindings.findChildViewById(rootView, id);
      if (tvStop == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root; a different root type ends in ClassCastException
      // rather than the missing-view message.
      return new KfqxlDrillActivityBinding((LinearLayout) rootView, ivDrillImage, tvActionTimeName,
          tvDrillContent, tvDrillCount, tvDrillTime, tvScore, tvStartPause, tvStop);
    }
    // getResourceName turns the failed ID into a package:type/entry name, so the error message
    // shows a readable name instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
