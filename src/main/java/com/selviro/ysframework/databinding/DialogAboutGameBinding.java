/*
 * Binds the dialog_about_game layout, rooted at a ConstraintLayout, to three fields: a plain View
 * under id back, a TextView under content and an ImageView under imageViewBg. inflate inflates the
 * layout and passes it to bind, which resolves the three ids in that order and throws on the first
 * one absent. Every field of a returned holder is therefore non-null.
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

public final class DialogAboutGameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed only as View, so any widget with id back passes the lookup, and callers get no TextView
   * or ImageView methods from it.
   */
  @NonNull
  public final View back;

  @NonNull
  public final TextView content;

  @NonNull
  public final ImageView imageViewBg;

  private DialogAboutGameBinding(@NonNull ConstraintLayout rootView, @NonNull View back,
      @NonNull TextView content, @NonNull ImageView imageViewBg) {
    this.rootView = rootView;
    this.back = back;
    this.content = content;
    this.imageViewBg = imageViewBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAboutGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAboutGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater derive layout params from it without attaching.
    // If attachment is requested, addView does it afterwards.
    View root = inflater.inflate(R.layout.dialog_about_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAboutGameBinding bind(@NonNull View rootView) {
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

      // The cast to ConstraintLayout comes only after all three lookups succeed.
      return new DialogAboutGameBinding((ConstraintLayout) rootView, back, content, imageViewBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
