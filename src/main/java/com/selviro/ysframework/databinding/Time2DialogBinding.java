/*
 * Wraps the time_2_dialog layout, whose root LinearLayout holds three RecyclerViews found by the
 * ids rv_time_ampm, rv_time_hour and rv_time_minute. inflate builds the view tree and calls bind.
 * bind checks the ids in that order and either returns a binding with every RecyclerView set or
 * throws, naming the first id it could not find.
 */
package com.selviro.ysframework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selviro.ysframework.R;

public final class Time2DialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvTimeAmpm;

  @NonNull
  public final RecyclerView rvTimeHour;

  @NonNull
  public final RecyclerView rvTimeMinute;

  private Time2DialogBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvTimeAmpm,
      @NonNull RecyclerView rvTimeHour, @NonNull RecyclerView rvTimeMinute) {
    this.rootView = rootView;
    this.rvTimeAmpm = rvTimeAmpm;
    this.rvTimeHour = rvTimeHour;
    this.rvTimeMinute = rvTimeMinute;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Time2DialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Time2DialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params to the root without attaching it; attachToParent true with a
    // null parent fails at the addView call that follows.
    View root = inflater.inflate(R.layout.time_2_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Time2DialogBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so breaking out on a null result leaves the missing view's
    // id in place for the message after the block.
    missingId: {
      id = R.id.rv_time_ampm;
      RecyclerView rvTimeAmpm = ViewBindings.findChildViewById(rootView, id);
      if (rvTimeAmpm == null) {
        break missingId;
      }

      id = R.id.rv_time_hour;
      RecyclerView rvTimeHour = ViewBindings.findChildViewById(rootView, id);
      if (rvTimeHour == null) {
        break missingId;
      }

      id = R.id.rv_time_minute;
      RecyclerView rvTimeMinute = ViewBindings.findChildViewById(rootView, id);
      if (rvTimeMinute == null) {
        break missingId;
      }

      // The root of time_2_dialog must be a LinearLayout, or this cast throws ClassCastException
      // after all three lookups have succeeded.
      return new Time2DialogBinding((LinearLayout) rootView, rvTimeAmpm, rvTimeHour, rvTimeMinute);
    }
    // Turns the numeric id into its resource name, so if rv_time_minute were the missing view the
    // message would end in id/rv_time_minute.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
