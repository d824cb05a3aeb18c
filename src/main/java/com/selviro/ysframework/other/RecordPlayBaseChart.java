/*
 * Plays back a recorded session on a line chart by stepping a seek bar, a clock label and the
 * chart through the stored drill samples, with a template curve shown for comparison. initData
 * must run first. It copies both curves, sizes the seek bar to the drill sample count, sets the
 * Y-axis bounds, initializes the chart manager and draws the template curve. A caller then calls
 * startPlay to reset the view and feeds setProgress with rising indices to add each drill point.
 * pausePlay, resumePlay and stopPlay only toggle chart dragging and scrolling. The getters return
 * -1 or an empty list when an index is past the loaded data.
 */
package com.selviro.ysframework.other;

import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;

import com.blankj.utilcode.util.LogUtils;
import com.selviro.ysframework.manager.LineChartsManager;
import com.selviro.ysframework.utils.TimeUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 此类不要包含训练中的数据处理和数据计算
 */
public class RecordPlayBaseChart {

    protected final List<Float> templateLine = new ArrayList<>();
    protected final List<Float> drillLine = new ArrayList<>();
    private int planTime;//计划训练时长 s
    private final TextView tvTitleChart;
    private final TextView unit;
    //回放中
    private final TextView tvPlayTimeCurrent, tvPlayTimeTotal;
    private final AppCompatSeekBar seekBarPlay;
    //回放图表
    private final LineChartsManager mChartsManager;

    public RecordPlayBaseChart(int planTime, int totalTime,
                               TextView tvTitleChart, TextView unit,
                               TextView tvPlayTimeCurrent, AppCompatSeekBar seekBarPlay, TextView tvPlayTimeTotal,
                               LineChartsManager mChartsManager) {
        this.planTime = planTime;

        this.tvTitleChart = tvTitleChart;
        this.unit = unit;

        this.tvPlayTimeCurrent = tvPlayTimeCurrent;
        this.seekBarPlay = seekBarPlay;
        this.tvPlayTimeTotal = tvPlayTimeTotal;
        this.mChartsManager = mChartsManager;

        tvPlayTimeTotal.setText(TimeUtils.INSTANCE.second2Clock(totalTime, 2));
        // Consumes every touch event so the user cannot drag the seek bar; its position changes
        // only through setProgress and startPlay.
        seekBarPlay.setOnTouchListener((v, event) -> true);
    }

    public void setTitle(int stringRes) {
        tvTitleChart.setText(stringRes);
    }

    public void setTitle(String title) {
        tvTitleChart.setText(title);
    }

    public void setUnit(String unitStr) {
        unit.setText(unitStr);
    }

    /**
     * 结果页初始化界面数据
     *
     * @param templateList
     * @param drillContrastList
     */
    public void initData(List<Float> templateList, List<Float> drillContrastList, int yAxisMax, int yAxisMin) {
        // A null or empty list leaves the previous drill curve and seek bar max in place, so a
        // repeated call without data keeps the old values.
        if (drillContrastList != null && !drillContrastList.isEmpty()) {
            drillLine.clear();
            drillLine.addAll(drillContrastList);
            seekBarPlay.setMax(drillContrastList.size());//设置播放条max
        }

        if (templateList != null && !templateList.isEmpty()) {
            templateLine.clear();
            templateLine.addAll(templateList);
        }

        // A -1 for either bound means the axis is derived from the template list by
        // MyUtils.setLineChartY. Otherwise the given bounds are used, and a max of 0 becomes 100,
        // so (0, 0) gives an axis of 0 to 100.
        if (yAxisMax != -1 && yAxisMin != -1) {
            mChartsManager.setYAxisMaximum(yAxisMax == 0 ? 100 : yAxisMax);
            mChartsManager.setYAxisMinimum(yAxisMin);
        } else {
            MyUtils.setLineChartY(mChartsManager, templateList);
        }

        // The plan time and axis bounds are set before init(), and the template curve is added
        // only after init().
        mChartsManager.setDrillTime(planTime);
        mChartsManager.init();
        mChartsManager.addEntryAmplitude(templateLine);

        LogUtils.e("初始化了");
    }

