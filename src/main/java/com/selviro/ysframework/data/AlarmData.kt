/*
 * Holds seven integer values as an immutable data class with value equality.
 */
package com.selviro.ysframework.data

data class AlarmData(
    val b: Int,
    val c: Int,
    val d: Int,
    val e: Int,
    val f: Int,
    val g: Int,
    val h: Int
)
