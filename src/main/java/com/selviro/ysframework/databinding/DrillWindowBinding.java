/*
 * Binds the drill_window layout, rooted at a LinearLayout, to four ImageViews, two LinearLayouts,
 * a ShapeLinearLayout and three TextViews. inflate builds the tree and hands it to bind. bind
 * looks up nine children by id in a fixed order and returns a binding only if all are present,
 * throwing NullPointerException for the first one absent. Of the ten public fields, layoutRoot
 * alone is not looked up; it is the root itself.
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

import com.hjq.shape.layout.ShapeLinearLayout;
import com.selviro.ysframework.R;

public final class DrillWindowBinding implements ViewBinding {
  /**
   * The outermost LinearLayout returned by getRoot. It is the same object as layoutRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivMinLogo;

  @NonNull
  public final ImageView ivReturnDrill;

  @NonNull
  public final ImageView ivWindowClose;

  @NonNull
  public final ImageView ivWindowMaximum;

  /**
   * Filled from the root by a cast, never by id lookup. Reading it or calling getRoot gives the
   * same view.
   */
  @NonNull
  public final LinearLayout layoutRoot;

  @NonNull
  public final LinearLayout layoutWindowContent;

  @NonNull
  public final ShapeLinearLayout llWindowMinimize;

  @NonNull
  public final TextView tvDrillName;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvValue;

  private DrillWindowBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivMinLogo,
      @NonNull ImageView ivReturnDrill, @NonNull ImageView ivWindowClose,
      @NonNull ImageView ivWindowMaximum, @NonNull LinearLayout layoutRoot,
      @NonNull LinearLayout layoutWindowContent,
      @NonNull ShapeLinearLayout llWindowMinimize, @NonNull TextView tvDrillName,
      @NonNull TextView tvTime, @NonNull TextView tvValue) {
    this.rootView = rootView;
    this.ivMinLogo = ivMinLogo;
    this.ivReturnDrill = ivReturnDrill;
    this.ivWindowClose = ivWindowClose;
    this.ivWindowMaximum = ivWindowMaximum;
    this.layoutRoot = layoutRoot;
    this.layoutWindowContent = layoutWindowContent;
    this.llWindowMinimize = llWindowMinimize;
    this.tvDrillName = tvDrillName;
    this.tvTime = tvTime;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DrillWindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DrillWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation only borrows the parent's layout params. Attaching is done on the next line, which
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.drill_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DrillWindowBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported after the block.
    int id;
    missingId: {
      // The lookups run in field order. When iv_min_logo and tv_time are both absent, only
      // iv_min_logo is reported and the later views are never searched.
      id = R.id.iv_min_logo;
      ImageView ivMinLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivMinLogo == null) {
        break missingId;
      }

      id = R.id.iv_return_drill;
      ImageView ivReturnDrill = ViewBindings.findChildViewById(rootView, id);
      if (ivReturnDrill == null) {
        break missingId;
      }

      id = R.id.iv_window_close;
      ImageView ivWindowClose = ViewBindings.findChildViewById(rootView, id);
      if (ivWindowClose == null) {
        break missingId;
      }

      id = R.id.iv_window_maximum;
      ImageView ivWindowMaximum = ViewBindings.findChildViewById(rootView, id);
      if (ivWindowMaximum == null) {
        break missingId;
      }

      // layoutRoot is taken from the root by cast rather than searched for, so id is not
      // reassigned here and this step can never be the one reported missing. A root that is not a
      // LinearLayout throws ClassCastException at this point, after four lookups have passed and
      // before the other five run.
      LinearLayout layoutRoot = (LinearLayout) rootView;

      // From here on, a missing child reports its own id again, because each lookup resets id
      // first.
      id = R.id.layout_window_content;
      LinearLayout layoutWindowContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutWindowContent == null) {
        break missingId;
      }

      id = R.id.ll_window_minimize;
      ShapeLinearLayout llWindowMinimize = ViewBindings.findChildViewById(rootView, id);
      if (llWindowMinimize == null) {
        break missingId;
      }

      id = R.id.tv_drill_name;
      TextView tvDrillName = ViewBindings.findChildViewById(rootView, id);
      if (tvDrillName == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_value;
      TextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      // The first and sixth arguments are the same LinearLayout, so rootView and layoutRoot refer
      // to one view.
      return new DrillWindowBinding((LinearLayout) rootView, ivMinLogo, ivReturnDrill,
          ivWindowClose, ivWindowMaximum, layoutRoot, layoutWindowContent, llWindowMinimize,
          tvDrillName, tvTime, tvValue);
    }
    // getResourceName yields "package:id/name"; a missing tv_value reports
    // "com.selviro.ysframework:id/tv_value".
    String missingId = rootView.getResources().getResourceName(id);
    // The message is built from the id of the one lookup that failed. The other missing views, if
    // any, go unreported.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