    /**
     * 获取对比的训练数据
     *
     * @param index
     * @return
     */
    public float getDrillData(int index) {
        // Returns the sentinel -1 when no drill data is loaded or the index is past the last
        // sample. For example, with 10 samples, index 10 gives -1.
        if (drillLine.isEmpty() || index > drillLine.size() - 1) {
            return -1f;
        }
        return drillLine.get(index);
    }


    /**
     * 获取模版的训练数据【从模版曲线中获取】
     *
     * @param index
     * @return
     */
    public float getTemplateData(int index) {
        if (templateLine.isEmpty() || index > templateLine.size() - 1) {
            return -1;
        }
        return templateLine.get(index);
    }

    /**
     * 获取最大值
     *
     * @return
     */
    public float getMaxTemplateValue() {
        return mChartsManager.getAmplitudeMaxValue();
    }

    /**
     * 获取训练进度，最近几个数据
     *
     * @return
     */
    public List<Float> getDrillDataList(Integer curProgress) {

        List<Float> mList = new ArrayList<>();
        if (curProgress == null) {
            return mList;
        }

        // Returns the first curProgress samples, indices 0 to curProgress-1. With 10 samples,
        // curProgress 3 gives elements 0, 1 and 2, while curProgress 10 or more gives an empty
        // list.
        if (drillLine.isEmpty() || curProgress > drillLine.size() - 1) {
            return mList;
        }


        for (int i = 0; i < curProgress; i++) {
            mList.add(drillLine.get(i));
        }
        return mList;

    }


    /**
     * 两个曲线是否为空
     *
     * @return
     */
    public boolean isDataEmpty() {
        return templateLine.isEmpty() || drillLine.isEmpty();
    }

    /**
     * 获取进度条最大值
     *
     * @return 训练总时间
     */
    public int getMaxProgress() {
        return drillLine.size();
    }

    /**
     * 设置进度
     *
     * @param progress
     */
    public void setProgress(int progress, boolean isHadBackground) {
        seekBarPlay.setProgress(progress);
        // Turns a sample index into whole seconds by rounding up a division by 5. Progress 0 gives
        // 0 s, 1 to 5 give 1 s, and 6 gives 2 s.
        int time = progress / 5 + (progress % 5 == 0 ? 0 : 1);
        tvPlayTimeCurrent.setText(TimeUtils.INSTANCE.second2Clock(time, 2));  //把 float 转成 时间 ：  0.0 12
        // Past the end of the drill curve, getDrillData returns -1 and that value is added to the
        // chart as a point.
        mChartsManager.addEntry(getDrillData(progress));
        mChartsManager.addBackgroundEntry(isHadBackground);  //在曲线背景加一个阴影
    }


    /**
     * 继续训练，把进度结果页的lineChart继续绘制 点
     */
    public void addProgress(List<Float> list) {
        if (list == null || list.isEmpty()) {
            return;
        }
        mChartsManager.addEntry(list);
        // After appending the points, the view is scrolled to the newest ones.
        mChartsManager.moveCurrentScreenX();//跳到最尾部
    }

    /**
     * 绘制一个背景点
     *
     * @param isHadBackground
     */
    public void addBackgroundEntry(boolean isHadBackground) {
        mChartsManager.addBackgroundEntry(isHadBackground);
    }

    /**
     * 开始播放
     */
    public void startPlay() {
        // Resets the clock to zero, locks dragging, scrolls to x 0, rewinds the seek bar and
        // clears the manager's data, so setProgress can add points again from index 0.
        tvPlayTimeCurrent.setText(TimeUtils.INSTANCE.second2Clock(0, 2));
        mChartsManager.setDragEnabled(false);
        mChartsManager.moveX(0);
        seekBarPlay.setProgress(0);
        mChartsManager.clearData();
    }

    /**
     * 暂停播放
     */
    public void pausePlay() {
        // Re-enables chart dragging so the user can scroll the paused chart; the seek bar and
        // clock are left as they are.
        mChartsManager.setDragEnabled(true);
    }

    /**
     * 继续播放
     */
    public void resumePlay() {
        // Locks dragging again and jumps back to the tail where new points are appended.
        mChartsManager.setDragEnabled(false);
        mChartsManager.moveCurrentScreenX();//跳到最尾部
    }

    /**
     * 拖动到结束位置
     */
    public void moveToCurrent() {
        mChartsManager.moveCurrentScreenX();
    }

    /**
     * 结束播放
     */
    public void stopPlay() {
        mChartsManager.setDragEnabled(true);
    }
}
