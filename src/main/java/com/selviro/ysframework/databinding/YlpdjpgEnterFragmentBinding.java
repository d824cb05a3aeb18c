/*
 * Binds the ylpdjpg_enter_fragment layout, a LinearLayout holding three SettingBar views, to typed
 * fields. Both inflate methods inflate the layout and pass the result to bind. bind looks up
 * enterPdjpg, enterPdjpg2 and sb_record in that order, then either returns an instance with all
 * three set or throws NullPointerException naming the first id it could not find.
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

public final class YlpdjpgEnterFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SettingBar enterPdjpg;

  @NonNull
  public final SettingBar enterPdjpg2;

  @NonNull
  public final SettingBar sbRecord;

  private YlpdjpgEnterFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull SettingBar enterPdjpg, @NonNull SettingBar enterPdjpg2,
      @NonNull SettingBar sbRecord) {
    this.rootView = rootView;
    this.enterPdjpg = enterPdjpg;
    this.enterPdjpg2 = enterPdjpg2;
    this.sbRecord = sbRecord;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YlpdjpgEnterFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YlpdjpgEnterFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps root as the inflated layout rather than parent,
    // which is the view bind must search and cast, while parent still supplies layout parameters.
    View root = inflater.inflate(R.layout.ylpdjpg_enter_fragment, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YlpdjpgEnterFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported after the block.
    int id;
    // Any null lookup breaks out with id still set to that lookup, so the error names the first
    // missing SettingBar and skips the remaining lookups.
    missingId: {
      id = R.id.enterPdjpg;
      SettingBar enterPdjpg = ViewBindings.findChildViewById(rootView, id);
      if (enterPdjpg == null) {
        break missingId;
      }

      id = R.id.enterPdjpg2;
      SettingBar enterPdjpg2 = ViewBindings.findChildViewById(rootView, id);
      if (enterPdjpg2 == null) {
        break missingId;
      }

      id = R.id.sb_record;
      SettingBar sbRecord = ViewBindings.findChildViewById(rootView, id);
      if (sbRecord == null) {
        break missingId;
      }

      // rootView must be the LinearLayout that the layout declares as its root; a root of any
      // other type throws ClassCastException here.
      return new YlpdjpgEnterFragmentBinding((LinearLayout) rootView, enterPdjpg, enterPdjpg2,
          sbRecord);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
