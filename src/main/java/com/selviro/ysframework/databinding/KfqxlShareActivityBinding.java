/*
 * Binds the views of the kfqxl_share_activity layout to typed fields. The inflate overloads create
 * the tree and pass its root to bind, which looks up six required child views in a fixed order.
 * bind then either builds the binding through the private constructor or throws, naming the first
 * missing id. The fields are final, so one binding always refers to one inflated tree.
 */
package com.selviro.ysframework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeFrameLayout;
import com.selviro.ysframework.R;

public final class KfqxlShareActivityBinding implements ViewBinding {
  /**
   * Private root returned by getRoot; the cast in bind fixes its type as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBees;

  @NonNull
  public final RelativeLayout layoutContent;

  @NonNull
  public final ShapeFrameLayout layoutShareCall;

  @NonNull
  public final TextView tvAwardCode;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvShareCall;

  /**
   * Only bind calls this, with every argument already checked for null. tvAwardCode, tvContent and
   * tvShareCall share a type, so their order here must match the call in bind.
   */
  private KfqxlShareActivityBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBees,
      @NonNull RelativeLayout layoutContent, @NonNull ShapeFrameLayout layoutShareCall,
      @NonNull TextView tvAwardCode, @NonNull TextView tvContent, @NonNull TextView tvShareCall) {
    this.rootView = rootView;
    this.ivBees = ivBees;
    this.layoutContent = layoutContent;
    this.layoutShareCall = layoutShareCall;
    this.tvAwardCode = tvAwardCode;
    this.tvContent = tvContent;
    this.tvShareCall = tvShareCall;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes are not applied and the view is left detached
   * for the caller to place.
   */
  @NonNull
  public static KfqxlShareActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating against parent with attach set to false lets the inflater build suitable
   * LayoutParams, while the flag below decides whether the root is attached.
   */
  @NonNull
  public static KfqxlShareActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.kfqxl_share_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup is done under rootView. If iv_bees is absent, the exception names it and no later
   * id is checked.
   */
  @NonNull
  public static KfqxlShareActivityBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block and its id is reported.
    int id;
    missingId: {
      id = R.id.iv_bees;
      ImageView ivBees = ViewBindings.findChildViewById(rootView, id);
      if (ivBees == null) {
        break missingId;
      }

      id = R.id.layout_content;
      RelativeLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layout_share_call;
      ShapeFrameLayout layoutShareCall = ViewBindings.findChildViewById(rootView, id);
      if (layoutShareCall == null) {
        break missingId;
      }

      id = R.id.tv_award_code;
      TextView tvAwardCode = ViewBindings.findChildViewById(rootView, id);
      if (tvAwardCode == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_share_call;
      TextView tvShareCall = ViewBindings.findChildViewById(rootView, id);
      if (tvShareCall == null) {
        break missingId;
      }

      return new KfqxlShareActivityBinding((LinearLayout) rootView, ivBees, layoutContent,
          layoutShareCall, tvAwardCode, tvContent, tvShareCall);
    }
    // Reached only through a break, with id still holding the resource id of the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
