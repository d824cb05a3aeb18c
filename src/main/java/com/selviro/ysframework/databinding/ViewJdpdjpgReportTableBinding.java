/*
 * Binds view_jdpdjpg_report_table, exposing only its LinearLayout root and no child views; inflate
 * and bind follow the same path as the other bindings but without any child lookup.
 */
package com.selviro.ysframework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selviro.ysframework.R;

public final class ViewJdpdjpgReportTableBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ViewJdpdjpgReportTableBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewJdpdjpgReportTableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewJdpdjpgReportTableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_jdpdjpg_report_table, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewJdpdjpgReportTableBinding bind(@NonNull View rootView) {
    // With no child lookups to fail, this null check is the only validation; a null root throws
    // NullPointerException with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast requires the layout's root to be a LinearLayout, else ClassCastException.
    return new ViewJdpdjpgReportTableBinding((LinearLayout) rootView);
  }
}
