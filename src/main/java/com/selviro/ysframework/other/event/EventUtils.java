/*
 * Wraps a type code and optional data in a MessageEvent and posts it on EventBus's default bus.
 */
package com.selviro.ysframework.other.event;

import org.greenrobot.eventbus.EventBus;

/**
 * EventBus 发送工具
 */
public class EventUtils {

    public static void post(int type) {
        post(type, null);
    }

    public static void post(int type, Object data) {
        EventBus.getDefault().post(new MessageEvent(type, data));
    }
}
