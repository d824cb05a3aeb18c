/*
 * Carries device and software version strings and makes them Parcelable, so they can pass between
 * Android components.
 */
package com.selviro.ysframework.ble.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * 设备与软件版本信息
 */
data class DeviceVersionBean(
    val deviceVersion: String?, val softwareVersion: String?
) : Parcelable {
    /**
     * Reads fields in the same order writeToParcel writes them; either one may come back null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(), parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(deviceVersion)
        parcel.writeString(softwareVersion)
    }

    /**
     * Zero, since no file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DeviceVersionBean> {
        override fun createFromParcel(parcel: Parcel): DeviceVersionBean {
            return DeviceVersionBean(parcel)
        }

        override fun newArray(size: Int): Array<DeviceVersionBean?> {
            return arrayOfNulls(size)
        }
    }
}
