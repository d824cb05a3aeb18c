/*
 * Holds typed references to the question_evaluation_item row layout: a LinearLayout root with a
 * ShapeTextView for status and a TextView for the title. inflate builds the row and passes its
 * root to bind. bind finds both children by id in order and returns the holder, or throws a
 * NullPointerException naming the first id not found.
 */
package com.selviro.ysframework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeTextView;
import com.selviro.ysframework.R;

public final class QuestionEvaluationItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as ShapeTextView, so the lookup result is cast to that type on assignment. A plain
   * TextView under tv_status would throw ClassCastException rather than a missing-view error.
   */
  @NonNull
  public final ShapeTextView tvStatus;

  @NonNull
  public final TextView tvTitle;

  private QuestionEvaluationItemBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeTextView tvStatus, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvStatus = tvStatus;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuestionEvaluationItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuestionEvaluationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the returned view is the row root passed to bind. The parent,
    // if any, only contributes layout params here.
    View root = inflater.inflate(R.layout.question_evaluation_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuestionEvaluationItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.tv_status;
      ShapeTextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new QuestionEvaluationItemBinding((LinearLayout) rootView, tvStatus, tvTitle);
    }
    // Reached only after a break, so id is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
