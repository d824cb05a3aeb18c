/*
 * Binds the item_select_plan layout: a LinearLayout root holding seven views, including a
 * ShapeConstraintLayout and a ShapeTextView from the com.hjq.shape library alongside plain
 * TextViews and an ImageView. The inflate overloads create the layout and delegate to bind. bind
 * resolves each id to its view and builds an immutable holder, throwing when any view is absent.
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

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeTextView;
import com.selviro.ysframework.R;

public final class ItemSelectPlanBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView planCount;

  @NonNull
  public final TextView planDesc;

  @NonNull
  public final TextView planDuration;

  @NonNull
  public final ShapeConstraintLayout planItem;

  @NonNull
  public final TextView planName;

  @NonNull
  public final ImageView planSelect;

  @NonNull
  public final ShapeTextView planSuggest;

  private ItemSelectPlanBinding(@NonNull LinearLayout rootView, @NonNull TextView planCount,
      @NonNull TextView planDesc, @NonNull TextView planDuration,
      @NonNull ShapeConstraintLayout planItem, @NonNull TextView planName,
      @NonNull ImageView planSelect, @NonNull ShapeTextView planSuggest) {
    this.rootView = rootView;
    this.planCount = planCount;
    this.planDesc = planDesc;
    this.planDuration = planDuration;
    this.planItem = planItem;
    this.planName = planName;
    this.planSelect = planSelect;
    this.planSuggest = planSuggest;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectPlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false sizes the root for that parent without adding it, so the
    // value given to bind is the inflated root itself.
    View root = inflater.inflate(R.layout.item_select_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectPlanBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Seven checks run in field order, planCount first and planSuggest last; the first one to fail
    // is the only id reported.
    missingId: {
      id = R.id.planCount;
      TextView planCount = ViewBindings.findChildViewById(rootView, id);
      if (planCount == null) {
        break missingId;
      }

      id = R.id.planDesc;
      TextView planDesc = ViewBindings.findChildViewById(rootView, id);
      if (planDesc == null) {
        break missingId;
      }

      id = R.id.planDuration;
      TextView planDuration = ViewBindings.findChildViewById(rootView, id);
      if (planDuration == null) {
        break missingId;
      }

      id = R.id.planItem;
      // The generic lookup's result is cast to the declared type on assignment, so a view of
      // another class under planItem throws ClassCastException here instead of breaking out.
      ShapeConstraintLayout planItem = ViewBindings.findChildViewById(rootView, id);
      if (planItem == null) {
        break missingId;
      }

      id = R.id.planName;
      TextView planName = ViewBindings.findChildViewById(rootView, id);
      if (planName == null) {
        break missingId;
      }

      id = R.id.planSelect;
      ImageView planSelect = ViewBindings.findChildViewById(rootView, id);
      if (planSelect == null) {
        break missingId;
      }

      id = R.id.planSuggest;
      // This is the same typed check as for planItem: the view under planSuggest must be a
      // ShapeTextView.
      ShapeTextView planSuggest = ViewBindings.findChildViewById(rootView, id);
      if (planSuggest == null) {
        break missingId;
      }

      return new ItemSelectPlanBinding((LinearLayout) rootView, planCount, planDesc, planDuration,
          planItem, planName, planSelect, planSuggest);
    }
    // Reached only through a break, with id still holding the id of the failed lookup, which
    // getResourceName expands for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
