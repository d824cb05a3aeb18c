/*
 * Wraps an inflated view tree whose root is a ScrollView and holds typed references to ten
 * SettingBar children, each found by ID. Callers get an instance from inflate, which inflates
 * R.layout.ylswfkxl_enter_fragment and passes the new root on, or from bind, which takes a root
 * that is already inflated. Both paths end in the same private constructor, so every public field
 * is set once and is non-null after that.
 */
package com.selviro.ysframework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.widget.layout.SettingBar;
import com.selviro.ysframework.R;

/**
 * Immutable holder: all references are fixed at construction, and the class cannot be subclassed.
 */
public final class YlswfkxlEnterFragmentBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final SettingBar sbFastMode;

  @NonNull
  public final SettingBar sbFastSlowMode;

  @NonNull
  public final SettingBar sbFreeDrillMode;

  @NonNull
  public final SettingBar sbPnxlHeightMode;

  @NonNull
  public final SettingBar sbPnxlLowMode;

  @NonNull
  public final SettingBar sbPresetDrillMode;

  @NonNull
  public final SettingBar sbRecord;

  @NonNull
  public final SettingBar sbSlowMode;

  @NonNull
  public final SettingBar tvGameBear;

  @NonNull
  public final SettingBar tvGameShark;

  /**
   * Private, so bind is the only way to build an instance, and every view has passed its null
   * check before it gets here.
   */
  private YlswfkxlEnterFragmentBinding(@NonNull ScrollView rootView, @NonNull SettingBar sbFastMode,
      @NonNull SettingBar sbFastSlowMode, @NonNull SettingBar sbFreeDrillMode,
      @NonNull SettingBar sbPnxlHeightMode, @NonNull SettingBar sbPnxlLowMode,
      @NonNull SettingBar sbPresetDrillMode, @NonNull SettingBar sbRecord,
      @NonNull SettingBar sbSlowMode, @NonNull SettingBar tvGameBear,
      @NonNull SettingBar tvGameShark) {
    this.rootView = rootView;
    this.sbFastMode = sbFastMode;
    this.sbFastSlowMode = sbFastSlowMode;
    this.sbFreeDrillMode = sbFreeDrillMode;
    this.sbPnxlHeightMode = sbPnxlHeightMode;
    this.sbPnxlLowMode = sbPnxlLowMode;
    this.sbPresetDrillMode = sbPresetDrillMode;
    this.sbRecord = sbRecord;
    this.sbSlowMode = sbSlowMode;
    this.tvGameBear = tvGameBear;
    this.tvGameShark = tvGameShark;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static YlswfkxlEnterFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout parameters are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YlswfkxlEnterFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached and attaches by hand afterwards, so bind receives the inflated view
    // itself rather than the parent. The parent is still passed so the root's layout parameters
    // are generated from it. Callers must pass a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.ylswfkxl_enter_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YlswfkxlEnterFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup writes its ID to id before searching, so when a search fails and the labeled
    // block is left, id names exactly the missing view. Lookups run in field order and stop at the
    // first failure.
    missingId: {
      id = R.id.sb_fast_mode;
      SettingBar sbFastMode = ViewBindings.findChildViewById(rootView, id);
      if (sbFastMode == null) {
        break missingId;
      }

      id = R.id.sb_fast_slow_mode;
      SettingBar sbFastSlowMode = ViewBindings.findChildViewById(rootView, id);
      if (sbFastSlowMode == null) {
        break missingId;
      }

      id = R.id.sb_free_drill_mode;
      SettingBar sbFreeDrillMode = ViewBindings.findChildViewById(rootView, id);
      if (sbFreeDrillMode == null) {
        break missingId;
      }

      id = R.id.sb_pnxl_height_mode;
      SettingBar sbPnxlHeightMode = ViewBindings.findChildViewById(rootView, id);
      if (sbPnxlHeightMode == null) {
        break missingId;
      }

      id = R.id.sb_pnxl_low_mode;
      SettingBar sbPnxlLowMode = ViewBindings.findChildViewById(rootView, id);
      if (sbPnxlLowMode == null) {
        break missingId;
      }

      id = R.id.sb_preset_drill_mode;
      SettingBar sbPresetDrillMode = ViewBindings.findChildViewById(rootView, id);
      if (sbPresetDrillMode == null) {
        break missingId;
      }

      id = R.id.sb_record;
      SettingBar sbRecord = ViewBindings.findChildViewById(rootView, id);
      if (sbRecord == null) {
        break missingId;
      }

      id = R.id.sb_slow_mode;
      SettingBar sbSlowMode = ViewBindings.findChildViewById(rootView, id);
      if (sbSlowMode == null) {
        break missingId;
      }

      id = R.id.tv_game_bear;
      SettingBar tvGameBear = ViewBindings.findChildViewById(rootView, id);
      if (tvGameBear == null) {
        break missingId;
      }

      id = R.id.tv_game_shark;
      SettingBar tvGameShark = ViewBindings.findChildViewById(rootView, id);
      if (tvGameShark == null) {
        break missingId;
      }

      // The cast requires the root view to be a ScrollView; any other root type fails here with a
      // ClassCastException.
      return new YlswfkxlEnterFragmentBinding((ScrollView) rootView, sbFastMode, sbFastSlowMode,
          sbFreeDrillMode, sbPnxlHeightMode, sbPnxlLowMode, sbPresetDrillMode, sbRecord, sbSlowMode,
          tvGameBear, tvGameShark);
    }
    // Turns the numeric ID into its full resource name for the message. For example, if only
    // tv_game_shark is absent, the first nine lookups succeed and the message ends with the
    // resource name of R.id.tv_game_shark.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
