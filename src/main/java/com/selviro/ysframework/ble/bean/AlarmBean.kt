/*
 * Immutable alarm state for seven positions that passes between Android components as a
 * Parcelable; the secondary constructor and writeToParcel must keep the same field order.
 */
package com.selviro.ysframework.ble.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * 设备报警信息，各位置的报警状态（-1 为未上报）
 */
data class AlarmBean(
    val before: Int,
    val left: Int,
    val right: Int,
    val leftB: Int,
    val rightB: Int,
    val after: Int,
    val backpack: Int
) : Parcelable {

    /**
     * Reads the seven ints in the order writeToParcel wrote them; reordering either side would
     * silently shift values between positions.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readInt(),
        parcel.readInt(), parcel.readInt(), parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(before)
        parcel.writeInt(left)
        parcel.writeInt(right)
        parcel.writeInt(leftB)
        parcel.writeInt(rightB)
        parcel.writeInt(after)
        parcel.writeInt(backpack)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR because Android looks up that static field to rebuild instances; newArray
     * returns an array of nulls.
     */
    companion object CREATOR : Parcelable.Creator<AlarmBean> {
        override fun createFromParcel(parcel: Parcel): AlarmBean {
            return AlarmBean(parcel)
        }

        override fun newArray(size: Int): Array<AlarmBean?> {
            return arrayOfNulls(size)
        }
    }
}
