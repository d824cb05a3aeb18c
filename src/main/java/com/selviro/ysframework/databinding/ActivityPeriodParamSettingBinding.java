/*
 * Inflates the activity_period_param_setting layout and holds final, typed references to its
 * fourteen required child views plus the ConstraintLayout root. Both inflate overloads end in
 * bind, which looks up each view by ID in a fixed order and builds an instance only if every
 * lookup succeeds. If any lookup fails, bind throws an exception naming the first missing ID, so a
 * returned binding never holds a null view.
 */
package com.selviro.ysframework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.bar.TitleBar;
import com.hjq.widget.layout.SettingBar;
import com.selviro.ysframework.R;

public final class ActivityPeriodParamSettingBinding implements ViewBinding {
  /**
   * The layout's top-level view, returned by getRoot. bind casts the view it is given to
   * ConstraintLayout, so a root of any other type fails with ClassCastException before any field
   * is set.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnReset;

  @NonNull
  public final AppCompatButton btnSave;

  @NonNull
  public final SettingBar editName;

  @NonNull
  public final SettingBar paramFrequency;

  @NonNull
  public final SettingBar paramFunction;

  @NonNull
  public final SettingBar paramRestTime;

  @NonNull
  public final SettingBar paramRunTime;

  @NonNull
  public final SettingBar paramSquare;

  @NonNull
  public final SettingBar paramWaveTime;

  @NonNull
  public final SettingBar paramWidth;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvItemFastAmplitude;

  @NonNull
  public final TextView tvItemSlowAmplitude;

  /**
   * Private, so instances come only from bind, which passes views that all came from the same root
   * and were each checked for null.
   */
  private ActivityPeriodParamSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnReset, @NonNull AppCompatButton btnSave,
      @NonNull SettingBar editName, @NonNull SettingBar paramFrequency,
      @NonNull SettingBar paramFunction, @NonNull SettingBar paramRestTime,
      @NonNull SettingBar paramRunTime, @NonNull SettingBar paramSquare,
      @NonNull SettingBar paramWaveTime, @NonNull SettingBar paramWidth,
      @NonNull RecyclerView recyclerView, @NonNull TitleBar titleBar,
      @NonNull TextView tvItemFastAmplitude, @NonNull TextView tvItemSlowAmplitude) {
    this.rootView = rootView;
    this.btnReset = btnReset;
    this.btnSave = btnSave;
    this.editName = editName;
    this.paramFrequency = paramFrequency;
    this.paramFunction = paramFunction;
    this.paramRestTime = paramRestTime;
    this.paramRunTime = paramRunTime;
    this.paramSquare = paramSquare;
    this.paramWaveTime = paramWaveTime;
    this.paramWidth = paramWidth;
    this.recyclerView = recyclerView;
    this.titleBar = titleBar;
    this.tvItemFastAmplitude = tvItemFastAmplitude;
    this.tvItemSlowAmplitude = tvItemSlowAmplitude;
  }

  /**
   * Narrows ViewBinding's View return type to ConstraintLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no container to resolve the root's XML layout parameters
   * against, and the view is returned detached.
   */
  @NonNull
  public static ActivityPeriodParamSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPeriodParamSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the inflated root itself rather
    // than the parent, and that root is what bind needs. The parent, when given, still supplies
    // the root's LayoutParams.
    View root = inflater.inflate(R.layout.activity_period_param_setting, parent, false);
    // Attaching needs a non-null parent; with attachToParent true and parent null, addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPeriodParamSettingBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each step stores its ID in id before searching, so a break leaves id holding
    // exactly the ID that was not found. Lookups run in field order, so if both btnReset and
    // btnSave are absent, the error names btnReset.
    missingId: {
      id = R.id.btnReset;
      // findChildViewById searches the descendants of rootView, not rootView itself, and returns
      // null when no view has the ID.
      AppCompatButton btnReset = ViewBindings.findChildViewById(rootView, id);
      if (btnReset == null) {
        break missingId;
      }

      id = R.id.btnSave;
      AppCompatButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.edit_name;
      SettingBar editName = ViewBindings.findChildViewById(rootView, id);
      if (editName == null) {
        break missingId;
      }

      id = R.id.paramFrequency;
      SettingBar paramFrequency = ViewBindings.findChildViewById(rootView, id);
      if (paramFrequency == null) {
        break missingId;
      }

      id = R.id.paramFunction;
      SettingBar paramFunction = ViewBindings.findChildViewById(rootView, id);
      if (paramFunction == null) {
        break missingId;
      }

      id = R.id.paramRestTime;
      SettingBar paramRestTime = ViewBindings.findChildViewById(rootView, id);
      if (paramRestTime == null) {
        break missingId;
      }

      id = R.id.paramRunTime;
      SettingBar paramRunTime = ViewBindings.findChildViewById(rootView, id);
      if (paramRunTime == null) {
        break missingId;
      }

      id = R.id.paramSquare;
      SettingBar paramSquare = ViewBindings.findChildViewById(rootView, id);
      if (paramSquare == null) {
        break missingId;
      }

      id = R.id.paramWaveTime;
      SettingBar paramWaveTime = ViewBindings.findChildViewById(rootView, id);
      if (paramWaveTime == null) {
        break missingId;
      }

      id = R.id.paramWidth;
      SettingBar paramWidth = ViewBindings.findChildViewById(rootView, id);
      if (paramWidth == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_item_fast_amplitude;
      TextView tvItemFastAmplitude = ViewBindings.findChildViewById(rootView, id);
      if (tvItemFastAmplitude == null) {
        break missingId;
      }

      id = R.id.tv_item_slow_amplitude;
      TextView tvItemSlowAmplitude = ViewBindings.findChildViewById(rootView, id);
      if (tvItemSlowAmplitude == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups returned non-null views.
      return new ActivityPeriodParamSettingBinding((ConstraintLayout) rootView, btnReset, btnSave,
          editName, paramFrequency, paramFunction, paramRestTime, paramRunTime, paramSquare,
          paramWaveTime, paramWidth, recyclerView, titleBar, tvItemFastAmplitude,
          tvItemSlowAmplitude);
    }
    // Converts the numeric ID into its full resource name for the message, for example a string
    // ending in id/paramSquare when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces here as NullPointerException at bind time instead of later, when a null
    // field would first be used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
