/*
 * Serializable bundle of one record's identifiers and results for the playback screen; useTime and
 * planTime are ints and recordCode a long, while every measured or reported value stays an
 * unchecked string.
 */
package com.selviro.ysframework.bean;

import java.io.Serializable;

/**
 * 记录回放页面的参数，数值按记录原样以文本保存
 */
public class RecordPlaybackParam implements Serializable {

    public String projectTypeId;
    public String drillName;
    public String projectName;
    public long recordCode;
    public int useTime;//秒
    public int planTime;//秒
    public String rpressure;
    public String maxMuscle1;
    public String maxMuscle2;
    public String maxStrength;
    public String maxPfmuscle;
    public String maxAmthreshold;
    public String exceedCount;
    public String amthreshold;
    public String reportResult;
    public String reportLevel1;
    public String reportLevel2;
    public String reportPdssy;
}
