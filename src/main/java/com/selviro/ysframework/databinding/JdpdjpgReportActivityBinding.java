/*
 * Holds typed references to the views of the R.layout.jdpdjpg_report_activity layout, whose root
 * is a LinearLayout. Callers either inflate the layout through one of the two inflate methods or
 * hand an existing root to bind. Both paths end in bind. It looks up each child by its R.id in a
 * fixed order, stops at the first one it cannot find, and throws a NullPointerException naming
 * that ID. When every lookup succeeds, the private constructor stores the views in public final
 * fields, and the included viewInclude subtree is wrapped in its own
 * ViewJdpdjpgReportTableBinding. The object keeps no other state, and getRoot returns the root
 * view so the caller can place it on screen.
 */
package com.selviro.ysframework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.LineChart;
import com.selviro.ysframework.R;

/**
 * Instances cannot change once built: every field is final and set once in the private
 * constructor, so the only way to get one is through bind, either directly or via inflate.
 */
public final class JdpdjpgReportActivityBinding implements ViewBinding {
  /**
   * The layout root, cast to LinearLayout in bind; it stays private and is reached only through
   * getRoot, whose return type narrows the interface's View to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnChange;

  @NonNull
  public final AppCompatButton btnPlayback;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final FrameLayout frameLayout1;

  @NonNull
  public final FrameLayout frameLayout2;

  @NonNull
  public final LineChart lineChart;

  @NonNull
  public final LineChart lineChart2;

  @NonNull
  public final LineChart lineChart3;

  /**
   * A ConstraintLayout Group is itself a View, so it is found by ID like the other children; it is
   * required here, and a layout without it fails bind.
   */
  @NonNull
  public final Group lineGroup2;

  @NonNull
  public final TextView repAllGrade;

  @NonNull
  public final TextView repAllLevel;

  @NonNull
  public final ScrollView reportSv;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvAssessDate;

  @NonNull
  public final TextView tvAssessDuration;

  @NonNull
  public final TextView tvAssessName;

  @NonNull
  public final TextView tvSlogan;

  @NonNull
  public final TextView tvUserName;

  /**
   * This field is not a view but a nested binding built from the subtree found under
   * R.id.viewInclude; the views inside that include are reached through its own fields.
   */
  @NonNull
  public final ViewJdpdjpgReportTableBinding viewInclude;

