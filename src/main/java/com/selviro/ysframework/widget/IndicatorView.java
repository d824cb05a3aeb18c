/*
 * Draws one dot per `ViewPager` page, with the current page in the accent color. `setViewPager`
 * hooks page-change callbacks, to move the highlight, and an adapter data observer, to recount
 * pages. Both feed `mCount` and `mSelect`, which `onDraw` reads.
 */
package com.selviro.ysframework.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.selviro.ysframework.R;

/**
 * ViewPager 页面指示圆点
 */
public final class IndicatorView extends View {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mRadius;
    private final float mSpace;
    /**
     * Recounts the pages whenever the adapter reports a data change.
     */
    private final DataSetObserver mObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            refresh();
        }
    };
    private ViewPager mViewPager;
    private int mCount;
    private int mSelect;

    public IndicatorView(Context context) {
        this(context, null);
    }

    public IndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        mRadius = 3.5f * density;
        mSpace = 10 * density;
    }

    /**
     * Must be called before the view can show dots, since `mCount` stays 0 until `refresh` runs.
     * Only the adapter present at this call is observed.
     */
    public void setViewPager(ViewPager viewPager) {
        mViewPager = viewPager;
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                mSelect = position;
                invalidate();
            }
        });
        if (viewPager.getAdapter() != null) {
            viewPager.getAdapter().registerDataSetObserver(mObserver);
        }
        refresh();
    }

    private void refresh() {
        mCount = mViewPager.getAdapter() == null ? 0 : mViewPager.getAdapter().getCount();
        // Also resyncs the selection, since a data change can move the current item.
        mSelect = mViewPager.getCurrentItem();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Default height is four radii, so the 3.5dp dot gets 14dp.
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize((int) (mRadius * 4), heightMeasureSpec));
    }

    @Override
    protected void onDraw(@NonNull Canvas canvas) {
        // Dots are centred as a group: width 300, 3 pages, spacing 30 gives centres at 120, 150
        // and 180. With no pages, nothing is drawn.
        float start = (getWidth() - (mCount - 1) * mSpace) / 2;
        for (int i = 0; i < mCount; i++) {
            mPaint.setColor(i == mSelect ? ContextCompat.getColor(getContext(), R.color.common_accent_color) : 0xFFCCCCCC);
            canvas.drawCircle(start + i * mSpace, getHeight() / 2f, mRadius, mPaint);
        }
    }
}
