/*
 * Holds typed references to the views of the question_evaluation_details_activity layout: a
 * LinearLayout root with a submit button, an image, a list, a ProgressStepView and two text views.
 * Both inflate overloads inflate the layout and pass its root to bind. bind looks up each required
 * child by id in a fixed order. It builds the holder only if all six are found, and otherwise
 * throws a NullPointerException naming the first missing id. The fields are final and set once in
 * the private constructor, so a holder refers to a single inflated tree.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selviro.ysframework.R;
import com.selviro.ysframework.widget.ProgressStepView;

public final class QuestionEvaluationDetailsActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnSubmit;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ProgressStepView stepView;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvStep;

  private QuestionEvaluationDetailsActivityBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnSubmit, @NonNull ImageView ivImage,
      @NonNull RecyclerView recyclerView, @NonNull ProgressStepView stepView,
      @NonNull TextView tvContent, @NonNull TextView tvStep) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.ivImage = ivImage;
    this.recyclerView = recyclerView;
    this.stepView = stepView;
    this.tvContent = tvContent;
    this.tvStep = tvStep;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuestionEvaluationDetailsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and false, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuestionEvaluationDetailsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed to false so the call returns the layout's own root rather than the
    // parent, and the parent only supplies layout params. Attaching is done below with addView, so
    // passing true with a null parent fails with a NullPointerException.
    View root = inflater.inflate(R.layout.question_evaluation_details_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuestionEvaluationDetailsActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_submit;
      AppCompatButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.step_view;
      ProgressStepView stepView = ViewBindings.findChildViewById(rootView, id);
      if (stepView == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_step;
      TextView tvStep = ViewBindings.findChildViewById(rootView, id);
      if (tvStep == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout. Any other root type throws
      // ClassCastException here, after all six lookups have succeeded.
      return new QuestionEvaluationDetailsActivityBinding((LinearLayout) rootView, btnSubmit,
          ivImage, recyclerView, stepView, tvContent, tvStep);
    }
    // getResourceName turns the numeric id into its full package:type/entry name. The message then
    // shows which of the six ids was missing, not an opaque integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
