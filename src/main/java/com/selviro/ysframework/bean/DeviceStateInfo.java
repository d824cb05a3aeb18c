package com.selviro.ysframework.bean;

/**
 * 设备状态反馈
 */
public class DeviceStateInfo {

    public int type;
    public int project;
    public int timeSecond;
    public int strengthType;
    public int strength;
}
