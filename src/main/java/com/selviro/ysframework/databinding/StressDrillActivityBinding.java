/*
 * Binds the views of the stress_drill_activity layout to typed, final fields so callers reach each
 * child without their own lookups. Callers either inflate the layout through one of the two
 * inflate methods, which both end in bind, or pass an already inflated view straight to bind. bind
 * looks up the 25 required children by id in a fixed order and stops at the first absent one,
 * throwing an exception that names its resource. Only when every lookup succeeds does it build an
 * instance through the private constructor. The root view must be a LinearLayout, because bind
 * casts it.
 */
package com.selviro.ysframework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.LineChart;
import com.hjq.shape.view.ShapeButton;
import com.hjq.shape.view.ShapeTextView;
import com.selviro.ysframework.R;
import com.selviro.ysframework.views.NumericalAdjustmentView;
import com.selviro.ysframework.widget.TickView;

/**
 * Holds the root and each bound child, all final and set once in the constructor, so a binding
 * always reflects the view tree as it was when bind ran.
 */
public final class StressDrillActivityBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot; typed as LinearLayout because bind casts the view it
   * is given to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout btnCl;

  @NonNull
  public final ShapeButton btnSetDrillCommand;

  @NonNull
  public final AppCompatButton btnStart;

  @NonNull
  public final AppCompatButton btnStop;

  @NonNull
  public final Button gear;

  /**
   * A ConstraintLayout Group is a helper rather than a container: setting its visibility changes
   * the visibility of the views it references, not of children of its own.
   */
  @NonNull
  public final Group layoutDashboard;

  @NonNull
  public final LinearLayout layoutLineChart;

  @NonNull
  public final LinearLayout layoutXCount;

  @NonNull
  public final LineChart lineChart;

  @NonNull
  public final LinearLayout sressCountLl;

  @NonNull
  public final TickView tickView;

  @NonNull
  public final NumericalAdjustmentView timeView;

  @NonNull
  public final TextView tvActionName;

  @NonNull
  public final TextView tvActionTime;

  @NonNull
  public final ShapeTextView tvAirInflate;

  @NonNull
  public final TextView tvAirStatus;

  @NonNull
  public final TextView tvAirValue;

  @NonNull
  public final TextView tvDrillCount;

  @NonNull
  public final TextView tvDrillHint;

  @NonNull
  public final TextView tvSchemeCount;

  @NonNull
  public final TextView tvTitleDrillCount;

  @NonNull
  public final TextView tvTitleXCount;

  @NonNull
  public final TextView tvXCount;

  @NonNull
  public final LinearLayout vRelexLl;

  @NonNull
  public final LinearLayout vTickValueLl;

  /**
   * Private so every instance comes from bind, which passes a view here only after checking it is
   * non-null.
   */
  private StressDrillActivityBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout btnCl,
      @NonNull ShapeButton btnSetDrillCommand, @NonNull AppCompatButton btnStart,
      @NonNull AppCompatButton btnStop, @NonNull Button gear, @NonNull Group layoutDashboard,
      @NonNull LinearLayout layoutLineChart, @NonNull LinearLayout layoutXCount,
      @NonNull LineChart lineChart, @NonNull LinearLayout sressCountLl, @NonNull TickView tickView,
      @NonNull NumericalAdjustmentView timeView, @NonNull TextView tvActionName,
      @NonNull TextView tvActionTime, @NonNull ShapeTextView tvAirInflate,
      @NonNull TextView tvAirStatus, @NonNull TextView tvAirValue, @NonNull TextView tvDrillCount,
      @NonNull TextView tvDrillHint, @NonNull TextView tvSchemeCount,
      @NonNull TextView tvTitleDrillCount, @NonNull TextView tvTitleXCount,
      @NonNull TextView tvXCount, @NonNull LinearLayout vRelexLl,
      @NonNull LinearLayout vTickValueLl) {
    this.rootView = rootView;
    this.btnCl = btnCl;
    this.btnSetDrillCommand = btnSetDrillCommand;
    this.btnStart = btnStart;
    this.btnStop = btnStop;
    this.gear = gear;
    this.layoutDashboard = layoutDashboard;
    this.layoutLineChart = layoutLineChart;
    this.layoutXCount = layoutXCount;
    this.lineChart = lineChart;
    this.sressCountLl = sressCountLl;
    this.tickView = tickView;
    this.timeView = timeView;
    this.tvActionName = tvActionName;
    this.tvActionTime = tvActionTime;
    this.tvAirInflate = tvAirInflate;
    this.tvAirStatus = tvAirStatus;
    this.tvAirValue = tvAirValue;
    this.tvDrillCount = tvDrillCount;
    this.tvDrillHint = tvDrillHint;
    this.tvSchemeCount = tvSchemeCount;
    this.tvTitleDrillCount = tvTitleDrillCount;
    this.tvTitleXCount = tvTitleXCount;
    this.tvXCount = tvXCount;
    this.vRelexLl = vRelexLl;
    this.vTickValueLl = vTickValueLl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same view bind received, which callers hand to setContentView or add to a parent
    // themselves.
    return rootView;
  }

  @NonNull
  public static StressDrillActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root's layout attributes are not resolved against any
    // parent and the caller must attach the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StressDrillActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and attaches by hand below; that way the inflater
    // returns the layout's own root rather than the parent, which bind needs in order to cast it
    // to LinearLayout, while a non-null parent still supplies matching LayoutParams.
    View root = inflater.inflate(R.layout.stress_drill_activity, parent, false);
    // attachToParent must only be true with a non-null parent, since parent is dereferenced on the
    // next line.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StressDrillActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this labeled block, skipping the return and falling through
    // to the throw, with id still holding the id that failed. For example, if tv_air_status is
    // absent, the first fifteen lookups succeed, the sixteenth returns null, the remaining nine
    // are never tried, and the message names tv_air_status.
    missingId: {
      id = R.id.btnCl;
      // findChildViewById searches the descendants of rootView, and the generic result is cast on
      // assignment, so an id that belongs to a view of another type raises ClassCastException here
      // instead of taking the missing-view path.
      ConstraintLayout btnCl = ViewBindings.findChildViewById(rootView, id);
      if (btnCl == null) {
        break missingId;
      }

      id = R.id.btn_set_drill_command;
      ShapeButton btnSetDrillCommand = ViewBindings.findChildViewById(rootView, id);
      if (btnSetDrillCommand == null) {
        break missingId;
      }

      id = R.id.btn_start;
      AppCompatButton btnStart = ViewBindings.findChildViewById(rootView, id);
      if (btnStart == null) {
        break missingId;
      }

      id = R.id.btn_stop;
      AppCompatButton btnStop = ViewBindings.findChildViewById(rootView, id);
      if (btnStop == null) {
        break missingId;
      }

      id = R.id.gear;
      Button gear = ViewBindings.findChildViewById(rootView, id);
      if (gear == null) {
        break missingId;
      }

      id = R.id.layout_dashboard;
      Group layoutDashboard = ViewBindings.findChildViewById(rootView, id);
      if (layoutDashboard == null) {
        break missingId;
      }

      id = R.id.layout_line_chart;
      LinearLayout layoutLineChart = ViewBindings.findChildViewById(rootView, id);
      if (layoutLineChart == null) {
        break missingId;
      }

      id = R.id.layout_x_count;
      LinearLayout layoutXCount = ViewBindings.findChildViewById(rootView, id);
      if (layoutXCount == null) {
        break missingId;
      }

      id = R.id.line_chart;
      LineChart lineChart = ViewBindings.findChildViewById(rootView, id);
      // A null result is treated exactly like any other missing view, even for this chart, so
      // layout variants must keep every id listed in this method.
      if (lineChart == null) {
        break missingId;
      }

      id = R.id.sressCountLl;
      LinearLayout sressCountLl = ViewBindings.findChildViewById(rootView, id);
      if (sressCountLl == null) {
        break missingId;
      }

      id = R.id.tick_view;
      TickView tickView = ViewBindings.findChildViewById(rootView, id);
      if (tickView == null) {
        break missingId;
      }

      id = R.id.time_view;
      NumericalAdjustmentView timeView = ViewBindings.findChildViewById(rootView, id);
      if (timeView == null) {
        break missingId;
      }

      id = R.id.tv_action_name;
      TextView tvActionName = ViewBindings.findChildViewById(rootView, id);
      if (tvActionName == null) {
        break missingId;
      }

      id = R.id.tv_action_time;
      TextView tvActionTime = ViewBindings.findChildViewById(rootView, id);
      if (tvActionTime == null) {
        break missingId;
      }

      id = R.id.tv_air_inflate;
      ShapeTextView tvAirInflate = ViewBindings.findChildViewById(rootView, id);
      if (tvAirInflate == null) {
        break missingId;
      }

      id = R.id.tv_air_status;
      TextView tvAirStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvAirStatus == null) {
        break missingId;
      }

      id = R.id.tv_air_value;
      TextView tvAirValue = ViewBindings.findChildViewById(rootView, id);
      if (tvAirValue == null) {
        break missingId;
      }

      id = R.id.tv_drill_count;
      TextView tvDrillCount = ViewBindings.findChildViewById(rootView, id);
      if (tvDrillCount == null) {
        break missingId;
      }

      id = R.id.tv_drill_hint;
      TextView tvDrillHint = ViewBindings.findChildViewById(rootView, id);
      if (tvDrillHint == null) {
        break missingId;
      }

      id = R.id.tv_scheme_count;
      TextView tvSchemeCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSchemeCount == null) {
        break missingId;
      }

      id = R.id.tv_title_drill_count;
      TextView tvTitleDrillCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleDrillCount == null) {
        break missingId;
      }

      id = R.id.tv_title_x_count;
      TextView tvTitleXCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleXCount == null) {
        break missingId;
      }

      id = R.id.tv_x_count;
      TextView tvXCount = ViewBindings.findChildViewById(rootView, id);
      if (tvXCount == null) {
        break missingId;
      }

      id = R.id.v_relex_ll;
      LinearLayout vRelexLl = ViewBindings.findChildViewById(rootView, id);
      if (vRelexLl == null) {
        break missingId;
      }

      id = R.id.v_tick_value_ll;
      LinearLayout vTickValueLl = ViewBindings.findChildViewById(rootView, id);
      if (vTickValueLl == null) {
        break missingId;
      }

      // Reached only when all 25 lookups returned views; a root that is not a LinearLayout fails
      // with ClassCastException at this cast, after the children were already found.
      return new StressDrillActivityBinding((LinearLayout) rootView, btnCl, btnSetDrillCommand,
          btnStart, btnStop, gear, layoutDashboard, layoutLineChart, layoutXCount, lineChart,
          sressCountLl, tickView, timeView, tvActionName, tvActionTime, tvAirInflate, tvAirStatus,
          tvAirValue, tvDrillCount, tvDrillHint, tvSchemeCount, tvTitleDrillCount, tvTitleXCount,
          tvXCount, vRelexLl, vTickValueLl);
    }
    // Converts the numeric id into its full resource name (package, type and entry), so the error
    // reads as the layout id rather than as an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // bind never returns null: a layout missing any required id surfaces as this runtime exception
    // at inflate or bind time, not as a null field later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
