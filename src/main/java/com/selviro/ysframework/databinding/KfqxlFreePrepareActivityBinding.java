/*
 * Binds the kfqxl_free_prepare_activity layout's start button and three stage-drill text views to
 * final fields. inflate creates the layout and passes its root to bind, which resolves each view
 * by id. bind constructs an instance only when all four are found and throws with the first
 * missing id otherwise.
 */
package com.selviro.ysframework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selviro.ysframework.R;

public final class KfqxlFreePrepareActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnStart;

  @NonNull
  public final TextView tvStageDrill;

  @NonNull
  public final TextView tvStageDrillBall;

  @NonNull
  public final TextView tvStageDrillBallHint;

  /**
   * Private so instances come only from bind. The three TextView parameters share a type, so their
   * order must match the field order and the call in bind.
   */
  private KfqxlFreePrepareActivityBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnStart, @NonNull TextView tvStageDrill,
      @NonNull TextView tvStageDrillBall, @NonNull TextView tvStageDrillBallHint) {
    this.rootView = rootView;
    this.btnStart = btnStart;
    this.tvStageDrill = tvStageDrill;
    this.tvStageDrillBall = tvStageDrillBall;
    this.tvStageDrillBallHint = tvStageDrillBallHint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KfqxlFreePrepareActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KfqxlFreePrepareActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the layout's own root is returned for bind. A given parent
    // still provides layout params, and attaching happens after.
    View root = inflater.inflate(R.layout.kfqxl_free_prepare_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KfqxlFreePrepareActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.btn_start;
      // btn_start also appears in KfqxlPrepareActivityBinding. The lookup only searches under this
      // rootView, so each binding gets the button from its own layout.
      AppCompatButton btnStart = ViewBindings.findChildViewById(rootView, id);
      if (btnStart == null) {
        break missingId;
      }

      id = R.id.tv_stage_drill;
      TextView tvStageDrill = ViewBindings.findChildViewById(rootView, id);
      if (tvStageDrill == null) {
        break missingId;
      }

      id = R.id.tv_stage_drill_ball;
      TextView tvStageDrillBall = ViewBindings.findChildViewById(rootView, id);
      if (tvStageDrillBall == null) {
        break missingId;
      }

      id = R.id.tv_stage_drill_ball_hint;
      TextView tvStageDrillBallHint = ViewBindings.findChildViewById(rootView, id);
      if (tvStageDrillBallHint == null) {
        break missingId;
      }

      return new KfqxlFreePrepareActivityBinding((LinearLayout) rootView, btnStart, tvStageDrill,
          tvStageDrillBall, tvStageDrillBallHint);
    }
    // Runs only after a break, so id holds the first failed lookup. For example, a missing hint
    // view is reported by a name ending in id/tv_stage_drill_ball_hint.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
