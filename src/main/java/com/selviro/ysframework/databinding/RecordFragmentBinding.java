/*
 * Holds typed references to the record_fragment layout: a LinearLayout root with a HomeTitleView
 * and six RecordItemView entries. inflate builds the tree and forwards its root to bind. bind
 * resolves the seven children in a fixed order, the six record entries first and the title last.
 * The holder is built only when all seven are found, and the first missing id stops the lookups
 * and is named in a NullPointerException. The six RecordItemView fields share one type, so each
 * differs only by the id it was found under.
 */
package com.selviro.ysframework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selviro.ysframework.R;
import com.selviro.ysframework.widget.HomeTitleView;
import com.selviro.ysframework.widget.RecordItemView;

public final class RecordFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each RecordItemView field is tied to its own R.id entry in bind. Because the type check cannot
   * tell these views apart, swapping two ids in the layout would silently swap which view each
   * field refers to.
   */
  @NonNull
  public final RecordItemView recordJqzt;

  @NonNull
  public final RecordItemView recordKfqxl;

  @NonNull
  public final RecordItemView recordPdjkf;

  @NonNull
  public final RecordItemView recordPdjpg;

  @NonNull
  public final RecordItemView recordPdjxl;

  @NonNull
  public final RecordItemView recordStkf;

  @NonNull
  public final HomeTitleView recordTitle;

  private RecordFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull RecordItemView recordJqzt, @NonNull RecordItemView recordKfqxl,
      @NonNull RecordItemView recordPdjkf, @NonNull RecordItemView recordPdjpg,
      @NonNull RecordItemView recordPdjxl, @NonNull RecordItemView recordStkf,
      @NonNull HomeTitleView recordTitle) {
    this.rootView = rootView;
    this.recordJqzt = recordJqzt;
    this.recordKfqxl = recordKfqxl;
    this.recordPdjkf = recordPdjkf;
    this.recordPdjpg = recordPdjpg;
    this.recordPdjxl = recordPdjxl;
    this.recordStkf = recordStkf;
    this.recordTitle = recordTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecordFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecordFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here returns the fragment layout's own root for bind. Adding it to the parent
    // is left to the attachToParent branch below.
    View root = inflater.inflate(R.layout.record_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecordFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.recordJqzt;
      RecordItemView recordJqzt = ViewBindings.findChildViewById(rootView, id);
      if (recordJqzt == null) {
        break missingId;
      }

      id = R.id.recordKfqxl;
      RecordItemView recordKfqxl = ViewBindings.findChildViewById(rootView, id);
      if (recordKfqxl == null) {
        break missingId;
      }

      id = R.id.recordPdjkf;
      RecordItemView recordPdjkf = ViewBindings.findChildViewById(rootView, id);
      if (recordPdjkf == null) {
        break missingId;
      }

      id = R.id.recordPdjpg;
      RecordItemView recordPdjpg = ViewBindings.findChildViewById(rootView, id);
      if (recordPdjpg == null) {
        break missingId;
      }

      id = R.id.recordPdjxl;
      RecordItemView recordPdjxl = ViewBindings.findChildViewById(rootView, id);
      if (recordPdjxl == null) {
        break missingId;
      }

      id = R.id.recordStkf;
      RecordItemView recordStkf = ViewBindings.findChildViewById(rootView, id);
      if (recordStkf == null) {
        break missingId;
      }

      // The title is looked up last, so a layout missing both a record entry and the title reports
      // the record entry.
      id = R.id.recordTitle;
      HomeTitleView recordTitle = ViewBindings.findChildViewById(rootView, id);
      if (recordTitle == null) {
        break missingId;
      }

      // Requires a LinearLayout root. Any other root type fails this cast with ClassCastException.
      return new RecordFragmentBinding((LinearLayout) rootView, recordJqzt, recordKfqxl,
          recordPdjkf, recordPdjpg, recordPdjxl, recordStkf, recordTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
