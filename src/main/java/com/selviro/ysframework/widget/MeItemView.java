/*
 * A `SettingBar` row that can paint a small dot on top of its children; `setShowPoint` toggles it
 * and redraws.
 */
package com.selviro.ysframework.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.annotation.NonNull;

import com.hjq.widget.layout.SettingBar;

/**
 * “我的”页面的一行，可在右侧显示未读红点
 */
public final class MeItemView extends SettingBar {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean mShowPoint;

    public MeItemView(Context context) {
        this(context, null);
    }

    public MeItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setColor(0xFFFF4D4F);
    }

    public void setShowPoint(boolean show) {
        mShowPoint = show;
        invalidate();
    }

    @Override
    protected void dispatchDraw(@NonNull Canvas canvas) {
        // Drawn after the children so the dot sits above them.
        super.dispatchDraw(canvas);
        if (mShowPoint) {
            float density = getResources().getDisplayMetrics().density;
            // The centre is 30dp in from the right edge, with a 4dp radius, both scaled by display
            // density.
            canvas.drawCircle(getWidth() - 30 * density, getHeight() / 2f, 4 * density, mPaint);
        }
    }
}
