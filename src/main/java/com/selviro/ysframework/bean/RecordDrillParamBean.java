/*
 * Plain holder for a training record's parameters; apart from the int thresholdcnt every value is
 * kept as a string, so nothing here converts or checks them.
 */
package com.selviro.ysframework.bean;

/**
 * 训练记录参数（记录的 param JSON），数值以文本显示
 */
public class RecordDrillParamBean {

    public int thresholdcnt;//超阈值次数
    public String pfmuscle;
    public String amuscle;
    public String amthreshold;
    public String strength;
    public String rpressure;
    public String muscle1;
    public String muscle2;
    public String qty;
    public String yl_pdjpg_result;
}
