/*
 * Gives typed access to a layout whose root is a ConstraintLayout holding an icon, a name label
 * and a ShapeView point. Inflate creates the layout and hands it to bind, and bind can also wrap
 * an already inflated view. Bind checks each required child in turn and throws, naming the first
 * absent ID, before any wrapper exists. So a returned binding always has all three fields set.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeView;
import com.selviro.ysframework.R;

public final class ViewHomeRadioBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView radioIcon;

  @NonNull
  public final TextView radioName;

  @NonNull
  public final ShapeView radioPoint;

  private ViewHomeRadioBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView radioIcon,
      @NonNull TextView radioName, @NonNull ShapeView radioPoint) {
    this.rootView = rootView;
    this.radioIcon = radioIcon;
    this.radioName = radioName;
    this.radioPoint = radioPoint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHomeRadioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHomeRadioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflated view, not the parent, is returned; attaching needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_home_radio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHomeRadioBinding bind(@NonNull View rootView) {
    int id;
    // Children are checked in the order radioIcon, radioName, radioPoint, and id keeps the last
    // one tried, so after a break it names exactly the view that was missing.
    missingId: {
      id = R.id.radioIcon;
      ImageView radioIcon = ViewBindings.findChildViewById(rootView, id);
      if (radioIcon == null) {
        break missingId;
      }

      id = R.id.radioName;
      TextView radioName = ViewBindings.findChildViewById(rootView, id);
      if (radioName == null) {
        break missingId;
      }

      id = R.id.radioPoint;
      ShapeView radioPoint = ViewBindings.findChildViewById(rootView, id);
      if (radioPoint == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other root type fails this cast with a
      // ClassCastException.
      return new ViewHomeRadioBinding((ConstraintLayout) rootView, radioIcon, radioName,
          radioPoint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
