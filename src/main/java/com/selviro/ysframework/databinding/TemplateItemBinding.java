/*
 * Wraps the template_item layout in typed fields. inflate builds the tree from
 * R.layout.template_item and passes its root to bind. bind collects the name label and six
 * amplitude and on/off-time TextViews found under that root, and also exposes the root itself as
 * itemView. The first missing id stops bind with a NullPointerException that names that id.
 */
package com.selviro.ysframework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selviro.ysframework.R;

public final class TemplateItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same LinearLayout object as rootView; bind sets it by casting the root, not by
   * looking up an id.
   */
  @NonNull
  public final LinearLayout itemView;

  @NonNull
  public final TextView tvFastAmplitude;

  @NonNull
  public final TextView tvFastOfftime;

  @NonNull
  public final TextView tvFastOntime;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSlowAmplitude;

  @NonNull
  public final TextView tvSlowOfftime;

  @NonNull
  public final TextView tvSlowOntime;

  /**
   * Private, so a binding exists only after bind has found every required TextView.
   */
  private TemplateItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout itemView,
      @NonNull TextView tvFastAmplitude, @NonNull TextView tvFastOfftime,
      @NonNull TextView tvFastOntime, @NonNull TextView tvName, @NonNull TextView tvSlowAmplitude,
      @NonNull TextView tvSlowOfftime, @NonNull TextView tvSlowOntime) {
    this.rootView = rootView;
    this.itemView = itemView;
    this.tvFastAmplitude = tvFastAmplitude;
    this.tvFastOfftime = tvFastOfftime;
    this.tvFastOntime = tvFastOntime;
    this.tvName = tvName;
    this.tvSlowAmplitude = tvSlowAmplitude;
    this.tvSlowOfftime = tvSlowOfftime;
    this.tvSlowOntime = tvSlowOntime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params for the root here; when attachToParent is true the next
    // lines call addView on it, so it must not be null in that case.
    View root = inflater.inflate(R.layout.template_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast runs before any id lookup, so a root that is not a LinearLayout fails with
      // ClassCastException even when every id is present.
      LinearLayout itemView = (LinearLayout) rootView;

      // id is set before each lookup so that a null result, which breaks out of the block, leaves
      // id naming the first missing view, for example tv_fast_amplitude when none are present.
      id = R.id.tv_fast_amplitude;
      TextView tvFastAmplitude = ViewBindings.findChildViewById(rootView, id);
      if (tvFastAmplitude == null) {
        break missingId;
      }

      id = R.id.tv_fast_offtime;
      TextView tvFastOfftime = ViewBindings.findChildViewById(rootView, id);
      if (tvFastOfftime == null) {
        break missingId;
      }

      id = R.id.tv_fast_ontime;
      TextView tvFastOntime = ViewBindings.findChildViewById(rootView, id);
      if (tvFastOntime == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_slow_amplitude;
      TextView tvSlowAmplitude = ViewBindings.findChildViewById(rootView, id);
      if (tvSlowAmplitude == null) {
        break missingId;
      }

      id = R.id.tv_slow_offtime;
      TextView tvSlowOfftime = ViewBindings.findChildViewById(rootView, id);
      if (tvSlowOfftime == null) {
        break missingId;
      }

      id = R.id.tv_slow_ontime;
      TextView tvSlowOntime = ViewBindings.findChildViewById(rootView, id);
      if (tvSlowOntime == null) {
        break missingId;
      }

      // The second cast of rootView yields the same object as itemView, so getRoot() and itemView
      // return the same view.
      return new TemplateItemBinding((LinearLayout) rootView, itemView, tvFastAmplitude,
          tvFastOfftime, tvFastOntime, tvName, tvSlowAmplitude, tvSlowOfftime, tvSlowOntime);
    }
    // getResourceName turns the numeric id into its package:id/entry name, so the message says
    // which layout view is missing rather than giving a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
