/*
 * Binds the dialog_shark_game_setting layout, whose root is a FrameLayout, to typed fields.
 * inflate builds the view tree and passes it to bind. bind checks each required child by id and
 * returns a binding holding them, or throws NullPointerException naming the first id not found.
 * The root fills two fields, rootView and ll1, and the two ViewStub children are stored without
 * being inflated.
 */
package com.selviro.ysframework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selviro.ysframework.R;

public final class DialogSharkGameSettingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout ll1;

  /**
   * Holds the stub itself. Inflating a ViewStub replaces it in the hierarchy, so the inflated
   * content comes from the stub's inflate result and not from this field.
   */
  @NonNull
  public final ViewStub setting;

  @NonNull
  public final ViewStub yourGrade;

  private DialogSharkGameSettingBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout ll1, @NonNull ViewStub setting, @NonNull ViewStub yourGrade) {
    this.rootView = rootView;
    this.ll1 = ll1;
    this.setting = setting;
    this.yourGrade = yourGrade;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSharkGameSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSharkGameSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params from it, but attaching waits
    // for the next line, which calls addView on parent and so needs it non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_shark_game_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSharkGameSettingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported after the block.
    int id;
    missingId: {
      // The root itself serves as ll1 and is cast, not looked up. A root that is not a FrameLayout
      // therefore throws ClassCastException before any id is checked.
      FrameLayout ll1 = (FrameLayout) rootView;

      id = R.id.setting;
      ViewStub setting = ViewBindings.findChildViewById(rootView, id);
      if (setting == null) {
        break missingId;
      }

      id = R.id.your_grade;
      ViewStub yourGrade = ViewBindings.findChildViewById(rootView, id);
      if (yourGrade == null) {
        break missingId;
      }

      return new DialogSharkGameSettingBinding((FrameLayout) rootView, ll1, setting, yourGrade);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
