/*
 * Gson reads and writes this serializable bean, mapping the JSON keys modeid and wavemode; channel
 * starts at 4, and every other field starts at 0.
 */
package com.selviro.ysframework.base

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class DrillBaseBean(
    var func: Int=0,
    @SerializedName("modeid")
    var modeId: Int = 0,
    var preset: Int = 0,
    var channel: Int = 4,
    @SerializedName("wavemode")
    var waveMode: Int = 0,
): Serializable
