/*
 * Describes one BLE device by MAC, name and library handle, plus details read from it later;
 * equals and hashCode use only the MAC, so two beans with the same or both-null MAC are equal.
 */
package com.selviro.ysframework.ble

import com.clj.fastble.data.BleDevice

data class BleBean (
    val mac: String?,
    var name: String?,
    var dev: BleDevice?, //ble device
    //以下是获取的信息
    var model: String? = null,
    var serial: String? = null,
    var hardwareVersion: String? = null,
    var softwareVersion: String? = null,
    var state: Int = 0,
) {
    override fun equals(other: Any?): Boolean {
        return if (other is BleBean) {
            other.mac == mac
        } else super.equals(other)
    }

    override fun hashCode(): Int = mac?.hashCode() ?: 0
}
