/*
 * Holds one year and quarter pair with its score; the fields are set only in the constructor and
 * are read through getters.
 */
package com.selviro.ysframework.ui.game.bean;

/**
 * 某年某季度的最佳成绩
 */
public class GameRecordBean {

    private int year;
    private int quarter;
    private int score;

    public GameRecordBean(int year, int quarter, int score) {
        this.year = year;
        this.quarter = quarter;
        this.score = score;
    }

    public int getYear() {
        return year;
    }

    public int getQuarter() {
        return quarter;
    }

    public int getScore() {
        return score;
    }
}
