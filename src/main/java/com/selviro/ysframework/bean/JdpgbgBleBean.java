/*
 * Plain holder with public, unvalidated fields for one report segment; nothing here checks that
 * type lies in the documented range or ties any field to a particular segment.
 */
package com.selviro.ysframework.bean;

/**
 * 肌电评估报告的一段（设备上报），type 30~34 对应前静息、快速收缩、慢速收缩、后静息、疲劳度
 */
public class JdpgbgBleBean {

    public int type;
    public float avg;
    public float byxs;
    public float kssMax;
    public float kssRestTime;
    public float mssAvg;
    public float mssByxs;
    public float mssRestTime;
    public float hjxAvg;
    public float hjxByxs;
    public int pdjFatigue;
    public int pdjFatigue2;
    public int fjInvolvement;
}
