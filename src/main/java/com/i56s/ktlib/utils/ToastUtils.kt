package com.i56s.ktlib.utils

import android.os.Handler
import android.os.Looper
import android.widget.Toast
import androidx.annotation.StringRes
import com.i56s.ktlib.I56sLib

/**
 * Toast 工具，任意线程可调用，空文本不显示
 */
object ToastUtils {

    private val handler = Handler(Looper.getMainLooper())

    @JvmStatic
    fun showToast(msg: String?) = show(msg, Toast.LENGTH_SHORT)

    @JvmStatic
    fun showToast(@StringRes resId: Int) = show(I56sLib.app.getString(resId), Toast.LENGTH_SHORT)

    @JvmStatic
    fun showToastLong(msg: String?) = show(msg, Toast.LENGTH_LONG)

    private fun show(msg: String?, duration: Int) {
        if (msg.isNullOrEmpty()) return
        handler.post { Toast.makeText(I56sLib.app, msg, duration).show() }
    }
}
