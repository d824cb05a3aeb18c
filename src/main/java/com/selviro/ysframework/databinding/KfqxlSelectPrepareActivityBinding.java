/*
 * Binds the views of the kfqxl_select_prepare_activity layout to typed fields. The inflate
 * overloads inflate the layout and pass its root to bind, which finds seven required child views
 * in a fixed order. bind then hands the views to the private constructor, or throws, naming the
 * first id it could not find. Each field is final and set once, so the binding stays tied to the
 * tree it was made from.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeRelativeLayout;
import com.selviro.ysframework.R;

public final class KfqxlSelectPrepareActivityBinding implements ViewBinding {
  /**
   * Kept private; getRoot is its only accessor and returns the LinearLayout that bind cast the
   * root to.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnStart;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ShapeRelativeLayout layoutBall;

  @NonNull
  public final TextView tvBall;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  /**
   * Reachable only from bind, after every argument has been null-checked. ivArrow and ivImage
   * share a type, as do the three TextViews, so the argument order must match the call in bind.
   */
  private KfqxlSelectPrepareActivityBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnStart, @NonNull ImageView ivArrow, @NonNull ImageView ivImage,
      @NonNull ShapeRelativeLayout layoutBall, @NonNull TextView tvBall, @NonNull TextView tvContent,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnStart = btnStart;
    this.ivArrow = ivArrow;
    this.ivImage = ivImage;
    this.layoutBall = layoutBall;
    this.tvBall = tvBall;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KfqxlSelectPrepareActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached and attaches afterwards only on request. attachToParent true with a null
   * parent makes addView throw NullPointerException.
   */
  @NonNull
  public static KfqxlSelectPrepareActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.kfqxl_select_prepare_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Succeeds only when all seven ids resolve under rootView and rootView is a LinearLayout.
   * Otherwise it throws rather than returning null.
   */
  @NonNull
  public static KfqxlSelectPrepareActivityBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block and its id is reported.
    int id;
    missingId: {
      // btn_start is checked first, so if both it and tv_title were missing, the message would
      // name btn_start only.
      id = R.id.btn_start;
      AppCompatButton btnStart = ViewBindings.findChildViewById(rootView, id);
      if (btnStart == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.layout_ball;
      ShapeRelativeLayout layoutBall = ViewBindings.findChildViewById(rootView, id);
      if (layoutBall == null) {
        break missingId;
      }

      id = R.id.tv_ball;
      TextView tvBall = ViewBindings.findChildViewById(rootView, id);
      if (tvBall == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new KfqxlSelectPrepareActivityBinding((LinearLayout) rootView, btnStart, ivArrow,
          ivImage, layoutBall, tvBall, tvContent, tvTitle);
    }
    // The message carries the resource name rather than the raw integer id, so the stack trace
    // shows which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
