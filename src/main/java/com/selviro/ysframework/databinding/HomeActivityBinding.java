/*
 * Binds the home_activity layout, a LinearLayout root with eleven required children: four
 * HomeRadioView items, a ShapeConstraintLayout, a NoScrollViewPager, three text views and two
 * image views. Callers inflate through one of the overloads or call bind on an existing view, and
 * every path ends in bind. bind resolves the children in declaration order and either returns a
 * binding whose fields are all non-null or throws a NullPointerException with the first missing
 * id. Fields are final and set only in the private constructor, so a binding refers to one view
 * tree for its whole life.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.widget.layout.NoScrollViewPager;
import com.selviro.ysframework.R;
import com.selviro.ysframework.widget.HomeRadioView;

public final class HomeActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeConstraintLayout homeConnect;

  @NonNull
  public final TextView homeFilings;

  /**
   * The four HomeRadioView fields share one type, so nothing but the id used in bind tells them
   * apart.
   */
  @NonNull
  public final HomeRadioView homeKfq;

  @NonNull
  public final HomeRadioView homeMine;

  @NonNull
  public final HomeRadioView homeMmk;

  @NonNull
  public final HomeRadioView homeRecord;

  @NonNull
  public final ImageView ivDeviceBattery;

  @NonNull
  public final TextView tvDeviceAdd;

  @NonNull
  public final TextView tvDeviceStatus;

  @NonNull
  public final ImageView viewImage;

  @NonNull
  public final NoScrollViewPager vpHomePager;

  /**
   * Arguments follow the same order as the lookups in bind. Because several share a type, swapping
   * two of them at the call site would still compile and silently bind the wrong views.
   */
  private HomeActivityBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeConstraintLayout homeConnect, @NonNull TextView homeFilings,
      @NonNull HomeRadioView homeKfq, @NonNull HomeRadioView homeMine,
      @NonNull HomeRadioView homeMmk, @NonNull HomeRadioView homeRecord,
      @NonNull ImageView ivDeviceBattery, @NonNull TextView tvDeviceAdd,
      @NonNull TextView tvDeviceStatus, @NonNull ImageView viewImage,
      @NonNull NoScrollViewPager vpHomePager) {
    this.rootView = rootView;
    this.homeConnect = homeConnect;
    this.homeFilings = homeFilings;
    this.homeKfq = homeKfq;
    this.homeMine = homeMine;
    this.homeMmk = homeMmk;
    this.homeRecord = homeRecord;
    this.ivDeviceBattery = ivDeviceBattery;
    this.tvDeviceAdd = tvDeviceAdd;
    this.tvDeviceStatus = tvDeviceStatus;
    this.viewImage = viewImage;
    this.vpHomePager = vpHomePager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root itself rather than parent;
    // bind depends on that view being the LinearLayout.
    View root = inflater.inflate(R.layout.home_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeActivityBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // For example, if only tv_device_add is missing, the seven views found before it are
    // discarded, id still holds R.id.tv_device_add, and control jumps past the block to the throw.
    missingId: {
      id = R.id.homeConnect;
      ShapeConstraintLayout homeConnect = ViewBindings.findChildViewById(rootView, id);
      if (homeConnect == null) {
        break missingId;
      }

      id = R.id.homeFilings;
      TextView homeFilings = ViewBindings.findChildViewById(rootView, id);
      if (homeFilings == null) {
        break missingId;
      }

      id = R.id.homeKfq;
      HomeRadioView homeKfq = ViewBindings.findChildViewById(rootView, id);
      if (homeKfq == null) {
        break missingId;
      }

      id = R.id.homeMine;
      HomeRadioView homeMine = ViewBindings.findChildViewById(rootView, id);
      if (homeMine == null) {
        break missingId;
      }

      id = R.id.homeMmk;
      HomeRadioView homeMmk = ViewBindings.findChildViewById(rootView, id);
      if (homeMmk == null) {
        break missingId;
      }

      id = R.id.homeRecord;
      HomeRadioView homeRecord = ViewBindings.findChildViewById(rootView, id);
      if (homeRecord == null) {
        break missingId;
      }

      id = R.id.iv_device_battery;
      ImageView ivDeviceBattery = ViewBindings.findChildViewById(rootView, id);
      if (ivDeviceBattery == null) {
        break missingId;
      }

      id = R.id.tv_device_add;
      TextView tvDeviceAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceAdd == null) {
        break missingId;
      }

      id = R.id.tv_device_status;
      TextView tvDeviceStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceStatus == null) {
        break missingId;
      }

      id = R.id.viewImage;
      ImageView viewImage = ViewBindings.findChildViewById(rootView, id);
      if (viewImage == null) {
        break missingId;
      }

      id = R.id.vp_home_pager;
      // The lookup's generic return type takes NoScrollViewPager from this assignment, so a
      // differently typed view with this id throws ClassCastException instead of breaking out.
      NoScrollViewPager vpHomePager = ViewBindings.findChildViewById(rootView, id);
      if (vpHomePager == null) {
        break missingId;
      }

      return new HomeActivityBinding((LinearLayout) rootView, homeConnect, homeFilings, homeKfq,
          homeMine, homeMmk, homeRecord, ivDeviceBattery, tvDeviceAdd, tvDeviceStatus, viewImage,
          vpHomePager);
    }
    // Reached only through a break, never after a successful return, so id is always one of the
    // eleven ids tried above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
