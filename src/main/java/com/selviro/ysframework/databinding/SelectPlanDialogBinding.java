/*
 * Binds the select_plan_dialog layout, a LinearLayout root with a single RecyclerView, planList.
 * inflate creates the view tree and passes it to bind, which throws a NullPointerException naming
 * planList if that child is absent.
 */
package com.selviro.ysframework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selviro.ysframework.R;

public final class SelectPlanDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView planList;

  private SelectPlanDialogBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView planList) {
    this.rootView = rootView;
    this.planList = planList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectPlanDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so root layout attributes are not resolved against a container and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectPlanDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the result is the layout root; a true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.select_plan_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectPlanDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With a single lookup, this id is the only one the error path can report.
      id = R.id.planList;
      RecyclerView planList = ViewBindings.findChildViewById(rootView, id);
      if (planList == null) {
        break missingId;
      }

      // Requires the root to be a LinearLayout, or the cast throws ClassCastException.
      return new SelectPlanDialogBinding((LinearLayout) rootView, planList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
