/*
 * Binds the dialog_bear_train_ok layout, a LinearLayout root, to TextViews under cancel,
 * refresh_code, sure, this_score and top_score and an ImageView under delete. inflate inflates the
 * layout and calls bind. bind checks the six ids in the order cancel, delete, refresh_code, sure,
 * this_score, top_score and throws NullPointerException naming the first one missing. A returned
 * holder therefore has every field set and non-null.
 */
package com.selviro.ysframework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selviro.ysframework.R;

public final class DialogBearTrainOkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final ImageView delete;

  @NonNull
  public final TextView refreshCode;

  @NonNull
  public final TextView sure;

  @NonNull
  public final TextView thisScore;

  @NonNull
  public final TextView topScore;

  /**
   * Parameters follow the lookup order in bind. Because cancel, refreshCode, sure, thisScore and
   * topScore share the TextView type, swapping two arguments would still compile and would bind
   * the wrong views.
   */
  private DialogBearTrainOkBinding(@NonNull LinearLayout rootView, @NonNull TextView cancel,
      @NonNull ImageView delete, @NonNull TextView refreshCode, @NonNull TextView sure,
      @NonNull TextView thisScore, @NonNull TextView topScore) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.delete = delete;
    this.refreshCode = refreshCode;
    this.sure = sure;
    this.thisScore = thisScore;
    this.topScore = topScore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBearTrainOkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBearTrainOkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params to the inflater. When attachToParent is true, the root is
    // attached with addView, and parent must be non-null.
    View root = inflater.inflate(R.layout.dialog_bear_train_ok, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBearTrainOkBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.delete;
      // The only ImageView among the children, so a view under id delete that is not an ImageView
      // throws ClassCastException on this assignment.
      ImageView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.refresh_code;
      TextView refreshCode = ViewBindings.findChildViewById(rootView, id);
      if (refreshCode == null) {
        break missingId;
      }

      id = R.id.sure;
      TextView sure = ViewBindings.findChildViewById(rootView, id);
      if (sure == null) {
        break missingId;
      }

      id = R.id.this_score;
      TextView thisScore = ViewBindings.findChildViewById(rootView, id);
      if (thisScore == null) {
        break missingId;
      }

      id = R.id.top_score;
      TextView topScore = ViewBindings.findChildViewById(rootView, id);
      if (topScore == null) {
        break missingId;
      }

      return new DialogBearTrainOkBinding((LinearLayout) rootView, cancel, delete, refreshCode,
          sure, thisScore, topScore);
    }
    // id holds the value from the lookup that failed, and getResourceName turns it into a name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
