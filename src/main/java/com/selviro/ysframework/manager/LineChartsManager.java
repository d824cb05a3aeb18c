/*
 * Drives an MPAndroidChart LineChart with three data sets: a stepped shaded background, the
 * template curve and the live drill curve. Each set takes X from its own point index times STEP,
 * so point n sits at n × 0.2 s. Beside the chart it keeps the drill values (rounded) and template
 * values with their bounds for callers to read after a session. init builds the chart and must run
 * before any add; the constructor and reCreate call it, and it drops all data.
 */
package com.selviro.ysframework.manager;

import android.graphics.Color;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.selviro.ysframework.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * 训练折线图：训练曲线、模板曲线和背景阴影，每 200 毫秒一个点，X 轴单位为秒
 */
public final class LineChartsManager {

    /**
     * Seconds per point, five points per second: index 10 lands at x = 2.0.
     */
    private static final float STEP = 0.2f;

    private final LineChart mChart;
    private final boolean mShowTemplate;
    private boolean mDragEnabled;
    private final ValueFormatter mXFormatter;
    /**
     * Y axis bottom and the level of unshaded background steps; nothing in the constructors sets
     * it, so it starts at 0.
     */
    private float mYAxisMaximum;
    private float mYAxisMinimum;
    private int mOneScreenTime;
    private int mDrillTime;

    /**
     * Drill values rounded to int; its size is the index of the next drill point.
     */
    private final ArrayList<Integer> mData = new ArrayList<>();
    private final ArrayList<Float> mAmplitude = new ArrayList<>();
    private LineDataSet mDrillSet, mAmplitudeSet, mBackgroundSet;
    /**
     * Bounds of the drill and template values so far; all reset to 0 on clear, and the first added
     * point sets them.
     */
    private float mMaxValue, mMinValue, mAmplitudeMaxValue;

    public LineChartsManager(LineChart chart, boolean showTemplate, boolean dragEnabled, float yAxisMaximum, int oneScreenTime) {
        this(chart, showTemplate, dragEnabled, yAxisMaximum, oneScreenTime, 0, null);
    }

    /**
     * @param oneScreenTime 一屏显示的秒数，0 为全部显示
     * @param drillTime     X 轴总秒数，0 为按数据
     * @param xFormatter    X 轴标签，为空时显示 分:秒
     */
    public LineChartsManager(LineChart chart, boolean showTemplate, boolean dragEnabled, float yAxisMaximum,
                             int oneScreenTime, int drillTime, ValueFormatter xFormatter) {
        mChart = chart;
        mShowTemplate = showTemplate;
        mDragEnabled = dragEnabled;
        mYAxisMaximum = yAxisMaximum;
        mOneScreenTime = oneScreenTime;
        mDrillTime = drillTime;
        mXFormatter = xFormatter;
        init();
    }

