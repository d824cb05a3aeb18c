/*
 * Shared base for record-list screens. `initView` reads the type, code and name extras, wires the
 * month header, the previous/next buttons and the calendar, then calls the subclass `initViews`.
 * Only after that does it register itself as the calendar's select listener. Subclasses fill
 * `mRecyclerView` and use `mCalendarMap` with `getSchemeCalendar` to mark days. `mSelectDate` is
 * rewritten on each selection in zero-padded form. When there is no code extra, the calendar and
 * its date header are hidden.
 */
package com.selviro.ysframework.ui.record.base;

import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;
import com.selviro.ysframework.R;
import com.selviro.ysframework.app.AppActivity;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * 训练记录页基类：标题、月历（有记录的日期打点）和列表
 */
public abstract class BaseRecordActivity extends AppActivity implements CalendarView.OnCalendarSelectListener {

    /** 训练类型（extra "type"） */
    protected String mDrillType;
    /** 项目码（extra "code"），只有按日期查询的记录列表才有 */
    protected String mProjectCode;
    /** 选中的日期 yyyy-MM-dd，未选时为 null */
    protected String mSelectDate;

    /**
     * Date marks that subclasses fill and hand to the calendar; the keys are chosen by the
     * subclasses.
     */
    protected final Map<String, Calendar> mCalendarMap = new HashMap<>();
    protected CalendarView mCalendarView;
    protected RecyclerView mRecyclerView;

    private TextView mDateView;

    @Override
    protected int getLayoutId() {
        return R.layout.record_activity;
    }

    @Override
    protected void initView() {
        mDrillType = getString("type");
        mProjectCode = getString("code");
        setTitle(getString("name"));

        mCalendarView = findViewById(R.id.calendar_view);
        mRecyclerView = findViewById(R.id.recycler_view);
        mDateView = findViewById(R.id.tv_date);

        // Keeps the header text in step with calendar scrolling. The next line sets it once for
        // the current month, because the listener fires only on later changes.
        mCalendarView.setOnMonthChangeListener((year, month) -> showMonth(year, month));
        showMonth(mCalendarView.getCurYear(), mCalendarView.getCurMonth());
        setOnClickListener(R.id.recordDateBack, R.id.recordDateNext);

        // 汇总页没有项目码，不按日期查询
        if (mProjectCode == null) {
            mCalendarView.setVisibility(View.GONE);
            ((View) mDateView.getParent()).setVisibility(View.GONE);
        }

        // Subclass setup runs while no select listener is set, so `onCalendarSelect` only sees
        // selections made after this point.
        initViews();
        mCalendarView.setOnCalendarSelectListener(this);
    }

    protected abstract void initViews();

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.recordDateBack) {
            mCalendarView.scrollToPre();
        } else if (id == R.id.recordDateNext) {
            mCalendarView.scrollToNext();
        }
    }

    private void showMonth(int year, int month) {
        mDateView.setText(getString(R.string.record_year_month, year, month));
    }

    /**
     * 有记录的日期标记，date 为 yyyy-M-d 形式（可带时间）
     */
    protected Calendar getSchemeCalendar(String date) {
        // Splitting on '-' or a space yields year, month and day first; any time part lands in
        // later elements and is ignored. A string with fewer than three numeric parts throws here.
        String[] parts = date.trim().split("[- ]");
        Calendar calendar = new Calendar();
        calendar.setYear(Integer.parseInt(parts[0]));
        calendar.setMonth(Integer.parseInt(parts[1]));
        calendar.setDay(Integer.parseInt(parts[2]));
        calendar.setSchemeColor(ContextCompat.getColor(this, R.color.common_accent_color));
        // The scheme keeps the whole input string, time included.
        calendar.setScheme(date);
        return calendar;
    }

    @Override
    public void onCalendarOutOfRange(Calendar calendar) {
    }

    @Override
    public void onCalendarSelect(Calendar calendar, boolean isClick) {
        // `Locale.US` keeps ASCII digits. Month 3, day 9 becomes "-03-09" after the year.
        mSelectDate = String.format(Locale.US, "%d-%02d-%02d", calendar.getYear(), calendar.getMonth(), calendar.getDay());
    }
}
