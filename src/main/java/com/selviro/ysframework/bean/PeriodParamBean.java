/*
 * Holds one set of stimulation parameters: the @Expose fields are the ones a Gson built with the
 * expose-only filter writes, while name, projectcode, kind and isSelected stay on this side. copy
 * transfers values between beans, and getFun and getSquare turn the two type codes into display
 * labels.
 */
package com.selviro.ysframework.bean;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

/**
 * 周期（提肛仪）参数，只有 @Expose 字段写入参数 JSON；frequency 单位 0.1Hz，pulseWidth 单位 10μs
 */
public class PeriodParamBean implements Serializable {

    @Expose
    public int funType;//0 低频 1 低频温热 2 低频温热Pro 3 温热
    @Expose
    public int squareType;//0 对称双向 1 单边
    @Expose
    public int frequency = 25;
    @Expose
    public int pulseWidth = 30;
    @Expose
    public int waveTime;
    @Expose
    public int runTime = 99;
    @Expose
    public int restTime;
    @Expose
    public int downtime;
    @Expose
    public int modeid;
    @Expose
    public int preset;

    public String name;
    public String projectcode;
    public String kind;
    public boolean isSelected;

    /**
     * Copies every field but isSelected, so the receiving bean keeps its own selection state; a
     * null bean throws NullPointerException on the first read.
     */
    public void copy(PeriodParamBean bean) {
        funType = bean.funType;
        squareType = bean.squareType;
        frequency = bean.frequency;
        pulseWidth = bean.pulseWidth;
        waveTime = bean.waveTime;
        runTime = bean.runTime;
        restTime = bean.restTime;
        downtime = bean.downtime;
        modeid = bean.modeid;
        preset = bean.preset;
        name = bean.name;
        projectcode = bean.projectcode;
        kind = bean.kind;
    }

    /**
     * Any funType other than 1, 2 or 3, including 0 and out-of-range codes, falls through to the
     * default low-frequency label.
     */
    public String getFun() {
        switch (funType) {
            case 1:
                return "低频温热";
            case 2:
                return "低频温热Pro";
            case 3:
                return "温热模式";
            default:
                return "低频模式";
        }
    }

    /**
     * Only squareType 0 maps to the symmetric label; every other value, such as 2 or -1, reads as
     * single-sided.
     */
    public String getSquare() {
        return squareType == 0 ? "对称双向" : "单边";
    }
}
