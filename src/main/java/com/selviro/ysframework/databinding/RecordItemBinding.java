/*
 * Wraps the record_item layout, whose root is itself a SettingBar, so bind needs no child lookup.
 * inflate creates the view, and bind casts that root and stores the same object as both rootView
 * and sbItem.
 */
package com.selviro.ysframework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hjq.widget.layout.SettingBar;
import com.selviro.ysframework.R;

public final class RecordItemBinding implements ViewBinding {
  @NonNull
  private final SettingBar rootView;

  @NonNull
  public final SettingBar sbItem;

  private RecordItemBinding(@NonNull SettingBar rootView, @NonNull SettingBar sbItem) {
    this.rootView = rootView;
    this.sbItem = sbItem;
  }

  @Override
  @NonNull
  public SettingBar getRoot() {
    return rootView;
  }

  @NonNull
  public static RecordItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecordItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the SettingBar itself, which bind casts
    // directly.
    View root = inflater.inflate(R.layout.record_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecordItemBinding bind(@NonNull View rootView) {
    // Casting null would succeed and build a holder whose two fields are null, so this check fails
    // early with a message naming rootView instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // sbItem and the root are the same view, so changes made through either field affect one
    // SettingBar. A non-SettingBar root throws ClassCastException here.
    SettingBar sbItem = (SettingBar) rootView;
    return new RecordItemBinding((SettingBar) rootView, sbItem);
  }
}
