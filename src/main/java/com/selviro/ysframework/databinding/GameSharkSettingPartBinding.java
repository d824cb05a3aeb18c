/*
 * Binds the game_shark_setting_part layout, whose LinearLayout root holds an image view, a nested
 * LinearLayout and three check boxes. inflate creates the views and hands the root to bind, which
 * resolves the five children in a set order. A binding is returned only with all five fields
 * filled; otherwise the first absent id ends the lookup with a NullPointerException.
 */
package com.selviro.ysframework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selviro.ysframework.R;

public final class GameSharkSettingPartBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final LinearLayout gameAboutGame;

  @NonNull
  public final CheckBox gameSharkMusic;

  @NonNull
  public final CheckBox gameSharkMusicEffect;

  @NonNull
  public final CheckBox gameSharkRank;

  private GameSharkSettingPartBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull LinearLayout gameAboutGame, @NonNull CheckBox gameSharkMusic,
      @NonNull CheckBox gameSharkMusicEffect, @NonNull CheckBox gameSharkRank) {
    this.rootView = rootView;
    this.back = back;
    this.gameAboutGame = gameAboutGame;
    this.gameSharkMusic = gameSharkMusic;
    this.gameSharkMusicEffect = gameSharkMusicEffect;
    this.gameSharkRank = gameSharkRank;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GameSharkSettingPartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GameSharkSettingPartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the inflater size the root for that parent
    // without adding it. Adding is left to the branch below, which needs parent to be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.game_shark_setting_part, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GameSharkSettingPartBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.game_about_game;
      LinearLayout gameAboutGame = ViewBindings.findChildViewById(rootView, id);
      if (gameAboutGame == null) {
        break missingId;
      }

      id = R.id.game_shark_music;
      // Each lookup stores its id first so the failure path can report it. If both music check
      // boxes are missing, only game_shark_music is named, because it is checked first.
      CheckBox gameSharkMusic = ViewBindings.findChildViewById(rootView, id);
      if (gameSharkMusic == null) {
        break missingId;
      }

      id = R.id.game_shark_music_effect;
      CheckBox gameSharkMusicEffect = ViewBindings.findChildViewById(rootView, id);
      if (gameSharkMusicEffect == null) {
        break missingId;
      }

      id = R.id.game_shark_rank;
      CheckBox gameSharkRank = ViewBindings.findChildViewById(rootView, id);
      if (gameSharkRank == null) {
        break missingId;
      }

      return new GameSharkSettingPartBinding((LinearLayout) rootView, back, gameAboutGame,
          gameSharkMusic, gameSharkMusicEffect, gameSharkRank);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
