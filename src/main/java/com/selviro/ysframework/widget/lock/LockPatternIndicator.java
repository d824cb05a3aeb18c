/*
 * Draws a 3 by 3 grid of small circles inside the largest centred square. The cells listed in
 * `mCells` are filled with the accent color; the rest are outlined in a fixed grey. `setIndicator`
 * replaces the list and redraws.
 */
package com.selviro.ysframework.widget.lock;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.selviro.ysframework.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 手势密码的九宫格小预览
 */
public final class LockPatternIndicator extends View {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<Integer> mCells = new ArrayList<>();

    public LockPatternIndicator(Context context) {
        this(context, null);
    }

    public LockPatternIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 点亮给定的格子（0 到 8），null 全部熄灭
     */
    public void setIndicator(List<Integer> cells) {
        mCells.clear();
        if (cells != null) {
            // Copies the elements, so later changes to the caller's list do not show here.
            mCells.addAll(cells);
        }
        invalidate();
    }

    @Override
    protected void onDraw(@NonNull Canvas canvas) {
        float size = Math.min(getWidth(), getHeight()) / 3f;
        float left = (getWidth() - 3 * size) / 2;
        float top = (getHeight() - 3 * size) / 2;
        mPaint.setStrokeWidth(size / 12);
        for (int i = 0; i < 9; i++) {
            boolean selected = mCells.contains(i);
            mPaint.setStyle(selected ? Paint.Style.FILL : Paint.Style.STROKE);
            mPaint.setColor(selected ? ContextCompat.getColor(getContext(), R.color.common_accent_color) : 0xFFCCCCCC);
            // Cell i sits in column i % 3 and row i / 3, so 5 is column 2, row 1. The radius is a
            // quarter of a cell.
            canvas.drawCircle(left + (i % 3 + 0.5f) * size, top + (i / 3 + 0.5f) * size, size / 4, mPaint);
        }
    }
}
