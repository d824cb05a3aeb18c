/*
 * Binds the drill_count_down_dialog layout, rooted at a LinearLayout, to its single required child
 * tvNum, a ShapeTextView. inflate builds the tree and passes it to bind. bind returns a binding
 * only when tv_num is found under the root, and otherwise throws NullPointerException naming that
 * id.
 */
package com.selviro.ysframework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeTextView;
import com.selviro.ysframework.R;

public final class DrillCountDownDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeTextView tvNum;

  private DrillCountDownDialogBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeTextView tvNum) {
    this.rootView = rootView;
    this.tvNum = tvNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DrillCountDownDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DrillCountDownDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view. The addView call that follows does, and it needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.drill_count_down_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DrillCountDownDialogBinding bind(@NonNull View rootView) {
    // id is assigned before the lookup so the message after the block can name it; a missing
    // tv_num reports "com.selviro.ysframework:id/tv_num".
    int id;
    missingId: {
      id = R.id.tv_num;
      ShapeTextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      // The root is cast after the lookup. A root that contains tv_num but is not a LinearLayout
      // fails with ClassCastException rather than the missing-view error.
      return new DrillCountDownDialogBinding((LinearLayout) rootView, tvNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
