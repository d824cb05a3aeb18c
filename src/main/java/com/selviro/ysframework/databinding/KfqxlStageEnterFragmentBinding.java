/*
 * Binds the views of the kfqxl_stage_enter_fragment layout to typed fields. The inflate overloads
 * inflate the layout, optionally add it to a parent, and pass the root to bind. bind finds eight
 * required child views in a fixed order and passes them to the private constructor, whose final
 * fields stay tied to that one tree. A missing view aborts binding with an exception that names
 * its id.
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
import com.selviro.ysframework.widget.DrawableTextView;
import com.selviro.ysframework.widget.ProgressStepView;

public final class KfqxlStageEnterFragmentBinding implements ViewBinding {
  /**
   * Private root, reachable only through getRoot and typed as the LinearLayout that bind cast it
   * to.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DrawableTextView btnStart;

  @NonNull
  public final ProgressStepView stepView;

  @NonNull
  public final TextView tvBallNum;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvCurrentDay;

  @NonNull
  public final TextView tvDrillProgress;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTotalDay;

  /**
   * Called only from bind, with all arguments already checked. Six parameters are TextViews, so
   * reordering them here without changing the call in bind would silently swap fields.
   */
  private KfqxlStageEnterFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull DrawableTextView btnStart, @NonNull ProgressStepView stepView,
      @NonNull TextView tvBallNum, @NonNull TextView tvContent, @NonNull TextView tvCurrentDay,
      @NonNull TextView tvDrillProgress, @NonNull TextView tvTitle,
      @NonNull TextView tvTotalDay) {
    this.rootView = rootView;
    this.btnStart = btnStart;
    this.stepView = stepView;
    this.tvBallNum = tvBallNum;
    this.tvContent = tvContent;
    this.tvCurrentDay = tvCurrentDay;
    this.tvDrillProgress = tvDrillProgress;
    this.tvTitle = tvTitle;
    this.tvTotalDay = tvTotalDay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflating with a null parent and no attach. The root's layout_ attributes then have no
   * parent to resolve against.
   */
  @NonNull
  public static KfqxlStageEnterFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated detached. When attachToParent is true, the root is added to
   * parent before bind runs, so a failed bind leaves it added; a null parent with the flag set
   * throws in addView.
   */
  @NonNull
  public static KfqxlStageEnterFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.kfqxl_stage_enter_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Returns a binding only if all eight ids are found under rootView, so the fields of any
   * returned binding are non-null.
   */
  @NonNull
  public static KfqxlStageEnterFragmentBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block and its id is reported.
    int id;
    missingId: {
      // Lookups run in field order, and the first null stops the rest. For example, a missing
      // step_view is reported even if tv_total_day is also absent.
      id = R.id.btn_start;
      DrawableTextView btnStart = ViewBindings.findChildViewById(rootView, id);
      if (btnStart == null) {
        break missingId;
      }

      id = R.id.step_view;
      ProgressStepView stepView = ViewBindings.findChildViewById(rootView, id);
      if (stepView == null) {
        break missingId;
      }

      id = R.id.tv_ball_num;
      TextView tvBallNum = ViewBindings.findChildViewById(rootView, id);
      if (tvBallNum == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_current_day;
      TextView tvCurrentDay = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentDay == null) {
        break missingId;
      }

      id = R.id.tv_drill_progress;
      TextView tvDrillProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvDrillProgress == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_total_day;
      TextView tvTotalDay = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalDay == null) {
        break missingId;
      }

      return new KfqxlStageEnterFragmentBinding((LinearLayout) rootView, btnStart, stepView,
          tvBallNum, tvContent, tvCurrentDay, tvDrillProgress, tvTitle, tvTotalDay);
    }
    // getResourceName turns the int id into its package:id/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
