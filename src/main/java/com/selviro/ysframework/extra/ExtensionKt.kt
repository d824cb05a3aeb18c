/*
 * These are coroutine and Intent helpers. launchLoading runs block while toggling the shared
 * loading indicator through LiveDataBus. Its exception handler hides the indicator, toasts the msg
 * text and passes the error to err. The Intent helpers use the typed extra getters from Android 13
 * onward and the untyped ones on older versions.
 */
@file:JvmName("ExtensionKt")

package com.selviro.ysframework.extra

import android.content.Intent
import android.os.Build
import android.os.Parcelable
import android.text.TextUtils
import com.i56s.ktlib.utils.ToastUtils
import com.selviro.ysframework.utils.LiveDataBus
import java.io.Serializable
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

 /**
     * 将单个字节按字符转成字符串
     */
    fun Byte.toAscii() = toInt().toChar().toString()

 fun CoroutineScope.launchLoading(
     isLoading: Boolean = true,
     err: ((Throwable) -> Unit)? = null,
    block: suspend () -> Unit
): Job {
    // Failures other than cancellation skip the hide at the end of the block, so the indicator is
    // hidden in this handler instead.
    return launch(CoroutineExceptionHandler { _, ex ->
        if (isLoading) {
            LiveDataBus.showLoading(false)
        }
        if (!TextUtils.isEmpty(ex.msg)) {
            ToastUtils.showToastLong("操作失败，" + ex.msg)
        }
        err?.invoke(ex)
    }) {
        try {
            if (isLoading) {
                LiveDataBus.showLoading(true)
                // block starts only after a 200 ms pause, so the indicator stays up at least that
                // long.
                delay(200)
            }
            block()
        } catch (e: CancellationException) {
            if (isLoading) {
                LiveDataBus.showLoading(false)
            }
            throw e
        }
        if (isLoading) {
            LiveDataBus.showLoading(false)
        }
    }
}

fun <T : Serializable> Intent.getSerializableEx(name: String, clazz: Class<T>) : T? {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU){
        this.getSerializableExtra(name, clazz)
    }else{
        // Before API 33 only the untyped getter exists, so its result is cast to T.
        this.getSerializableExtra(name) as T?
    }
}
fun <T : Parcelable> Intent.getParcelableEx(name: String, clazz: Class<T>) : T? {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU){
        this.getParcelableExtra(name, clazz)
    }else{
        this.getParcelableExtra(name)
    }
}
