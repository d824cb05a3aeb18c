// Stand-in for haibin CalendarView's CalendarView (com.haibin.calendarview): a month grid with single selection, scheme dots and month paging.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

/**
 * This stub is a single View that draws one month itself and pages by swipe with no animation; the
 * library's CalendarView is a FrameLayout that holds paged month and week views.
 */
public class CalendarView extends View {

    public interface OnCalendarSelectListener {

        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    public interface OnMonthChangeListener {

        void onMonthChange(int year, int month);
    }

    private static final String[] WEEKS = {"日", "一", "二", "三", "四", "五", "六"};

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mDensity;
    private final Calendar mToday;
    private final int mMinYear = 1971, mMaxYear = 2055;
    private int mShowYear, mShowMonth;
    private Calendar mSelected;
    private Map<String, Calendar> mSchemes = new HashMap<>();
    private OnCalendarSelectListener mSelectListener;
    private OnMonthChangeListener mMonthListener;
    private boolean mWeekMode;
    private float mDownX, mDownY;

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mDensity = context.getResources().getDisplayMetrics().density;
        java.util.Calendar now = java.util.Calendar.getInstance();
        mToday = create(now.get(java.util.Calendar.YEAR), now.get(java.util.Calendar.MONTH) + 1, now.get(java.util.Calendar.DAY_OF_MONTH));
        mShowYear = mToday.getYear();
        mShowMonth = mToday.getMonth();
        mSelected = mToday;
    }

    private static Calendar create(int year, int month, int day) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        return calendar;
    }

    /** Fires {@link OnCalendarSelectListener#onCalendarSelect} at once for the current selection. */
    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        mSelectListener = listener;
        if (listener != null && mSelected != null) {
            listener.onCalendarSelect(mSelected, false);
        }
    }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        mMonthListener = listener;
    }

    public void setSchemeDate(Map<String, Calendar> schemes) {
        mSchemes = schemes == null ? new HashMap<>() : schemes;
        invalidate();
    }

    public void clearSingleSelect() {
        mSelected = null;
        invalidate();
    }

    public Calendar getSelectedCalendar() {
        return mSelected;
    }

    public int getCurYear() {
        return mToday.getYear();
    }

    public int getCurMonth() {
        return mToday.getMonth();
    }

    public int getCurDay() {
        return mToday.getDay();
    }

    public void scrollToNext() {
        scrollToMonth(mShowMonth == 12 ? mShowYear + 1 : mShowYear, mShowMonth % 12 + 1);
    }

    public void scrollToPre() {
        scrollToMonth(mShowMonth == 1 ? mShowYear - 1 : mShowYear, mShowMonth == 1 ? 12 : mShowMonth - 1);
    }

    public void scrollToCurrent() {
        scrollToCalendar(mToday.getYear(), mToday.getMonth(), mToday.getDay());
    }

    public void scrollToCalendar(int year, int month, int day) {
        show(create(year, month, day));
    }

    /** Shows the month and selects today in it, else its first day. */
    private void scrollToMonth(int year, int month) {
        show(year == mToday.getYear() && month == mToday.getMonth() ? mToday : create(year, month, 1));
    }

    private void show(Calendar calendar) {
        if (calendar.getYear() < mMinYear || calendar.getYear() > mMaxYear) {
            if (mSelectListener != null) {
                mSelectListener.onCalendarOutOfRange(calendar);
            }
            return;
        }
        if (calendar.getYear() != mShowYear || calendar.getMonth() != mShowMonth) {
            mShowYear = calendar.getYear();
            mShowMonth = calendar.getMonth();
            if (mMonthListener != null) {
                mMonthListener.onMonthChange(mShowYear, mShowMonth);
            }
        }
        select(calendar, false);
    }

    private void select(Calendar calendar, boolean isClick) {
        mSelected = calendar;
        invalidate();
        if (mSelectListener != null) {
            mSelectListener.onCalendarSelect(calendar, isClick);
        }
    }

    void setWeekMode(boolean weekMode) {
        mWeekMode = weekMode;
        requestLayout();
        invalidate();
    }

    private int firstWeekday() {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(mShowYear, mShowMonth - 1, 1);
        return c.get(java.util.Calendar.DAY_OF_WEEK) - 1;
    }

    private int daysInMonth() {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(mShowYear, mShowMonth - 1, 1);
        return c.getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
    }

    /** Row of the grid shown in week mode: the selected day's, else today's, else the first. */
    private int weekRow() {
        Calendar day = mSelected != null && mSelected.getYear() == mShowYear && mSelected.getMonth() == mShowMonth ? mSelected
                : mToday.getYear() == mShowYear && mToday.getMonth() == mShowMonth ? mToday : null;
        return day == null ? 0 : (firstWeekday() + day.getDay() - 1) / 7;
    }

    private float weekBarHeight() {
        return 30 * mDensity;
    }

    private float rowHeight() {
        return 46 * mDensity;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (weekBarHeight() + rowHeight() * (mWeekMode ? 1 : 6));
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cell = getWidth() / 7f, row = rowHeight(), top = weekBarHeight();
        mPaint.setTextAlign(Paint.Align.CENTER);
        mPaint.setTextSize(13 * mDensity);
        mPaint.setColor(0xFF999999);
        for (int i = 0; i < 7; i++) {
            canvas.drawText(WEEKS[i], cell * i + cell / 2, top / 2 + 5 * mDensity, mPaint);
        }
        int first = firstWeekday(), days = daysInMonth(), shownRow = weekRow();
        mPaint.setTextSize(16 * mDensity);
        for (int day = 1; day <= days; day++) {
            int index = first + day - 1, r = index / 7;
            if (mWeekMode && r != shownRow) {
                continue;
            }
            float cx = cell * (index % 7) + cell / 2, cy = top + row * (mWeekMode ? 0 : r) + row / 2;
            Calendar date = create(mShowYear, mShowMonth, day);
            boolean selected = date.equals(mSelected);
            if (selected) {
                mPaint.setColor(0xFF3A8EF6);
                canvas.drawCircle(cx, cy, Math.min(cell, row) / 2 - 3 * mDensity, mPaint);
            }
            mPaint.setColor(selected ? 0xFFFFFFFF : date.equals(mToday) ? 0xFF3A8EF6 : 0xFF333333);
            canvas.drawText(String.valueOf(day), cx, cy + 5 * mDensity, mPaint);
            Calendar scheme = mSchemes.get(date.toString());
            if (scheme != null) {
                mPaint.setColor(selected ? 0xFFFFFFFF : scheme.getSchemeColor() != 0 ? scheme.getSchemeColor() : 0xFFFF5A5A);
                canvas.drawCircle(cx, cy + 13 * mDensity, 2.5f * mDensity, mPaint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            mDownX = event.getX();
            mDownY = event.getY();
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            float dx = event.getX() - mDownX;
            if (Math.abs(dx) > getWidth() / 5f) {
                if (dx < 0) {
                    scrollToNext();
                } else {
                    scrollToPre();
                }
            } else if (mDownY > weekBarHeight()) {
                int r = mWeekMode ? weekRow() : (int) ((mDownY - weekBarHeight()) / rowHeight());
                int day = r * 7 + (int) (mDownX / (getWidth() / 7f)) - firstWeekday() + 1;
                if (day >= 1 && day <= daysInMonth()) {
                    select(create(mShowYear, mShowMonth, day), true);
                }
            }
        }
        return true;
    }
}
