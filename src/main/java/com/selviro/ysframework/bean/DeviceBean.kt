/*
 * Pairs an Android BluetoothDevice with a mutable name, mac and status, where only name may be
 * null.
 */
package com.selviro.ysframework.bean

import android.bluetooth.BluetoothDevice

data class DeviceBean(
    var name: String?,
    var mac: String,
    var status: Int,
    val device: BluetoothDevice,
)
