package com.i56s.ktlib.utils

import android.util.Log

/**
 * 日志：多个参数时第一个为 tag，其余以空格连接；Throwable 输出堆栈
 */
object LogUtils {

    private const val TAG = "I56sLib"

    fun d(vararg msg: Any?) = print(Log.DEBUG, msg)

    fun i(vararg msg: Any?) = print(Log.INFO, msg)

    fun w(vararg msg: Any?) = print(Log.WARN, msg)

    fun e(vararg msg: Any?) = print(Log.ERROR, msg)

    private fun print(priority: Int, msg: Array<out Any?>) {
        val tag = if (msg.size > 1 && msg[0] is String) msg[0] as String else TAG
        val body = (if (msg.size > 1 && msg[0] is String) msg.drop(1) else msg.toList())
            .joinToString(" ") { if (it is Throwable) Log.getStackTraceString(it) else it.toString() }
        Log.println(priority, tag, body)
    }
}
