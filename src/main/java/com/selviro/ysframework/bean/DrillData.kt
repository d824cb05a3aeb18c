/*
 * Gson fills these fields from a JSON object, and SerializedName maps short keys such as qty,
 * rpressure and amuscle onto the longer property names.
 */
package com.selviro.ysframework.bean

import com.google.gson.annotations.SerializedName

/**
 * Each reading is a nullable String, so callers get text, or null when a key is absent. modeId is
 * the only Int and stays 0 without its key, and result has no SerializedName, so its key is
 * result.
 */
data class DrillData(
    @SerializedName("qty")
    var count: String? = null,
    @SerializedName("strength")
    var maxStrength: String? = null,
    @SerializedName("muscle1")
    var maxMuscle1: String? = null,
    @SerializedName("muscle2")
    var maxMuscle2: String? = null,
    @SerializedName("rpressure")
    var maxRest: String? = null,
    @SerializedName("amthreshold")
    var amThreshold: String? = null,
    @SerializedName("thresholdcnt")
    var aboveThresholdCount: String? = null,
    @SerializedName("amuscle")
    var maxAmThreshold: String? = null,
    @SerializedName("pfmuscle")
    var maxPelvicThreshold: String? = null,
    @SerializedName("restingpressure")
    var restPressure: String? = null,
    @SerializedName("modeid")
    var modeId: Int = 0,
    var result: String? = null
)
