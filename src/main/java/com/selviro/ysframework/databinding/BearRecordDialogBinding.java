/*
 * Binds the bear_record_dialog layout: a LinearLayout root, an ImageView and a RecyclerView. bind
 * finds the two child views by ID, checking back first, and throws naming the first missing ID.
 * The root serves as both getRoot and the content field, so those two refer to one view.
 */
package com.selviro.ysframework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selviro.ysframework.R;

public final class BearRecordDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  /**
   * Not looked up by ID; bind sets it to the root itself, so it is the same object getRoot
   * returns.
   */
  @NonNull
  public final LinearLayout content;

  @NonNull
  public final RecyclerView recyclerView;

  private BearRecordDialogBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull LinearLayout content, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.back = back;
    this.content = content;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BearRecordDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BearRecordDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bear_record_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BearRecordDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      // Needs no search or null check, because it is just the root cast to LinearLayout; id keeps
      // the value of R.id.back at this point.
      LinearLayout content = (LinearLayout) rootView;

      // Assigning id here means a break below reports recycler_view, not back.
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Reached only when both back and recycler_view were found; content and rootView are passed
      // as the same view.
      return new BearRecordDialogBinding((LinearLayout) rootView, back, content, recyclerView);
    }
    // Uses the resource name of whichever lookup failed as the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
