/*
 * Binds the dialog_bear_game_explain layout, under a ConstraintLayout root, to typed fields: a
 * View under back, TextViews under content and textView, and an ImageView under imageViewBg. bind
 * runs the four lookups in field order inside a labeled block and leaves id at the failing value,
 * so the thrown message names it. inflate only inflates the layout and then calls bind.
 */
package com.selviro.ysframework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selviro.ysframework.R;

public final class DialogBearGameExplainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as View, so the lookup accepts any widget type for id back.
   */
  @NonNull
  public final View back;

  @NonNull
  public final TextView content;

  @NonNull
  public final ImageView imageViewBg;

  /**
   * The ids back, content and imageViewBg also appear in other bindings. R.id values are app-wide,
   * so each binding only searches under its own root.
   */
  @NonNull
  public final TextView textView;

  private DialogBearGameExplainBinding(@NonNull ConstraintLayout rootView, @NonNull View back,
      @NonNull TextView content, @NonNull ImageView imageViewBg, @NonNull TextView textView) {
    this.rootView = rootView;
    this.back = back;
    this.content = content;
    this.imageViewBg = imageViewBg;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBearGameExplainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBearGameExplainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_bear_game_explain, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBearGameExplainBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.back;
      View back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.imageViewBg;
      ImageView imageViewBg = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBg == null) {
        break missingId;
      }

      id = R.id.textView;
      // findChildViewById is generic, so a view under textView that is not a TextView fails with
      // ClassCastException at this assignment rather than with the missing-view error.
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      return new DialogBearGameExplainBinding((ConstraintLayout) rootView, back, content,
          imageViewBg, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
