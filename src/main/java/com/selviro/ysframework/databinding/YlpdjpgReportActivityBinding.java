/*
 * Binds the views of the ylpdjpg_report_activity layout, which has a LinearLayout root, to typed
 * fields: a button, two LineChart views, a set of TextViews and a ScrollView. Both inflate methods
 * inflate the layout and hand the result to bind, and bind can also be called directly on a view
 * that is already inflated. bind resolves all nineteen ids in a fixed order and either returns an
 * instance whose every field is non-null or throws on the first missing one. It checks the same
 * ids as YlpdjpgEmgReportActivityBinding except for textView and textView1.
 */
package com.selviro.ysframework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.LineChart;
import com.selviro.ysframework.R;

public final class YlpdjpgReportActivityBinding implements ViewBinding {
  /**
   * The LinearLayout passed to bind, returned by getRoot; all other fields are views found inside
   * it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnPlayback;

  @NonNull
  public final LineChart lineChartI;

  @NonNull
  public final LineChart lineChartIi;

  @NonNull
  public final TextView tvAirStatus;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvICxsjValue;

  @NonNull
  public final TextView tvICxssyValue;

  @NonNull
  public final TextView tvILevel;

  @NonNull
  public final TextView tvILevelValue;

  @NonNull
  public final TextView tvIiKsssyValue;

  @NonNull
  public final TextView tvIiLevel;

  @NonNull
  public final TextView tvIiLevelValue;

  @NonNull
  public final TextView tvIiSsgsValue;

  @NonNull
  public final TextView tvJxy;

  @NonNull
  public final TextView tvPdssy;

  @NonNull
  public final TextView tvResult;

  @NonNull
  public final TextView tvSlogan;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final ScrollView viewContent;

  /**
   * Reachable only from bind. Its argument list there must keep this parameter order, since most
   * parameters are TextViews and a swapped pair would compile but bind each field to the wrong
   * view.
   */
  private YlpdjpgReportActivityBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnPlayback, @NonNull LineChart lineChartI,
      @NonNull LineChart lineChartIi, @NonNull TextView tvAirStatus, @NonNull TextView tvDate,
      @NonNull TextView tvICxsjValue, @NonNull TextView tvICxssyValue, @NonNull TextView tvILevel,
      @NonNull TextView tvILevelValue, @NonNull TextView tvIiKsssyValue,
      @NonNull TextView tvIiLevel, @NonNull TextView tvIiLevelValue,
      @NonNull TextView tvIiSsgsValue, @NonNull TextView tvJxy, @NonNull TextView tvPdssy,
      @NonNull TextView tvResult, @NonNull TextView tvSlogan, @NonNull TextView tvUserName,
      @NonNull ScrollView viewContent) {
    this.rootView = rootView;
    this.btnPlayback = btnPlayback;
    this.lineChartI = lineChartI;
    this.lineChartIi = lineChartIi;
    this.tvAirStatus = tvAirStatus;
    this.tvDate = tvDate;
    this.tvICxsjValue = tvICxsjValue;
    this.tvICxssyValue = tvICxssyValue;
    this.tvILevel = tvILevel;
    this.tvILevelValue = tvILevelValue;
    this.tvIiKsssyValue = tvIiKsssyValue;
    this.tvIiLevel = tvIiLevel;
    this.tvIiLevelValue = tvIiLevelValue;
    this.tvIiSsgsValue = tvIiSsgsValue;
    this.tvJxy = tvJxy;
    this.tvPdssy = tvPdssy;
    this.tvResult = tvResult;
    this.tvSlogan = tvSlogan;
    this.tvUserName = tvUserName;
    this.viewContent = viewContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YlpdjpgReportActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YlpdjpgReportActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attaching is requested, because true would make inflate
    // return parent, and bind needs the inflated layout itself.
    View root = inflater.inflate(R.layout.ylpdjpg_report_activity, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, and parent must then be non-null or addView throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YlpdjpgReportActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported after the block.
    int id;
    // Every lookup inside this block assigns id before it searches, so a break leaves id naming
    // exactly the view that was missing.
    missingId: {
      id = R.id.btn_playback;
      // Lookups stop at the first null: with both tv_i_level and view_content absent, only
      // tv_i_level is reported and view_content is never searched.
      AppCompatButton btnPlayback = ViewBindings.findChildViewById(rootView, id);
      if (btnPlayback == null) {
        break missingId;
      }

      id = R.id.line_chart_i;
      LineChart lineChartI = ViewBindings.findChildViewById(rootView, id);
      if (lineChartI == null) {
        break missingId;
      }

      id = R.id.line_chart_ii;
      LineChart lineChartIi = ViewBindings.findChildViewById(rootView, id);
      if (lineChartIi == null) {
        break missingId;
      }

      id = R.id.tv_air_status;
      TextView tvAirStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvAirStatus == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_i_cxsj_value;
      TextView tvICxsjValue = ViewBindings.findChildViewById(rootView, id);
      if (tvICxsjValue == null) {
        break missingId;
      }

      id = R.id.tv_i_cxssy_value;
      TextView tvICxssyValue = ViewBindings.findChildViewById(rootView, id);
      if (tvICxssyValue == null) {
        break missingId;
      }

      id = R.id.tv_i_level;
      TextView tvILevel = ViewBindings.findChildViewById(rootView, id);
      if (tvILevel == null) {
        break missingId;
      }

      id = R.id.tv_i_level_value;
      TextView tvILevelValue = ViewBindings.findChildViewById(rootView, id);
      if (tvILevelValue == null) {
        break missingId;
      }

      id = R.id.tv_ii_ksssy_value;
      TextView tvIiKsssyValue = ViewBindings.findChildViewById(rootView, id);
      if (tvIiKsssyValue == null) {
        break missingId;
      }

      id = R.id.tv_ii_level;
      TextView tvIiLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvIiLevel == null) {
        break missingId;
      }

      id = R.id.tv_ii_level_value;
      TextView tvIiLevelValue = ViewBindings.findChildViewById(rootView, id);
      if (tvIiLevelValue == null) {
        break missingId;
      }

      id = R.id.tv_ii_ssgs_value;
      TextView tvIiSsgsValue = ViewBindings.findChildViewById(rootView, id);
      if (tvIiSsgsValue == null) {
        break missingId;
      }

      id = R.id.tv_jxy;
      TextView tvJxy = ViewBindings.findChildViewById(rootView, id);
      if (tvJxy == null) {
        break missingId;
      }

      id = R.id.tv_pdssy;
      TextView tvPdssy = ViewBindings.findChildViewById(rootView, id);
      if (tvPdssy == null) {
        break missingId;
      }

      id = R.id.tv_result;
      TextView tvResult = ViewBindings.findChildViewById(rootView, id);
      if (tvResult == null) {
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

      id = R.id.view_content;
      ScrollView viewContent = ViewBindings.findChildViewById(rootView, id);
      if (viewContent == null) {
        break missingId;
      }

      // Reached only after all nineteen lookups return non-null. The cast still requires the root
      // to be a LinearLayout and throws ClassCastException otherwise.
      return new YlpdjpgReportActivityBinding((LinearLayout) rootView, btnPlayback, lineChartI,
          lineChartIi, tvAirStatus, tvDate, tvICxsjValue, tvICxssyValue, tvILevel, tvILevelValue,
          tvIiKsssyValue, tvIiLevel, tvIiLevelValue, tvIiSsgsValue, tvJxy, tvPdssy, tvResult,
          tvSlogan, tvUserName, viewContent);
    }
    // Only reached by a break, so id names the failed lookup, in the form
    // "com.selviro.ysframework:id/tv_result".
    String missingId = rootView.getResources().getResourceName(id);
    // Callers see an unchecked NullPointerException instead of a null binding, so a returned
    // instance is always complete.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
