package com.selviro.ysframework.bean;

/**
 * 设备功能授权，状态 -1 隐藏，0 显示但不支持，1 支持
 */
public class DeviceAuthorityBean {

    public static boolean isShow(int status) {
        return status != -1;
    }

    public static boolean isSupport(int status) {
        return status == 1;
    }
}
