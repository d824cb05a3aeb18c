/*
 * Binds the dialog_game_bear_setting layout: a ConstraintLayout root with three CheckBox views, a
 * background image, a back view and several text views, each held in a public final field. Both
 * inflate overloads end in bind, which resolves ten children by id in field order. bind returns a
 * binding only when every one is present; otherwise it throws a NullPointerException naming the
 * first absent id. Callers read and change the check state on the CheckBox fields directly,
 * because the binding stores no copy of any view state.
 */
package com.selviro.ysframework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selviro.ysframework.R;

public final class DialogGameBearSettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View back;

  /**
   * Found under the id game_about_game; the snake-case ids in bind map to camel-case field names.
   */
  @NonNull
  public final TextView gameAboutGame;

  /**
   * The check state lives on this CheckBox; toggling it here changes the shown view, since the
   * field is the view itself.
   */
  @NonNull
  public final CheckBox gameBearMusic;

  @NonNull
  public final CheckBox gameBearMusicEffect;

  /**
   * Found under game_bear_rank, which is typed in the layout as a CheckBox like the two music
   * fields.
   */
  @NonNull
  public final CheckBox gameBearRank;

  @NonNull
  public final ImageView imageViewBg;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  private DialogGameBearSettingBinding(@NonNull ConstraintLayout rootView, @NonNull View back,
      @NonNull TextView gameAboutGame, @NonNull CheckBox gameBearMusic,
      @NonNull CheckBox gameBearMusicEffect, @NonNull CheckBox gameBearRank,
      @NonNull ImageView imageViewBg, @NonNull TextView textView, @NonNull TextView textView1,
      @NonNull TextView textView2, @NonNull TextView textView3) {
    this.rootView = rootView;
    this.back = back;
    this.gameAboutGame = gameAboutGame;
    this.gameBearMusic = gameBearMusic;
    this.gameBearMusicEffect = gameBearMusicEffect;
    this.gameBearRank = gameBearRank;
    this.imageViewBg = imageViewBg;
    this.textView = textView;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGameBearSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root's layout parameters are left to
    // whoever later adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGameBearSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent throws a NullPointerException at addView, because the
    // null check is left to the caller.
    View root = inflater.inflate(R.layout.dialog_game_bear_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGameBearSettingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id tracks the lookup in progress, so breaking out names the first missing view. For example,
    // if game_bear_music_effect is absent, the message names it, and game_bear_rank, imageViewBg
    // and the text views are not searched.
    missingId: {
      id = R.id.back;
      View back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.game_about_game;
      TextView gameAboutGame = ViewBindings.findChildViewById(rootView, id);
      if (gameAboutGame == null) {
        break missingId;
      }

      id = R.id.game_bear_music;
      CheckBox gameBearMusic = ViewBindings.findChildViewById(rootView, id);
      if (gameBearMusic == null) {
        break missingId;
      }

      id = R.id.game_bear_music_effect;
      CheckBox gameBearMusicEffect = ViewBindings.findChildViewById(rootView, id);
      if (gameBearMusicEffect == null) {
        break missingId;
      }

      id = R.id.game_bear_rank;
      CheckBox gameBearRank = ViewBindings.findChildViewById(rootView, id);
      if (gameBearRank == null) {
        break missingId;
      }

      id = R.id.imageViewBg;
      ImageView imageViewBg = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBg == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textView1;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      // Only reached after all ten lookups succeed; a root that is not a ConstraintLayout fails
      // the cast with ClassCastException.
      return new DialogGameBearSettingBinding((ConstraintLayout) rootView, back, gameAboutGame,
          gameBearMusic, gameBearMusicEffect, gameBearRank, imageViewBg, textView, textView1,
          textView2, textView3);
    }
    // Converts the numeric id to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
