/*
 * Holds typed references to the seven SettingBar rows of the R.layout.jdswfkxl_enter_fragment
 * layout, whose root is a NestedScrollView. inflate creates the layout and then delegates to bind,
 * which finds each row by ID in order. If any row is missing, bind throws a NullPointerException
 * naming the first missing ID; otherwise it passes every row to the private constructor, which
 * stores them in final fields.
 */
package com.selviro.ysframework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.widget.layout.SettingBar;
import com.selviro.ysframework.R;

/**
 * Every field is final and assigned once, so after bind returns, each reference points at the same
 * view for the life of this object.
 */
public final class JdswfkxlEnterFragmentBinding implements ViewBinding {
  /**
   * Typed as NestedScrollView so that getRoot can return that type directly; bind casts the passed
   * view to it.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final SettingBar sbRecord;

  @NonNull
  public final SettingBar sbTemplateFast;

  @NonNull
  public final SettingBar sbTemplateFastSlow;

  @NonNull
  public final SettingBar sbTemplateHeightStage;

  @NonNull
  public final SettingBar sbTemplateSlow;

  /**
   * Despite the tv prefix, this view and tvGameShark are SettingBar rows, because their lookups
   * are typed that way; a TextView placed under these IDs would fail the cast in bind.
   */
  @NonNull
  public final SettingBar tvGameBear;

  @NonNull
  public final SettingBar tvGameShark;

  private JdswfkxlEnterFragmentBinding(@NonNull NestedScrollView rootView,
      @NonNull SettingBar sbRecord, @NonNull SettingBar sbTemplateFast,
      @NonNull SettingBar sbTemplateFastSlow, @NonNull SettingBar sbTemplateHeightStage,
      @NonNull SettingBar sbTemplateSlow, @NonNull SettingBar tvGameBear,
      @NonNull SettingBar tvGameShark) {
    this.rootView = rootView;
    this.sbRecord = sbRecord;
    this.sbTemplateFast = sbTemplateFast;
    this.sbTemplateFastSlow = sbTemplateFastSlow;
    this.sbTemplateHeightStage = sbTemplateHeightStage;
    this.sbTemplateSlow = sbTemplateSlow;
    this.tvGameBear = tvGameBear;
    this.tvGameShark = tvGameShark;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static JdswfkxlEnterFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdswfkxlEnterFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView afterwards means the method always returns the layout
    // root, never the parent.
    View root = inflater.inflate(R.layout.jdswfkxl_enter_fragment, parent, false);
    // With attachToParent set to true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdswfkxlEnterFragmentBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Each failed lookup breaks out of this block with id still set to the missing view's ID; only
    // a complete set of seven rows reaches the return inside it.
    missingId: {
      id = R.id.sb_record;
      SettingBar sbRecord = ViewBindings.findChildViewById(rootView, id);
      if (sbRecord == null) {
        break missingId;
      }

      id = R.id.sb_template_fast;
      SettingBar sbTemplateFast = ViewBindings.findChildViewById(rootView, id);
      if (sbTemplateFast == null) {
        break missingId;
      }

      id = R.id.sb_template_fast_slow;
      SettingBar sbTemplateFastSlow = ViewBindings.findChildViewById(rootView, id);
      if (sbTemplateFastSlow == null) {
        break missingId;
      }

      id = R.id.sb_template_height_stage;
      SettingBar sbTemplateHeightStage = ViewBindings.findChildViewById(rootView, id);
      if (sbTemplateHeightStage == null) {
        break missingId;
      }

      id = R.id.sb_template_slow;
      SettingBar sbTemplateSlow = ViewBindings.findChildViewById(rootView, id);
      if (sbTemplateSlow == null) {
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

      // A root that is not a NestedScrollView throws ClassCastException at this cast, even when
      // all seven rows were found.
      return new JdswfkxlEnterFragmentBinding((NestedScrollView) rootView, sbRecord, sbTemplateFast,
          sbTemplateFastSlow, sbTemplateHeightStage, sbTemplateSlow, tvGameBear, tvGameShark);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
