/*
 * Plays the game's looping background music and two short sound effects from shared static state.
 * init must run first: it releases anything still held, keeps the application context and loads
 * both effects into a new SoundPool. The music player is only created on the first start. The play
 * calls check the SettingBean switches, and destroy releases both players.
 */
package com.selviro.ysframework.ui.game.util;

import android.content.Context;
import android.media.MediaPlayer;
import android.media.SoundPool;

import com.selviro.ysframework.R;
import com.selviro.ysframework.ui.game.bean.SettingBean;

/**
 * 游戏背景音乐（MediaPlayer 循环）和音效（SoundPool），由 SettingBean 的开关控制
 */
public final class GameSoundUtils {

    private static Context sContext;
    private static MediaPlayer sMusic;
    private static SoundPool sSoundPool;
    private static int sCountDownId;
    private static int sScoreId;

    public static void init(Context context) {
        destroy();
        // The application context is kept so the static field does not hold on to an activity.
        sContext = context.getApplicationContext();
        // At most two effects can play at the same time.
        sSoundPool = new SoundPool.Builder().setMaxStreams(2).build();
        sCountDownId = sSoundPool.load(sContext, R.raw.countdown, 1);
        sScoreId = sSoundPool.load(sContext, R.raw.frag, 1);
    }

    public static void startMusic(SettingBean settingBean) {
        if (settingBean.getMusicOpen()) {
            startMusic();
        }
    }

    private static void startMusic() {
        if (sContext == null) {
            return;
        }
        if (sMusic == null) {
            // create 在无法解码时返回 null
            sMusic = MediaPlayer.create(sContext, R.raw.training_bg_p);
            if (sMusic == null) {
                return;
            }
            sMusic.setLooping(true);
        }
        // Calling this while music is already playing leaves playback where it is.
        if (!sMusic.isPlaying()) {
            sMusic.start();
        }
    }

    public static void playCountDownSound(SettingBean settingBean) {
        play(settingBean, sCountDownId);
    }

    public static void playSound(SettingBean settingBean) {
        play(settingBean, sScoreId);
    }

    private static void play(SettingBean settingBean, int soundId) {
        if (settingBean.getSoundOpen() && sSoundPool != null) {
            // Plays at full volume on both channels, with priority 0, no repeat and normal rate.
            sSoundPool.play(soundId, 1, 1, 0, 0, 1);
        }
    }

    public static void setSoundSt(Boolean open) {
        // A null value counts as off, which pauses all active effect streams.
        if (!Boolean.TRUE.equals(open) && sSoundPool != null) {
            sSoundPool.autoPause();
        }
    }

    public static void setMusicSt(Boolean open) {
        // A null value counts as off. sContext survives destroy, so turning music on after destroy
        // creates a new player.
        if (Boolean.TRUE.equals(open)) {
            startMusic();
        } else if (sMusic != null && sMusic.isPlaying()) {
            sMusic.pause();
        }
    }

    public static void destroy() {
        if (sMusic != null) {
            sMusic.release();
            sMusic = null;
        }
        if (sSoundPool != null) {
            sSoundPool.release();
            sSoundPool = null;
        }
    }
}
