package com.selviro.ysframework.other.event;

/**
 * EventBus 消息，type 为 EventUtils 的事件码
 */
public class MessageEvent {

    public int type;
    public Object data;

    public MessageEvent(int type, Object data) {
        this.type = type;
        this.data = data;
    }
}
