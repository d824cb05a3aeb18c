/*
 * Wraps the template_activity layout in typed fields. inflate turns R.layout.template_activity
 * into a view tree and hands its root to bind. bind finds twenty-three child views by id and
 * stores them, with the root LinearLayout, through the private constructor: a save button, a
 * RecyclerView, three LinearLayout containers, twelve TemplateItemView widgets and six plain
 * TextView labels. bind checks ids one at a time and stops at the first absent one, throwing with
 * that id's resource name, so each looked-up field of a returned binding is non-null.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selviro.ysframework.R;
import com.selviro.ysframework.widget.TemplateItemView;

public final class TemplateActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnSave;

  /**
   * Found by the id edit_name but typed as TemplateItemView, not as an EditText, so text access
   * goes through that widget's own API.
   */
  @NonNull
  public final TemplateItemView editName;

  @NonNull
  public final LinearLayout layoutFast;

  @NonNull
  public final LinearLayout layoutSlow;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Looked up by R.id.tmpJdcfLl, whose id is written in camel case like the other tmp-prefixed
   * ids, while the remaining ids here use underscores.
   */
  @NonNull
  public final LinearLayout tmpJdcfLl;

  @NonNull
  public final TemplateItemView tmpPulseWidth;

  @NonNull
  public final TemplateItemView tmpQuickenTime;

  @NonNull
  public final TemplateItemView tmpRepeatRate;

  @NonNull
  public final TemplateItemView tmpRestTime;

  @NonNull
  public final TemplateItemView tmpRunTime;

  /**
   * The tvFast and tvSlow fields are TemplateItemView widgets, while the tvItem fields below are
   * plain TextView labels; each of them is looked up by its own id, and all are required.
   */
  @NonNull
  public final TemplateItemView tvFastAmplitude;

  @NonNull
  public final TemplateItemView tvFastOfftime;

  @NonNull
  public final TemplateItemView tvFastOntime;

  @NonNull
  public final TextView tvItemFastAmplitude;

  @NonNull
  public final TextView tvItemFastOfftime;

  @NonNull
  public final TextView tvItemFastOntime;

  @NonNull
  public final TextView tvItemSlowAmplitude;

  @NonNull
  public final TextView tvItemSlowOfftime;

  @NonNull
  public final TextView tvItemSlowOntime;

  @NonNull
  public final TemplateItemView tvSlowAmplitude;

  @NonNull
  public final TemplateItemView tvSlowOfftime;

  @NonNull
  public final TemplateItemView tvSlowOntime;

  /**
   * Private, so instances come only from bind after every lookup has succeeded; it stores the
   * references and checks nothing itself.
   */
  private TemplateActivityBinding(@NonNull LinearLayout rootView, @NonNull AppCompatButton btnSave,
      @NonNull TemplateItemView editName, @NonNull LinearLayout layoutFast,
      @NonNull LinearLayout layoutSlow, @NonNull RecyclerView recyclerView,
      @NonNull LinearLayout tmpJdcfLl, @NonNull TemplateItemView tmpPulseWidth,
      @NonNull TemplateItemView tmpQuickenTime, @NonNull TemplateItemView tmpRepeatRate,
      @NonNull TemplateItemView tmpRestTime, @NonNull TemplateItemView tmpRunTime,
      @NonNull TemplateItemView tvFastAmplitude, @NonNull TemplateItemView tvFastOfftime,
      @NonNull TemplateItemView tvFastOntime, @NonNull TextView tvItemFastAmplitude,
      @NonNull TextView tvItemFastOfftime, @NonNull TextView tvItemFastOntime,
      @NonNull TextView tvItemSlowAmplitude, @NonNull TextView tvItemSlowOfftime,
      @NonNull TextView tvItemSlowOntime, @NonNull TemplateItemView tvSlowAmplitude,
      @NonNull TemplateItemView tvSlowOfftime, @NonNull TemplateItemView tvSlowOntime) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.editName = editName;
    this.layoutFast = layoutFast;
    this.layoutSlow = layoutSlow;
    this.recyclerView = recyclerView;
    this.tmpJdcfLl = tmpJdcfLl;
    this.tmpPulseWidth = tmpPulseWidth;
    this.tmpQuickenTime = tmpQuickenTime;
    this.tmpRepeatRate = tmpRepeatRate;
    this.tmpRestTime = tmpRestTime;
    this.tmpRunTime = tmpRunTime;
    this.tvFastAmplitude = tvFastAmplitude;
    this.tvFastOfftime = tvFastOfftime;
    this.tvFastOntime = tvFastOntime;
    this.tvItemFastAmplitude = tvItemFastAmplitude;
    this.tvItemFastOfftime = tvItemFastOfftime;
    this.tvItemFastOntime = tvItemFastOntime;
    this.tvItemSlowAmplitude = tvItemSlowAmplitude;
    this.tvItemSlowOfftime = tvItemSlowOfftime;
    this.tvItemSlowOntime = tvItemSlowOntime;
    this.tvSlowAmplitude = tvSlowAmplitude;
    this.tvSlowOfftime = tvSlowOfftime;
    this.tvSlowOntime = tvSlowOntime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached; the
    // caller places getRoot() itself, for example through setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can give the root layout params from that container;
    // attaching is always done separately below.
    View root = inflater.inflate(R.layout.template_activity, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateActivityBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any failed lookup jump straight to the error path with id still set
    // to the view that was not found.
    missingId: {
      // Lookups run in the order the fields are declared, so when several views are absent the
      // error names the earliest one in that order.
      id = R.id.btn_save;
      AppCompatButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.edit_name;
      // findChildViewById returns whatever type the assignment asks for, so if the view with
      // edit_name is not a TemplateItemView, this line throws ClassCastException instead of the
      // missing-view error.
      TemplateItemView editName = ViewBindings.findChildViewById(rootView, id);
      if (editName == null) {
        break missingId;
      }

      id = R.id.layout_fast;
      LinearLayout layoutFast = ViewBindings.findChildViewById(rootView, id);
      if (layoutFast == null) {
        break missingId;
      }

      id = R.id.layout_slow;
      LinearLayout layoutSlow = ViewBindings.findChildViewById(rootView, id);
      if (layoutSlow == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      // A null here means no view with this id exists below rootView; a view that exists with the
      // wrong type fails its cast instead of reaching this check.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tmpJdcfLl;
      LinearLayout tmpJdcfLl = ViewBindings.findChildViewById(rootView, id);
      if (tmpJdcfLl == null) {
        break missingId;
      }

      id = R.id.tmpPulseWidth;
      TemplateItemView tmpPulseWidth = ViewBindings.findChildViewById(rootView, id);
      if (tmpPulseWidth == null) {
        break missingId;
      }

      id = R.id.tmpQuickenTime;
      TemplateItemView tmpQuickenTime = ViewBindings.findChildViewById(rootView, id);
      if (tmpQuickenTime == null) {
        break missingId;
      }

      id = R.id.tmpRepeatRate;
      TemplateItemView tmpRepeatRate = ViewBindings.findChildViewById(rootView, id);
      if (tmpRepeatRate == null) {
        break missingId;
      }

      id = R.id.tmpRestTime;
      TemplateItemView tmpRestTime = ViewBindings.findChildViewById(rootView, id);
      if (tmpRestTime == null) {
        break missingId;
      }

      id = R.id.tmpRunTime;
      TemplateItemView tmpRunTime = ViewBindings.findChildViewById(rootView, id);
      if (tmpRunTime == null) {
        break missingId;
      }

      id = R.id.tv_fast_amplitude;
      TemplateItemView tvFastAmplitude = ViewBindings.findChildViewById(rootView, id);
      if (tvFastAmplitude == null) {
        break missingId;
      }

      id = R.id.tv_fast_offtime;
      TemplateItemView tvFastOfftime = ViewBindings.findChildViewById(rootView, id);
      if (tvFastOfftime == null) {
        break missingId;
      }

      id = R.id.tv_fast_ontime;
      TemplateItemView tvFastOntime = ViewBindings.findChildViewById(rootView, id);
      if (tvFastOntime == null) {
        break missingId;
      }

      id = R.id.tv_item_fast_amplitude;
      TextView tvItemFastAmplitude = ViewBindings.findChildViewById(rootView, id);
      if (tvItemFastAmplitude == null) {
        break missingId;
      }

      id = R.id.tv_item_fast_offtime;
      TextView tvItemFastOfftime = ViewBindings.findChildViewById(rootView, id);
      if (tvItemFastOfftime == null) {
        break missingId;
      }

      id = R.id.tv_item_fast_ontime;
      TextView tvItemFastOntime = ViewBindings.findChildViewById(rootView, id);
      if (tvItemFastOntime == null) {
        break missingId;
      }

      id = R.id.tv_item_slow_amplitude;
      TextView tvItemSlowAmplitude = ViewBindings.findChildViewById(rootView, id);
      if (tvItemSlowAmplitude == null) {
        break missingId;
      }

      id = R.id.tv_item_slow_offtime;
      TextView tvItemSlowOfftime = ViewBindings.findChildViewById(rootView, id);
      if (tvItemSlowOfftime == null) {
        break missingId;
      }

      id = R.id.tv_item_slow_ontime;
      TextView tvItemSlowOntime = ViewBindings.findChildViewById(rootView, id);
      if (tvItemSlowOntime == null) {
        break missingId;
      }

      id = R.id.tv_slow_amplitude;
      TemplateItemView tvSlowAmplitude = ViewBindings.findChildViewById(rootView, id);
      if (tvSlowAmplitude == null) {
        break missingId;
      }

      id = R.id.tv_slow_offtime;
      TemplateItemView tvSlowOfftime = ViewBindings.findChildViewById(rootView, id);
      if (tvSlowOfftime == null) {
        break missingId;
      }

      id = R.id.tv_slow_ontime;
      TemplateItemView tvSlowOntime = ViewBindings.findChildViewById(rootView, id);
      if (tvSlowOntime == null) {
        break missingId;
      }

      // Reached only after all twenty-three lookups returned non-null; the cast then expects the
      // root of template_activity to be a LinearLayout.
      return new TemplateActivityBinding((LinearLayout) rootView, btnSave, editName, layoutFast,
          layoutSlow, recyclerView, tmpJdcfLl, tmpPulseWidth, tmpQuickenTime, tmpRepeatRate,
          tmpRestTime, tmpRunTime, tvFastAmplitude, tvFastOfftime, tvFastOntime, tvItemFastAmplitude,
          tvItemFastOfftime, tvItemFastOntime, tvItemSlowAmplitude, tvItemSlowOfftime, tvItemSlowOntime,
          tvSlowAmplitude, tvSlowOfftime, tvSlowOntime);
    }
    // getResourceName gives the full name in the form package:id/entry, so a missing
    // tv_slow_ontime yields a message ending in id/tv_slow_ontime.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
