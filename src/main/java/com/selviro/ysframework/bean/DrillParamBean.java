package com.selviro.ysframework.bean;

/**
 * 曲线的一段，type：0 保持 1 上升 2 下降
 */
public class DrillParamBean {

    public int type;
    public int soundId;
    public float secondTime;
    public float value;

    public DrillParamBean(int type, int soundId, float secondTime, float value) {
        this.type = type;
        this.soundId = soundId;
        this.secondTime = secondTime;
        this.value = value;
    }
}
