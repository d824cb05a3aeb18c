/*
 * Holds the four child views of the item_train_illustrate layout under a ConstraintLayout root:
 * two TextViews, a ShapeTextView and an ImageView. inflate creates the layout and passes its root
 * to bind. bind looks up each view by id and builds the holder only when all four are found;
 * otherwise it throws a NullPointerException that names the missing id.
 */
package com.selviro.ysframework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeTextView;
import com.selviro.ysframework.R;

public final class ItemTrainIllustrateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView illDescribe;

  /**
   * Unlike illDescribe, this is a ShapeTextView, so the view under illDescribe2 must be of that
   * class for bind to succeed.
   */
  @NonNull
  public final ShapeTextView illDescribe2;

  @NonNull
  public final ImageView illImg;

  @NonNull
  public final TextView illName;

  private ItemTrainIllustrateBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView illDescribe, @NonNull ShapeTextView illDescribe2, @NonNull ImageView illImg,
      @NonNull TextView illName) {
    this.rootView = rootView;
    this.illDescribe = illDescribe;
    this.illDescribe2 = illDescribe2;
    this.illImg = illImg;
    this.illName = illName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTrainIllustrateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTrainIllustrateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters; attaching is left to the addView below, so
    // bind gets the inflated root.
    View root = inflater.inflate(R.layout.item_train_illustrate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTrainIllustrateBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Lookups run in the order illDescribe, illDescribe2, illImg, illName, and the first one that
    // fails ends the block.
    missingId: {
      id = R.id.illDescribe;
      TextView illDescribe = ViewBindings.findChildViewById(rootView, id);
      if (illDescribe == null) {
        break missingId;
      }

      id = R.id.illDescribe2;
      ShapeTextView illDescribe2 = ViewBindings.findChildViewById(rootView, id);
      if (illDescribe2 == null) {
        break missingId;
      }

      id = R.id.illImg;
      ImageView illImg = ViewBindings.findChildViewById(rootView, id);
      if (illImg == null) {
        break missingId;
      }

      id = R.id.illName;
      TextView illName = ViewBindings.findChildViewById(rootView, id);
      if (illName == null) {
        break missingId;
      }

      // The cast needs the layout root to be a ConstraintLayout.
      return new ItemTrainIllustrateBinding((ConstraintLayout) rootView, illDescribe, illDescribe2,
          illImg, illName);
    }
    // id is the one assigned just before the failing lookup, expanded here into a readable
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
