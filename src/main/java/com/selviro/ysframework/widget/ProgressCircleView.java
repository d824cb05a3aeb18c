/*
 * Draws a full track ring, then an arc of `mProgress * 3.6` degrees starting at the top.
 * `setProgress` clamps the target and either jumps to it or animates from the current value over
 * 500 ms, depending on `setAnimatorEnable`.
 */
package com.selviro.ysframework.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.selviro.ysframework.R;

/**
 * 圆环进度条，从顶部顺时针画出百分比
 */
public final class ProgressCircleView extends View {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private boolean mAnimatorEnable = true;
    private ValueAnimator mAnimator;
    private float mProgress;

    public ProgressCircleView(Context context) {
        this(context, null);
    }

    public ProgressCircleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
    }

    public void setAnimatorEnable(boolean enable) {
        mAnimatorEnable = enable;
    }

    /**
     * @param progress 0 到 100
     */
    public void setProgress(int progress) {
        // Out-of-range input is clamped: 150 becomes 100 and -5 becomes 0.
        float target = Math.max(0, Math.min(progress, 100));
        if (mAnimator != null) {
            // Cancelled first so two animators never write `mProgress` together. The new one
            // starts from wherever the cancelled one stopped.
            mAnimator.cancel();
        }
        if (!mAnimatorEnable) {
            mProgress = target;
            invalidate();
            return;
        }
        mAnimator = ValueAnimator.ofFloat(mProgress, target);
        mAnimator.setDuration(500);
        mAnimator.addUpdateListener(animation -> {
            mProgress = (float) animation.getAnimatedValue();
            invalidate();
        });
        mAnimator.start();
    }

    @Override
    protected void onDraw(@NonNull Canvas canvas) {
        // Stroke is one twelfth of the smaller side. Insetting by half the stroke keeps the ring
        // inside the view: 120 by 120 with no padding gives stroke 10 and a rectangle from 5 to
        // 115.
        float stroke = Math.min(getWidth(), getHeight()) / 12f;
        float half = stroke / 2;
        mRect.set(getPaddingLeft() + half, getPaddingTop() + half, getWidth() - getPaddingRight() - half, getHeight() - getPaddingBottom() - half);
        float size = Math.min(mRect.width(), mRect.height());
        // Shrinks the longer side to a centred square so the arc stays circular in a non-square
        // view.
        mRect.inset((mRect.width() - size) / 2, (mRect.height() - size) / 2);
        mPaint.setStrokeWidth(stroke);
        mPaint.setColor(0xFFE6E6E6);
        canvas.drawArc(mRect, 0, 360, false, mPaint);
        mPaint.setColor(ContextCompat.getColor(getContext(), R.color.common_accent_color));
        // -90 degrees is the top. Progress 25 sweeps 90 degrees clockwise.
        canvas.drawArc(mRect, -90, mProgress * 3.6f, false, mPaint);
    }
}
