/*
 * Firmware-update service on DfuBaseService that names DfuActivity as its notification target and
 * enables the library's debug mode only when AppConfig.isDebug() is true.
 */
package com.selviro.ysframework.dfu;

import android.app.Activity;

import com.selviro.ysframework.other.AppConfig;

import no.nordicsemi.android.dfu.DfuBaseService;

/**
 * 固件升级服务
 */
public final class DfuService extends DfuBaseService {

    @Override
    protected Class<? extends Activity> getNotificationTarget() {
        return DfuActivity.class;
    }

    @Override
    protected boolean isDebug() {
        return AppConfig.isDebug();
    }
}
