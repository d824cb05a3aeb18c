/*
 * Base for drill entry screens that registers with EventBus, because isUseEventBus returns true,
 * and receives MessageEvent on the main thread. Subclasses override onMessageEvent, implement
 * startDrill and call checkConnectFunction to test the device before starting.
 */
package com.selviro.ysframework.ui.drill.base;

import com.selviro.ysframework.app.AppActivity;
import com.selviro.ysframework.other.MyUtils;
import com.selviro.ysframework.other.event.MessageEvent;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 训练入口界面基类：检查设备后开始训练，接收训练结束等事件
 */
public abstract class BaseDrillEntryActivity extends AppActivity {

    public abstract void startDrill();

    @Override
    protected boolean isUseEventBus() {
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
    }

    /**
     * 设备已连接且支持该训练类型
     */
    protected boolean checkConnectFunction(String projectTypeId) {
        return MyUtils.checkConnectFunction(projectTypeId);
    }
}
