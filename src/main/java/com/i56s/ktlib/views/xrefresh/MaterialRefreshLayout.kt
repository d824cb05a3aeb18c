package com.i56s.ktlib.views.xrefresh

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.os.SystemClock
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.FrameLayout
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

/**
 * 下拉刷新/上拉加载布局：内容为第一个子 View，拉动距离超过阈值松手后回调监听，
 * 直到 finishRefresh/finishLoadMore。overlay 为 true 时内容不动、指示器盖在内容上方。
 */
open class MaterialRefreshLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    interface OnRefreshListener {
        fun onRefresh(layout: MaterialRefreshLayout)
        fun onLoadMore(layout: MaterialRefreshLayout) {}
    }

    private var overlay = true
    private var refreshEnable = true
    private var loadMoreEnable = false
    private var listener: OnRefreshListener? = null

    private val density = resources.displayMetrics.density
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private val trigger = 64 * density
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
        strokeWidth = 3 * density
        color = 0xFF2196F3.toInt()
    }
    private val rect = RectF()
    private var downY = 0f
    private var offset = 0f
    private var loading = false

    init {
        setWillNotDraw(false)
    }

    fun setOverlay(overlay: Boolean) {
        this.overlay = overlay
    }

    fun setRefreshEnable(enable: Boolean) {
        refreshEnable = enable
    }

    fun setLoadMoreEnable(enable: Boolean) {
        loadMoreEnable = enable
    }

    fun setOnRefreshListener(listener: OnRefreshListener?) {
        this.listener = listener
    }

    fun finishRefresh() = moveTo(0f)

    fun finishLoadMore() = moveTo(0f)

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        if (loading) return false
        val content = getChildAt(0) ?: return false
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> downY = ev.y
            MotionEvent.ACTION_MOVE -> {
                val dy = ev.y - downY
                return (dy > touchSlop && refreshEnable && !content.canScrollVertically(-1)) ||
                        (dy < -touchSlop && loadMoreEnable && !content.canScrollVertically(1))
            }
        }
        return false
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        if (loading) return false
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> downY = ev.y
            MotionEvent.ACTION_MOVE -> {
                val dy = (ev.y - downY) / 2
                moveTo(
                    when {
                        dy > 0 && refreshEnable -> min(dy, trigger * 1.5f)
                        dy < 0 && loadMoreEnable -> max(dy, -trigger * 1.5f)
                        else -> 0f
                    }
                )
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> when {
                offset >= trigger -> {
                    moveTo(trigger)
                    loading = true
                    listener?.onRefresh(this)
                }
                offset <= -trigger -> {
                    moveTo(-trigger)
                    loading = true
                    listener?.onLoadMore(this)
                }
                else -> moveTo(0f)
            }
        }
        return true
    }

    private fun moveTo(value: Float) {
        if (value == 0f) loading = false
        offset = value
        if (!overlay) getChildAt(0)?.translationY = value
        invalidate()
    }

    override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)
        if (offset == 0f) return
        val r = 12 * density
        val cy = if (offset > 0) min(offset, trigger) / 2 else height + max(offset, -trigger) / 2
        rect.set(width / 2f - r, cy - r, width / 2f + r, cy + r)
        val progress = min(abs(offset) / trigger, 1f)
        val start = if (loading) SystemClock.uptimeMillis() % 1000 * 0.36f else 270f
        canvas.drawArc(rect, start, 300 * progress, false, paint)
        if (loading) postInvalidateOnAnimation()
    }
}
