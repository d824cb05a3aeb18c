/*
 * Keeps one process-wide map from key to `MutableLiveData`, creating each entry on first request,
 * so every caller using a key shares the same instance. The generic `with` casts that shared
 * instance unchecked, and `loading` is a Boolean view of the loading key.
 */
package com.selviro.ysframework.utils

import androidx.lifecycle.MutableLiveData

/**
 * 按 key 共享的 LiveData 消息总线
 */
object LiveDataBus {

    private const val KEY_LOADING = "showLoading"

    private val map = HashMap<String, MutableLiveData<Any?>>()

    @JvmStatic
    @JvmName("withAny")
    @Synchronized
    fun with(key: String): MutableLiveData<Any?> = map.getOrPut(key) { MutableLiveData() }

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun <T> with(key: String): MutableLiveData<T> = with(key) as MutableLiveData<T>

    /** 显示或关闭加载弹窗（BaseActivity 监听） */
    @JvmStatic
    fun showLoading(show: Boolean) = with(KEY_LOADING).postValue(show)

    @JvmStatic
    fun loading(): MutableLiveData<Boolean> = with<Boolean>(KEY_LOADING)
}
