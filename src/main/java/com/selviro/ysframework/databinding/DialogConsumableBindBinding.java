/*
 * Wraps the dialog_consumable_bind layout so callers reach its three text views through typed
 * fields instead of repeated id lookups. Either inflate overload builds the view tree and hands it
 * to bind, which resolves each child by id and fails fast if any is absent. bind can also be
 * called directly on a tree inflated elsewhere. Every field is final and set once in the private
 * constructor, so a binding always points at the views of one tree.
 */
package com.selviro.ysframework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selviro.ysframework.R;

public final class DialogConsumableBindBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView consumeCount;

  @NonNull
  public final TextView consumeName;

  @NonNull
  public final TextView consumeTime;

  private DialogConsumableBindBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView consumeCount, @NonNull TextView consumeName,
      @NonNull TextView consumeTime) {
    this.rootView = rootView;
    this.consumeCount = consumeCount;
    this.consumeName = consumeName;
    this.consumeTime = consumeTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogConsumableBindBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container from which to build layout parameters for the
    // root, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConsumableBindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build the root's layout parameters; attaching
    // is done by hand below, so bind receives the layout's root and not the parent. When
    // attachToParent is true, parent must not be null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.dialog_consumable_bind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogConsumableBindBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the id of the lookup in progress, so breaking out leaves it naming the first
    // missing view; later lookups are skipped.
    missingId: {
      id = R.id.consumeCount;
      TextView consumeCount = ViewBindings.findChildViewById(rootView, id);
      if (consumeCount == null) {
        break missingId;
      }

      id = R.id.consumeName;
      TextView consumeName = ViewBindings.findChildViewById(rootView, id);
      if (consumeName == null) {
        break missingId;
      }

      id = R.id.consumeTime;
      TextView consumeTime = ViewBindings.findChildViewById(rootView, id);
      if (consumeTime == null) {
        break missingId;
      }

      // The cast assumes the tree's root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new DialogConsumableBindBinding((ConstraintLayout) rootView, consumeCount, consumeName,
          consumeTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
