/*
 * Binds the select_ball_dialog layout, which has a LinearLayout root, to typed references for four
 * containers, six ShapeRadioButtons, a RadioGroup and three TextViews. The two inflate methods
 * create the view tree and delegate to bind, while bind alone can wrap a view tree inflated
 * elsewhere. bind resolves fourteen required views in a fixed order and stops at the first absent
 * one, so callers either get every field non-null or a NullPointerException naming one resource.
 * The instance only holds references and does no listening or state handling of its own.
 */
package com.selviro.ysframework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeRelativeLayout;
import com.hjq.shape.view.ShapeRadioButton;
import com.selviro.ysframework.R;

public final class SelectBallDialogBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot with its concrete LinearLayout type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeRelativeLayout layoutCount;

  /**
   * The only one of the four layout containers typed as a plain LinearLayout; the other three are
   * ShapeRelativeLayouts.
   */
  @NonNull
  public final LinearLayout layoutCustom;

  @NonNull
  public final ShapeRelativeLayout layoutRelax;

  @NonNull
  public final ShapeRelativeLayout layoutShrink;

  @NonNull
  public final ShapeRadioButton radio1;

  @NonNull
  public final ShapeRadioButton radio2;

  @NonNull
  public final ShapeRadioButton radio3;

  @NonNull
  public final ShapeRadioButton radio4;

  @NonNull
  public final ShapeRadioButton radio5;

  @NonNull
  public final ShapeRadioButton radio6;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvRelaxTime;

  @NonNull
  public final TextView tvShrinkTime;

  private SelectBallDialogBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeRelativeLayout layoutCount, @NonNull LinearLayout layoutCustom,
      @NonNull ShapeRelativeLayout layoutRelax, @NonNull ShapeRelativeLayout layoutShrink,
      @NonNull ShapeRadioButton radio1, @NonNull ShapeRadioButton radio2,
      @NonNull ShapeRadioButton radio3, @NonNull ShapeRadioButton radio4,
      @NonNull ShapeRadioButton radio5, @NonNull ShapeRadioButton radio6,
      @NonNull RadioGroup radioGroup, @NonNull TextView tvCount, @NonNull TextView tvRelaxTime,
      @NonNull TextView tvShrinkTime) {
    this.rootView = rootView;
    this.layoutCount = layoutCount;
    this.layoutCustom = layoutCustom;
    this.layoutRelax = layoutRelax;
    this.layoutShrink = layoutShrink;
    this.radio1 = radio1;
    this.radio2 = radio2;
    this.radio3 = radio3;
    this.radio4 = radio4;
    this.radio5 = radio5;
    this.radio6 = radio6;
    this.radioGroup = radioGroup;
    this.tvCount = tvCount;
    this.tvRelaxTime = tvRelaxTime;
    this.tvShrinkTime = tvShrinkTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectBallDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the caller is responsible for adding
    // getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectBallDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is called with attachToRoot false so the result is always the layout's root, not
    // parent; attaching is done by addView only when asked, and in that case parent must not be
    // null or addView fails.
    View root = inflater.inflate(R.layout.select_ball_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectBallDialogBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so when a lookup returns null and breaks out, id still
    // holds that lookup's value. Lookups run in the order declared here; if both radio_3 and
    // tv_count were absent, only radio_3 would be reported.
    missingId: {
      id = R.id.layout_count;
      // Each typed assignment casts the found view, so a view of a different class under this id
      // throws ClassCastException instead of reaching the missing-view path.
      ShapeRelativeLayout layoutCount = ViewBindings.findChildViewById(rootView, id);
      if (layoutCount == null) {
        break missingId;
      }

      id = R.id.layout_custom;
      LinearLayout layoutCustom = ViewBindings.findChildViewById(rootView, id);
      if (layoutCustom == null) {
        break missingId;
      }

      id = R.id.layout_relax;
      ShapeRelativeLayout layoutRelax = ViewBindings.findChildViewById(rootView, id);
      if (layoutRelax == null) {
        break missingId;
      }

      id = R.id.layout_shrink;
      ShapeRelativeLayout layoutShrink = ViewBindings.findChildViewById(rootView, id);
      if (layoutShrink == null) {
        break missingId;
      }

      // The six radio buttons and radio_group are looked up separately from rootView, so this code
      // does not depend on where the buttons sit inside the group.
      id = R.id.radio_1;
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

      id = R.id.radio_4;
      ShapeRadioButton radio4 = ViewBindings.findChildViewById(rootView, id);
      if (radio4 == null) {
        break missingId;
      }

      id = R.id.radio_5;
      ShapeRadioButton radio5 = ViewBindings.findChildViewById(rootView, id);
      if (radio5 == null) {
        break missingId;
      }

      id = R.id.radio_6;
      ShapeRadioButton radio6 = ViewBindings.findChildViewById(rootView, id);
      if (radio6 == null) {
        break missingId;
      }

      id = R.id.radio_group;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_relax_time;
      TextView tvRelaxTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRelaxTime == null) {
        break missingId;
      }

      id = R.id.tv_shrink_time;
      TextView tvShrinkTime = ViewBindings.findChildViewById(rootView, id);
      if (tvShrinkTime == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups succeed; the cast requires the bound root to be a
      // LinearLayout.
      return new SelectBallDialogBinding((LinearLayout) rootView, layoutCount, layoutCustom,
          layoutRelax, layoutShrink, radio1, radio2, radio3, radio4, radio5, radio6, radioGroup,
          tvCount, tvRelaxTime, tvShrinkTime);
    }
    // getResourceName turns the numeric id into its package-qualified name so the error is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
