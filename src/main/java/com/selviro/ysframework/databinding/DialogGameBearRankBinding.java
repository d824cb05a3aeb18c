/*
 * Binds the dialog_game_bear_rank layout, whose ConstraintLayout root holds a background image, a
 * RecyclerView, several labels and two plain views, and exposes each as a public final field. The
 * inflate overloads build the tree and pass it to bind. bind looks up eleven children by id in a
 * fixed order and either returns a complete binding or throws on the first one not found. Because
 * the private constructor is reached only from bind, a returned binding has no null field. The
 * class keeps no state beyond these view references.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selviro.ysframework.R;

public final class DialogGameBearRankBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so callers get only View methods, such as click listeners and visibility,
   * without a cast.
   */
  @NonNull
  public final View back;

  @NonNull
  public final ImageView imageViewBg;

  @NonNull
  public final TextView record;

  /**
   * Found under the id recycler_view; the field name is that id in camel case.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView share;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  /**
   * Like back, a plain View, which is all the lookup requires of it.
   */
  @NonNull
  public final View viewBg;

  private DialogGameBearRankBinding(@NonNull ConstraintLayout rootView, @NonNull View back,
      @NonNull ImageView imageViewBg, @NonNull TextView record,
      @NonNull RecyclerView recyclerView, @NonNull TextView share, @NonNull TextView textView,
      @NonNull TextView textView1, @NonNull TextView textView2, @NonNull TextView textView3,
      @NonNull TextView textView4, @NonNull View viewBg) {
    this.rootView = rootView;
    this.back = back;
    this.imageViewBg = imageViewBg;
    this.record = record;
    this.recyclerView = recyclerView;
    this.share = share;
    this.textView = textView;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.viewBg = viewBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGameBearRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGameBearRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and adding the root afterwards means bind always gets
    // the layout's own root, even when a parent is given.
    View root = inflater.inflate(R.layout.dialog_game_bear_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGameBearRankBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run from back to viewBg in field order. If, for example, textView2 is missing, id
    // still holds its id when the block is left, the error names textView2, and textView3,
    // textView4 and viewBg are never searched.
    missingId: {
      id = R.id.back;
      View back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.imageViewBg;
      ImageView imageViewBg = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBg == null) {
        break missingId;
      }

      id = R.id.record;
      TextView record = ViewBindings.findChildViewById(rootView, id);
      if (record == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.share;
      TextView share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textView1;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.viewBg;
      View viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      // Reached only when all eleven lookups found a view; the cast throws ClassCastException if
      // the root is not a ConstraintLayout.
      return new DialogGameBearRankBinding((ConstraintLayout) rootView, back, imageViewBg, record,
          recyclerView, share, textView, textView1, textView2, textView3, textView4, viewBg);
    }
    // getResourceName gives the package:type/entry form, so the exception names the absent view
    // rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
