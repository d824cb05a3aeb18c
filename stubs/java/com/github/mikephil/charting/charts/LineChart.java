// Stand-in for MPAndroidChart's LineChart (com.github.mikephil.charting.charts): a view drawing axes, grid, limit lines and line data sets.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

/**
 * The library's chart extends ViewGroup; this stub extends View.
 */
public class LineChart extends View {

    private final XAxis mXAxis = new XAxis();
    private final YAxis mAxisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    private final YAxis mAxisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    private final Legend mLegend = new Legend();
    private final Description mDescription = new Description();
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mPath = new Path();
    private final RectF mContent = new RectF();
    private final float mDensity;
    private LineData mData;
    private String mNoDataText = "No chart data available.";
    private float mVisibleXRange;
    private float mViewX = -Float.MAX_VALUE;
    private float mFrom, mTo;
    private boolean mDragEnabled = true, mTouchEnabled = true;
    private float mLastTouchX;

    public LineChart(Context context) {
        this(context, null);
    }

    public LineChart(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LineChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mDensity = context.getResources().getDisplayMetrics().density;
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public YAxis getAxis(YAxis.AxisDependency axis) {
        return axis == YAxis.AxisDependency.RIGHT ? mAxisRight : mAxisLeft;
    }

    public Legend getLegend() {
        return mLegend;
    }

    public Description getDescription() {
        return mDescription;
    }

    public void setData(LineData data) {
        mData = data;
        notifyDataSetChanged();
    }

    public LineData getData() {
        return mData;
    }

    public void clear() {
        mData = null;
        invalidate();
    }

    public void notifyDataSetChanged() {
        if (mData != null) {
            mData.notifyDataChanged();
        }
        invalidate();
    }

    public void setNoDataText(String text) {
        mNoDataText = text;
    }

    /** Shows at most this x range at once; the rest is reached by dragging or {@link #moveViewToX}. */
    public void setVisibleXRangeMaximum(float range) {
        mVisibleXRange = range;
        invalidate();
    }

    /** Moves the left edge of the shown x range to x. */
    public void moveViewToX(float x) {
        mViewX = x;
        invalidate();
    }

    /**
     * This value changes only when the chart draws, so it is 0 before the first draw and lags
     * behind a moveViewToX call or a drag until the next onDraw; the library computes the lowest
     * visible x from the current viewport on each call.
     */
    public float getLowestVisibleX() {
        return mFrom;
    }

    public float getHighestVisibleX() {
        return mTo;
    }

    public void setDragEnabled(boolean enabled) {
        mDragEnabled = enabled;
    }

    public boolean isDragEnabled() {
        return mDragEnabled;
    }

    public void setTouchEnabled(boolean enabled) {
        mTouchEnabled = enabled;
    }

    /**
     * Only a horizontal drag is handled here, and only while a maximum visible x range is set; the
     * library's chart also zooms by pinch and double tap and highlights the tapped value by
     * default.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mTouchEnabled || mData == null) {
            return false;
        }
        if (event.getActionMasked() == MotionEvent.ACTION_MOVE && mDragEnabled && mVisibleXRange > 0 && mContent.width() > 0) {
            mViewX = mFrom - (event.getX() - mLastTouchX) / mContent.width() * (mTo - mFrom);
            getParent().requestDisallowInterceptTouchEvent(true);
            invalidate();
        }
        mLastTouchX = event.getX();
        return true;
    }

    private float dp(float value) {
        return value * mDensity;
    }

    private float px(float x) {
        return mContent.left + (x - mFrom) / (mTo - mFrom) * mContent.width();
    }

    private float py(float y, YAxis axis) {
        return mContent.bottom - (y - axis.mAxisMinimum) / (axis.mAxisMaximum - axis.mAxisMinimum) * mContent.height();
    }

    private void textStyle(float sizeDp, int color, Paint.Align align) {
        mTextPaint.setTextSize(dp(sizeDp));
        mTextPaint.setColor(color);
        mTextPaint.setTextAlign(align);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mData == null) {
            textStyle(12f, 0xFFF7BD33, Paint.Align.CENTER);
            canvas.drawText(mNoDataText, getWidth() / 2f, getHeight() / 2f, mTextPaint);
            return;
        }
        calculateAxes();
        layoutContent();
        mXAxis.computeEntries(mFrom, mTo);
        drawGridAndAxisLines(canvas);
        canvas.save();
        canvas.clipRect(mContent);
        for (LineDataSet set : mData.getDataSets()) {
            if (set.isVisible() && set.getEntryCount() > 0) {
                drawDataSet(canvas, set);
            }
        }
        canvas.restore();
        drawLimitLines(canvas);
        drawLabels(canvas);
        drawLegendAndDescription(canvas);
    }

    private void calculateAxes() {
        boolean hasData = mData.getEntryCount() > 0;
        mXAxis.calculate(hasData ? mData.getXMin() : 0f, hasData ? mData.getXMax() : 0f);
        float leftMin = mData.getYMin(YAxis.AxisDependency.LEFT), leftMax = mData.getYMax(YAxis.AxisDependency.LEFT);
        float rightMin = mData.getYMin(YAxis.AxisDependency.RIGHT), rightMax = mData.getYMax(YAxis.AxisDependency.RIGHT);
        if (leftMin > leftMax) {
            leftMin = hasData ? rightMin : 0f;
            leftMax = hasData ? rightMax : 0f;
        }
        if (rightMin > rightMax) {
            rightMin = leftMin;
            rightMax = leftMax;
        }
        mAxisLeft.calculate(leftMin, leftMax);
        mAxisRight.calculate(rightMin, rightMax);
        mAxisLeft.computeEntries(mAxisLeft.mAxisMinimum, mAxisLeft.mAxisMaximum);
        mAxisRight.computeEntries(mAxisRight.mAxisMinimum, mAxisRight.mAxisMaximum);
        mFrom = mXAxis.mAxisMinimum;
        mTo = mXAxis.mAxisMaximum;
        if (mVisibleXRange > 0 && mVisibleXRange < mTo - mFrom) {
            mViewX = Math.max(mFrom, Math.min(mTo - mVisibleXRange, mViewX));
            mFrom = mViewX;
            mTo = mViewX + mVisibleXRange;
        }
    }

    private float maxLabelWidth(YAxis axis) {
        textStyle(axis.getTextSize(), axis.getTextColor(), Paint.Align.LEFT);
        float width = 0f;
        for (int i = 0; i < axis.mEntryCount; i++) {
            width = Math.max(width, mTextPaint.measureText(axis.getFormattedLabel(i)));
        }
        return width;
    }

    private void layoutContent() {
        float offset = dp(5f);
        mContent.set(getPaddingLeft() + offset, getPaddingTop() + offset,
                getWidth() - getPaddingRight() - offset, getHeight() - getPaddingBottom() - offset);
        if (mLegend.isEnabled() && hasLegendEntries()) {
            mContent.bottom -= Math.max(dp(mLegend.getTextSize()), dp(8f)) + offset;
        }
        if (mAxisLeft.isEnabled() && mAxisLeft.isDrawLabelsEnabled()) {
            mContent.left += maxLabelWidth(mAxisLeft) + offset;
        }
        if (mAxisRight.isEnabled() && mAxisRight.isDrawLabelsEnabled()) {
            mContent.right -= maxLabelWidth(mAxisRight) + offset;
        }
        if (mXAxis.isEnabled() && mXAxis.isDrawLabelsEnabled()) {
            float height = dp(mXAxis.getTextSize()) + offset;
            if (mXAxis.getPosition() == XAxis.XAxisPosition.BOTTOM) {
                mContent.bottom -= height;
            } else {
                mContent.top += height;
            }
        }
    }

    private boolean hasLegendEntries() {
        for (LineDataSet set : mData.getDataSets()) {
            if (set.getLabel() != null && !set.getLabel().isEmpty()) {
                return true;
            }
        }
        return false;
    }

    private void linePaint(int color, float widthDp) {
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setPathEffect(null);
        mPaint.setColor(color);
        mPaint.setStrokeWidth(dp(widthDp));
    }

    private void drawGridAndAxisLines(Canvas canvas) {
        if (mXAxis.isEnabled() && mXAxis.isDrawGridLinesEnabled()) {
            linePaint(mXAxis.getGridColor(), mXAxis.getGridLineWidth());
            for (int i = 0; i < mXAxis.mEntryCount; i++) {
                float x = px(mXAxis.mEntries[i]);
                canvas.drawLine(x, mContent.top, x, mContent.bottom, mPaint);
            }
        }
        // Only one vertical axis gets horizontal grid lines here, the left one if it is enabled
        // and otherwise the right one; the library draws grid lines for each enabled y axis.
        YAxis grid = mAxisLeft.isEnabled() ? mAxisLeft : mAxisRight;
        if (grid.isEnabled() && grid.isDrawGridLinesEnabled()) {
            linePaint(grid.getGridColor(), grid.getGridLineWidth());
            for (int i = 0; i < grid.mEntryCount; i++) {
                float y = py(grid.mEntries[i], grid);
                canvas.drawLine(mContent.left, y, mContent.right, y, mPaint);
            }
        }
        if (mXAxis.isEnabled() && mXAxis.isDrawAxisLineEnabled()) {
            linePaint(mXAxis.getAxisLineColor(), mXAxis.getAxisLineWidth());
            float y = mXAxis.getPosition() == XAxis.XAxisPosition.BOTTOM ? mContent.bottom : mContent.top;
            canvas.drawLine(mContent.left, y, mContent.right, y, mPaint);
        }
        if (mAxisLeft.isEnabled() && mAxisLeft.isDrawAxisLineEnabled()) {
            linePaint(mAxisLeft.getAxisLineColor(), mAxisLeft.getAxisLineWidth());
            canvas.drawLine(mContent.left, mContent.top, mContent.left, mContent.bottom, mPaint);
        }
        if (mAxisRight.isEnabled() && mAxisRight.isDrawAxisLineEnabled()) {
            linePaint(mAxisRight.getAxisLineColor(), mAxisRight.getAxisLineWidth());
            canvas.drawLine(mContent.right, mContent.top, mContent.right, mContent.bottom, mPaint);
        }
    }

    private void drawDataSet(Canvas canvas, LineDataSet set) {
        YAxis axis = getAxis(set.getAxisDependency());
        int first = Math.max(0, set.getEntryIndex(mFrom) - 1);
        int last = Math.min(set.getEntryCount() - 1, set.getEntryIndex(mTo));
        mPath.reset();
        float prevX = 0f, prevY = 0f, firstX = 0f;
        for (int i = first; i <= last; i++) {
            Entry e = set.getEntryForIndex(i);
            float x = px(e.getX()), y = py(e.getY(), axis);
            if (i == first) {
                mPath.moveTo(x, y);
                firstX = x;
            } else if (set.getMode() == LineDataSet.Mode.STEPPED) {
                mPath.lineTo(x, prevY);
                mPath.lineTo(x, y);
            } else if (set.getMode() == LineDataSet.Mode.HORIZONTAL_BEZIER) {
                float mid = (prevX + x) / 2f;
                mPath.cubicTo(mid, prevY, mid, y, x, y);
            } else {
                mPath.lineTo(x, y);
            }
            prevX = x;
            prevY = y;
        }
        if (set.isDrawFilledEnabled()) {
            Path fill = new Path(mPath);
            // This stub always closes the fill at the bottom of the content area; the library's
            // default fill formatter fills to y = 0 when the set has values on both sides of zero.
            fill.lineTo(prevX, mContent.bottom);
            fill.lineTo(firstX, mContent.bottom);
            fill.close();
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(set.getFillColor());
            mPaint.setAlpha(set.getFillAlpha());
            canvas.drawPath(fill, mPaint);
        }
        linePaint(set.getColor(), set.getLineWidth());
        canvas.drawPath(mPath, mPaint);
        if (!set.isDrawCirclesEnabled() && !set.isDrawValuesEnabled()) {
            return;
        }
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(set.getCircleColor());
        textStyle(set.getValueTextSize(), set.getValueTextColor(), Paint.Align.CENTER);
        for (int i = first; i <= last; i++) {
            Entry e = set.getEntryForIndex(i);
            float x = px(e.getX()), y = py(e.getY(), axis);
            if (set.isDrawCirclesEnabled()) {
                canvas.drawCircle(x, y, dp(set.getCircleRadius()), mPaint);
            }
            if (set.isDrawValuesEnabled()) {
                canvas.drawText(set.getValueFormatter().getFormattedValue(e.getY()), x, y - dp(set.getCircleRadius() + 3f), mTextPaint);
            }
        }
    }

    private void drawLimitLines(Canvas canvas) {
        for (AxisBase axis : new AxisBase[]{mXAxis, mAxisLeft, mAxisRight}) {
            if (!axis.isEnabled()) {
                continue;
            }
            for (LimitLine line : axis.getLimitLines()) {
                if (!line.isEnabled()) {
                    continue;
                }
                linePaint(line.getLineColor(), line.getLineWidth());
                mPaint.setPathEffect(line.getDashPathEffect());
                textStyle(line.getTextSize(), line.getTextColor(), Paint.Align.RIGHT);
                mPath.reset();
                if (axis == mXAxis) {
                    float x = px(line.getLimit());
                    if (x < mContent.left || x > mContent.right) {
                        continue;
                    }
                    mPath.moveTo(x, mContent.top);
                    mPath.lineTo(x, mContent.bottom);
                    canvas.drawPath(mPath, mPaint);
                    canvas.drawText(line.getLabel(), x - dp(3f), mContent.top + dp(line.getTextSize()), mTextPaint);
                } else {
                    // A y limit line outside the axis range is still drawn here, outside the
                    // content area; the library clips limit lines to the content area.
                    float y = py(line.getLimit(), (YAxis) axis);
                    mPath.moveTo(mContent.left, y);
                    mPath.lineTo(mContent.right, y);
                    canvas.drawPath(mPath, mPaint);
                    canvas.drawText(line.getLabel(), mContent.right - dp(3f), y - dp(3f), mTextPaint);
                }
            }
        }
    }

    private void drawLabels(Canvas canvas) {
        float offset = dp(5f);
        if (mXAxis.isEnabled() && mXAxis.isDrawLabelsEnabled()) {
            textStyle(mXAxis.getTextSize(), mXAxis.getTextColor(), Paint.Align.CENTER);
            float y = mXAxis.getPosition() == XAxis.XAxisPosition.BOTTOM
                    ? mContent.bottom + offset + dp(mXAxis.getTextSize()) : mContent.top - offset;
            for (int i = 0; i < mXAxis.mEntryCount; i++) {
                String label = mXAxis.getFormattedLabel(i);
                float half = mTextPaint.measureText(label) / 2f;
                float x = Math.max(half, Math.min(getWidth() - half, px(mXAxis.mEntries[i])));
                canvas.drawText(label, x, y, mTextPaint);
            }
        }
        for (YAxis axis : new YAxis[]{mAxisLeft, mAxisRight}) {
            if (!axis.isEnabled() || !axis.isDrawLabelsEnabled()) {
                continue;
            }
            boolean left = axis == mAxisLeft;
            textStyle(axis.getTextSize(), axis.getTextColor(), left ? Paint.Align.RIGHT : Paint.Align.LEFT);
            float x = left ? mContent.left - offset : mContent.right + offset;
            for (int i = 0; i < axis.mEntryCount; i++) {
                canvas.drawText(axis.getFormattedLabel(i), x, py(axis.mEntries[i], axis) + dp(axis.getTextSize()) / 3f, mTextPaint);
            }
        }
    }

    private void drawLegendAndDescription(Canvas canvas) {
        float bottom = getHeight() - getPaddingBottom() - dp(5f);
        if (mLegend.isEnabled()) {
            textStyle(mLegend.getTextSize(), mLegend.getTextColor(), Paint.Align.LEFT);
            float x = getPaddingLeft() + dp(5f), form = dp(8f);
            for (LineDataSet set : mData.getDataSets()) {
                if (set.getLabel() == null || set.getLabel().isEmpty()) {
                    continue;
                }
                mPaint.setStyle(Paint.Style.FILL);
                mPaint.setColor(set.getColor());
                canvas.drawRect(x, bottom - form, x + form, bottom, mPaint);
                x += form + dp(3f);
                canvas.drawText(set.getLabel(), x, bottom, mTextPaint);
                x += mTextPaint.measureText(set.getLabel()) + dp(10f);
            }
        }
        if (mDescription.isEnabled() && mDescription.getText() != null) {
            textStyle(mDescription.getTextSize(), mDescription.getTextColor(), Paint.Align.RIGHT);
            canvas.drawText(mDescription.getText(), getWidth() - getPaddingRight() - dp(5f), bottom, mTextPaint);
        }
    }
}
