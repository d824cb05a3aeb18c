/*
 * Binds the dialog_rank layout: a LinearLayout root holding a back image, a RecyclerView and two
 * text views named record and share. The root is also exposed as content. The inflate overloads
 * pass the built tree to bind, which resolves four children by id in field order. bind returns a
 * binding only if all four exist and otherwise throws with the first missing id's name. This is
 * the same set of list views as the game bear rank binding, but with a LinearLayout root and
 * without its extra labels.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selviro.ysframework.R;

public final class DialogRankBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  /**
   * Refers to the same LinearLayout as rootView.
   */
  @NonNull
  public final LinearLayout content;

  @NonNull
  public final TextView record;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView share;

  private DialogRankBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull LinearLayout content, @NonNull TextView record, @NonNull RecyclerView recyclerView,
      @NonNull TextView share) {
    this.rootView = rootView;
    this.back = back;
    this.content = content;
    this.record = record;
    this.recyclerView = recyclerView;
    this.share = share;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent only shapes the root's layout parameters; attachment happens by the
    // addView call below and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRankBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      // content is taken from the root and cannot fail, so id still holds back's id until record
      // is searched.
      LinearLayout content = (LinearLayout) rootView;

      // From here a missing child ends the block with id set to it; for example, a missing share
      // view is reported only after record and recycler_view were found.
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

      // rootView fills both the root and the content slots; the cast throws ClassCastException if
      // it is not a LinearLayout.
      return new DialogRankBinding((LinearLayout) rootView, back, content, record, recyclerView,
          share);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
