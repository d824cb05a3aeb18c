/*
 * Carries a terminal device type and a serial number as nullable strings, Parcelable so it can be
 * put into Intents or Bundles.
 */
package com.selviro.ysframework.ble.bean

import android.os.Parcel
import android.os.Parcelable

data class SerialNoBean(
    /**
     * 终端设备类型
     */
    val deviceType: String?,
    /**
     * 设备序列号
     */
    val serial: String?
) : Parcelable {
    /**
     * Reads deviceType and then serial, matching the write order in writeToParcel.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(), parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(deviceType)
        parcel.writeString(serial)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SerialNoBean> {
        override fun createFromParcel(parcel: Parcel): SerialNoBean {
            return SerialNoBean(parcel)
        }

        /**
         * The array starts filled with nulls for the framework to populate.
         */
        override fun newArray(size: Int): Array<SerialNoBean?> {
            return arrayOfNulls(size)
        }
    }
}
