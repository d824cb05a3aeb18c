/*
 * Holds typed references into the viewstub_game_shark_grade layout: a RelativeLayout root with one
 * ImageView, five TextViews and a LinearLayout. Callers either inflate the layout through one of
 * the overloads or pass an already inflated tree to bind. Both paths end in bind, which verifies
 * all seven children before it builds the binding with its final fields. A missing child stops
 * construction with a NullPointerException naming its id, so no half-filled binding is returned.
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

import com.selviro.ysframework.R;

public final class ViewstubGameSharkGradeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView cancel;

  /**
   * Typed as LinearLayout, so the ll_total element must be a LinearLayout or a subclass of it for
   * bind to succeed.
   */
  @NonNull
  public final LinearLayout llTotal;

  @NonNull
  public final TextView refreshCode;

  @NonNull
  public final TextView sure;

  @NonNull
  public final TextView thisScore;

  @NonNull
  public final TextView topScore;

  private ViewstubGameSharkGradeBinding(@NonNull RelativeLayout rootView, @NonNull ImageView back,
      @NonNull TextView cancel, @NonNull LinearLayout llTotal, @NonNull TextView refreshCode,
      @NonNull TextView sure, @NonNull TextView thisScore, @NonNull TextView topScore) {
    this.rootView = rootView;
    this.back = back;
    this.cancel = cancel;
    this.llTotal = llTotal;
    this.refreshCode = refreshCode;
    this.sure = sure;
    this.thisScore = thisScore;
    this.topScore = topScore;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewstubGameSharkGradeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent; the returned root has no container layout params until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewstubGameSharkGradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.viewstub_game_shark_grade, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewstubGameSharkGradeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Lookups run in field order. With back present but cancel and sure both missing, the
    // exception names cancel only.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.ll_total;
      LinearLayout llTotal = ViewBindings.findChildViewById(rootView, id);
      if (llTotal == null) {
        break missingId;
      }

      id = R.id.refresh_code;
      TextView refreshCode = ViewBindings.findChildViewById(rootView, id);
      if (refreshCode == null) {
        break missingId;
      }

      id = R.id.sure;
      TextView sure = ViewBindings.findChildViewById(rootView, id);
      if (sure == null) {
        break missingId;
      }

      id = R.id.this_score;
      TextView thisScore = ViewBindings.findChildViewById(rootView, id);
      if (thisScore == null) {
        break missingId;
      }

      id = R.id.top_score;
      TextView topScore = ViewBindings.findChildViewById(rootView, id);
      if (topScore == null) {
        break missingId;
      }

      return new ViewstubGameSharkGradeBinding((RelativeLayout) rootView, back, cancel, llTotal,
          refreshCode, sure, thisScore, topScore);
    }
    // getResourceName turns the numeric id into its full resource name, so the message reads
    // id/this_score rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
