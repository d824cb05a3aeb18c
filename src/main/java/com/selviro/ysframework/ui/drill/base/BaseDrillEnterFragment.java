/*
 * Gates the start of a drill in a fragment. clickStartDrill records the chosen project code and
 * asks MyUtils whether the device is connected and supports the type. It then checks the lease
 * count reported by BleUtils before handing over to the subclass's startDrill. Subclasses supply
 * startDrill and the project code, and the host activity forwards its events through
 * onMessageEvent.
 */
package com.selviro.ysframework.ui.drill.base;

import com.selviro.ysframework.R;
import com.selviro.ysframework.app.AppActivity;
import com.selviro.ysframework.app.AppFragment;
import com.selviro.ysframework.bean.DeviceInfo;
import com.selviro.ysframework.other.BleUtils;
import com.selviro.ysframework.other.DialogUtils;
import com.selviro.ysframework.other.MyUtils;
import com.selviro.ysframework.other.event.MessageEvent;

/**
 * 训练入口 Fragment 基类：点击开始时检查设备连接、功能支持和租赁次数，再交给子类开始训练
 */
public abstract class BaseDrillEnterFragment<A extends AppActivity> extends AppFragment<A> {

    /** 当前点击的训练项目编码 */
    protected String mCurrentSelectDrillProjectCode;

    protected abstract void startDrill();

    protected abstract String getDrillProjectCode();

    /**
     * 宿主界面转发的事件
     */
    public void onMessageEvent(MessageEvent event) {
    }

    /**
     * The single-argument form uses the project code itself as the type checked against device
     * functions.
     */
    protected void clickStartDrill(String projectCode) {
        clickStartDrill(projectCode, projectCode);
    }

    /**
     * @param typeId 用于检查设备功能的训练类型
     */
    protected void clickStartDrill(String projectCode, String typeId) {
        // The code is stored before any check, so it holds the last tapped code even when the
        // start is refused.
        mCurrentSelectDrillProjectCode = projectCode;
        if (!MyUtils.checkConnectFunction(typeId)) {
            return;
        }
        // Device info may be null; then the lease check is skipped and the drill starts. Only a
        // count of exactly 0 blocks, so -1 passes.
        DeviceInfo deviceInfo = BleUtils.getInstance().getDeviceInfo();
        // 评估不消耗租赁次数；-1 为不限次数
        if (!isAssess(typeId) && deviceInfo != null && deviceInfo.getLeaseCount() == 0) {
            DialogUtils.showTip(getContext(), R.string.lease_remaining_number_not_enough);
            return;
        }
        startDrill();
    }

    /**
     * Assessment types are just these four codes. Any other code, including a project code passed
     * as the type, counts as a leased drill.
     */
    private static boolean isAssess(String typeId) {
        switch (typeId) {
            case "1001":
            case "1002":
            case "1101":
            case "1102":
                return true;
            default:
                return false;
        }
    }
}
