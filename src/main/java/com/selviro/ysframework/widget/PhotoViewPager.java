/*
 * A `ViewPager` whose intercept step turns an `IllegalArgumentException` into "not intercepted",
 * leaving that event to the child view instead of crashing. Other exceptions still propagate.
 */
package com.selviro.ysframework.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * 图片预览用 ViewPager：吞掉 PhotoView 多指缩放时抛出的 IllegalArgumentException
 */
public final class PhotoViewPager extends ViewPager {

    public PhotoViewPager(Context context) {
        super(context);
    }

    public PhotoViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            return false;
        }
    }
}
