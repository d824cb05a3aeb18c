/*
 * Binds the system_message_item layout, a LinearLayout root holding four TextViews (msgDate,
 * msgDesc, msgRead, msgTitle) and the ImageView msgImg. Either inflate overload inflates the
 * layout detached, adds it to the parent only when asked, and then calls bind. bind looks up the
 * five views in a fixed order and throws a NullPointerException naming the first id it cannot
 * find; otherwise it passes them to the private constructor, which stores them in final fields.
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

import com.selviro.ysframework.R;

public final class SystemMessageItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView msgDate;

  @NonNull
  public final TextView msgDesc;

  @NonNull
  public final ImageView msgImg;

  @NonNull
  public final TextView msgRead;

  @NonNull
  public final TextView msgTitle;

  private SystemMessageItemBinding(@NonNull LinearLayout rootView, @NonNull TextView msgDate,
      @NonNull TextView msgDesc, @NonNull ImageView msgImg, @NonNull TextView msgRead,
      @NonNull TextView msgTitle) {
    this.rootView = rootView;
    this.msgDate = msgDate;
    this.msgDesc = msgDesc;
    this.msgImg = msgImg;
    this.msgRead = msgRead;
    this.msgTitle = msgTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SystemMessageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent requires a non-null parent, or parent.addView throws
   * NullPointerException; with false, a given parent only supplies layout parameters for the
   * inflated root.
   */
  @NonNull
  public static SystemMessageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.system_message_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SystemMessageItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // If both msgDate and msgTitle are missing, the exception names msgDate because it is
      // checked first.
      id = R.id.msgDate;
      TextView msgDate = ViewBindings.findChildViewById(rootView, id);
      if (msgDate == null) {
        break missingId;
      }

      id = R.id.msgDesc;
      TextView msgDesc = ViewBindings.findChildViewById(rootView, id);
      if (msgDesc == null) {
        break missingId;
      }

      id = R.id.msgImg;
      ImageView msgImg = ViewBindings.findChildViewById(rootView, id);
      if (msgImg == null) {
        break missingId;
      }

      id = R.id.msgRead;
      TextView msgRead = ViewBindings.findChildViewById(rootView, id);
      if (msgRead == null) {
        break missingId;
      }

      id = R.id.msgTitle;
      TextView msgTitle = ViewBindings.findChildViewById(rootView, id);
      if (msgTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout; this cast throws ClassCastException otherwise, and only
      // after all five views were found.
      return new SystemMessageItemBinding((LinearLayout) rootView, msgDate, msgDesc, msgImg,
          msgRead, msgTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
