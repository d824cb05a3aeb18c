/*
 * Binds the dialog_level layout, whose LinearLayout root holds a back image and three LinearLayout
 * rows named low, start and height. The inflate overloads build the tree and pass it to bind. bind
 * reuses the root as the content field and looks up four children by id. Missing children make
 * bind throw a NullPointerException with the first absent id's name, so a returned binding has
 * every field set.
 */
package com.selviro.ysframework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selviro.ysframework.R;

public final class DialogLevelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView, so content and getRoot() return one view.
   */
  @NonNull
  public final LinearLayout content;

  @NonNull
  public final ImageView icBack;

  @NonNull
  public final LinearLayout llLevelHeight;

  @NonNull
  public final LinearLayout llLevelLow;

  @NonNull
  public final LinearLayout llLevelStart;

  private DialogLevelBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout content,
      @NonNull ImageView icBack, @NonNull LinearLayout llLevelHeight,
      @NonNull LinearLayout llLevelLow, @NonNull LinearLayout llLevelStart) {
    this.rootView = rootView;
    this.content = content;
    this.icBack = icBack;
    this.llLevelHeight = llLevelHeight;
    this.llLevelLow = llLevelLow;
    this.llLevelStart = llLevelStart;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLevelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated detached and added by hand only when attachToParent is true; a true
    // flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_level, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLevelBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // content is the root itself rather than the result of a lookup, so it needs no null check
      // and cannot be the missing view. The cast throws ClassCastException if the root is not a
      // LinearLayout.
      LinearLayout content = (LinearLayout) rootView;

      // From here id names each child being searched, so a break reports the first one missing,
      // for example ll_level_low if that row is absent.
      id = R.id.ic_back;
      ImageView icBack = ViewBindings.findChildViewById(rootView, id);
      if (icBack == null) {
        break missingId;
      }

      id = R.id.ll_level_height;
      LinearLayout llLevelHeight = ViewBindings.findChildViewById(rootView, id);
      if (llLevelHeight == null) {
        break missingId;
      }

      id = R.id.ll_level_low;
      LinearLayout llLevelLow = ViewBindings.findChildViewById(rootView, id);
      if (llLevelLow == null) {
        break missingId;
      }

      id = R.id.ll_level_start;
      LinearLayout llLevelStart = ViewBindings.findChildViewById(rootView, id);
      if (llLevelStart == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as content, so both fields hold the
      // same LinearLayout.
      return new DialogLevelBinding((LinearLayout) rootView, content, icBack, llLevelHeight,
          llLevelLow, llLevelStart);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
