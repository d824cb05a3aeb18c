/*
 * Formats a count of seconds either as a zero-padded clock string or as a duration with Chinese
 * hour, minute and second labels, leaving out zero parts where a branch allows it.
 */
package com.selviro.ysframework.utils

import java.text.SimpleDateFormat
import java.util.Locale

object TimeUtils {
    private val mFormat = SimpleDateFormat("", Locale.getDefault())

    @JvmOverloads
    fun second2Clock(second: Int, type: Int = 2): String {
        // Type 2 folds hours into minutes, so 3725 gives "62:05". Type 3 splits out hours, so 3725
        // gives "01:02:05". Any other type returns the bare number.
        return when (type) {
            2 -> {
                val m = second / 60
                val s = second % 60
                String.format("%02d:%02d", m, s)
            }
            3 -> {
                val h = second / 3600
                val m = (second - h * 3600) / 60
                val s = second % 60
                String.format("%02d:%02d:%02d", h, m, s)
            }
            else -> "$second"
        }
    }

    fun second2Duration(second: Int): String {
        if (second <= 0) return "0秒"

        var temp = second
        val hour = if (temp >= 3600) {
            val h = temp / 3600
            temp -= h * 3600
            h
        } else {
            0
        }
        val minute = if (temp >= 60) {
            val m = temp / 60
            temp -= m * 60
            m
        } else {
            0
        }
        // Combinations not matched by the earlier branches fall to the last one. A zero minute
        // between an hour and seconds therefore still prints, so 3605 gives "1小时00分05秒", while
        // 3660 gives "1小时01分".
        val rest = temp
        return when {
            hour > 0 && minute == 0 && rest == 0 -> {
                String.format("%d小时", hour)
            }
            hour == 0 && minute > 0 && rest == 0 -> {
                String.format("%d分钟", minute)
            }
            hour == 0 && minute == 0 && rest > 0 -> {
                String.format("%d秒", rest)
            }
            hour > 0 && minute > 0 && rest == 0 -> {
                String.format("%d小时%02d分", hour, minute)
            }
            hour == 0 && minute > 0 && rest > 0 -> {
                String.format("%d分%02d秒", minute, rest)
            }
            else -> {
                String.format("%d小时%02d分%02d秒", hour, minute, rest)
            }
        }
    }
}
