package com.i56s.ktlib.orders

import android.os.SystemClock
import android.view.View

fun View.gone() {
    visibility = View.GONE
}

fun View.visible() {
    visibility = View.VISIBLE
}

/** 防重复点击：500ms 内只响应一次 */
fun View.setOnSingleClickListener(block: (View) -> Unit) {
    var lastTime = 0L
    setOnClickListener {
        val now = SystemClock.elapsedRealtime()
        if (now - lastTime >= 500) {
            lastTime = now
            block(it)
        }
    }
}
