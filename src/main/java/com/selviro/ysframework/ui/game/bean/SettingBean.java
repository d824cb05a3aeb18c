/*
 * Holds the three game switches for background music, sound effects and ranking; the constructor
 * takes primitives while the setters take boxed Boolean.
 */
package com.selviro.ysframework.ui.game.bean;

/**
 * 游戏设置：背景音乐、音效、排行榜
 */
public class SettingBean {

    private boolean musicOpen;
    private boolean soundOpen;
    private boolean rankOpen;

    public SettingBean(boolean musicOpen, boolean soundOpen, boolean rankOpen) {
        this.musicOpen = musicOpen;
        this.soundOpen = soundOpen;
        this.rankOpen = rankOpen;
    }

    public boolean getMusicOpen() {
        return musicOpen;
    }

    /**
     * Boolean.TRUE.equals maps null to false, so a null argument switches the option off instead
     * of throwing on unboxing; the other two setters behave the same.
     */
    public void setMusicOpen(Boolean musicOpen) {
        this.musicOpen = Boolean.TRUE.equals(musicOpen);
    }

    public boolean getSoundOpen() {
        return soundOpen;
    }

    public void setSoundOpen(Boolean soundOpen) {
        this.soundOpen = Boolean.TRUE.equals(soundOpen);
    }

    public boolean getRankOpen() {
        return rankOpen;
    }

    public void setRankOpen(Boolean rankOpen) {
        this.rankOpen = Boolean.TRUE.equals(rankOpen);
    }
}
