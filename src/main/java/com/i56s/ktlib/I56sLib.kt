package com.i56s.ktlib

import android.annotation.SuppressLint
import android.app.Application

/**
 * 库入口：保存 Application，供工具类使用
 */
object I56sLib {

    lateinit var app: Application
        private set

    @JvmStatic
    fun init(application: Application) {
        app = application
    }

    /** 状态栏高度（px） */
    @SuppressLint("InternalInsetResource", "DiscouragedApi")
    fun getStatusBarHeight(): Int {
        val res = app.resources
        val id = res.getIdentifier("status_bar_height", "dimen", "android")
        return if (id > 0) res.getDimensionPixelSize(id) else 0
    }
}
