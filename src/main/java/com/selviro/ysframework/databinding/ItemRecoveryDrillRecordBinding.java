/*
 * Wraps the item_recovery_drill_record layout, a LinearLayout root holding five TextViews and a
 * plain View named viewLine, in an object that exposes each as a final field. inflate builds the
 * layout, optionally attaches it, and passes the root to bind. bind looks up each child and either
 * constructs the holder or throws with the id of the missing view.
 */
package com.selviro.ysframework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selviro.ysframework.R;

public final class ItemRecoveryDrillRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDevice;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvMaxStrength;

  @NonNull
  public final TextView tvTime;

  /**
   * Typed as View, so any view class placed under the viewLine id satisfies the lookup.
   */
  @NonNull
  public final View viewLine;

  private ItemRecoveryDrillRecordBinding(@NonNull LinearLayout rootView, @NonNull TextView tvDate,
      @NonNull TextView tvDevice, @NonNull TextView tvDuration, @NonNull TextView tvMaxStrength,
      @NonNull TextView tvTime, @NonNull View viewLine) {
    this.rootView = rootView;
    this.tvDate = tvDate;
    this.tvDevice = tvDevice;
    this.tvDuration = tvDuration;
    this.tvMaxStrength = tvMaxStrength;
    this.tvTime = tvTime;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecoveryDrillRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent; the root then has no parent-derived layout
    // parameters and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecoveryDrillRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_recovery_drill_record, parent, false);
    // Attachment is done here rather than by the inflater because inflating with attach true would
    // return the parent, not the root that bind needs. A true flag requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecoveryDrillRecordBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Six lookups run in field order, tv_date through viewLine, and each must succeed before the
    // next one runs.
    missingId: {
      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_device;
      TextView tvDevice = ViewBindings.findChildViewById(rootView, id);
      if (tvDevice == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tv_max_strength;
      TextView tvMaxStrength = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxStrength == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.viewLine;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; the cast assumes the layout's root is a
      // LinearLayout.
      return new ItemRecoveryDrillRecordBinding((LinearLayout) rootView, tvDate, tvDevice,
          tvDuration, tvMaxStrength, tvTime, viewLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