  /**
   * Private so that instances come only from bind, which has already checked that each argument is
   * non-null before calling it.
   */
  private JdpdjpgReportActivityBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnChange, @NonNull AppCompatButton btnPlayback,
      @NonNull FrameLayout frameLayout, @NonNull FrameLayout frameLayout1,
      @NonNull FrameLayout frameLayout2, @NonNull LineChart lineChart,
      @NonNull LineChart lineChart2, @NonNull LineChart lineChart3, @NonNull Group lineGroup2,
      @NonNull TextView repAllGrade, @NonNull TextView repAllLevel, @NonNull ScrollView reportSv,
      @NonNull TextView textView, @NonNull TextView textView1, @NonNull TextView textView2,
      @NonNull TextView textView3, @NonNull TextView textView4, @NonNull TextView textView5,
      @NonNull TextView tvAge, @NonNull TextView tvAssessDate, @NonNull TextView tvAssessDuration,
      @NonNull TextView tvAssessName, @NonNull TextView tvSlogan, @NonNull TextView tvUserName,
      @NonNull ViewJdpdjpgReportTableBinding viewInclude) {
    this.rootView = rootView;
    this.btnChange = btnChange;
    this.btnPlayback = btnPlayback;
    this.frameLayout = frameLayout;
    this.frameLayout1 = frameLayout1;
    this.frameLayout2 = frameLayout2;
    this.lineChart = lineChart;
    this.lineChart2 = lineChart2;
    this.lineChart3 = lineChart3;
    this.lineGroup2 = lineGroup2;
    this.repAllGrade = repAllGrade;
    this.repAllLevel = repAllLevel;
    this.reportSv = reportSv;
    this.textView = textView;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.tvAge = tvAge;
    this.tvAssessDate = tvAssessDate;
    this.tvAssessDuration = tvAssessDuration;
    this.tvAssessName = tvAssessName;
    this.tvSlogan = tvSlogan;
    this.tvUserName = tvUserName;
    this.viewInclude = viewInclude;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdpdjpgReportActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no layout params from a
    // container and the caller must add it somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdpdjpgReportActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the returned View is the layout root rather
    // than the parent; a non-null parent is still used to build the root's layout params.
    View root = inflater.inflate(R.layout.jdpdjpg_report_activity, parent, false);
    // Attaching is done by hand after inflating; passing attachToParent as true makes addView run
    // on parent, so a non-null parent is required in that case.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end in bind, so an inflated layout that lacks a required ID fails the
    // same way as an existing view passed in directly.
    return bind(root);
  }

  @NonNull
  public static JdpdjpgReportActivityBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // The labelled block lets every failed lookup jump straight to the error code after it, while
    // the success path returns from inside the block and never reaches that code.
    missingId: {
      // id is overwritten before each lookup, so after a break it still holds the ID that was not
      // found; for example, if btn_playback is absent, the chain stops at that step and the
      // message names btn_playback, even though the later views were never searched.
      id = R.id.btn_change;
      AppCompatButton btnChange = ViewBindings.findChildViewById(rootView, id);
      if (btnChange == null) {
        break missingId;
      }

      id = R.id.btn_playback;
      AppCompatButton btnPlayback = ViewBindings.findChildViewById(rootView, id);
      if (btnPlayback == null) {
        break missingId;
      }

      id = R.id.frameLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.frameLayout1;
      FrameLayout frameLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout1 == null) {
        break missingId;
      }

      id = R.id.frameLayout2;
      FrameLayout frameLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout2 == null) {
        break missingId;
      }

      id = R.id.line_chart;
      LineChart lineChart = ViewBindings.findChildViewById(rootView, id);
      if (lineChart == null) {
        break missingId;
      }

      id = R.id.line_chart2;
      LineChart lineChart2 = ViewBindings.findChildViewById(rootView, id);
      if (lineChart2 == null) {
        break missingId;
      }

      id = R.id.line_chart3;
      LineChart lineChart3 = ViewBindings.findChildViewById(rootView, id);
      if (lineChart3 == null) {
        break missingId;
      }

      id = R.id.lineGroup2;
      Group lineGroup2 = ViewBindings.findChildViewById(rootView, id);
      if (lineGroup2 == null) {
        break missingId;
      }

      id = R.id.repAllGrade;
      TextView repAllGrade = ViewBindings.findChildViewById(rootView, id);
      if (repAllGrade == null) {
        break missingId;
      }

      id = R.id.repAllLevel;
      TextView repAllLevel = ViewBindings.findChildViewById(rootView, id);
      if (repAllLevel == null) {
        break missingId;
      }

      id = R.id.reportSv;
      ScrollView reportSv = ViewBindings.findChildViewById(rootView, id);
      if (reportSv == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textView1;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.tv_age;
      TextView tvAge = ViewBindings.findChildViewById(rootView, id);
      if (tvAge == null) {
        break missingId;
      }

      id = R.id.tv_assess_date;
      TextView tvAssessDate = ViewBindings.findChildViewById(rootView, id);
      if (tvAssessDate == null) {
        break missingId;
      }

      id = R.id.tv_assess_duration;
      TextView tvAssessDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvAssessDuration == null) {
        break missingId;
      }

      id = R.id.tv_assess_name;
      TextView tvAssessName = ViewBindings.findChildViewById(rootView, id);
      if (tvAssessName == null) {
        break missingId;
      }

      id = R.id.tv_slogan;
      TextView tvSlogan = ViewBindings.findChildViewById(rootView, id);
      if (tvSlogan == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.viewInclude;
      // The include is looked up as a plain View because only its subtree root is needed here, to
      // hand to the nested binding's bind.
      View viewInclude = ViewBindings.findChildViewById(rootView, id);
      if (viewInclude == null) {
        break missingId;
      }
      // The nested binding is built only after its root is confirmed non-null, so any missing-view
      // check inside it runs after all of this layout's checks have passed.
      ViewJdpdjpgReportTableBinding binding_viewInclude = ViewJdpdjpgReportTableBinding.bind(viewInclude);

      // The cast assumes the layout root is a LinearLayout; any other root type throws
      // ClassCastException here rather than a missing-view error.
      return new JdpdjpgReportActivityBinding((LinearLayout) rootView, btnChange, btnPlayback,
          frameLayout, frameLayout1, frameLayout2, lineChart, lineChart2, lineChart3, lineGroup2,
          repAllGrade, repAllLevel, reportSv, textView, textView1, textView2, textView3, textView4,
          textView5, tvAge, tvAssessDate, tvAssessDuration, tvAssessName, tvSlogan, tvUserName,
          binding_viewInclude);
    }
    // getResourceName turns the numeric ID into a readable package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull promise on bind and the inflate
    // methods.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
