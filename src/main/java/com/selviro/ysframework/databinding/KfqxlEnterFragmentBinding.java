/*
 * Binds the six SettingBar rows of the kfqxl_enter_fragment layout to final fields so callers
 * reach them without their own id lookups. Both inflate overloads create the layout and hand its
 * root to bind, which resolves each row by id and builds an instance only when all six are found.
 * bind also works on a view inflated elsewhere.
 */
package com.selviro.ysframework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.widget.layout.SettingBar;
import com.selviro.ysframework.R;

public final class KfqxlEnterFragmentBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. bind requires the layout's root to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SettingBar sbFreeDrillMode;

  @NonNull
  public final SettingBar sbRecord;

  @NonNull
  public final SettingBar sbSceneDrillMode;

  @NonNull
  public final SettingBar sbShareHaveGift;

  @NonNull
  public final SettingBar sbStageDrillMode;

  @NonNull
  public final SettingBar sbStageSetting;

  /**
   * Private so that instances come only from bind, after every row has been found.
   */
  private KfqxlEnterFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull SettingBar sbFreeDrillMode, @NonNull SettingBar sbRecord,
      @NonNull SettingBar sbSceneDrillMode, @NonNull SettingBar sbShareHaveGift,
      @NonNull SettingBar sbStageDrillMode, @NonNull SettingBar sbStageSetting) {
    this.rootView = rootView;
    this.sbFreeDrillMode = sbFreeDrillMode;
    this.sbRecord = sbRecord;
    this.sbSceneDrillMode = sbSceneDrillMode;
    this.sbShareHaveGift = sbShareHaveGift;
    this.sbStageDrillMode = sbStageDrillMode;
    this.sbStageSetting = sbStageSetting;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KfqxlEnterFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KfqxlEnterFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root, which bind needs, instead of the
    // parent. The parent still supplies the root's layout params, and attaching happens separately
    // below.
    View root = inflater.inflate(R.layout.kfqxl_enter_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KfqxlEnterFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be named in the exception.
    int id;
    // A failed lookup breaks out of this labeled block, skipping the constructor and falling
    // through to the throw with id still set to that lookup's id.
    missingId: {
      id = R.id.sb_free_drill_mode;
      SettingBar sbFreeDrillMode = ViewBindings.findChildViewById(rootView, id);
      if (sbFreeDrillMode == null) {
        break missingId;
      }

      id = R.id.sb_record;
      SettingBar sbRecord = ViewBindings.findChildViewById(rootView, id);
      if (sbRecord == null) {
        break missingId;
      }

      id = R.id.sb_scene_drill_mode;
      SettingBar sbSceneDrillMode = ViewBindings.findChildViewById(rootView, id);
      if (sbSceneDrillMode == null) {
        break missingId;
      }

      id = R.id.sb_share_have_gift;
      SettingBar sbShareHaveGift = ViewBindings.findChildViewById(rootView, id);
      if (sbShareHaveGift == null) {
        break missingId;
      }

      id = R.id.sb_stage_drill_mode;
      SettingBar sbStageDrillMode = ViewBindings.findChildViewById(rootView, id);
      if (sbStageDrillMode == null) {
        break missingId;
      }

      id = R.id.sb_stage_setting;
      SettingBar sbStageSetting = ViewBindings.findChildViewById(rootView, id);
      if (sbStageSetting == null) {
        break missingId;
      }

      return new KfqxlEnterFragmentBinding((LinearLayout) rootView, sbFreeDrillMode, sbRecord,
          sbSceneDrillMode, sbShareHaveGift, sbStageDrillMode, sbStageSetting);
    }
    // Turns the numeric id into its resource name, so a missing sb_record row gives a message
    // ending in id/sb_record rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
