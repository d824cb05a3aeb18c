/*
 * Binds the activity_train_illustrate layout, exposing a RecyclerView, an AppCompatButton and a
 * TitleBar under a ConstraintLayout root. The inflate overloads inflate the layout and pass its
 * root to bind, which looks up the three views in order. Any missing view makes bind throw with
 * that view's ID name, so a binding either has every field set or is never created.
 */
package com.selviro.ysframework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.bar.TitleBar;
import com.selviro.ysframework.R;

public final class ActivityTrainIllustrateBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the given view to ConstraintLayout, so the layout root must be
   * of that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView illustrateList;

  @NonNull
  public final AppCompatButton illustrateStart;

  @NonNull
  public final TitleBar illustrateTitle;

  private ActivityTrainIllustrateBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView illustrateList, @NonNull AppCompatButton illustrateStart,
      @NonNull TitleBar illustrateTitle) {
    this.rootView = rootView;
    this.illustrateList = illustrateList;
    this.illustrateStart = illustrateStart;
    this.illustrateTitle = illustrateTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached, with no parent to resolve layout parameters against.
   */
  @NonNull
  public static ActivityTrainIllustrateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTrainIllustrateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so root is the inflated view even when parent is supplied.
    View root = inflater.inflate(R.layout.activity_train_illustrate, parent, false);
    // Manual attach; a null parent together with attachToParent true makes addView throw
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTrainIllustrateBinding bind(@NonNull View rootView) {
    int id;
    // Each step records its ID before searching, so a break leaves id naming the first missing
    // view: illustrateList, then illustrateStart, then illustrateTitle.
    missingId: {
      id = R.id.illustrateList;
      RecyclerView illustrateList = ViewBindings.findChildViewById(rootView, id);
      if (illustrateList == null) {
        break missingId;
      }

      id = R.id.illustrateStart;
      AppCompatButton illustrateStart = ViewBindings.findChildViewById(rootView, id);
      if (illustrateStart == null) {
        break missingId;
      }

      id = R.id.illustrateTitle;
      TitleBar illustrateTitle = ViewBindings.findChildViewById(rootView, id);
      if (illustrateTitle == null) {
        break missingId;
      }

      // Only reached when none of the three lookups returned null.
      return new ActivityTrainIllustrateBinding((ConstraintLayout) rootView, illustrateList,
          illustrateStart, illustrateTitle);
    }
    // Looks up the resource name of the failing ID for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
