/*
 * Binds the views of the kfqxl_scene_enter_activity layout to typed fields, so callers reach each
 * view without their own id lookups. Either inflate overload inflates the layout and passes its
 * root to bind, or a caller can call bind directly on a tree that is already inflated. bind
 * resolves sixteen child views and passes them, with the root, to the private constructor. The
 * views come in groups of four per suffix (Knfsxl, Xingzou, Yangwo, Zuozi): a RelativeLayout, a
 * ProgressCircleView, a count TextView and a time TextView. All references are final and set once,
 * so a binding stays tied to the tree it was made from and never queries that tree again.
 */
package com.selviro.ysframework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selviro.ysframework.R;
import com.selviro.ysframework.widget.ProgressCircleView;

public final class KfqxlSceneEnterActivityBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and exposed only through getRoot. The cast in bind fixes
   * its type as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The sixteen public fields from here on are assigned once in the constructor. They are never
   * null on an existing binding, because bind throws before construction if any lookup returns
   * null.
   */
  @NonNull
  public final RelativeLayout layoutKnfsxl;

  @NonNull
  public final RelativeLayout layoutXingzou;

  @NonNull
  public final RelativeLayout layoutYangwo;

  @NonNull
  public final RelativeLayout layoutZuozi;

  @NonNull
  public final ProgressCircleView progressBarKnfsxl;

  @NonNull
  public final ProgressCircleView progressBarXingzou;

  @NonNull
  public final ProgressCircleView progressBarYangwo;

  @NonNull
  public final ProgressCircleView progressBarZuozi;

  @NonNull
  public final TextView tvCountKnfsxl;

  @NonNull
  public final TextView tvCountXingzou;

  @NonNull
  public final TextView tvCountYangwo;

  @NonNull
  public final TextView tvCountZuozi;

  @NonNull
  public final TextView tvTimeKnfsxl;

  @NonNull
  public final TextView tvTimeXingzou;

  @NonNull
  public final TextView tvTimeYangwo;

  @NonNull
  public final TextView tvTimeZuozi;

  /**
   * Private, so every instance comes from bind, which has already null-checked each argument. Many
   * parameters share a type (four RelativeLayouts, four ProgressCircleViews, eight TextViews), so
   * the argument order must stay in step with the call in bind; a swap would compile silently and
   * bind the wrong view to a field.
   */
  private KfqxlSceneEnterActivityBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout layoutKnfsxl, @NonNull RelativeLayout layoutXingzou,
      @NonNull RelativeLayout layoutYangwo, @NonNull RelativeLayout layoutZuozi,
      @NonNull ProgressCircleView progressBarKnfsxl,
      @NonNull ProgressCircleView progressBarXingzou,
      @NonNull ProgressCircleView progressBarYangwo,
      @NonNull ProgressCircleView progressBarZuozi, @NonNull TextView tvCountKnfsxl,
      @NonNull TextView tvCountXingzou, @NonNull TextView tvCountYangwo,
      @NonNull TextView tvCountZuozi, @NonNull TextView tvTimeKnfsxl,
      @NonNull TextView tvTimeXingzou, @NonNull TextView tvTimeYangwo,
      @NonNull TextView tvTimeZuozi) {
    this.rootView = rootView;
    this.layoutKnfsxl = layoutKnfsxl;
    this.layoutXingzou = layoutXingzou;
    this.layoutYangwo = layoutYangwo;
    this.layoutZuozi = layoutZuozi;
    this.progressBarKnfsxl = progressBarKnfsxl;
    this.progressBarXingzou = progressBarXingzou;
    this.progressBarYangwo = progressBarYangwo;
    this.progressBarZuozi = progressBarZuozi;
    this.tvCountKnfsxl = tvCountKnfsxl;
    this.tvCountXingzou = tvCountXingzou;
    this.tvCountYangwo = tvCountYangwo;
    this.tvCountZuozi = tvCountZuozi;
    this.tvTimeKnfsxl = tvTimeKnfsxl;
    this.tvTimeXingzou = tvTimeXingzou;
    this.tvTimeYangwo = tvTimeYangwo;
    this.tvTimeZuozi = tvTimeZuozi;
  }

  /**
   * Returns the same LinearLayout that bind received, with a narrower return type than the View
   * declared by ViewBinding.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflating with a null parent and no attach. With no parent, the root's layout_
   * attributes have nothing to resolve against, and the view is left detached for the caller to
   * place.
   */
  @NonNull
  public static KfqxlSceneEnterActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attach false and adds the root afterwards only if asked. Passing parent
   * to the inflater still lets it build LayoutParams for the root. Precondition: attachToParent
   * true needs a non-null parent, or addView throws NullPointerException.
   */
  @NonNull
  public static KfqxlSceneEnterActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.kfqxl_scene_enter_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the view has been added, so a missing view throws while the root is already
    // a child of parent.
    return bind(root);
  }

  /**
   * Looks up each required view under rootView in a fixed order and returns a binding only when
   * all sixteen are found. rootView must also be a LinearLayout, or the cast at construction
   * throws ClassCastException.
   */
  @NonNull
  public static KfqxlSceneEnterActivityBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block and its id is reported.
    int id;
    // id is declared outside the labeled block so that the failure path after the block still sees
    // the id of the lookup that failed.
    missingId: {
      // Order matters only for errors. If layout_yangwo and tv_time_zuozi were both absent, id
      // would hold layout_yangwo's id when the break fires, and only that id would be reported.
      id = R.id.layout_knfsxl;
      RelativeLayout layoutKnfsxl = ViewBindings.findChildViewById(rootView, id);
      if (layoutKnfsxl == null) {
        break missingId;
      }

      id = R.id.layout_xingzou;
      RelativeLayout layoutXingzou = ViewBindings.findChildViewById(rootView, id);
      if (layoutXingzou == null) {
        break missingId;
      }

      id = R.id.layout_yangwo;
      RelativeLayout layoutYangwo = ViewBindings.findChildViewById(rootView, id);
      if (layoutYangwo == null) {
        break missingId;
      }

      id = R.id.layout_zuozi;
      RelativeLayout layoutZuozi = ViewBindings.findChildViewById(rootView, id);
      if (layoutZuozi == null) {
        break missingId;
      }

      id = R.id.progress_bar_knfsxl;
      ProgressCircleView progressBarKnfsxl = ViewBindings.findChildViewById(rootView, id);
      if (progressBarKnfsxl == null) {
        break missingId;
      }

      id = R.id.progress_bar_xingzou;
      ProgressCircleView progressBarXingzou = ViewBindings.findChildViewById(rootView, id);
      if (progressBarXingzou == null) {
        break missingId;
      }

      id = R.id.progress_bar_yangwo;
      ProgressCircleView progressBarYangwo = ViewBindings.findChildViewById(rootView, id);
      if (progressBarYangwo == null) {
        break missingId;
      }

      id = R.id.progress_bar_zuozi;
      ProgressCircleView progressBarZuozi = ViewBindings.findChildViewById(rootView, id);
      if (progressBarZuozi == null) {
        break missingId;
      }

      id = R.id.tv_count_knfsxl;
      TextView tvCountKnfsxl = ViewBindings.findChildViewById(rootView, id);
      if (tvCountKnfsxl == null) {
        break missingId;
      }

      id = R.id.tv_count_xingzou;
      TextView tvCountXingzou = ViewBindings.findChildViewById(rootView, id);
      if (tvCountXingzou == null) {
        break missingId;
      }

      id = R.id.tv_count_yangwo;
      TextView tvCountYangwo = ViewBindings.findChildViewById(rootView, id);
      if (tvCountYangwo == null) {
        break missingId;
      }

      id = R.id.tv_count_zuozi;
      TextView tvCountZuozi = ViewBindings.findChildViewById(rootView, id);
      if (tvCountZuozi == null) {
        break missingId;
      }

      id = R.id.tv_time_knfsxl;
      TextView tvTimeKnfsxl = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeKnfsxl == null) {
        break missingId;
      }

      id = R.id.tv_time_xingzou;
      TextView tvTimeXingzou = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeXingzou == null) {
        break missingId;
      }

      id = R.id.tv_time_yangwo;
      TextView tvTimeYangwo = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeYangwo == null) {
        break missingId;
      }

      id = R.id.tv_time_zuozi;
      TextView tvTimeZuozi = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeZuozi == null) {
        break missingId;
      }

      return new KfqxlSceneEnterActivityBinding((LinearLayout) rootView, layoutKnfsxl,
          layoutXingzou, layoutYangwo, layoutZuozi, progressBarKnfsxl, progressBarXingzou,
          progressBarYangwo, progressBarZuozi, tvCountKnfsxl, tvCountXingzou, tvCountYangwo,
          tvCountZuozi, tvTimeKnfsxl, tvTimeXingzou, tvTimeYangwo, tvTimeZuozi);
    }
    // getResourceName gives the full name in package:id/entry form for the message. Throwing here
    // means callers never receive a partly filled binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
