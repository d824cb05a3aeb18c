/*
 * Binds the select_kfq_stage_dialog layout, a FrameLayout root containing three ShapeRadioButtons
 * and a RadioGroup, to typed fields. inflate creates the view tree from the layout and hands it to
 * bind; bind can also be used alone on an existing tree. bind checks the four children in a fixed
 * order and throws a NullPointerException naming the first one it cannot find, so a returned
 * binding always has every field set.
 */
package com.selviro.ysframework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeRadioButton;
import com.selviro.ysframework.R;

public final class SelectKfqStageDialogBinding implements ViewBinding {
  /**
   * Kept private; getRoot returns it as a FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ShapeRadioButton radio1;

  @NonNull
  public final ShapeRadioButton radio2;

  @NonNull
  public final ShapeRadioButton radio3;

  @NonNull
  public final RadioGroup radioGroup;

  private SelectKfqStageDialogBinding(@NonNull FrameLayout rootView,
      @NonNull ShapeRadioButton radio1, @NonNull ShapeRadioButton radio2,
      @NonNull ShapeRadioButton radio3, @NonNull RadioGroup radioGroup) {
    this.rootView = rootView;
    this.radio1 = radio1;
    this.radio2 = radio2;
    this.radio3 = radio3;
    this.radioGroup = radioGroup;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectKfqStageDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectKfqStageDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and only then adds to parent when asked, so the view handed to bind is
    // always the layout root; attachToParent true with a null parent fails in addView.
    View root = inflater.inflate(R.layout.select_kfq_stage_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectKfqStageDialogBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup so the error path can report which one failed; radio_1
    // through radio_3 are checked before radio_group, so with radio_2 and radio_group both absent
    // the message names radio_2.
    missingId: {
      id = R.id.radio_1;
      // The generic lookup result is cast on assignment, so a view of another class under this id
      // throws ClassCastException.
      ShapeRadioButton radio1 = ViewBindings.findChildViewById(rootView, id);
      if (radio1 == null) {
        break missingId;
      }

      id = R.id.radio_2;
      ShapeRadioButton radio2 = ViewBindings.findChildViewById(rootView, id);
      if (radio2 == null) {
        break missingId;
      }

      id = R.id.radio_3;
      ShapeRadioButton radio3 = ViewBindings.findChildViewById(rootView, id);
      if (radio3 == null) {
        break missingId;
      }

      id = R.id.radio_group;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      // Runs only when all four lookups succeed; a root that is not a FrameLayout throws
      // ClassCastException.
      return new SelectKfqStageDialogBinding((FrameLayout) rootView, radio1, radio2, radio3,
          radioGroup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
