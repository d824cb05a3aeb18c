/*
 * A 3 by 3 pattern pad. Touch events call `addCell`, which hit-tests cell centres and appends
 * newly reached cells in order, inserting a passed-over middle cell. `onDraw` draws a path through
 * the recorded cells, plus a tail to the finger while drawing, then the nine circles. The listener
 * gets `onStart` on the first hit cell and a copy of the sequence on `ACTION_UP`. `setPattern`,
 * `clearPattern` and `setError` change only what is displayed.
 */
package com.selviro.ysframework.widget.lock;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.selviro.ysframework.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 手势密码九宫格：手指连出的格子（0 到 8，按连线顺序）通过监听器回调
 */
public final class LockPatternView extends View {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mPath = new Path();
    /**
     * Order of connection, with no repeats when filled by touch.
     */
    private final List<Integer> mCells = new ArrayList<>();
    private OnPatternListener mListener;
    private boolean mDrawing;
    /**
     * Cleared by `clearPattern`, so each new touch starts in the normal color.
     */
    private boolean mError;
    private float mTouchX;
    private float mTouchY;

    public LockPatternView(Context context) {
        this(context, null);
    }

    public LockPatternView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setStrokeJoin(Paint.Join.ROUND);
    }

    public void setOnPatternListener(OnPatternListener listener) {
        mListener = listener;
    }

    /**
     * 显示一个图案（不回调）
     */
    public void setPattern(List<Integer> cells) {
        mCells.clear();
        mCells.addAll(cells);
        invalidate();
    }

    public void clearPattern() {
        mCells.clear();
        mError = false;
        invalidate();
    }

    /**
     * 错误状态下图案画成红色
     */
    public void setError(boolean error) {
        mError = error;
        invalidate();
    }

    private float cellSize() {
        // Cells are square and sized from the smaller padded side.
        return Math.min(getWidth() - getPaddingLeft() - getPaddingRight(), getHeight() - getPaddingTop() - getPaddingBottom()) / 3f;
    }

    private float centerX(int cell) {
        // The grid is centred in the padded area, and the cell centre is half a cell into its
        // column.
        return getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - 3 * cellSize()) / 2 + (cell % 3 + 0.5f) * cellSize();
    }

    private float centerY(int cell) {
        return getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - 3 * cellSize()) / 2 + (cell / 3 + 0.5f) * cellSize();
    }

    private void addCell(float x, float y) {
        int cell = -1;
        for (int i = 0; i < 9; i++) {
            // A point counts only within a third of a cell from a centre; the first match wins.
            if (Math.hypot(x - centerX(i), y - centerY(i)) < cellSize() / 3) {
                cell = i;
                break;
            }
        }
        // Points off every cell and cells already taken are ignored.
        if (cell < 0 || mCells.contains(cell)) {
            return;
        }
        if (mCells.isEmpty()) {
            if (mListener != null) {
                mListener.onStart();
            }
        } else {
            // A cell passed over on a straight line between two cells is taken too.
            int last = mCells.get(mCells.size() - 1);
            // Summed rows and columns are both even only when a cell lies midway. For example, 0
            // to 8 gives 2 and 2, which adds 4; 0 to 2 gives 0 and 2, which adds 1; 0 to 5 gives
            // an odd row sum, so nothing is added.
            int row = last / 3 + cell / 3;
            int column = last % 3 + cell % 3;
            if (row % 2 == 0 && column % 2 == 0 && !mCells.contains(row / 2 * 3 + column / 2)) {
                mCells.add(row / 2 * 3 + column / 2);
            }
        }
        mCells.add(cell);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        mTouchX = event.getX();
        mTouchY = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Each new touch drops the previous pattern and error state.
                clearPattern();
                mDrawing = true;
                // Stops the parent from taking over the gesture while the pattern is drawn.
                getParent().requestDisallowInterceptTouchEvent(true);
                addCell(mTouchX, mTouchY);
                break;
            case MotionEvent.ACTION_MOVE:
                addCell(mTouchX, mTouchY);
                break;
            case MotionEvent.ACTION_CANCEL:
                mDrawing = false;
                clearPattern();
                break;
            case MotionEvent.ACTION_UP:
                mDrawing = false;
                if (!mCells.isEmpty() && mListener != null) {
                    // Passes a copy, so the listener cannot change the view's list.
                    mListener.onComplete(new ArrayList<>(mCells));
                }
                break;
            default:
                break;
        }
        invalidate();
        // Returns true so the view keeps receiving the rest of the gesture.
        return true;
    }

    @Override
    protected void onDraw(@NonNull Canvas canvas) {
        float size = cellSize();
        int color = mError ? 0xFFFF4D4F : ContextCompat.getColor(getContext(), R.color.common_accent_color);
        mPaint.setStyle(Paint.Style.STROKE);
        if (!mCells.isEmpty()) {
            mPath.reset();
            for (int i = 0; i < mCells.size(); i++) {
                if (i == 0) {
                    mPath.moveTo(centerX(mCells.get(i)), centerY(mCells.get(i)));
                } else {
                    mPath.lineTo(centerX(mCells.get(i)), centerY(mCells.get(i)));
                }
            }
            if (mDrawing) {
                // The tail to the finger is drawn only while the finger is down.
                mPath.lineTo(mTouchX, mTouchY);
            }
            mPaint.setColor(color);
            mPaint.setStrokeWidth(size / 24);
            canvas.drawPath(mPath, mPaint);
        }
        for (int i = 0; i < 9; i++) {
            boolean selected = mCells.contains(i);
            mPaint.setColor(selected ? color : 0xFFCCCCCC);
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setStrokeWidth(size / 40);
            // Ring radius is cell / 3.5. The inner dot grows from cell / 16 to cell / 9 when
            // selected.
            canvas.drawCircle(centerX(i), centerY(i), size / 3.5f, mPaint);
            mPaint.setStyle(Paint.Style.FILL);
            canvas.drawCircle(centerX(i), centerY(i), selected ? size / 9 : size / 16, mPaint);
        }
    }

    public interface OnPatternListener {

        /**
         * 开始连线
         */
        void onStart();

        /**
         * 手指抬起，cells 为按顺序连过的格子 0 到 8
         */
        void onComplete(List<Integer> cells);
    }
}
