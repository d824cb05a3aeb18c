/*
 * Declares the BLE operations a caller drives: connecting to a device, disconnecting, scanning,
 * and writing a command while suspending for its result.
 */
package com.selviro.ysframework.ble

import com.selviro.ysframework.ble.bean.BleDeviceBean

interface BleListener {

    suspend fun writeCommandAwait(command: ByteArray): Any?

    fun connect(device: BleDeviceBean)

    /**
     * 蓝牙断开
     */
    fun disconnect()

    /**
     * 开始扫描
     */
    fun scanStart()

    /**
     * 停止扫描
     */
    fun scanStop()
}
