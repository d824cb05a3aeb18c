/*
 * A dial gauge with a ring of short tick marks, a grey 270° track, a colored arc for the current
 * value and a round knob at the arc's end. onMeasure sets the radius and the arc bounds.
 * updateData and setMaxValue store values and invalidate, and onDraw uses mCurrentValue ×
 * mAvgAngle to size the arc and place the knob.
 */
package com.selviro.ysframework.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;

public class TickView extends View {
    private float                 mRadius;
    private int                   mMaxValue     = 150;
    private int                   mCurrentValue = 0;
    private final android.graphics.Paint mPaint        = new android.graphics.Paint();

    /**
     * This field is initialized after mMaxValue, so it starts at 270 / 150 = 1.8 degrees per unit.
     */
    private float mAvgAngle = (270f / mMaxValue);

    private final RectF mRectF;

    public TickView(Context context) {
        this(context, null);
    }

    public TickView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TickView(Context context, AttributeSet attrs, int styleID) {
        super(context, attrs, styleID);
        mRectF = new RectF();
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        // Sizes that are not EXACTLY fall back to 800 px. For 800 × 800, the radius is 320 and the
        // center is at (400, 480), below the middle, giving an arc box from (80, 160) to (720,
        // 800).
        int with = measureHandler(widthMeasureSpec);
        int height = measureHandler(heightMeasureSpec);

        mRadius = Math.min(with, height) / 2f * 0.8f;

        float centerX = with / 2f;
        float centerY = height / 2f * 1.2f;
        mRectF.set(centerX - mRadius, centerY - mRadius, centerX + mRadius, centerY + mRadius);

        setMeasuredDimension(with, height);
    }

    private int measureHandler(int measureSpec) {
        int size;
        if (View.MeasureSpec.getMode(measureSpec) == View.MeasureSpec.EXACTLY) {
            size = View.MeasureSpec.getSize(measureSpec);
        } else {
            size = 800;
        }

        return size;
    }

    public void updateData(int currentValue) {
        mCurrentValue = currentValue;
        if (currentValue > mMaxValue) {
            mCurrentValue = mMaxValue;
        }
        invalidate();
    }

    public void setMaxValue(int maxValue) {
        // Zero is ignored so that 270f / mMaxValue never uses it. Otherwise the current value is
        // clamped to the new maximum.
        if (maxValue == 0) {
            return;
        }
        mMaxValue = maxValue;
        mAvgAngle = 270f / mMaxValue;
        if (mCurrentValue > mMaxValue) {
            mCurrentValue = mMaxValue;
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The previous frame leaves the paint white with FILL style, so it is reset before the
        // ticks are drawn.
        mPaint.reset();

        canvas.save();
        // 旋转标尺
        canvas.rotate(55, mRectF.centerX(), mRectF.centerY());
        mPaint.setColor(Color.parseColor("#E6E6E6"));
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setAntiAlias(true);
        mPaint.setStrokeWidth(3);

        // 横向旋转次数
        float rotateCount = 125f;


        // After the first 55° turn, 125 turns of 2° each spread the ticks over 250°. Each tick
        // runs from 80 to 85 px beyond the arc radius, below the center.
        for (int i = 0; i < rotateCount; i++) {
            float avgRotate = 250f / rotateCount;
            canvas.rotate(avgRotate, mRectF.centerX(), mRectF.centerY());

            canvas.drawLine(mRectF.centerX(), mRectF.centerY() + mRadius + 80,
                    mRectF.centerX(), mRectF.centerY() + mRadius + 85,
                    mPaint);
        }
        canvas.restore();

        mPaint.setStrokeWidth(20);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        // Angle 0 is at 3 o'clock and angles grow clockwise, so a 270° sweep from 135° leaves the
        // gap at the bottom. For example, a value of 75 out of 150 sweeps 135° of progress.
        canvas.drawArc(mRectF, 135f, 270f, false, mPaint);

        mPaint.setColor(Color.parseColor("#F3A7A5"));
        canvas.drawArc(mRectF, 135f, mCurrentValue * mAvgAngle, false, mPaint);


        canvas.save();
        // The knob point starts straight below the center, at 90°. The extra 45° moves it to the
        // arc start at 135°, and the value's turn then places it at the end of the progress arc.
        canvas.rotate((mCurrentValue * mAvgAngle) + 45f, mRectF.centerX(), mRectF.centerY());

        canvas.drawCircle(mRectF.centerX(), mRectF.centerY() + mRadius, 15, mPaint);

        mPaint.setColor(Color.WHITE);
        mPaint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(mRectF.centerX(), mRectF.centerY() + mRadius, 13, mPaint);

        canvas.restore();

    }

    /**
     * The value as a fraction of the maximum; for example, 75 of 150 gives 0.5.
     */
    private float getCurrentRatio() {
        return 1f * mCurrentValue / mMaxValue;
    }

    private DisplayMetrics getDisplayMetrics() {
        return getResources().getDisplayMetrics();
    }

}
