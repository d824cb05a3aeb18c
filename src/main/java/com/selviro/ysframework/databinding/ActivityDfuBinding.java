/*
 * Binds the activity_dfu layout to typed view fields. inflate creates the layout and hands it to
 * bind, which looks up each required child by id and either returns a binding holding all of them
 * or throws. The root must be a ConstraintLayout because bind casts it. getRoot gives the inflated
 * root, and the public fields give direct access to its children without further lookups.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.bar.TitleBar;
import com.selviro.ysframework.R;
import com.selviro.ysframework.widget.ProgressCircleView;

/**
 * Every field is final and is set once in the private constructor, so a binding exists only after
 * bind has found all of its views.
 */
public final class ActivityDfuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView dfuHardwareVersion;

  @NonNull
  public final TextView dfuName;

  @NonNull
  public final ProgressCircleView dfuProgress;

  @NonNull
  public final TextView dfuProgressText;

  @NonNull
  public final TextView dfuSoftwareVersion;

  @NonNull
  public final TextView dfuSoftwareVersionNew;

  @NonNull
  public final AppCompatButton dfuStart;

  /**
   * A ConstraintLayout Group, which lets the views it references be shown or hidden together.
   */
  @NonNull
  public final Group dfuUpdateIds;

  @NonNull
  public final TextView dfuUpdateTips;

  @NonNull
  public final ImageView imageViewBg;

  @NonNull
  public final AppCompatButton standClose;

  @NonNull
  public final AppCompatButton standOpen;

  @NonNull
  public final TextView standStateLabel;

  @NonNull
  public final LinearLayout standStateView;

  @NonNull
  public final LinearLayout standView;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TitleBar titleBar;

  /**
   * Private, so instances come only from bind, which passes a non-null value for every argument.
   */
  private ActivityDfuBinding(@NonNull ConstraintLayout rootView, @NonNull TextView dfuHardwareVersion,
      @NonNull TextView dfuName, @NonNull ProgressCircleView dfuProgress,
      @NonNull TextView dfuProgressText, @NonNull TextView dfuSoftwareVersion,
      @NonNull TextView dfuSoftwareVersionNew, @NonNull AppCompatButton dfuStart,
      @NonNull Group dfuUpdateIds, @NonNull TextView dfuUpdateTips, @NonNull ImageView imageViewBg,
      @NonNull AppCompatButton standClose, @NonNull AppCompatButton standOpen,
      @NonNull TextView standStateLabel, @NonNull LinearLayout standStateView,
      @NonNull LinearLayout standView, @NonNull TextView textView1, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.dfuHardwareVersion = dfuHardwareVersion;
    this.dfuName = dfuName;
    this.dfuProgress = dfuProgress;
    this.dfuProgressText = dfuProgressText;
    this.dfuSoftwareVersion = dfuSoftwareVersion;
    this.dfuSoftwareVersionNew = dfuSoftwareVersionNew;
    this.dfuStart = dfuStart;
    this.dfuUpdateIds = dfuUpdateIds;
    this.dfuUpdateTips = dfuUpdateTips;
    this.imageViewBg = imageViewBg;
    this.standClose = standClose;
    this.standOpen = standOpen;
    this.standStateLabel = standStateLabel;
    this.standStateView = standStateView;
    this.standView = standView;
    this.textView1 = textView1;
    this.titleBar = titleBar;
  }

  /**
   * Returns the same root view that was passed to bind, typed as ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root's layout_ attributes have no parent to produce layout
   * params and the view is not attached anywhere.
   */
  @NonNull
  public static ActivityDfuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes parent to the inflater with attach set to false, so the root gets layout params suited
   * to parent, then adds the root itself when asked. attachToParent true needs a non-null parent,
   * because parent.addView is then called.
   */
  @NonNull
  public static ActivityDfuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_dfu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the views in field order and stops at the first one that is absent. id still holds
   * that view's id, and the break out of the labelled block skips the return and falls through to
   * the throw. Example: if dfuStart is missing, the six earlier lookups succeed, id is
   * R.id.dfuStart, and the exception names that resource.
   */
  @NonNull
  public static ActivityDfuBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.dfuHardwareVersion;
      TextView dfuHardwareVersion = ViewBindings.findChildViewById(rootView, id);
      if (dfuHardwareVersion == null) {
        break missingId;
      }

      id = R.id.dfuName;
      TextView dfuName = ViewBindings.findChildViewById(rootView, id);
      if (dfuName == null) {
        break missingId;
      }

      id = R.id.dfuProgress;
      ProgressCircleView dfuProgress = ViewBindings.findChildViewById(rootView, id);
      if (dfuProgress == null) {
        break missingId;
      }

      id = R.id.dfuProgressText;
      TextView dfuProgressText = ViewBindings.findChildViewById(rootView, id);
      if (dfuProgressText == null) {
        break missingId;
      }

      id = R.id.dfuSoftwareVersion;
      TextView dfuSoftwareVersion = ViewBindings.findChildViewById(rootView, id);
      if (dfuSoftwareVersion == null) {
        break missingId;
      }

      id = R.id.dfuSoftwareVersionNew;
      TextView dfuSoftwareVersionNew = ViewBindings.findChildViewById(rootView, id);
      if (dfuSoftwareVersionNew == null) {
        break missingId;
      }

      id = R.id.dfuStart;
      AppCompatButton dfuStart = ViewBindings.findChildViewById(rootView, id);
      if (dfuStart == null) {
        break missingId;
      }

      id = R.id.dfuUpdateIds;
      Group dfuUpdateIds = ViewBindings.findChildViewById(rootView, id);
      if (dfuUpdateIds == null) {
        break missingId;
      }

      id = R.id.dfuUpdateTips;
      TextView dfuUpdateTips = ViewBindings.findChildViewById(rootView, id);
      if (dfuUpdateTips == null) {
        break missingId;
      }

      id = R.id.imageViewBg;
      ImageView imageViewBg = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBg == null) {
        break missingId;
      }

      id = R.id.standClose;
      AppCompatButton standClose = ViewBindings.findChildViewById(rootView, id);
      if (standClose == null) {
        break missingId;
      }

      id = R.id.standOpen;
      AppCompatButton standOpen = ViewBindings.findChildViewById(rootView, id);
      if (standOpen == null) {
        break missingId;
      }

      id = R.id.standStateLabel;
      TextView standStateLabel = ViewBindings.findChildViewById(rootView, id);
      if (standStateLabel == null) {
        break missingId;
      }

      id = R.id.standStateView;
      LinearLayout standStateView = ViewBindings.findChildViewById(rootView, id);
      if (standStateView == null) {
        break missingId;
      }

      id = R.id.standView;
      LinearLayout standView = ViewBindings.findChildViewById(rootView, id);
      if (standView == null) {
        break missingId;
      }

      id = R.id.textView1;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      // The titleBar field comes from the id title_bar, so a rename of that id in the layout must
      // be matched here.
      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The cast succeeds only when the layout root is a ConstraintLayout; any other root type
      // ends in a ClassCastException.
      return new ActivityDfuBinding((ConstraintLayout) rootView, dfuHardwareVersion, dfuName,
          dfuProgress, dfuProgressText, dfuSoftwareVersion, dfuSoftwareVersionNew, dfuStart,
          dfuUpdateIds, dfuUpdateTips, imageViewBg, standClose, standOpen, standStateLabel,
          standStateView, standView, textView1, titleBar);
    }
    // Turns the numeric id of the missing view into its resource name, in the package:type/entry
    // form, for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
