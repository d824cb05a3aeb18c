/*
 * Binds the dialog_myrecord layout: a LinearLayout root with a back image and a RecyclerView. The
 * root is also exposed as the content field. The inflate overloads end in bind, which looks up the
 * two children by id and throws a NullPointerException naming the first one absent. A returned
 * binding has every field set.
 */
package com.selviro.ysframework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selviro.ysframework.R;

public final class DialogMyrecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  /**
   * The same object as the root, so content and getRoot() refer to one LinearLayout.
   */
  @NonNull
  public final LinearLayout content;

  @NonNull
  public final RecyclerView recyclerView;

  private DialogMyrecordBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull LinearLayout content, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.back = back;
    this.content = content;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMyrecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMyrecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching and adding afterwards keeps bind working on the layout's root
    // even when a parent is supplied.
    View root = inflater.inflate(R.layout.dialog_myrecord, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMyrecordBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      // The root serves as content with no lookup, so id still holds back's id until recycler_view
      // is tried. The cast throws ClassCastException for a root that is not a LinearLayout.
      LinearLayout content = (LinearLayout) rootView;

      // Found under recycler_view; the field name is that id in camel case.
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new DialogMyrecordBinding((LinearLayout) rootView, back, content, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
