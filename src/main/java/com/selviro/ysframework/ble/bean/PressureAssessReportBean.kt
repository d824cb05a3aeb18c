/*
 * Holds ten nullable string fields of a pressure assessment report and flattens them into a Parcel
 * as strings in declaration order, so the report can travel between Android components.
 */
package com.selviro.ysframework.ble.bean

import android.os.Parcel
import android.os.Parcelable

data class PressureAssessReportBean(
    val apsrv: String?,
    val apssv: String?,
    val apcistv: String?,
    val apcissv: String?,
    val apciiscv: String?,
    val apciifsv: String?,
    val apciv: String?,
    val apcilvv: String?,
    val apciiv: String?,
    val apciilvv: String?,
) :
    Parcelable {
    /**
     * Reads the ten strings by position, in exactly the order writeToParcel writes them; adding,
     * removing or reordering a field in one without the other shifts every later value into the
     * wrong property.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(apsrv)
        parcel.writeString(apssv)
        parcel.writeString(apcistv)
        parcel.writeString(apcissv)
        parcel.writeString(apciiscv)
        parcel.writeString(apciifsv)
        parcel.writeString(apciv)
        parcel.writeString(apcilvv)
        parcel.writeString(apciiv)
        parcel.writeString(apciilvv)
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PressureAssessReportBean> {
        override fun createFromParcel(parcel: Parcel): PressureAssessReportBean {
            return PressureAssessReportBean(parcel)
        }

        override fun newArray(size: Int): Array<PressureAssessReportBean?> {
            return arrayOfNulls(size)
        }
    }
}
