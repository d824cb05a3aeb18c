/*
 * Binds a grouped list row: a ConstraintLayout holding an icon ImageView, a name TextView, a
 * nested RecyclerView and a divider typed as plain View. Callers inflate through an inflate
 * overload, or pass an existing root to bind directly. bind resolves the four children in a fixed
 * order and throws for the first missing one, so a returned holder has every field set. The
 * holder's final fields tie it to a single inflated row.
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

public final class ItemHomeTypeGroupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView groupIcon;

  @NonNull
  public final TextView groupName;

  @NonNull
  public final RecyclerView groupRecycler;

  /**
   * Typed as plain View, so any view class carrying the viewLine ID satisfies the lookup without a
   * cast failure.
   */
  @NonNull
  public final View viewLine;

  private ItemHomeTypeGroupBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView groupIcon, @NonNull TextView groupName,
      @NonNull RecyclerView groupRecycler, @NonNull View viewLine) {
    this.rootView = rootView;
    this.groupIcon = groupIcon;
    this.groupName = groupName;
    this.groupRecycler = groupRecycler;
    this.viewLine = viewLine;
  }

  /**
   * Returns the root as ConstraintLayout, matching the cast done in bind.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeTypeGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the row is not attached and gets no layout parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeTypeGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, which keeps the row's root as the returned view. A true
    // attachToParent with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_home_type_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeTypeGroupBinding bind(@NonNull View rootView) {
    int id;
    // Each ID is stored in id before its search, so a break leaves the failing ID behind for the
    // message.
    missingId: {
      id = R.id.groupIcon;
      ImageView groupIcon = ViewBindings.findChildViewById(rootView, id);
      if (groupIcon == null) {
        break missingId;
      }

      id = R.id.groupName;
      TextView groupName = ViewBindings.findChildViewById(rootView, id);
      if (groupName == null) {
        break missingId;
      }

      id = R.id.groupRecycler;
      // The nested RecyclerView is required like the others. If it is missing but the icon and
      // name are present, the exception names groupRecycler.
      RecyclerView groupRecycler = ViewBindings.findChildViewById(rootView, id);
      if (groupRecycler == null) {
        break missingId;
      }

      id = R.id.viewLine;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Built only after all four lookups succeed, and only if the root is a ConstraintLayout.
      return new ItemHomeTypeGroupBinding((ConstraintLayout) rootView, groupIcon, groupName,
          groupRecycler, viewLine);
    }
    // Reached only via break. getResourceName turns the remembered ID into readable text for the
    // exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
