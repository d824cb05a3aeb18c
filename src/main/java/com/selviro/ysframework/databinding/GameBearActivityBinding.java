/*
 * Connects the game_bear_activity layout, whose root is a RelativeLayout, to typed fields for its
 * ten child views. These include the BearSurfaceView game view, two buttons, and several text and
 * image views. Callers either inflate the layout or pass an existing root to bind. bind searches
 * the root's descendants for each ID in a fixed order. It builds the binding only when all ten are
 * found; otherwise it throws, naming the first missing ID.
 */
package com.selviro.ysframework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selviro.ysframework.R;
import com.selviro.ysframework.ui.game.view.BearSurfaceView;

/**
 * Every field is final and NonNull, because bind constructs an instance only after every lookup
 * has succeeded. The instance itself never looks views up again.
 */
public final class GameBearActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView bearDelete;

  @NonNull
  public final Button bearPause;

  @NonNull
  public final LinearLayout btnLl;

  @NonNull
  public final ImageView ivBearCup;

  /**
   * Declared as a TextView, so the layout must use a TextView, or a subclass of it, under
   * iv_bear_inflate. Any other type makes bind throw ClassCastException.
   */
  @NonNull
  public final TextView ivBearInflate;

  @NonNull
  public final TextView ivBearLevel;

  @NonNull
  public final ImageView ivBearSetting;

  /**
   * BearSurfaceView is the project's own view class, found under the ID mmk_game.
   */
  @NonNull
  public final BearSurfaceView mmkGame;

  @NonNull
  public final TextView scoreNow;

  @NonNull
  public final TextView time;

  /**
   * Private, so bind is the only way to build an instance. The argument order in bind must match
   * these parameters. Several share a type, such as three TextViews in a row, so a swap would
   * still compile but would bind the wrong view.
   */
  private GameBearActivityBinding(@NonNull RelativeLayout rootView, @NonNull ImageView bearDelete,
      @NonNull Button bearPause, @NonNull LinearLayout btnLl, @NonNull ImageView ivBearCup,
      @NonNull TextView ivBearInflate, @NonNull TextView ivBearLevel,
      @NonNull ImageView ivBearSetting, @NonNull BearSurfaceView mmkGame,
      @NonNull TextView scoreNow, @NonNull TextView time) {
    this.rootView = rootView;
    this.bearDelete = bearDelete;
    this.bearPause = bearPause;
    this.btnLl = btnLl;
    this.ivBearCup = ivBearCup;
    this.ivBearInflate = ivBearInflate;
    this.ivBearLevel = ivBearLevel;
    this.ivBearSetting = ivBearSetting;
    this.mmkGame = mmkGame;
    this.scoreNow = scoreNow;
    this.time = time;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GameBearActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the layout_ attributes on the root element have no LayoutParams to apply
    // to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GameBearActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build LayoutParams, because attach is false. This keeps the
    // returned view as the new root rather than the parent.
    View root = inflater.inflate(R.layout.game_bear_activity, parent, false);
    // Adding the root requires a non-null parent when attachToParent is true; with a null parent,
    // this call throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GameBearActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Before each search, id is set to the ID about to be looked up, so a break leaves the ID that
    // failed in id for the error path below.
    missingId: {
      id = R.id.bear_delete;
      ImageView bearDelete = ViewBindings.findChildViewById(rootView, id);
      if (bearDelete == null) {
        break missingId;
      }

      id = R.id.bear_pause;
      Button bearPause = ViewBindings.findChildViewById(rootView, id);
      if (bearPause == null) {
        break missingId;
      }

      id = R.id.btnLl;
      LinearLayout btnLl = ViewBindings.findChildViewById(rootView, id);
      if (btnLl == null) {
        break missingId;
      }

      id = R.id.iv_bear_cup;
      ImageView ivBearCup = ViewBindings.findChildViewById(rootView, id);
      if (ivBearCup == null) {
        break missingId;
      }

      id = R.id.iv_bear_inflate;
      TextView ivBearInflate = ViewBindings.findChildViewById(rootView, id);
      if (ivBearInflate == null) {
        break missingId;
      }

      id = R.id.iv_bear_level;
      TextView ivBearLevel = ViewBindings.findChildViewById(rootView, id);
      if (ivBearLevel == null) {
        break missingId;
      }

      id = R.id.iv_bear_setting;
      ImageView ivBearSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivBearSetting == null) {
        break missingId;
      }

      id = R.id.mmk_game;
      BearSurfaceView mmkGame = ViewBindings.findChildViewById(rootView, id);
      if (mmkGame == null) {
        break missingId;
      }

      id = R.id.score_now;
      TextView scoreNow = ViewBindings.findChildViewById(rootView, id);
      if (scoreNow == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      // Reached only when all ten lookups found a view. The cast requires the root to be a
      // RelativeLayout, and any other root type throws ClassCastException here.
      return new GameBearActivityBinding((RelativeLayout) rootView, bearDelete, bearPause, btnLl,
          ivBearCup, ivBearInflate, ivBearLevel, ivBearSetting, mmkGame, scoreNow, time);
    }
    // For example, if score_now is missing, id still holds R.id.score_now, and the message ends
    // with a name of the form package:id/score_now. Throwing here keeps bind's NonNull return
    // promise.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
