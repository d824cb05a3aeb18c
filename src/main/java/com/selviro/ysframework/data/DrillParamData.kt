/*
 * Mutable record of two integer codes and three float values, all defaulting to zero, serializable
 * via java.io.Serializable.
 */
package com.selviro.ysframework.data

import java.io.Serializable

data class DrillParamData(
    var type: Int = 0,
    var hint: Int = 0,
    var time: Float = 0f,
    var value: Float = 0f,
    var percent: Float = 0f
) : Serializable
