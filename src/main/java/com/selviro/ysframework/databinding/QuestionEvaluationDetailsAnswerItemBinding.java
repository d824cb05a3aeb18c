/*
 * Binds the answer row of the question_evaluation_details_answer_item layout, which holds a single
 * checkbox. inflate creates the row and forwards its root to bind. bind looks up the checkbox by
 * id and returns a holder for the root and the checkbox, or throws a NullPointerException naming
 * the id when it is absent.
 */
package com.selviro.ysframework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selviro.ysframework.R;

public final class QuestionEvaluationDetailsAnswerItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox checkboxAnswer;

  private QuestionEvaluationDetailsAnswerItemBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox checkboxAnswer) {
    this.rootView = rootView;
    this.checkboxAnswer = checkboxAnswer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuestionEvaluationDetailsAnswerItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuestionEvaluationDetailsAnswerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false means the returned view is the row's own root, not the
    // parent, which is what bind expects. The parent, when given, only supplies layout params
    // until addView below.
    View root = inflater.inflate(R.layout.question_evaluation_details_answer_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuestionEvaluationDetailsAnswerItemBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets a failed lookup jump straight to the error path, with id still
    // holding the checkbox id.
    missingId: {
      id = R.id.checkbox_answer;
      CheckBox checkboxAnswer = ViewBindings.findChildViewById(rootView, id);
      if (checkboxAnswer == null) {
        break missingId;
      }

      return new QuestionEvaluationDetailsAnswerItemBinding((LinearLayout) rootView, checkboxAnswer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
