/*
 * Binds the activity_test layout: a LinearLayout root holding six required Buttons. Callers use
 * either inflate overload, which inflates the layout and passes the root to bind, or call bind
 * directly on an inflated view. bind finds each Button by ID in a fixed order and throws an
 * exception naming the first absent ID, so a returned binding has all six buttons set.
 */
package com.selviro.ysframework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selviro.ysframework.R;

public final class ActivityTestBinding implements ViewBinding {
  /**
   * Root view, exposed through getRoot; bind's cast requires the layout's top-level element to be
   * a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button testBind;

  @NonNull
  public final Button testConnect;

  @NonNull
  public final Button testDisConnect;

  @NonNull
  public final Button testSearch;

  @NonNull
  public final Button testSearchStop;

  @NonNull
  public final Button testUnBind;

  /**
   * Reachable only through bind, which supplies views already checked for null.
   */
  private ActivityTestBinding(@NonNull LinearLayout rootView, @NonNull Button testBind,
      @NonNull Button testConnect, @NonNull Button testDisConnect, @NonNull Button testSearch,
      @NonNull Button testSearchStop, @NonNull Button testUnBind) {
    this.rootView = rootView;
    this.testBind = testBind;
    this.testConnect = testConnect;
    this.testDisConnect = testDisConnect;
    this.testSearch = testSearch;
    this.testSearchStop = testSearchStop;
    this.testUnBind = testUnBind;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attachment; the caller then places getRoot
   * wherever it is needed.
   */
  @NonNull
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the root take layout parameters from parent without being
    // added yet; the view returned is the inflated root.
    View root = inflater.inflate(R.layout.activity_test, parent, false);
    // Adding the view here rather than inside inflate keeps root pointing at the inflated view; it
    // needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTestBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup assigns id first, so breaking out of this block carries the failing ID to the
    // error below. With testConnect and testUnBind both absent, the message names testConnect
    // because it is checked first.
    missingId: {
      id = R.id.testBind;
      // Searches only below rootView; a null result means no descendant has this ID.
      Button testBind = ViewBindings.findChildViewById(rootView, id);
      if (testBind == null) {
        break missingId;
      }

      id = R.id.testConnect;
      Button testConnect = ViewBindings.findChildViewById(rootView, id);
      if (testConnect == null) {
        break missingId;
      }

      id = R.id.testDisConnect;
      Button testDisConnect = ViewBindings.findChildViewById(rootView, id);
      if (testDisConnect == null) {
        break missingId;
      }

      id = R.id.testSearch;
      Button testSearch = ViewBindings.findChildViewById(rootView, id);
      if (testSearch == null) {
        break missingId;
      }

      id = R.id.testSearchStop;
      Button testSearchStop = ViewBindings.findChildViewById(rootView, id);
      if (testSearchStop == null) {
        break missingId;
      }

      id = R.id.testUnBind;
      Button testUnBind = ViewBindings.findChildViewById(rootView, id);
      if (testUnBind == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed.
      return new ActivityTestBinding((LinearLayout) rootView, testBind, testConnect,
          testDisConnect, testSearch, testSearchStop, testUnBind);
    }
    // getResourceName turns the failing numeric ID into its resource name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
