/*
 * Connects the emg_drill_activity layout to typed fields, so callers reach its views without
 * looking them up again. A caller either inflates the layout through one of the inflate overloads
 * or passes an already inflated root to bind. Both paths end in bind, which searches the root's
 * descendants by ID, one view at a time in a fixed order. If every search succeeds, bind hands all
 * the views to the private constructor. If one fails, bind throws at once and names the first ID
 * it could not find. Once built, an instance only holds references and never looks views up again.
 */
package com.selviro.ysframework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Placeholder;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.LineChart;
import com.selviro.ysframework.R;
import com.selviro.ysframework.views.NumericalAdjustmentView;

/**
 * An instance exists only after bind has found every view, which is why every field can be marked
 * NonNull. Each public field mirrors a resource ID in camel case: btn_start becomes btnStart, and
 * tv_live_value_fj becomes tvLiveValueFj. IDs that are already camel case, such as emgDrillLl,
 * keep their spelling.
 */
public final class EmgDrillActivityBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. It refers to the same object as rootViewLl, because
   * bind passes the root cast to LinearLayout into both constructor parameters.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout btnCl;

  @NonNull
  public final AppCompatButton btnStart;

  @NonNull
  public final AppCompatButton btnStop;

  @NonNull
  public final LinearLayout emgDrillLl;

  @NonNull
  public final TextView emgExceedCount;

  @NonNull
  public final LinearLayout emgFjyzLl;

  @NonNull
  public final Placeholder emgFjyzPl;

  @NonNull
  public final TextView emgPdjExceedCount;

  @NonNull
  public final TextView emgPdjMax;

  @NonNull
  public final TextView emgPdjMin;

  /**
   * NumericalAdjustmentView is the project's own view type. The assignment in bind casts to it, so
   * if the layout declares a different class under this ID, bind fails with ClassCastException
   * rather than the missing-ID exception.
   */
  @NonNull
  public final NumericalAdjustmentView emgPdjyz;

  @NonNull
  public final LinearLayout emgPdjyzLl;

  @NonNull
  public final TextView emgPgTime;

  @NonNull
  public final LinearLayout emgPgTimeLl;

  @NonNull
  public final NumericalAdjustmentView emgStrength;

  @NonNull
  public final LinearLayout emgStrengthLl;

  @NonNull
  public final NumericalAdjustmentView emgThreshold;

  @NonNull
  public final NumericalAdjustmentView emgThreshold2;

  @NonNull
  public final NumericalAdjustmentView emgTime;

  @NonNull
  public final CardView emgVFj;

  @NonNull
  public final CardView emgVMould;

  @NonNull
  public final CardView emgVPdj;

  @NonNull
  public final CardView emgVPdj2;

  @NonNull
  public final CardView emgVTime;

  @NonNull
  public final TextView fjTitle;

  @NonNull
  public final LinearLayout layoutXCount;

  /**
   * Comes from the MPAndroidChart library. lineChart and lineChart2 are two separate chart views,
   * found under the IDs line_chart and line_chart2.
   */
  @NonNull
  public final LineChart lineChart;

  @NonNull
  public final LineChart lineChart2;

  @NonNull
  public final ConstraintLayout lineChart2Ll;

  @NonNull
  public final ConstraintLayout lineChartLl;

  @NonNull
  public final LinearLayout linearLayout1;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final ConstraintLayout nsView;

  @NonNull
  public final TextView pdjTitle;

  @NonNull
  public final RelativeLayout relativeLayout;

  /**
   * bind does not search for this field. It is the root itself, cast to LinearLayout, so it is the
   * same object getRoot returns.
   */
  @NonNull
  public final LinearLayout rootViewLl;

  @NonNull
  public final TextView tvAmplitudeValueFj;

  @NonNull
  public final TextView tvAmplitudeValuePdj;

  @NonNull
  public final TextView tvDrillLevel;

  @NonNull
  public final TextView tvFjYz;

  @NonNull
  public final TextView tvLiveValueFj;

  @NonNull
  public final TextView tvLiveValuePdj;

  @NonNull
  public final TextView tvTitleXCount;

  @NonNull
  public final TextView tvXCount;

  /**
   * Private, so bind is the only way to build an instance. The parameters follow the same order as
   * the arguments in bind's single call. Many are the same type, such as TextView or LinearLayout,
   * so swapping two of them would still compile but would silently attach each view to the wrong
   * field.
   */
  private EmgDrillActivityBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout btnCl,
      @NonNull AppCompatButton btnStart, @NonNull AppCompatButton btnStop,
      @NonNull LinearLayout emgDrillLl, @NonNull TextView emgExceedCount,
      @NonNull LinearLayout emgFjyzLl, @NonNull Placeholder emgFjyzPl,
      @NonNull TextView emgPdjExceedCount, @NonNull TextView emgPdjMax, @NonNull TextView emgPdjMin,
      @NonNull NumericalAdjustmentView emgPdjyz, @NonNull LinearLayout emgPdjyzLl,
      @NonNull TextView emgPgTime, @NonNull LinearLayout emgPgTimeLl,
      @NonNull NumericalAdjustmentView emgStrength, @NonNull LinearLayout emgStrengthLl,
      @NonNull NumericalAdjustmentView emgThreshold,
      @NonNull NumericalAdjustmentView emgThreshold2, @NonNull NumericalAdjustmentView emgTime,
      @NonNull CardView emgVFj, @NonNull CardView emgVMould, @NonNull CardView emgVPdj,
      @NonNull CardView emgVPdj2, @NonNull CardView emgVTime, @NonNull TextView fjTitle,
      @NonNull LinearLayout layoutXCount, @NonNull LineChart lineChart,
      @NonNull LineChart lineChart2, @NonNull ConstraintLayout lineChart2Ll,
      @NonNull ConstraintLayout lineChartLl, @NonNull LinearLayout linearLayout1,
      @NonNull LinearLayout linearLayout2, @NonNull ConstraintLayout nsView,
      @NonNull TextView pdjTitle, @NonNull RelativeLayout relativeLayout,
      @NonNull LinearLayout rootViewLl, @NonNull TextView tvAmplitudeValueFj,
      @NonNull TextView tvAmplitudeValuePdj, @NonNull TextView tvDrillLevel,
      @NonNull TextView tvFjYz, @NonNull TextView tvLiveValueFj, @NonNull TextView tvLiveValuePdj,
      @NonNull TextView tvTitleXCount, @NonNull TextView tvXCount) {
    this.rootView = rootView;
    this.btnCl = btnCl;
    this.btnStart = btnStart;
    this.btnStop = btnStop;
    this.emgDrillLl = emgDrillLl;
    this.emgExceedCount = emgExceedCount;
    this.emgFjyzLl = emgFjyzLl;
    this.emgFjyzPl = emgFjyzPl;
    this.emgPdjExceedCount = emgPdjExceedCount;
    this.emgPdjMax = emgPdjMax;
    this.emgPdjMin = emgPdjMin;
    this.emgPdjyz = emgPdjyz;
    this.emgPdjyzLl = emgPdjyzLl;
    this.emgPgTime = emgPgTime;
    this.emgPgTimeLl = emgPgTimeLl;
    this.emgStrength = emgStrength;
    this.emgStrengthLl = emgStrengthLl;
    this.emgThreshold = emgThreshold;
    this.emgThreshold2 = emgThreshold2;
    this.emgTime = emgTime;
    this.emgVFj = emgVFj;
    this.emgVMould = emgVMould;
    this.emgVPdj = emgVPdj;
    this.emgVPdj2 = emgVPdj2;
    this.emgVTime = emgVTime;
    this.fjTitle = fjTitle;
    this.layoutXCount = layoutXCount;
    this.lineChart = lineChart;
    this.lineChart2 = lineChart2;
    this.lineChart2Ll = lineChart2Ll;
    this.lineChartLl = lineChartLl;
    this.linearLayout1 = linearLayout1;
    this.linearLayout2 = linearLayout2;
    this.nsView = nsView;
    this.pdjTitle = pdjTitle;
    this.relativeLayout = relativeLayout;
    this.rootViewLl = rootViewLl;
    this.tvAmplitudeValueFj = tvAmplitudeValueFj;
    this.tvAmplitudeValuePdj = tvAmplitudeValuePdj;
    this.tvDrillLevel = tvDrillLevel;
    this.tvFjYz = tvFjYz;
    this.tvLiveValueFj = tvLiveValueFj;
    this.tvLiveValuePdj = tvLiveValuePdj;
    this.tvTitleXCount = tvTitleXCount;
    this.tvXCount = tvXCount;
  }

  /**
   * Returns the outermost view of the layout, typed as LinearLayout rather than View.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Calls the three-argument overload with no parent. Without a parent, LayoutInflater cannot
   * build LayoutParams for the root, so the layout_ attributes on the root element have no effect.
   */
  @NonNull
  public static EmgDrillActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Any caller that sets attachToParent to true must also pass a non-null parent, because the
   * method then calls parent.addView.
   */
  @NonNull
  public static EmgDrillActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so LayoutInflater can create the right LayoutParams for the root.
    // attachToParent is false here because inflating with true would return the parent instead of
    // the new root, and bind needs the new root.
    View root = inflater.inflate(R.layout.emg_drill_activity, parent, false);
    // The method attaches the root itself, after inflating it with attach set to false. With a
    // null parent, this call would throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any lookup failure inside bind surfaces here as the exception bind throws.
    return bind(root);
  }

  /**
   * Accepts a root from any source, as long as it is a LinearLayout and contains every required
   * ID. The 43 lookups run in a fixed order, and the first ID that returns null stops the method.
   */
  @NonNull
  public static EmgDrillActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path. Before each
    // lookup, id is set to the ID about to be searched, so on a break it still holds the ID that
    // failed.
    missingId: {
      id = R.id.btnCl;
      // findChildViewById skips the root and searches only its descendants, returning null when
      // nothing matches. The cast to the field's type happens on assignment.
      ConstraintLayout btnCl = ViewBindings.findChildViewById(rootView, id);
      if (btnCl == null) {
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

      id = R.id.emgDrillLl;
      LinearLayout emgDrillLl = ViewBindings.findChildViewById(rootView, id);
      if (emgDrillLl == null) {
        break missingId;
      }

      id = R.id.emgExceedCount;
      TextView emgExceedCount = ViewBindings.findChildViewById(rootView, id);
      if (emgExceedCount == null) {
        break missingId;
      }

      id = R.id.emgFjyzLl;
      LinearLayout emgFjyzLl = ViewBindings.findChildViewById(rootView, id);
      if (emgFjyzLl == null) {
        break missingId;
      }

      id = R.id.emgFjyzPl;
      Placeholder emgFjyzPl = ViewBindings.findChildViewById(rootView, id);
      if (emgFjyzPl == null) {
        break missingId;
      }

      id = R.id.emgPdjExceedCount;
      TextView emgPdjExceedCount = ViewBindings.findChildViewById(rootView, id);
      if (emgPdjExceedCount == null) {
        break missingId;
      }

      id = R.id.emgPdjMax;
      TextView emgPdjMax = ViewBindings.findChildViewById(rootView, id);
      if (emgPdjMax == null) {
        break missingId;
      }

      id = R.id.emgPdjMin;
      TextView emgPdjMin = ViewBindings.findChildViewById(rootView, id);
      if (emgPdjMin == null) {
        break missingId;
      }

      id = R.id.emgPdjyz;
      NumericalAdjustmentView emgPdjyz = ViewBindings.findChildViewById(rootView, id);
      if (emgPdjyz == null) {
        break missingId;
      }

      id = R.id.emgPdjyzLl;
      LinearLayout emgPdjyzLl = ViewBindings.findChildViewById(rootView, id);
      if (emgPdjyzLl == null) {
        break missingId;
      }

      id = R.id.emgPgTime;
      TextView emgPgTime = ViewBindings.findChildViewById(rootView, id);
      if (emgPgTime == null) {
        break missingId;
      }

      id = R.id.emgPgTimeLl;
      LinearLayout emgPgTimeLl = ViewBindings.findChildViewById(rootView, id);
      if (emgPgTimeLl == null) {
        break missingId;
      }

      id = R.id.emgStrength;
      NumericalAdjustmentView emgStrength = ViewBindings.findChildViewById(rootView, id);
      if (emgStrength == null) {
        break missingId;
      }

      id = R.id.emgStrengthLl;
      LinearLayout emgStrengthLl = ViewBindings.findChildViewById(rootView, id);
      if (emgStrengthLl == null) {
        break missingId;
      }

      id = R.id.emgThreshold;
      NumericalAdjustmentView emgThreshold = ViewBindings.findChildViewById(rootView, id);
      if (emgThreshold == null) {
        break missingId;
      }

      id = R.id.emgThreshold2;
      NumericalAdjustmentView emgThreshold2 = ViewBindings.findChildViewById(rootView, id);
      if (emgThreshold2 == null) {
        break missingId;
      }

      id = R.id.emgTime;
      NumericalAdjustmentView emgTime = ViewBindings.findChildViewById(rootView, id);
      if (emgTime == null) {
        break missingId;
      }

      id = R.id.emgVFj;
      CardView emgVFj = ViewBindings.findChildViewById(rootView, id);
      if (emgVFj == null) {
        break missingId;
      }

      id = R.id.emgVMould;
      CardView emgVMould = ViewBindings.findChildViewById(rootView, id);
      if (emgVMould == null) {
        break missingId;
      }

      id = R.id.emgVPdj;
      CardView emgVPdj = ViewBindings.findChildViewById(rootView, id);
      if (emgVPdj == null) {
        break missingId;
      }

      id = R.id.emgVPdj2;
      CardView emgVPdj2 = ViewBindings.findChildViewById(rootView, id);
      if (emgVPdj2 == null) {
        break missingId;
      }

      id = R.id.emgVTime;
      CardView emgVTime = ViewBindings.findChildViewById(rootView, id);
      if (emgVTime == null) {
        break missingId;
      }

      id = R.id.fjTitle;
      TextView fjTitle = ViewBindings.findChildViewById(rootView, id);
      if (fjTitle == null) {
        break missingId;
      }

      id = R.id.layout_x_count;
      LinearLayout layoutXCount = ViewBindings.findChildViewById(rootView, id);
      if (layoutXCount == null) {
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

      id = R.id.line_chart2_ll;
      ConstraintLayout lineChart2Ll = ViewBindings.findChildViewById(rootView, id);
      if (lineChart2Ll == null) {
        break missingId;
      }

      id = R.id.line_chart_ll;
      ConstraintLayout lineChartLl = ViewBindings.findChildViewById(rootView, id);
      if (lineChartLl == null) {
        break missingId;
      }

      id = R.id.linearLayout1;
      LinearLayout linearLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout1 == null) {
        break missingId;
      }

      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.nsView;
      ConstraintLayout nsView = ViewBindings.findChildViewById(rootView, id);
      if (nsView == null) {
        break missingId;
      }

      id = R.id.pdjTitle;
      TextView pdjTitle = ViewBindings.findChildViewById(rootView, id);
      if (pdjTitle == null) {
        break missingId;
      }

      id = R.id.relativeLayout;
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      // The root is cast instead of searched, because a search of descendants would never return
      // the root itself. This cast runs before the eight TextView lookups that follow it. So a
      // root that is not a LinearLayout throws ClassCastException here, even if some of those
      // later IDs are also missing.
      LinearLayout rootViewLl = (LinearLayout) rootView;

      id = R.id.tv_amplitude_value_fj;
      TextView tvAmplitudeValueFj = ViewBindings.findChildViewById(rootView, id);
      if (tvAmplitudeValueFj == null) {
        break missingId;
      }

      id = R.id.tv_amplitude_value_pdj;
      TextView tvAmplitudeValuePdj = ViewBindings.findChildViewById(rootView, id);
      if (tvAmplitudeValuePdj == null) {
        break missingId;
      }

      id = R.id.tv_drill_level;
      TextView tvDrillLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvDrillLevel == null) {
        break missingId;
      }

      id = R.id.tv_fj_yz;
      TextView tvFjYz = ViewBindings.findChildViewById(rootView, id);
      if (tvFjYz == null) {
        break missingId;
      }

      id = R.id.tv_live_value_fj;
      TextView tvLiveValueFj = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveValueFj == null) {
        break missingId;
      }

      id = R.id.tv_live_value_pdj;
      TextView tvLiveValuePdj = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveValuePdj == null) {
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

      // Reached only when all 43 lookups returned a view, so none of the constructor's NonNull
      // parameters is null.
      return new EmgDrillActivityBinding((LinearLayout) rootView, btnCl, btnStart, btnStop,
          emgDrillLl, emgExceedCount, emgFjyzLl, emgFjyzPl, emgPdjExceedCount, emgPdjMax, emgPdjMin,
          emgPdjyz, emgPdjyzLl, emgPgTime, emgPgTimeLl, emgStrength, emgStrengthLl, emgThreshold,
          emgThreshold2, emgTime, emgVFj, emgVMould, emgVPdj, emgVPdj2, emgVTime, fjTitle,
          layoutXCount, lineChart, lineChart2, lineChart2Ll, lineChartLl, linearLayout1,
          linearLayout2, nsView, pdjTitle, relativeLayout, rootViewLl, tvAmplitudeValueFj,
          tvAmplitudeValuePdj, tvDrillLevel, tvFjYz, tvLiveValueFj, tvLiveValuePdj, tvTitleXCount,
          tvXCount);
    }
    // Reached only through a break. For example, if btn_stop is absent, id still holds
    // R.id.btn_stop at this point, and getResourceName turns it into a name of the form
    // package:id/btn_stop.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null keeps bind's NonNull return promise. The message
    // names only the first missing ID, even if later ones are also missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
