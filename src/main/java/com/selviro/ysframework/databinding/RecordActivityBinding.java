/*
 * Holds typed references to the record_activity layout: a LinearLayout root containing a
 * CalendarLayout and CalendarView from the haibin calendarview library, back and next image views,
 * a list and a date text view. inflate builds the tree and passes its root to bind. bind resolves
 * all six children by id in a fixed order. Construction succeeds only when every lookup finds a
 * view of the declared type, and the first missing id ends the lookups and is reported in a
 * NullPointerException.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;
import com.selviro.ysframework.R;

public final class RecordActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * calendarLayout and calendarView are found by separate id lookups, so each field is set
   * wherever that view sits under the root, nested or not.
   */
  @NonNull
  public final CalendarLayout calendarLayout;

  @NonNull
  public final CalendarView calendarView;

  @NonNull
  public final ImageView recordDateBack;

  @NonNull
  public final ImageView recordDateNext;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvDate;

  private RecordActivityBinding(@NonNull LinearLayout rootView,
      @NonNull CalendarLayout calendarLayout, @NonNull CalendarView calendarView,
      @NonNull ImageView recordDateBack, @NonNull ImageView recordDateNext,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvDate) {
    this.rootView = rootView;
    this.calendarLayout = calendarLayout;
    this.calendarView = calendarView;
    this.recordDateBack = recordDateBack;
    this.recordDateNext = recordDateNext;
    this.recyclerView = recyclerView;
    this.tvDate = tvDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecordActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecordActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind gets this layout's root rather than the parent. The
    // caller's attachToParent is then applied through addView and needs a non-null parent when
    // true.
    View root = inflater.inflate(R.layout.record_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecordActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.calendar_layout;
      CalendarLayout calendarLayout = ViewBindings.findChildViewById(rootView, id);
      if (calendarLayout == null) {
        break missingId;
      }

      id = R.id.calendar_view;
      CalendarView calendarView = ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
        break missingId;
      }

      // Example: if both recordDateBack and recordDateNext are absent, the break here leaves id as
      // recordDateBack, so only that name appears in the message.
      id = R.id.recordDateBack;
      ImageView recordDateBack = ViewBindings.findChildViewById(rootView, id);
      if (recordDateBack == null) {
        break missingId;
      }

      id = R.id.recordDateNext;
      ImageView recordDateNext = ViewBindings.findChildViewById(rootView, id);
      if (recordDateNext == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      // The root must be a LinearLayout. Otherwise this cast throws ClassCastException after every
      // child lookup has passed.
      return new RecordActivityBinding((LinearLayout) rootView, calendarLayout, calendarView,
          recordDateBack, recordDateNext, recyclerView, tvDate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
