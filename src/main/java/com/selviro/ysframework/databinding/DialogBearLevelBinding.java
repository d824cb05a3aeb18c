/*
 * Binds the dialog_bear_level layout to typed fields. These are the ConstraintLayout root, the
 * same root again as content, ImageViews under ic_back and imageViewBg, and TextViews under
 * ll_level_height, ll_level_low, ll_level_start and textView. inflate inflates the layout and
 * calls bind. bind runs the six child lookups in that order and throws NullPointerException naming
 * the first absent id, so a returned holder has no null field.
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

public final class DialogBearLevelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the root itself, not a child, so content and getRoot() return the same object.
   */
  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final ImageView icBack;

  @NonNull
  public final ImageView imageViewBg;

  /**
   * The three level fields are typed TextView, so each view found under its ll_level_ id must be a
   * TextView, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final TextView llLevelHeight;

  @NonNull
  public final TextView llLevelLow;

  @NonNull
  public final TextView llLevelStart;

  @NonNull
  public final TextView textView;

  private DialogBearLevelBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout content, @NonNull ImageView icBack, @NonNull ImageView imageViewBg,
      @NonNull TextView llLevelHeight, @NonNull TextView llLevelLow, @NonNull TextView llLevelStart,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.content = content;
    this.icBack = icBack;
    this.imageViewBg = imageViewBg;
    this.llLevelHeight = llLevelHeight;
    this.llLevelLow = llLevelLow;
    this.llLevelStart = llLevelStart;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBearLevelBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the other inflate with a null parent and attachToParent false, so the returned root is
    // not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBearLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_bear_level, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBearLevelBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast before any child lookup, so a root that is not a ConstraintLayout fails
      // here with ClassCastException. content needs no id check because it is the root.
      ConstraintLayout content = (ConstraintLayout) rootView;

      id = R.id.ic_back;
      ImageView icBack = ViewBindings.findChildViewById(rootView, id);
      if (icBack == null) {
        break missingId;
      }

      id = R.id.imageViewBg;
      ImageView imageViewBg = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBg == null) {
        break missingId;
      }

      id = R.id.ll_level_height;
      TextView llLevelHeight = ViewBindings.findChildViewById(rootView, id);
      if (llLevelHeight == null) {
        break missingId;
      }

      id = R.id.ll_level_low;
      TextView llLevelLow = ViewBindings.findChildViewById(rootView, id);
      if (llLevelLow == null) {
        break missingId;
      }

      id = R.id.ll_level_start;
      TextView llLevelStart = ViewBindings.findChildViewById(rootView, id);
      if (llLevelStart == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      return new DialogBearLevelBinding((ConstraintLayout) rootView, content, icBack, imageViewBg,
          llLevelHeight, llLevelLow, llLevelStart, textView);
    }
    // Only a break reaches here. For example, if ic_back and imageViewBg resolve but
    // ll_level_height does not, id still holds R.id.ll_level_height, and that name goes into the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
