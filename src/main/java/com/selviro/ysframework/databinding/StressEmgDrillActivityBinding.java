/*
 * Gives typed access to the views of the stress_emg_drill_activity layout, whose root must be a
 * LinearLayout. Both inflate overloads inflate that layout detached, add it to the parent only
 * when asked, and pass the root to bind, which is the only path to the private constructor. bind
 * looks up 40 required views by id in a fixed order, stops at the first one that is absent and
 * throws a NullPointerException naming it; otherwise it hands all of them to the constructor.
 * Every field is final, so a binding stays tied to the one view tree it was built from.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.LineChart;
import com.selviro.ysframework.R;
import com.selviro.ysframework.views.NumericalAdjustmentView;

/**
 * Implements ViewBinding with getRoot narrowed to LinearLayout, so callers get the root without a
 * cast.
 */
public final class StressEmgDrillActivityBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to LinearLayout; it stays private and is reached through
   * getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnAerate;

  @NonNull
  public final ConstraintLayout btnCl;

  /**
   * Typed as TextView, so the element with id btnSetDrillCommand only has to be a TextView or a
   * subclass; any other class makes bind throw ClassCastException at its lookup.
   */
  @NonNull
  public final TextView btnSetDrillCommand;

  @NonNull
  public final AppCompatButton btnStart;

  @NonNull
  public final AppCompatButton btnStop;

  @NonNull
  public final LinearLayout emgDrillLl;

  @NonNull
  public final LinearLayout emgFjyzLl;

  /**
   * emgThreshold and timeView share the project's NumericalAdjustmentView type; this class only
   * stores them and calls none of their methods.
   */
  @NonNull
  public final NumericalAdjustmentView emgThreshold;

  @NonNull
  public final CardView emgVFj;

  @NonNull
  public final TextView fjTitle;

  /**
   * layoutDashboard and emgVFj are CardViews from the cardview library; both are required like
   * every other field.
   */
  @NonNull
  public final CardView layoutDashboard;

  @NonNull
  public final LinearLayout layoutDrillTime;

  @NonNull
  public final LinearLayout layoutLineChart;

  @NonNull
  public final LinearLayout layoutLineChart2;

  @NonNull
  public final LinearLayout layoutXCount;

  /**
   * lineChart and lineChart2 are MPAndroidChart LineChart views; no axis, data or styling is set
   * here, only the references are kept.
   */
  @NonNull
  public final LineChart lineChart;

  @NonNull
  public final LineChart lineChart2;

  @NonNull
  public final ConstraintLayout lineChart2Ll;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final TextView pdjTime;

  @NonNull
  public final LinearLayout pdjTimeLl;

  @NonNull
  public final TextView pdjTitle;

  /**
   * The field name sressCountLl matches its resource id exactly, so a change to one needs the same
   * change to the other.
   */
  @NonNull
  public final LinearLayout sressCountLl;

  /**
   * textView11 through textView14 carry the layout ids unchanged, as R.id.textView11 to
   * R.id.textView14 in bind.
   */
  @NonNull
  public final TextView textView11;

  @NonNull
  public final TextView textView12;

  @NonNull
  public final TextView textView13;

  @NonNull
  public final TextView textView14;

  @NonNull
  public final NumericalAdjustmentView timeView;

  @NonNull
  public final TextView tvActionName;

  @NonNull
  public final TextView tvActionTime;

  @NonNull
  public final TextView tvAirStatus;

  @NonNull
  public final TextView tvAirValue;

  @NonNull
  public final TextView tvAmplitudeValueFj;

  @NonNull
  public final TextView tvDrillCount;

  @NonNull
  public final TextView tvLiveValueFj;

  @NonNull
  public final TextView tvSchemeCount;

  @NonNull
  public final TextView tvTitleDrillCount;

  @NonNull
  public final TextView tvTitleDrillTime;

  @NonNull
  public final TextView tvTitleXCount;

  @NonNull
  public final TextView tvXCount;

  /**
   * Private and called only from bind after every lookup has succeeded, so each argument is
   * non-null; it stores the values without checking them.
   */
  private StressEmgDrillActivityBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnAerate, @NonNull ConstraintLayout btnCl,
      @NonNull TextView btnSetDrillCommand, @NonNull AppCompatButton btnStart,
      @NonNull AppCompatButton btnStop, @NonNull LinearLayout emgDrillLl,
      @NonNull LinearLayout emgFjyzLl, @NonNull NumericalAdjustmentView emgThreshold,
      @NonNull CardView emgVFj, @NonNull TextView fjTitle, @NonNull CardView layoutDashboard,
      @NonNull LinearLayout layoutDrillTime, @NonNull LinearLayout layoutLineChart,
      @NonNull LinearLayout layoutLineChart2, @NonNull LinearLayout layoutXCount,
      @NonNull LineChart lineChart, @NonNull LineChart lineChart2,
      @NonNull ConstraintLayout lineChart2Ll, @NonNull LinearLayout linearLayout3,
      @NonNull TextView pdjTime, @NonNull LinearLayout pdjTimeLl, @NonNull TextView pdjTitle,
      @NonNull LinearLayout sressCountLl, @NonNull TextView textView11, @NonNull TextView textView12,
      @NonNull TextView textView13, @NonNull TextView textView14,
      @NonNull NumericalAdjustmentView timeView, @NonNull TextView tvActionName,
      @NonNull TextView tvActionTime, @NonNull TextView tvAirStatus, @NonNull TextView tvAirValue,
      @NonNull TextView tvAmplitudeValueFj, @NonNull TextView tvDrillCount,
      @NonNull TextView tvLiveValueFj, @NonNull TextView tvSchemeCount,
      @NonNull TextView tvTitleDrillCount, @NonNull TextView tvTitleDrillTime,
      @NonNull TextView tvTitleXCount, @NonNull TextView tvXCount) {
    this.rootView = rootView;
    this.btnAerate = btnAerate;
    this.btnCl = btnCl;
    this.btnSetDrillCommand = btnSetDrillCommand;
    this.btnStart = btnStart;
    this.btnStop = btnStop;
    this.emgDrillLl = emgDrillLl;
    this.emgFjyzLl = emgFjyzLl;
    this.emgThreshold = emgThreshold;
    this.emgVFj = emgVFj;
    this.fjTitle = fjTitle;
    this.layoutDashboard = layoutDashboard;
    this.layoutDrillTime = layoutDrillTime;
    this.layoutLineChart = layoutLineChart;
    this.layoutLineChart2 = layoutLineChart2;
    this.layoutXCount = layoutXCount;
    this.lineChart = lineChart;
    this.lineChart2 = lineChart2;
    this.lineChart2Ll = lineChart2Ll;
    this.linearLayout3 = linearLayout3;
    this.pdjTime = pdjTime;
    this.pdjTimeLl = pdjTimeLl;
    this.pdjTitle = pdjTitle;
    this.sressCountLl = sressCountLl;
    this.textView11 = textView11;
    this.textView12 = textView12;
    this.textView13 = textView13;
    this.textView14 = textView14;
    this.timeView = timeView;
    this.tvActionName = tvActionName;
    this.tvActionTime = tvActionTime;
    this.tvAirStatus = tvAirStatus;
    this.tvAirValue = tvAirValue;
    this.tvAmplitudeValueFj = tvAmplitudeValueFj;
    this.tvDrillCount = tvDrillCount;
    this.tvLiveValueFj = tvLiveValueFj;
    this.tvSchemeCount = tvSchemeCount;
    this.tvTitleDrillCount = tvTitleDrillCount;
    this.tvTitleDrillTime = tvTitleDrillTime;
    this.tvTitleXCount = tvTitleXCount;
    this.tvXCount = tvXCount;
  }

  /**
   * Returns the root stored at construction; for a binding made by inflate this is the freshly
   * inflated layout, attached to the parent only if attachToParent was true.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attachment, so the root gets no layout parameters from a
   * parent and stays detached.
   */
  @NonNull
  public static StressEmgDrillActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent with a null parent throws NullPointerException at parent.addView, before
   * bind runs.
   */
  @NonNull
  public static StressEmgDrillActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given: the parent still supplies layout
    // parameters for the root, and inflate returns the root itself rather than the parent, which
    // is what bind needs.
    View root = inflater.inflate(R.layout.stress_emg_drill_activity, parent, false);
    // Attaching comes before bind, so if a required view is missing the exception is thrown after
    // the root has already been added to the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a root from any source; after all lookups succeed the root is cast to LinearLayout, so
   * another root type throws ClassCastException.
   */
  @NonNull
  public static StressEmgDrillActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // A successful run returns from inside the labeled block, so the code after it runs only when
    // a lookup failed and id still holds that lookup's id.
    missingId: {
      // Lookups follow field order; when several views are missing only the first is reported, so
      // with tvAirStatus and tvXCount both absent the message names tvAirStatus.
      id = R.id.btnAerate;
      // findChildViewById returns the match cast to the local variable's type, so an element with
      // this id but another class fails here with ClassCastException instead of the missing-view
      // error.
      AppCompatButton btnAerate = ViewBindings.findChildViewById(rootView, id);
      if (btnAerate == null) {
        break missingId;
      }

      id = R.id.btnCl;
      ConstraintLayout btnCl = ViewBindings.findChildViewById(rootView, id);
      if (btnCl == null) {
        break missingId;
      }

      id = R.id.btnSetDrillCommand;
      TextView btnSetDrillCommand = ViewBindings.findChildViewById(rootView, id);
      if (btnSetDrillCommand == null) {
        break missingId;
      }

      // Resource ids and field names can differ in form: R.id.btn_start fills btnStart, and
      // btn_stop, line_chart2_ll and tv_amplitude_value_fj likewise map to camel-case fields.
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

      id = R.id.emgFjyzLl;
      LinearLayout emgFjyzLl = ViewBindings.findChildViewById(rootView, id);
      if (emgFjyzLl == null) {
        break missingId;
      }

      id = R.id.emgThreshold;
      NumericalAdjustmentView emgThreshold = ViewBindings.findChildViewById(rootView, id);
      if (emgThreshold == null) {
        break missingId;
      }

      id = R.id.emgVFj;
      CardView emgVFj = ViewBindings.findChildViewById(rootView, id);
      if (emgVFj == null) {
        break missingId;
      }

      id = R.id.fjTitle;
      TextView fjTitle = ViewBindings.findChildViewById(rootView, id);
      if (fjTitle == null) {
        break missingId;
      }

      id = R.id.layoutDashboard;
      CardView layoutDashboard = ViewBindings.findChildViewById(rootView, id);
      if (layoutDashboard == null) {
        break missingId;
      }

      id = R.id.layoutDrillTime;
      LinearLayout layoutDrillTime = ViewBindings.findChildViewById(rootView, id);
      if (layoutDrillTime == null) {
        break missingId;
      }

      id = R.id.layoutLineChart;
      LinearLayout layoutLineChart = ViewBindings.findChildViewById(rootView, id);
      if (layoutLineChart == null) {
        break missingId;
      }

      id = R.id.layoutLineChart2;
      LinearLayout layoutLineChart2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutLineChart2 == null) {
        break missingId;
      }

      id = R.id.layoutXCount;
      LinearLayout layoutXCount = ViewBindings.findChildViewById(rootView, id);
      if (layoutXCount == null) {
        break missingId;
      }

      id = R.id.lineChart;
      LineChart lineChart = ViewBindings.findChildViewById(rootView, id);
      if (lineChart == null) {
        break missingId;
      }

      id = R.id.lineChart2;
      LineChart lineChart2 = ViewBindings.findChildViewById(rootView, id);
      if (lineChart2 == null) {
        break missingId;
      }

      // line_chart2_ll is looked up as a ConstraintLayout, unlike the LinearLayout containers
      // around it, so the element must be of that class for the cast to pass.
      id = R.id.line_chart2_ll;
      ConstraintLayout lineChart2Ll = ViewBindings.findChildViewById(rootView, id);
      if (lineChart2Ll == null) {
        break missingId;
      }

      id = R.id.linearLayout3;
      LinearLayout linearLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout3 == null) {
        break missingId;
      }

      id = R.id.pdjTime;
      TextView pdjTime = ViewBindings.findChildViewById(rootView, id);
      if (pdjTime == null) {
        break missingId;
      }

      id = R.id.pdjTimeLl;
      LinearLayout pdjTimeLl = ViewBindings.findChildViewById(rootView, id);
      if (pdjTimeLl == null) {
        break missingId;
      }

      id = R.id.pdjTitle;
      TextView pdjTitle = ViewBindings.findChildViewById(rootView, id);
      if (pdjTitle == null) {
        break missingId;
      }

      id = R.id.sressCountLl;
      LinearLayout sressCountLl = ViewBindings.findChildViewById(rootView, id);
      if (sressCountLl == null) {
        break missingId;
      }

      id = R.id.textView11;
      TextView textView11 = ViewBindings.findChildViewById(rootView, id);
      if (textView11 == null) {
        break missingId;
      }

      id = R.id.textView12;
      TextView textView12 = ViewBindings.findChildViewById(rootView, id);
      if (textView12 == null) {
        break missingId;
      }

      id = R.id.textView13;
      TextView textView13 = ViewBindings.findChildViewById(rootView, id);
      if (textView13 == null) {
        break missingId;
      }

      id = R.id.textView14;
      TextView textView14 = ViewBindings.findChildViewById(rootView, id);
      if (textView14 == null) {
        break missingId;
      }

      id = R.id.timeView;
      NumericalAdjustmentView timeView = ViewBindings.findChildViewById(rootView, id);
      if (timeView == null) {
        break missingId;
      }

      id = R.id.tvActionName;
      TextView tvActionName = ViewBindings.findChildViewById(rootView, id);
      if (tvActionName == null) {
        break missingId;
      }

      id = R.id.tvActionTime;
      TextView tvActionTime = ViewBindings.findChildViewById(rootView, id);
      if (tvActionTime == null) {
        break missingId;
      }

      id = R.id.tvAirStatus;
      TextView tvAirStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvAirStatus == null) {
        break missingId;
      }

      id = R.id.tvAirValue;
      TextView tvAirValue = ViewBindings.findChildViewById(rootView, id);
      if (tvAirValue == null) {
        break missingId;
      }

      // tv_amplitude_value_fj and tvLiveValueFj are separate TextViews; bind requires both, so
      // removing either from the layout makes every bind call throw.
      id = R.id.tv_amplitude_value_fj;
      TextView tvAmplitudeValueFj = ViewBindings.findChildViewById(rootView, id);
      if (tvAmplitudeValueFj == null) {
        break missingId;
      }

      id = R.id.tvDrillCount;
      TextView tvDrillCount = ViewBindings.findChildViewById(rootView, id);
      if (tvDrillCount == null) {
        break missingId;
      }

      id = R.id.tvLiveValueFj;
      TextView tvLiveValueFj = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveValueFj == null) {
        break missingId;
      }

      id = R.id.tvSchemeCount;
      TextView tvSchemeCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSchemeCount == null) {
        break missingId;
      }

      id = R.id.tvTitleDrillCount;
      TextView tvTitleDrillCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleDrillCount == null) {
        break missingId;
      }

      id = R.id.tvTitleDrillTime;
      TextView tvTitleDrillTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleDrillTime == null) {
        break missingId;
      }

      id = R.id.tvTitleXCount;
      TextView tvTitleXCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleXCount == null) {
        break missingId;
      }

      id = R.id.tvXCount;
      TextView tvXCount = ViewBindings.findChildViewById(rootView, id);
      if (tvXCount == null) {
        break missingId;
      }

      // Reached only when every lookup found a view; arguments must follow the constructor's
      // parameter order, since neighbouring parameters often share a type and a swap would still
      // compile.
      return new StressEmgDrillActivityBinding((LinearLayout) rootView, btnAerate, btnCl,
          btnSetDrillCommand, btnStart, btnStop, emgDrillLl, emgFjyzLl, emgThreshold, emgVFj,
          fjTitle, layoutDashboard, layoutDrillTime, layoutLineChart, layoutLineChart2, layoutXCount,
          lineChart, lineChart2, lineChart2Ll, linearLayout3, pdjTime, pdjTimeLl, pdjTitle,
          sressCountLl, textView11, textView12, textView13, textView14, timeView, tvActionName,
          tvActionTime, tvAirStatus, tvAirValue, tvAmplitudeValueFj, tvDrillCount, tvLiveValueFj,
          tvSchemeCount, tvTitleDrillCount, tvTitleDrillTime, tvTitleXCount, tvXCount);
    }
    // The String may reuse the name missingId because labels and variables are separate
    // namespaces. getResourceName turns the numeric id into a full package:type/entry name and
    // throws Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // For a missing tvXCount the message ends with id/tvXCount, preceded by the resource package.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
