/*
 * Wraps a Bluetooth device with its name, MAC and mutable state; only state 2 counts as connected.
 */
package com.selviro.ysframework.ble.bean

import androidx.bluetooth.BluetoothDevice

data class BleDeviceBean(
    var name: String?, val mac: String, var state: Int, val device: BluetoothDevice
) {
    fun isConnected(): Boolean {
        return state == 2
    }
}
