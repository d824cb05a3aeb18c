/*
 * Wraps the drill_enter_image_item layout, whose root is itself the only view, an
 * AppCompatImageView. Because of this, bind performs no child lookups: it rejects a null root and
 * otherwise casts it. inflate creates the view and passes it to bind.
 */
package com.selviro.ysframework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.selviro.ysframework.R;

public final class DrillEnterImageItemBinding implements ViewBinding {
  @NonNull
  private final AppCompatImageView rootView;

  private DrillEnterImageItemBinding(@NonNull AppCompatImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public AppCompatImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static DrillEnterImageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DrillEnterImageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.drill_enter_image_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DrillEnterImageItemBinding bind(@NonNull View rootView) {
    // A null root raises NullPointerException with the message rootView, instead of the missing-ID
    // message the other bindings use.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any type other than AppCompatImageView throws ClassCastException here.
    return new DrillEnterImageItemBinding((AppCompatImageView) rootView);
  }
}