    /**
     * 按当前设置重建图表，清空所有曲线
     */
    public void init() {
        mData.clear();
        mAmplitude.clear();
        mMaxValue = mMinValue = mAmplitudeMaxValue = 0;

        int textColor = ContextCompat.getColor(mChart.getContext(), R.color.color_999999);
        int gridColor = ContextCompat.getColor(mChart.getContext(), R.color.color_CCCCCC);
        mChart.getDescription().setEnabled(false);
        mChart.getLegend().setEnabled(false);
        mChart.getAxisRight().setEnabled(false);
        mChart.setNoDataText("");
        mChart.setDragEnabled(mDragEnabled);

        YAxis yAxis = mChart.getAxisLeft();
        yAxis.setTextColor(textColor);
        yAxis.setGridColor(gridColor);
        yAxis.setAxisLineColor(gridColor);
        // With the default minimum 0 and a positive maximum, the axis spans 0 to that maximum.
        yAxis.setAxisMinimum(mYAxisMinimum);
        yAxis.setAxisMaximum(mYAxisMaximum);

        XAxis xAxis = mChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setTextColor(textColor);
        xAxis.setAxisLineColor(gridColor);
        xAxis.setDrawGridLines(false);
        xAxis.setAxisMinimum(0);
        setDrillTime(mDrillTime);
        if (mXFormatter != null) {
            xAxis.setLabelCount(6, true);
            xAxis.setValueFormatter(mXFormatter);
        } else {
            xAxis.setValueFormatter(new ValueFormatter() {
                @Override
                public String getAxisLabel(float value, AxisBase axis) {
                    // E.g. 125.4 rounds to 125 and prints 02:05.
                    int second = Math.round(value);
                    return String.format(Locale.US, "%02d:%02d", second / 60, second % 60);
                }
            });
        }
        if (mOneScreenTime > 0) {
            mChart.setVisibleXRangeMaximum(mOneScreenTime);
        }

        // Background first, so the other curves draw over its fill.
        mBackgroundSet = createSet(ContextCompat.getColor(mChart.getContext(), R.color.common_accent_red_color));
        mBackgroundSet.setMode(LineDataSet.Mode.STEPPED);
        // Its line is hidden; only the fill under each step shows, at alpha 50 of 255.
        mBackgroundSet.setColor(Color.TRANSPARENT);
        mBackgroundSet.setDrawFilled(true);
        mBackgroundSet.setFillAlpha(50);
        mAmplitudeSet = createSet(ContextCompat.getColor(mChart.getContext(), R.color.common_accent_color));
        mAmplitudeSet.setVisible(mShowTemplate);
        mDrillSet = createSet(ContextCompat.getColor(mChart.getContext(), R.color.common_accent_red_color));
        mChart.setData(new LineData(mBackgroundSet, mAmplitudeSet, mDrillSet));
        mChart.moveViewToX(0);
    }

    private static LineDataSet createSet(int color) {
        LineDataSet set = new LineDataSet(new ArrayList<>(), null);
        set.setColor(color);
        set.setFillColor(color);
        set.setLineWidth(1.5f);
        set.setDrawCircles(false);
        set.setDrawValues(false);
        return set;
    }

    /**
     * 修改训练时长后重建图表
     */
    public void reCreate(ViewGroup container, int drillTime) {
        mDrillTime = drillTime;
        // init also drops the drill and template data, so callers must add them again.
        init();
        container.requestLayout();
    }

    /**
     * 清空训练曲线和背景，保留模板曲线
     */
    public void clearData() {
        mData.clear();
        mDrillSet.clear();
        mBackgroundSet.clear();
        mMaxValue = mMinValue = 0;
        mChart.notifyDataSetChanged();
    }

    /**
     * 清空所有曲线
     */
    public void reset() {
        mAmplitude.clear();
        mAmplitudeSet.clear();
        mAmplitudeMaxValue = 0;
        clearData();
        mChart.moveViewToX(0);
    }

    /**
     * 添加一个训练点并滚动到最新位置，负数（无数据）忽略
     */
    public void addEntry(float value) {
        // A negative value is dropped without using an index, so later points close up with no
        // gap; zero is kept.
        if (value < 0) {
            return;
        }
        add(value);
        // Scrolls once per point; the list methods only refresh once per list and do not scroll.
        moveCurrentScreenX();
    }

    public void addEntry(List<Float> list) {
        addValues(list);
    }

    public void addEntryList(ArrayList<Integer> list) {
        addValues(list);
    }

    private void addValues(List<? extends Number> list) {
        // A null list is ignored; an empty one only triggers the refresh below.
        if (list == null) {
            return;
        }
        for (Number value : list) {
            add(value.floatValue());
        }
        mChart.getData().notifyDataChanged();
        mChart.notifyDataSetChanged();
    }

    private void add(float value) {
        if (mData.isEmpty()) {
            // The first point sets both bounds, so an all-positive series does not keep a minimum
            // of 0.
            mMaxValue = mMinValue = value;
        } else {
            mMaxValue = Math.max(mMaxValue, value);
            mMinValue = Math.min(mMinValue, value);
        }
        // X comes from the count before this add: the first point is at 0, the third at 0.4.
        mDrillSet.addEntry(new Entry(mData.size() * STEP, value));
        // Only the stored copy is rounded; the chart keeps the float, e.g. 3.6 draws as 3.6 and is
        // stored as 4.
        mData.add(Math.round(value));
    }

