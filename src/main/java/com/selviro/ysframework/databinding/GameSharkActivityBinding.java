/*
 * Binds the game_shark_activity layout to public final fields: a RelativeLayout root holding a
 * SharkSurfaceView, a LinearLayout, four text views, three image views and a Button. Callers
 * create it with one of the inflate overloads or with bind on an already inflated view, and
 * inflate always funnels into bind. bind looks up the ten children in a fixed order and either
 * returns a fully filled binding or throws, so no field of a returned instance is null.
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
import com.selviro.ysframework.ui.game.view.SharkSurfaceView;

public final class GameSharkActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout btnLl;

  @NonNull
  public final ImageView ivSharkCup;

  /**
   * Typed TextView despite the iv prefix, because bind fetches R.id.iv_shark_inflate as a
   * TextView.
   */
  @NonNull
  public final TextView ivSharkInflate;

  @NonNull
  public final TextView ivSharkLevel;

  @NonNull
  public final ImageView ivSharkSetting;

  @NonNull
  public final SharkSurfaceView mmkGame;

  @NonNull
  public final TextView scoreNow;

  @NonNull
  public final ImageView sharkDelete;

  @NonNull
  public final Button sharkPause;

  @NonNull
  public final TextView time;

  /**
   * Private so that only bind can build an instance, after every lookup has succeeded.
   */
  private GameSharkActivityBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout btnLl,
      @NonNull ImageView ivSharkCup, @NonNull TextView ivSharkInflate,
      @NonNull TextView ivSharkLevel, @NonNull ImageView ivSharkSetting,
      @NonNull SharkSurfaceView mmkGame, @NonNull TextView scoreNow,
      @NonNull ImageView sharkDelete, @NonNull Button sharkPause, @NonNull TextView time) {
    this.rootView = rootView;
    this.btnLl = btnLl;
    this.ivSharkCup = ivSharkCup;
    this.ivSharkInflate = ivSharkInflate;
    this.ivSharkLevel = ivSharkLevel;
    this.ivSharkSetting = ivSharkSetting;
    this.mmkGame = mmkGame;
    this.scoreNow = scoreNow;
    this.sharkDelete = sharkDelete;
    this.sharkPause = sharkPause;
    this.time = time;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GameSharkActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GameSharkActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view equal to the layout's own root,
    // which bind casts to RelativeLayout. The parent only supplies layout params, and the explicit
    // addView does the attaching.
    View root = inflater.inflate(R.layout.game_shark_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GameSharkActivityBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // id always holds the last id tried, so after a break it names the missing view. For example,
    // if iv_shark_level is absent, the three views found before it are dropped and the message
    // reports iv_shark_level.
    missingId: {
      id = R.id.btnLl;
      LinearLayout btnLl = ViewBindings.findChildViewById(rootView, id);
      if (btnLl == null) {
        break missingId;
      }

      id = R.id.iv_shark_cup;
      ImageView ivSharkCup = ViewBindings.findChildViewById(rootView, id);
      if (ivSharkCup == null) {
        break missingId;
      }

      id = R.id.iv_shark_inflate;
      TextView ivSharkInflate = ViewBindings.findChildViewById(rootView, id);
      if (ivSharkInflate == null) {
        break missingId;
      }

      id = R.id.iv_shark_level;
      TextView ivSharkLevel = ViewBindings.findChildViewById(rootView, id);
      if (ivSharkLevel == null) {
        break missingId;
      }

      id = R.id.iv_shark_setting;
      ImageView ivSharkSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivSharkSetting == null) {
        break missingId;
      }

      id = R.id.mmk_game;
      // The generic lookup infers SharkSurfaceView from the assignment, so a view with this id but
      // of another type throws ClassCastException rather than breaking out.
      SharkSurfaceView mmkGame = ViewBindings.findChildViewById(rootView, id);
      if (mmkGame == null) {
        break missingId;
      }

      id = R.id.score_now;
      TextView scoreNow = ViewBindings.findChildViewById(rootView, id);
      if (scoreNow == null) {
        break missingId;
      }

      id = R.id.shark_delete;
      ImageView sharkDelete = ViewBindings.findChildViewById(rootView, id);
      if (sharkDelete == null) {
        break missingId;
      }

      id = R.id.shark_pause;
      Button sharkPause = ViewBindings.findChildViewById(rootView, id);
      if (sharkPause == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      return new GameSharkActivityBinding((RelativeLayout) rootView, btnLl, ivSharkCup,
          ivSharkInflate, ivSharkLevel, ivSharkSetting, mmkGame, scoreNow, sharkDelete, sharkPause,
          time);
    }
    // getResourceName gives the full package:type/entry name of the id, which the message then
    // carries instead of the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
