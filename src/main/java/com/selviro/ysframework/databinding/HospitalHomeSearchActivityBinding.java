/*
 * Binds the search screen's LinearLayout layout to typed fields for its six required views: an
 * area row and its label, a distance label, a name edit box, and a RecyclerView inside a
 * SmartRefreshLayout. Inflating through either inflate overload ends in bind, which can also wrap
 * a root inflated elsewhere. bind searches for the children in a fixed order and throws on the
 * first one that is missing, so a holder either has every view or is never created. All references
 * are final and belong to a single inflated tree.
 */
package com.selviro.ysframework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeEditText;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.selviro.ysframework.R;

public final class HospitalHomeSearchActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout areaLl;

  @NonNull
  public final ShapeEditText editName;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout searchRefresh;

  @NonNull
  public final TextView tvArea;

  @NonNull
  public final TextView tvDistance;

  private HospitalHomeSearchActivityBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout areaLl, @NonNull ShapeEditText editName,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout searchRefresh,
      @NonNull TextView tvArea, @NonNull TextView tvDistance) {
    this.rootView = rootView;
    this.areaLl = areaLl;
    this.editName = editName;
    this.recyclerView = recyclerView;
    this.searchRefresh = searchRefresh;
    this.tvArea = tvArea;
    this.tvDistance = tvDistance;
  }

  /**
   * The root stays private; getRoot is the only way to reach it, and it is typed as LinearLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HospitalHomeSearchActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root's layout parameters from the
    // layout file are not applied by any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HospitalHomeSearchActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attachToRoot argument is hard-coded to false so that inflate returns this layout's root.
    // The caller's attachToParent flag is handled separately with addView, which needs a non-null
    // parent when the flag is true.
    View root = inflater.inflate(R.layout.hospital_home_search_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HospitalHomeSearchActivityBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, which is what lets the code after the block name the
    // exact view that was not found.
    missingId: {
      id = R.id.areaLl;
      LinearLayout areaLl = ViewBindings.findChildViewById(rootView, id);
      if (areaLl == null) {
        break missingId;
      }

      id = R.id.edit_name;
      ShapeEditText editName = ViewBindings.findChildViewById(rootView, id);
      if (editName == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      // findChildViewById searches below the root and returns null when nothing matches. A match
      // of a different class fails with ClassCastException on assignment rather than returning
      // null.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.searchRefresh;
      SmartRefreshLayout searchRefresh = ViewBindings.findChildViewById(rootView, id);
      if (searchRefresh == null) {
        break missingId;
      }

      id = R.id.tv_area;
      TextView tvArea = ViewBindings.findChildViewById(rootView, id);
      if (tvArea == null) {
        break missingId;
      }

      id = R.id.tv_distance;
      TextView tvDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed. The root itself must be a LinearLayout, or the
      // cast throws.
      return new HospitalHomeSearchActivityBinding((LinearLayout) rootView, areaLl, editName,
          recyclerView, searchRefresh, tvArea, tvDistance);
    }
    // Builds a message from the resource name of the first missing ID, for example one ending in
    // searchRefresh when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
