/*
 * Binds the 21 views of the kfqxl_free_enter_activity layout to final fields. These are six
 * RelativeLayout containers and, for each of the suffixes bfl, kmjjc, kmjjq, nljc and nljq, one
 * ProgressCircleView, one content TextView and one time-count TextView. layoutCustom is the only
 * container with no progress or text view sharing its suffix. Both inflate overloads create the
 * layout and hand its root to bind, which looks up every view in a fixed order and constructs an
 * instance only when all 21 are found. Otherwise it throws, naming the first missing id.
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

public final class KfqxlFreeEnterActivityBinding implements ViewBinding {
  /**
   * The layout's root, exposed through getRoot. bind casts the view it is given to LinearLayout,
   * so the layout must keep a LinearLayout at its top.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout layoutBfl;

  @NonNull
  public final RelativeLayout layoutCustom;

  @NonNull
  public final RelativeLayout layoutKmjjc;

  @NonNull
  public final RelativeLayout layoutKmjjq;

  @NonNull
  public final RelativeLayout layoutNljc;

  @NonNull
  public final RelativeLayout layoutNljq;

  @NonNull
  public final ProgressCircleView progressBarBfl;

  @NonNull
  public final ProgressCircleView progressBarKmjjc;

  @NonNull
  public final ProgressCircleView progressBarKmjjq;

  @NonNull
  public final ProgressCircleView progressBarNljc;

  @NonNull
  public final ProgressCircleView progressBarNljq;

  @NonNull
  public final TextView tvContentBfl;

  @NonNull
  public final TextView tvContentKmjjc;

  @NonNull
  public final TextView tvContentKmjjq;

  @NonNull
  public final TextView tvContentNljc;

  @NonNull
  public final TextView tvContentNljq;

  @NonNull
  public final TextView tvTimeCountBfl;

  @NonNull
  public final TextView tvTimeCountKmjjc;

  @NonNull
  public final TextView tvTimeCountKmjjq;

  @NonNull
  public final TextView tvTimeCountNljc;

  @NonNull
  public final TextView tvTimeCountNljq;

  /**
   * Private so instances come only from bind. Most parameters share a type, so a swapped argument
   * still compiles. The order here, the field order and the argument order in bind must stay the
   * same.
   */
  private KfqxlFreeEnterActivityBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout layoutBfl, @NonNull RelativeLayout layoutCustom,
      @NonNull RelativeLayout layoutKmjjc, @NonNull RelativeLayout layoutKmjjq,
      @NonNull RelativeLayout layoutNljc, @NonNull RelativeLayout layoutNljq,
      @NonNull ProgressCircleView progressBarBfl, @NonNull ProgressCircleView progressBarKmjjc,
      @NonNull ProgressCircleView progressBarKmjjq, @NonNull ProgressCircleView progressBarNljc,
      @NonNull ProgressCircleView progressBarNljq, @NonNull TextView tvContentBfl,
      @NonNull TextView tvContentKmjjc, @NonNull TextView tvContentKmjjq,
      @NonNull TextView tvContentNljc, @NonNull TextView tvContentNljq,
      @NonNull TextView tvTimeCountBfl, @NonNull TextView tvTimeCountKmjjc,
      @NonNull TextView tvTimeCountKmjjq, @NonNull TextView tvTimeCountNljc,
      @NonNull TextView tvTimeCountNljq) {
    this.rootView = rootView;
    this.layoutBfl = layoutBfl;
    this.layoutCustom = layoutCustom;
    this.layoutKmjjc = layoutKmjjc;
    this.layoutKmjjq = layoutKmjjq;
    this.layoutNljc = layoutNljc;
    this.layoutNljq = layoutNljq;
    this.progressBarBfl = progressBarBfl;
    this.progressBarKmjjc = progressBarKmjjc;
    this.progressBarKmjjq = progressBarKmjjq;
    this.progressBarNljc = progressBarNljc;
    this.progressBarNljq = progressBarNljq;
    this.tvContentBfl = tvContentBfl;
    this.tvContentKmjjc = tvContentKmjjc;
    this.tvContentKmjjq = tvContentKmjjq;
    this.tvContentNljc = tvContentNljc;
    this.tvContentNljq = tvContentNljq;
    this.tvTimeCountBfl = tvTimeCountBfl;
    this.tvTimeCountKmjjc = tvTimeCountKmjjc;
    this.tvTimeCountKmjjq = tvTimeCountKmjjq;
    this.tvTimeCountNljc = tvTimeCountNljc;
    this.tvTimeCountNljq = tvTimeCountNljq;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KfqxlFreeEnterActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, no layout params are taken from a container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KfqxlFreeEnterActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the layout's own root, which bind
    // needs, rather than the parent. A given parent still shapes the root's layout params, and
    // attaching is done just below.
    View root = inflater.inflate(R.layout.kfqxl_free_enter_activity, parent, false);
    // Adding only after inflation keeps the attached view and the view passed to bind the same
    // object.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KfqxlFreeEnterActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be named in the exception.
    int id;
    // Lookups run containers first, then progress views, content texts and time counts, each group
    // ordered by suffix. When several views are missing, the message names the first in this
    // order.
    missingId: {
      // Example: if layout_bfl is present but layout_custom is not, id is set to
      // R.id.layout_custom and the lookup returns null. The break then skips all later lookups and
      // the constructor, and the throw reports layout_custom.
      id = R.id.layout_bfl;
      RelativeLayout layoutBfl = ViewBindings.findChildViewById(rootView, id);
      if (layoutBfl == null) {
        break missingId;
      }

      id = R.id.layout_custom;
      RelativeLayout layoutCustom = ViewBindings.findChildViewById(rootView, id);
      if (layoutCustom == null) {
        break missingId;
      }

      id = R.id.layout_kmjjc;
      RelativeLayout layoutKmjjc = ViewBindings.findChildViewById(rootView, id);
      if (layoutKmjjc == null) {
        break missingId;
      }

      id = R.id.layout_kmjjq;
      RelativeLayout layoutKmjjq = ViewBindings.findChildViewById(rootView, id);
      if (layoutKmjjq == null) {
        break missingId;
      }

      id = R.id.layout_nljc;
      RelativeLayout layoutNljc = ViewBindings.findChildViewById(rootView, id);
      if (layoutNljc == null) {
        break missingId;
      }

      id = R.id.layout_nljq;
      RelativeLayout layoutNljq = ViewBindings.findChildViewById(rootView, id);
      if (layoutNljq == null) {
        break missingId;
      }

      // The five ProgressCircleView lookups start here. The generic result of findChildViewById is
      // cast by this assignment, so a view with this id but another class fails with
      // ClassCastException rather than being reported as missing.
      id = R.id.progress_bar_bfl;
      ProgressCircleView progressBarBfl = ViewBindings.findChildViewById(rootView, id);
      if (progressBarBfl == null) {
        break missingId;
      }

      id = R.id.progress_bar_kmjjc;
      ProgressCircleView progressBarKmjjc = ViewBindings.findChildViewById(rootView, id);
      if (progressBarKmjjc == null) {
        break missingId;
      }

      id = R.id.progress_bar_kmjjq;
      ProgressCircleView progressBarKmjjq = ViewBindings.findChildViewById(rootView, id);
      if (progressBarKmjjq == null) {
        break missingId;
      }

      id = R.id.progress_bar_nljc;
      ProgressCircleView progressBarNljc = ViewBindings.findChildViewById(rootView, id);
      if (progressBarNljc == null) {
        break missingId;
      }

      id = R.id.progress_bar_nljq;
      ProgressCircleView progressBarNljq = ViewBindings.findChildViewById(rootView, id);
      if (progressBarNljq == null) {
        break missingId;
      }

      id = R.id.tv_content_bfl;
      TextView tvContentBfl = ViewBindings.findChildViewById(rootView, id);
      if (tvContentBfl == null) {
        break missingId;
      }

      id = R.id.tv_content_kmjjc;
      TextView tvContentKmjjc = ViewBindings.findChildViewById(rootView, id);
      if (tvContentKmjjc == null) {
        break missingId;
      }

      id = R.id.tv_content_kmjjq;
      TextView tvContentKmjjq = ViewBindings.findChildViewById(rootView, id);
      if (tvContentKmjjq == null) {
        break missingId;
      }

      id = R.id.tv_content_nljc;
      TextView tvContentNljc = ViewBindings.findChildViewById(rootView, id);
      if (tvContentNljc == null) {
        break missingId;
      }

      id = R.id.tv_content_nljq;
      TextView tvContentNljq = ViewBindings.findChildViewById(rootView, id);
      if (tvContentNljq == null) {
        break missingId;
      }

      id = R.id.tv_time_count_bfl;
      TextView tvTimeCountBfl = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeCountBfl == null) {
        break missingId;
      }

      id = R.id.tv_time_count_kmjjc;
      TextView tvTimeCountKmjjc = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeCountKmjjc == null) {
        break missingId;
      }

      id = R.id.tv_time_count_kmjjq;
      TextView tvTimeCountKmjjq = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeCountKmjjq == null) {
        break missingId;
      }

      id = R.id.tv_time_count_nljc;
      TextView tvTimeCountNljc = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeCountNljc == null) {
        break missingId;
      }

      id = R.id.tv_time_count_nljq;
      TextView tvTimeCountNljq = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeCountNljq == null) {
        break missingId;
      }

      // Reached only after all 21 lookups succeed, so every constructor argument is non-null.
      return new KfqxlFreeEnterActivityBinding((LinearLayout) rootView, layoutBfl, layoutCustom,
          layoutKmjjc, layoutKmjjq, layoutNljc, layoutNljq, progressBarBfl, progressBarKmjjc,
          progressBarKmjjq, progressBarNljc, progressBarNljq, tvContentBfl, tvContentKmjjc,
          tvContentKmjjq, tvContentNljc, tvContentNljq, tvTimeCountBfl, tvTimeCountKmjjc,
          tvTimeCountKmjjq, tvTimeCountNljc, tvTimeCountNljq);
    }
    // getResourceName expands the id into its package:type/entry form, for example ending in
    // id/tv_time_count_nljq, so the exception names the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as an unchecked NullPointerException, so callers are not forced
    // to catch it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
