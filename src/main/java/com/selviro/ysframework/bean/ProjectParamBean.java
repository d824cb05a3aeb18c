/*
 * Serializable holder for one project's parameters, filled field by field from server JSON; the
 * two-argument constructor sets only modeid and heightId, and isCustom tests the mode code.
 */
package com.selviro.ysframework.bean;

import java.io.Serializable;

/**
 * 项目参数（服务器 JSON），modeid：20 自定义 41 快肌 42 慢肌 43 快慢肌 52 固定曲线(heightId)
 */
public class ProjectParamBean implements Serializable {

    public int modeid;
    public long heightId;
    public int cycleqty;//循环次数
    public int cycletime;//循环总时长（秒）
    public int offtime;
    public float uptime;
    public int ontime;
    public float downtime;
    public int threshold;
    public float fastofftime;
    public float fastontime;
    public int fastamplitude;
    public int slowofftime;
    public int slowontime;
    public int slowamplitude;
    public int freq;
    public int pulsewidth;
    public int channel = 4;
    public int wavemode;
    public int preset;

    public ProjectParamBean() {
    }

    /**
     * Every other field stays at zero, except channel, which keeps its default of 4.
     */
    public ProjectParamBean(int modeid, long heightId) {
        this.modeid = modeid;
        this.heightId = heightId;
    }

    /**
     * 自定义参数（modeid 20）需要下发频率、脉宽和时间
     */
    public boolean isCustom() {
        return modeid == 20;
    }
}
