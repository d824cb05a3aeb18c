/*
 * A two-button stepper: the subtract and add buttons move an integer between min and max, and the
 * value is shown as text produced by a pluggable FormatData. The init block reads the styled
 * attributes by index and may load a formatter class named in XML. It then installs touch
 * listeners that either apply one step per tap or repeat steps on a main-thread Handler while a
 * button is held. Every ACTION_UP reports the resulting value and direction to the listener.
 */
package com.selviro.ysframework.views

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.VectorDrawable
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import androidx.annotation.IntDef
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.selviro.ysframework.R
import com.selviro.ysframework.databinding.ViewNumericalAdjustmentBinding
import com.selviro.ysframework.others.formatdata.MinuteSecondFormatData
import com.selviro.ysframework.others.formatdata.StringFormatData

class NumericalAdjustmentView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    var max: Int = 0
        set(value) {
            // Max cannot drop below the current min; init sets max before min, because setting min
            // first while max is still 0 would clamp a min of 10 down to 0.
            field = value.coerceAtLeast(min)
        }
    var min: Int = 0
        set(value) {
            field = value.coerceAtMost(max)
        }
    var current: Int = 0
        set(value) {
            // The setter does not clamp; only the button handlers keep the value inside min..max.
            // It formats with whatever mFormat holds now, so setFormatData does not redraw until
            // current is set again.
            mViewBinding.adjTime.text = mFormat.format(value)
            field = value
        }

    var step: Int = 0
    var textColor: Int = 0
        set(value) {
            mViewBinding.adjTime.setTextColor(value)
            field = value
        }

    var textName: String? = null
        set(value) {
            mViewBinding.adjName.run {
                text = value
                visibility = if (value.isNullOrEmpty()) View.GONE else View.VISIBLE
            }
            field = value
        }

    @Visibility
    var btnVisibility: Int = View.VISIBLE
        set(value) {
            mViewBinding.adjSub.visibility = value
            mViewBinding.adjAdd.visibility = value
            field = value
        }

    /**
     * Long-press repeat runs only if this flag is on; when it is off, every release counts as a
     * tap.
     */
    var isLongPressEnable = false
    /**
     * When false, presses never change current, but the listener is still notified on release.
     */
    var isValueAllocEnable = true
    private var mNumberChangeListener: ((number: Int, isAddClick: Boolean) -> Unit)? = null
    private val mViewBinding: ViewNumericalAdjustmentBinding =
        ViewNumericalAdjustmentBinding.inflate(LayoutInflater.from(context), this, true)

    private var mFormat: FormatData = StringFormatData()

    /**
     * Formatters named in XML must have a no-arg constructor, because init creates them through
     * reflection.
     */
    abstract class FormatData {
        abstract fun format(current: Int): String
    }

    @IntDef(View.VISIBLE, View.INVISIBLE, View.GONE)
    @kotlin.annotation.Retention(AnnotationRetention.SOURCE)
    annotation class Visibility

    /**
     * Shared by both buttons, so clearing it on any release or cancel stops repeats from either
     * button.
     */
    private val mHandler = Handler(Looper.getMainLooper())

    init {
        isValueAllocEnable = true
        with(
            context.obtainStyledAttributes(
                attrs, R.styleable.NumericalAdjustmentView, 0, R.style.NumericalAdjustmentView
            )
        ) {
            // The numbers are positions in the NumericalAdjustmentView styleable array; the second
            // argument is the default when the attribute is absent.
            max = getInt(3, 100)
            min = getInt(10, 0)
            step = getInt(11, 1)
            textColor = getColor(2, Color.parseColor("#262626"))

            // Custom FormatData subclass named in XML, instantiated through its no-arg constructor
            val format = getString(7)
            if (!format.isNullOrEmpty() && format.trim().isNotEmpty()) {
                try {
                    val classLoader: ClassLoader =
                        if (isInEditMode) javaClass.classLoader else context.classLoader
                    // A missing class, a class that is not a FormatData, or one without a usable
                    // no-arg constructor throws; the exception is printed and StringFormatData
                    // stays in use.
                    mFormat = Class.forName(format, true, classLoader)
                        .asSubclass(FormatData::class.java)
                        .getConstructor().apply {
                            isAccessible = true
                        }.newInstance()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            // Read after the formatter is resolved, so the first text already uses the custom
            // format.
            current = getInt(6, 10)
            // The time text size is applied only when the minimum-width attribute at index 4 is
            // present.
            val timeTextSize = getDimensionPixelSize(1, -1)
            getDimension(4, -1f)
                .let { size ->
                    if (size > -1) {
                        mViewBinding.adjTime.run {
                            minWidth = size.toInt()
                            setTextSize(TypedValue.COMPLEX_UNIT_PX, timeTextSize.toFloat())
                        }
                    }
                }

            getDimensionPixelSize(13, -1)
                .toFloat().let { size ->
                    if (size > -1) {
                        mViewBinding.adjName.setTextSize(TypedValue.COMPLEX_UNIT_PX, size.toFloat())
                    }
                }
            getBoolean(8, false).let { isWrap ->
                if (isWrap) {
                    mViewBinding.adjSub.layoutParams.width = LayoutParams.WRAP_CONTENT
                    mViewBinding.adjAdd.layoutParams.width = LayoutParams.WRAP_CONTENT
                }
            }
            textName = getString(12)
            // Goes through the overridden setEnabled, which also tints the button icons.
            isEnabled = getBoolean(0, true)
            isLongPressEnable =
                getBoolean(9, false)
            isValueAllocEnable =
                getBoolean(14, true)

            btnVisibility = getInt(
                5, View.VISIBLE
            )
            // The TypedArray is released once all attributes are read.
            recycle()
        }
        // In minute-second format, values up to five minutes change by a whole minute
        mViewBinding.adjSub.setOnTouchListener(object : OnTouchListener {
            // Press start time, used on release to tell a tap from a long press.
            private var startOn = 0L
            override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                when (event?.action) {
                    MotionEvent.ACTION_DOWN -> {
                        startOn = System.currentTimeMillis()
                        if (isLongPressEnable && isValueAllocEnable) {
                            // Repeats start after 800 ms, then run every 50 ms until the next
                            // ACTION_UP or ACTION_CANCEL clears the handler.
                            mHandler.postDelayed(object : Runnable {
                                override fun run() {
                                    // Example: with a minute-second format and step 10, 300 drops
                                    // to 240, while 310 drops to 300 and then continues by whole
                                    // minutes.
                                    val s = if (mFormat is MinuteSecondFormatData && current <= 5 * 60) 60 else step
                                    current = (current - s).coerceAtLeast(min)
                                    mHandler.postDelayed(this, 50)
                                }
                            }, 800)
                        }
                    }
                    // A cancelled gesture stops the repeats without changing the value or
                    // notifying the listener.
                    MotionEvent.ACTION_CANCEL -> mHandler.removeCallbacksAndMessages(null)
                    MotionEvent.ACTION_UP -> {
                        mHandler.removeCallbacksAndMessages(null)
                        // A release counts as a tap if it comes within 500 ms. A hold of 600 ms is
                        // neither a tap nor long enough for the first 800 ms repeat, so the value
                        // stays unchanged.
                        if ((System.currentTimeMillis() - startOn < 500 || !isLongPressEnable) && isValueAllocEnable) {
                            val s = if (mFormat is MinuteSecondFormatData && current <= 5 * 60) 60 else step
                            current = (current - s).coerceAtLeast(min)
                        }
                        // Invoked on every release, whether or not the value changed.
                        mNumberChangeListener?.invoke(current, false)
                    }
                }
                // Consuming ACTION_DOWN is what lets this listener receive the later ACTION_UP.
                return true
            }
        })
        mViewBinding.adjAdd.setOnTouchListener(object : OnTouchListener {
            private var startOn = 0L
            override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                when (event?.action) {
                    MotionEvent.ACTION_DOWN -> {
                        startOn = System.currentTimeMillis()
                        if (isLongPressEnable && isValueAllocEnable) {
                            mHandler.postDelayed(object : Runnable {
                                override fun run() {
                                    // Uses a strict comparison, so 240 rises to 300 by a minute,
                                    // but from 300 upward the plain step applies. This mirrors the
                                    // subtract boundary.
                                    val s = if (mFormat is MinuteSecondFormatData && current < 5 * 60) 60 else step
                                    current = (current + s).coerceAtMost(max)
                                    mHandler.postDelayed(this, 50)
                                }
                            }, 800)
                        }
                    }
                    MotionEvent.ACTION_CANCEL -> mHandler.removeCallbacksAndMessages(null)
                    MotionEvent.ACTION_UP -> {
                        mHandler.removeCallbacksAndMessages(null)
                        if ((System.currentTimeMillis() - startOn < 500 || !isLongPressEnable) && isValueAllocEnable) {
                            val s = if (mFormat is MinuteSecondFormatData && current < 5 * 60) 60 else step
                            current = (current + s).coerceAtMost(max)
                        }
                        // The true flag marks the add button; the subtract button reports false.
                        mNumberChangeListener?.invoke(current, true)
                    }
                }
                return true
            }
        })
    }

    /**
     * Passing null removes the listener.
     */
    fun setOnNumberChangeListener(listener: ((number: Int, add: Boolean) -> Unit)?) {
        mNumberChangeListener = listener
    }

    fun setFormatData(format: FormatData) {
        mFormat = format
    }

    /**
     * Formats on demand with the current formatter, even if the shown text was produced by an
     * earlier one.
     */
    fun getFormatDataText(): String = mFormat.format(current)

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        mViewBinding.adjSub.isEnabled = enabled
        mViewBinding.adjAdd.isEnabled = enabled
        // Both button drawables must be VectorDrawable instances, or this cast throws during init
        // and on every later call.
        var adjSub = (mViewBinding.adjSub.drawable) as VectorDrawable
        var adjAdd = (mViewBinding.adjAdd.drawable) as VectorDrawable

        if (enabled) {
            // The enabled and disabled tints come from color resources, so the icons reflect the
            // state even though the touch listeners do not check it.
            adjSub.setTint(ContextCompat.getColor(context, R.color.icon_svg_color))
            adjAdd.setTint(ContextCompat.getColor(context, R.color.icon_svg_color))
        } else {
            adjSub.setTint(ContextCompat.getColor(context, R.color.icon_svg_disenable_color))
            adjAdd.setTint(ContextCompat.getColor(context, R.color.icon_svg_disenable_color))
        }
    }
}
