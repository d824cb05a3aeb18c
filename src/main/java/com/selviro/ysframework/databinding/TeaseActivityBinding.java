/*
 * Wraps the tease_activity layout in typed fields. inflate builds the view tree from
 * R.layout.tease_activity and passes the root to bind. bind then finds a button, two ShapeEditText
 * fields and one EditText by id and stores them with the root LinearLayout. Both paths reach the
 * private constructor only after all four lookups succeed.
 */
package com.selviro.ysframework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeEditText;
import com.selviro.ysframework.R;

public final class TeaseActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnSubmit;

  @NonNull
  public final ShapeEditText editContactWay;

  @NonNull
  public final EditText editContent;

  @NonNull
  public final ShapeEditText editEmail;

  private TeaseActivityBinding(@NonNull LinearLayout rootView, @NonNull AppCompatButton btnSubmit,
      @NonNull ShapeEditText editContactWay, @NonNull EditText editContent,
      @NonNull ShapeEditText editEmail) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.editContactWay = editContactWay;
    this.editContent = editContent;
    this.editEmail = editEmail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TeaseActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TeaseActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can give the root layout params; attaching is left
    // to the next step, which calls addView on parent and so needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.tease_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TeaseActivityBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so when a lookup returns null and breaks out of this block, id
    // still holds the first missing view's id for the error message below.
    missingId: {
      id = R.id.btn_submit;
      AppCompatButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.edit_contact_way;
      ShapeEditText editContactWay = ViewBindings.findChildViewById(rootView, id);
      if (editContactWay == null) {
        break missingId;
      }

      id = R.id.edit_content;
      EditText editContent = ViewBindings.findChildViewById(rootView, id);
      if (editContent == null) {
        break missingId;
      }

      id = R.id.edit_email;
      ShapeEditText editEmail = ViewBindings.findChildViewById(rootView, id);
      if (editEmail == null) {
        break missingId;
      }

      // The cast expects the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here, and only after all four ids were found.
      return new TeaseActivityBinding((LinearLayout) rootView, btnSubmit, editContactWay,
          editContent, editEmail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
