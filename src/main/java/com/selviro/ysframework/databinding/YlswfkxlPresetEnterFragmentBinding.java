/*
 * Binds the R.layout.ylswfkxl_preset_enter_fragment layout: a LinearLayout that contains a start
 * button, a ProgressStepView and five TextViews. inflate produces the tree and passes its root to
 * bind. bind resolves the seven children in a fixed order and either builds the binding through
 * the private constructor or throws, naming the first ID it could not find. Consumers then read
 * the public final fields directly and rely on them being non-null.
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
import com.selviro.ysframework.widget.ProgressStepView;

public final class YlswfkxlPresetEnterFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnStart;

  @NonNull
  public final ProgressStepView stepView;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTotalDay;

  /**
   * Reachable only from bind, after each argument has passed its null check.
   */
  private YlswfkxlPresetEnterFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnStart, @NonNull ProgressStepView stepView,
      @NonNull TextView tvContent, @NonNull TextView tvProgress, @NonNull TextView tvState,
      @NonNull TextView tvTitle, @NonNull TextView tvTotalDay) {
    this.rootView = rootView;
    this.btnStart = btnStart;
    this.stepView = stepView;
    this.tvContent = tvContent;
    this.tvProgress = tvProgress;
    this.tvState = tvState;
    this.tvTitle = tvTitle;
    this.tvTotalDay = tvTotalDay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YlswfkxlPresetEnterFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YlswfkxlPresetEnterFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater; the view is added to parent afterwards,
    // so parent must exist when the flag is true.
    View root = inflater.inflate(R.layout.ylswfkxl_preset_enter_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YlswfkxlPresetEnterFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Breaking out of the labeled block skips the return and falls through to the throw, with id
    // still holding the last ID tried.
    missingId: {
      id = R.id.btn_start;
      AppCompatButton btnStart = ViewBindings.findChildViewById(rootView, id);
      if (btnStart == null) {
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

      id = R.id.tv_progress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_total_day;
      TextView tvTotalDay = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalDay == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new YlswfkxlPresetEnterFragmentBinding((LinearLayout) rootView, btnStart, stepView,
          tvContent, tvProgress, tvState, tvTitle, tvTotalDay);
    }
    // Example: if tv_state is missing but btn_start through tv_progress resolve, the message
    // carries the resource name of R.id.tv_state, and the last two IDs are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
