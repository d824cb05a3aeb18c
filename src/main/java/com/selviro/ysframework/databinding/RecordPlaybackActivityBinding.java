/*
 * Binds the playback screen's layout to typed fields: inflate builds the view tree from
 * record_playback_activity, and bind finds the two image views, nine data text views and the speed
 * label by ID, failing fast if any is absent. Callers take getRoot() as the content view and use
 * the public fields instead of repeated lookups. Every field is final and set once by the private
 * constructor, so a binding always reflects the single tree it was built from.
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

public final class RecordPlaybackActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivPlayStartPause;

  @NonNull
  public final ImageView ivPlayStop;

  @NonNull
  public final TextView tvData1;

  @NonNull
  public final TextView tvData2;

  @NonNull
  public final TextView tvData3;

  @NonNull
  public final TextView tvData4;

  @NonNull
  public final TextView tvData5;

  @NonNull
  public final TextView tvData6;

  @NonNull
  public final TextView tvData7;

  @NonNull
  public final TextView tvData8;

  @NonNull
  public final TextView tvData9;

  @NonNull
  public final TextView tvPlaySpeed;

  /**
   * Private so instances only come from bind, which has already checked that none of the twelve
   * views is null.
   */
  private RecordPlaybackActivityBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivPlayStartPause, @NonNull ImageView ivPlayStop, @NonNull TextView tvData1,
      @NonNull TextView tvData2, @NonNull TextView tvData3, @NonNull TextView tvData4,
      @NonNull TextView tvData5, @NonNull TextView tvData6, @NonNull TextView tvData7,
      @NonNull TextView tvData8, @NonNull TextView tvData9, @NonNull TextView tvPlaySpeed) {
    this.rootView = rootView;
    this.ivPlayStartPause = ivPlayStartPause;
    this.ivPlayStop = ivPlayStop;
    this.tvData1 = tvData1;
    this.tvData2 = tvData2;
    this.tvData3 = tvData3;
    this.tvData4 = tvData4;
    this.tvData5 = tvData5;
    this.tvData6 = tvData6;
    this.tvData7 = tvData7;
    this.tvData8 = tvData8;
    this.tvData9 = tvData9;
    this.tvPlaySpeed = tvPlaySpeed;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout, matching the cast in bind.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout parameters from a container until one
   * adds it.
   */
  @NonNull
  public static RecordPlaybackActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false so the parent's layout parameters apply without adding; the
   * view is added below only when asked, and attachToParent true with a null parent throws
   * NullPointerException.
   */
  @NonNull
  public static RecordPlaybackActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.record_playback_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecordPlaybackActivityBinding bind(@NonNull View rootView) {
    // Holds the ID of the view being looked up, so after a break it still names the one that was
    // missing.
    int id;
    // The labelled block runs the lookups in order; the first null breaks out, skipping the later
    // lookups and the return.
    missingId: {
      id = R.id.iv_play_start_pause;
      ImageView ivPlayStartPause = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayStartPause == null) {
        break missingId;
      }

      id = R.id.iv_play_stop;
      ImageView ivPlayStop = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayStop == null) {
        break missingId;
      }

      id = R.id.tv_data1;
      TextView tvData1 = ViewBindings.findChildViewById(rootView, id);
      if (tvData1 == null) {
        break missingId;
      }

      id = R.id.tv_data2;
      TextView tvData2 = ViewBindings.findChildViewById(rootView, id);
      if (tvData2 == null) {
        break missingId;
      }

      id = R.id.tv_data3;
      TextView tvData3 = ViewBindings.findChildViewById(rootView, id);
      if (tvData3 == null) {
        break missingId;
      }

      id = R.id.tv_data4;
      TextView tvData4 = ViewBindings.findChildViewById(rootView, id);
      if (tvData4 == null) {
        break missingId;
      }

      id = R.id.tv_data5;
      TextView tvData5 = ViewBindings.findChildViewById(rootView, id);
      if (tvData5 == null) {
        break missingId;
      }

      id = R.id.tv_data6;
      TextView tvData6 = ViewBindings.findChildViewById(rootView, id);
      if (tvData6 == null) {
        break missingId;
      }

      id = R.id.tv_data7;
      TextView tvData7 = ViewBindings.findChildViewById(rootView, id);
      if (tvData7 == null) {
        break missingId;
      }

      id = R.id.tv_data8;
      TextView tvData8 = ViewBindings.findChildViewById(rootView, id);
      if (tvData8 == null) {
        break missingId;
      }

      id = R.id.tv_data9;
      TextView tvData9 = ViewBindings.findChildViewById(rootView, id);
      if (tvData9 == null) {
        break missingId;
      }

      id = R.id.tv_play_speed;
      TextView tvPlaySpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvPlaySpeed == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root throws
      // ClassCastException here.
      return new RecordPlaybackActivityBinding((LinearLayout) rootView, ivPlayStartPause,
          ivPlayStop, tvData1, tvData2, tvData3, tvData4, tvData5, tvData6, tvData7, tvData8,
          tvData9, tvPlaySpeed);
    }
    // Only reached through a break: the resource name of the missing ID, for example one ending in
    // id/tv_play_speed, goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
