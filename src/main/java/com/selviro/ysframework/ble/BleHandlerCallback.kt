/*
 * Receives BleHandler's main-thread events: connection state, write results with an optional reply
 * bean, alarms, heartbeat ticks and service loading.
 */
package com.selviro.ysframework.ble

import com.selviro.ysframework.ble.bean.AlarmBean

interface BleHandlerCallback {
    fun onConnectSuccess()

    fun onConnectFail()

    fun onDisconnect()

    fun onWriteSuccess(bytes: ByteArray, any: Any?)

    fun onWriteFail(bytes: ByteArray)

    fun onDeviceAlarm(bean: AlarmBean)

    fun hearBeatRun()

    fun loadBleService()
}