    /**
     * 模板曲线
     */
    public void addEntryAmplitude(List<Float> list) {
        addAmplitudes(list);
    }

    public void addEntryAmplitudeList(ArrayList<Integer> list) {
        addAmplitudes(list);
    }

    /**
     * 以阈值画一条 count 个点的水平模板线
     */
    public void addEntryAmplitudeLine(int threshold, int count) {
        // E.g. threshold 30 and count 25 on an empty template give 25 points at 30, from x 0 to
        // 4.8.
        addAmplitudes(Collections.nCopies(count, (float) threshold));
    }

    private void addAmplitudes(List<? extends Number> list) {
        if (list == null) {
            return;
        }
        for (Number number : list) {
            float value = number.floatValue();
            mAmplitudeMaxValue = mAmplitude.isEmpty() ? value : Math.max(mAmplitudeMaxValue, value);
            mAmplitudeSet.addEntry(new Entry(mAmplitude.size() * STEP, value));
            mAmplitude.add(value);
        }
        mChart.getData().notifyDataChanged();
        mChart.notifyDataSetChanged();
    }

    /**
     * 在最新训练点处画（或不画）背景阴影
     */
    public void addBackgroundEntry(boolean isHadBackground) {
        // Placed at the newest drill point's X, or 0 with no drill data; 11 points put it at 2.0.
        float x = Math.max(mData.size() - 1, 0) * STEP;
        // Shaded steps rise to the Y maximum and unshaded ones fall to the Y minimum, so the
        // stepped fill marks only shaded stretches.
        mBackgroundSet.addEntry(new Entry(x, isHadBackground ? mYAxisMaximum : mYAxisMinimum));
        mChart.invalidate();
    }

    public List<Integer> getData() {
        // The live list, not a copy; later adds and clears show through it.
        return mData;
    }

    /**
     * 模板曲线的值（Float）
     */
    public List<?> getDataAmplitude() {
        return mAmplitude;
    }

    public float getMaxValue() {
        return mMaxValue;
    }

    public float getMinValue() {
        return mMinValue;
    }

    public float getAmplitudeMaxValue() {
        return mAmplitudeMaxValue;
    }

    public int getYAxisMaximum() {
        return (int) mYAxisMaximum;
    }

    public int getYAxisMinimum() {
        return (int) mYAxisMinimum;
    }

    public void setYAxisMaximum(float max) {
        mYAxisMaximum = max;
        mChart.getAxisLeft().setAxisMaximum(max);
        mChart.invalidate();
    }

    public void setYAxisMinimum(float min) {
        mYAxisMinimum = min;
        mChart.getAxisLeft().setAxisMinimum(min);
        mChart.invalidate();
    }

    public void setOneScreenTime(int oneScreenTime) {
        mOneScreenTime = oneScreenTime;
        mChart.setVisibleXRangeMaximum(oneScreenTime);
    }

    public void setDrillTime(int drillTime) {
        mDrillTime = drillTime;
        // 0 or less lets the data set the end of the X axis.
        if (drillTime > 0) {
            mChart.getXAxis().setAxisMaximum(drillTime);
        } else {
            mChart.getXAxis().resetAxisMaximum();
        }
        mChart.invalidate();
    }

    public void setDragEnabled(boolean enabled) {
        mDragEnabled = enabled;
        mChart.setDragEnabled(enabled);
    }

    /**
     * 滚动到最新的训练点
     */
    public void moveCurrentScreenX() {
        // Puts the end of the newest step at the right edge: 60 points (12 s) on a 10 s screen
        // start the view at 2 s, and it stays at 0 until a screen fills.
        mChart.moveViewToX(Math.max(mData.size() * STEP - mOneScreenTime, 0));
    }

    public void moveX(int x) {
        mChart.moveViewToX(x);
    }
}
