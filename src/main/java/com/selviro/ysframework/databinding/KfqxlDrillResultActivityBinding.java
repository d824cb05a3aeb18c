/*
 * Holds typed references to the views of the R.layout.kfqxl_drill_result_activity layout, whose
 * root is a LinearLayout. The fields are one nested LinearLayout, one ProgressCircleView and
 * thirteen TextViews; twelve of the TextViews come in three numbered sets of count, time and
 * title. inflate creates the view tree and passes it to bind, which looks up the fifteen views by
 * ID in declaration order. bind throws a NullPointerException naming the first missing ID, or
 * otherwise hands everything to the private constructor. After that, the binding only exposes the
 * views: its fields never change, and getRoot returns the root.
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
import com.selviro.ysframework.widget.ProgressCircleView;

/**
 * No setter or mutable field exists, so a binding always reflects the views found at bind time; if
 * the tree is rebuilt, a new binding must be made with bind.
 */
public final class KfqxlDrillResultActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A LinearLayout child of the root, found by ID like the TextViews; it is exposed as a container
   * rather than as text.
   */
  @NonNull
  public final LinearLayout layoutDrillType23;

  /**
   * Its type comes from the app's own widget package, and bind requires a view of that class under
   * R.id.progress_bar.
   */
  @NonNull
  public final ProgressCircleView progressBar;

  @NonNull
  public final TextView tvDrillDay;

  @NonNull
  public final TextView tvDrillPercent;

  @NonNull
  public final TextView tvDrillTitle;

  @NonNull
  public final TextView tvDrillTypeCount;

  @NonNull
  public final TextView tvDrillTypeCount2;

  @NonNull
  public final TextView tvDrillTypeCount3;

  @NonNull
  public final TextView tvDrillTypeTime;

  @NonNull
  public final TextView tvDrillTypeTime2;

  @NonNull
  public final TextView tvDrillTypeTime3;

  @NonNull
  public final TextView tvDrillTypeTitle;

  @NonNull
  public final TextView tvDrillTypeTitle2;

  @NonNull
  public final TextView tvDrillTypeTitle3;

  @NonNull
  public final TextView tvScore;

  /**
   * Private so that the constructor is reached only from bind, after all fifteen lookups have
   * succeeded.
   */
  private KfqxlDrillResultActivityBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutDrillType23, @NonNull ProgressCircleView progressBar,
      @NonNull TextView tvDrillDay, @NonNull TextView tvDrillPercent,
      @NonNull TextView tvDrillTitle, @NonNull TextView tvDrillTypeCount,
      @NonNull TextView tvDrillTypeCount2, @NonNull TextView tvDrillTypeCount3,
      @NonNull TextView tvDrillTypeTime, @NonNull TextView tvDrillTypeTime2,
      @NonNull TextView tvDrillTypeTime3, @NonNull TextView tvDrillTypeTitle,
      @NonNull TextView tvDrillTypeTitle2, @NonNull TextView tvDrillTypeTitle3,
      @NonNull TextView tvScore) {
    this.rootView = rootView;
    this.layoutDrillType23 = layoutDrillType23;
    this.progressBar = progressBar;
    this.tvDrillDay = tvDrillDay;
    this.tvDrillPercent = tvDrillPercent;
    this.tvDrillTitle = tvDrillTitle;
    this.tvDrillTypeCount = tvDrillTypeCount;
    this.tvDrillTypeCount2 = tvDrillTypeCount2;
    this.tvDrillTypeCount3 = tvDrillTypeCount3;
    this.tvDrillTypeTime = tvDrillTypeTime;
    this.tvDrillTypeTime2 = tvDrillTypeTime2;
    this.tvDrillTypeTime3 = tvDrillTypeTime3;
    this.tvDrillTypeTitle = tvDrillTypeTitle;
    this.tvDrillTypeTitle2 = tvDrillTypeTitle2;
    this.tvDrillTypeTitle3 = tvDrillTypeTitle3;
    this.tvScore = tvScore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KfqxlDrillResultActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KfqxlDrillResultActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly, so bind always receives the layout root itself;
    // attaching, when requested, happens through addView on a parent that must then be non-null.
    View root = inflater.inflate(R.layout.kfqxl_drill_result_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KfqxlDrillResultActivityBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Every null result breaks out of this block with id holding the ID just searched for; the
    // block's only normal exit is the return at its end.
    missingId: {
      id = R.id.layout_drill_type23;
      LinearLayout layoutDrillType23 = ViewBindings.findChildViewById(rootView, id);
      if (layoutDrillType23 == null) {
        break missingId;
      }

      // findChildViewById returns a generic type that is cast to the declared variable type, so a
      // view of another class under progress_bar throws ClassCastException here instead of
      // breaking out.
      id = R.id.progress_bar;
      ProgressCircleView progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv_drill_day;
      TextView tvDrillDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDrillDay == null) {
        break missingId;
      }

      id = R.id.tv_drill_percent;
      TextView tvDrillPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvDrillPercent == null) {
        break missingId;
      }

      id = R.id.tv_drill_title;
      TextView tvDrillTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDrillTitle == null) {
        break missingId;
      }

      // The three numbered sets are checked group by group: all count views first, then all time
      // views, then all title views. For example, if tv_drill_type_count2 and tv_drill_type_time
      // are both missing, only tv_drill_type_count2 is reported.
      id = R.id.tv_drill_type_count;
      TextView tvDrillTypeCount = ViewBindings.findChildViewById(rootView, id);
      if (tvDrillTypeCount == null) {
        break missingId;
      }

      id = R.id.tv_drill_type_count2;
      TextView tvDrillTypeCount2 = ViewBindings.findChildViewById(rootView, id);
      if (tvDrillTypeCount2 == null) {
        break missingId;
      }

      id = R.id.tv_drill_type_count3;
      TextView tvDrillTypeCount3 = ViewBindings.findChildViewById(rootView, id);
      if (tvDrillTypeCount3 == null) {
        break missingId;
      }

      id = R.id.tv_drill_type_time;
      TextView tvDrillTypeTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDrillTypeTime == null) {
        break missingId;
      }

      id = R.id.tv_drill_type_time2;
      TextView tvDrillTypeTime2 = ViewBindings.findChildViewById(rootView, id);
      if (tvDrillTypeTime2 == null) {
        break missingId;
      }

      id = R.id.tv_drill_type_time3;
      TextView tvDrillTypeTime3 = ViewBindings.findChildViewById(rootView, id);
      if (tvDrillTypeTime3 == null) {
        break missingId;
      }

      id = R.id.tv_drill_type_title;
      TextView tvDrillTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDrillTypeTitle == null) {
        break missingId;
      }

      id = R.id.tv_drill_type_title2;
      TextView tvDrillTypeTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvDrillTypeTitle2 == null) {
        break missingId;
      }

      id = R.id.tv_drill_type_title3;
      TextView tvDrillTypeTitle3 = ViewBindings.findChildViewById(rootView, id);
      if (tvDrillTypeTitle3 == null) {
        break missingId;
      }

      // tv_score also appears in the drill activity layout; each binding searches only under its
      // own root, so the shared ID name does not cause a clash.
      id = R.id.tv_score;
      TextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after every child lookup succeeds, so a wrong root
      // type surfaces as ClassCastException, and only when no ID is missing.
      return new KfqxlDrillResultActivityBinding((LinearLayout) rootView, layoutDrillType23,
          progressBar, tvDrillDay, tvDrillPercent, tvDrillTitle, tvDrillTypeCount,
          tvDrillTypeCount2, tvDrillTypeCount3, tvDrillTypeTime, tvDrillTypeTime2, tvDrillTypeTime3,
          tvDrillTypeTitle, tvDrillTypeTitle2, tvDrillTypeTitle3, tvScore);
    }
    // Reached only through a break, so id here is always the first ID that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
