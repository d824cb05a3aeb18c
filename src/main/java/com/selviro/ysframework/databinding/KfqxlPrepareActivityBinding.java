/*
 * Binds the kfqxl_prepare_activity layout's start button and its count-down, drill-content and
 * drill-hint text views to final fields. Both inflate overloads inflate the layout and pass its
 * root to bind. bind resolves the four views in field order and returns an instance only if each
 * is present; otherwise it throws, naming the first absent id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selviro.ysframework.R;

public final class KfqxlPrepareActivityBinding implements ViewBinding {
  /**
   * Returned by getRoot. The cast in bind means this layout's top view must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnStart;

  @NonNull
  public final TextView tvCountDown;

  @NonNull
  public final TextView tvDrillContent;

  @NonNull
  public final TextView tvDrillHint;

  private KfqxlPrepareActivityBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnStart, @NonNull TextView tvCountDown,
      @NonNull TextView tvDrillContent, @NonNull TextView tvDrillHint) {
    this.rootView = rootView;
    this.btnStart = btnStart;
    this.tvCountDown = tvCountDown;
    this.tvDrillContent = tvDrillContent;
    this.tvDrillHint = tvDrillHint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KfqxlPrepareActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with no attaching yields a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KfqxlPrepareActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.kfqxl_prepare_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KfqxlPrepareActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be named in the exception.
    int id;
    // Breaking from this block on any null skips the constructor, so a partly found set of views
    // never yields a binding.
    missingId: {
      id = R.id.btn_start;
      AppCompatButton btnStart = ViewBindings.findChildViewById(rootView, id);
      if (btnStart == null) {
        break missingId;
      }

      id = R.id.tv_count_down;
      TextView tvCountDown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountDown == null) {
        break missingId;
      }

      id = R.id.tv_drill_content;
      TextView tvDrillContent = ViewBindings.findChildViewById(rootView, id);
      if (tvDrillContent == null) {
        break missingId;
      }

      id = R.id.tv_drill_hint;
      TextView tvDrillHint = ViewBindings.findChildViewById(rootView, id);
      if (tvDrillHint == null) {
        break missingId;
      }

      return new KfqxlPrepareActivityBinding((LinearLayout) rootView, btnStart, tvCountDown,
          tvDrillContent, tvDrillHint);
    }
    // For example, if tv_drill_content is missing, the break leaves id at R.id.tv_drill_content
    // and the message ends in id/tv_drill_content. tv_drill_hint is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
