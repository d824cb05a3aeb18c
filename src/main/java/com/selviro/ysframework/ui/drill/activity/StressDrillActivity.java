/*
 * Runs a pressure-feedback drill screen: it takes a StressDrillParam, has the user inflate the
 * device, counts down, then samples the device pressure five times a second and plays it onto a
 * line chart against a template built by DrillParamUtils. Pressure arrives through onMessageEvent
 * into mStress; mTimeRun copies it into mPdjList on a wall-clock schedule, and mDrillRunnable
 * reads that list twice as often to drive the chart, action names, sounds, counts and device
 * commands, all looked up in mDrillBean by millisecond key. Pauses, alarms and automatic
 * re-inflation stop the runnables, and the fifteen-second inflate wait resumes them, with paused
 * time left out of the countdown. At the end stopDrill saves and uploads a record through
 * saveDrill, while the evaluation type first waits for a report event before saving. The order the
 * code needs is inflate, then start, then the countdown dialog's dismissal, which is what launches
 * the runnables.
 */
package com.selviro.ysframework.ui.drill.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.Utils;
import com.github.mikephil.charting.charts.LineChart;
import com.gyf.immersionbar.BarProperties;
import com.hjq.base.BaseDialog;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.toast.ToastUtils;
import com.selviro.ysframework.R;
import com.selviro.ysframework.aop.SingleClick;
import com.selviro.ysframework.app.AppApplication;
import com.selviro.ysframework.app.AppConstant;
import com.selviro.ysframework.bean.DeviceInfo;
import com.selviro.ysframework.bean.DrillBean;
import com.selviro.ysframework.bean.DrillCommandBean;
import com.selviro.ysframework.bean.ProjectParamBean;
import com.selviro.ysframework.bean.StressDrillParam;
import com.selviro.ysframework.ble.BleModel;
import com.selviro.ysframework.data.AlarmData;
import com.selviro.ysframework.http.api.DeviceFunctionApi;
import com.selviro.ysframework.http.api.LoadReportApi;
import com.selviro.ysframework.http.api.SaveRecordApi;
import com.selviro.ysframework.http.kfq.api.ConsumableUseApi;
import com.selviro.ysframework.http.model.HttpData;
import com.selviro.ysframework.manager.LineChartsManager;
import com.selviro.ysframework.other.AppConfig;
import com.selviro.ysframework.other.BleUtils;
import com.selviro.ysframework.other.CommandUtils;
import com.selviro.ysframework.other.DialogUtils;
import com.selviro.ysframework.other.DrillParamUtils;
import com.selviro.ysframework.other.LoginUtils;
import com.selviro.ysframework.other.MyUtils;
import com.selviro.ysframework.other.SocketUtils;
import com.selviro.ysframework.other.event.EventUtils;
import com.selviro.ysframework.other.event.MessageEvent;
import com.selviro.ysframework.ui.common.dialog.DrillCountDownDialog;
import com.selviro.ysframework.ui.common.dialog.MessageDialog;
import com.selviro.ysframework.ui.common.dialog.SelectDialog;
import com.selviro.ysframework.ui.common.dialog.SetDrillTemplateDialog;
import com.selviro.ysframework.ui.drill.base.BaseDrillActivity;
import com.selviro.ysframework.ui.record.activity.RecordListActivity;
import com.selviro.ysframework.ui.record.activity.YlpdjpgReportActivity;
import com.selviro.ysframework.views.NumericalAdjustmentView;
import com.selviro.ysframework.widget.DrillWindow;
import com.selviro.ysframework.widget.TickView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The start button's text doubles as state: "继续" marks a drill paused from the button, and both
 * the start handler and the alarm handler branch on that exact text before anything else.
 */
public final class StressDrillActivity extends BaseDrillActivity {

    /**
     * A null param only shows a toast and opens nothing; otherwise the param travels under the
     * "data" extra, the same key initData reads back with getSerializable.
     */
    public static void start(Context context, StressDrillParam param) {
        if (param == null) {
            ToastUtils.show(R.string.error_null_param);
            return;
        }
        Intent intent = new Intent(context, StressDrillActivity.class);
        intent.putExtra("data", param);
        context.startActivity(intent);
    }

    /**
     * 充气时间
     */
    private static final int AIR_INFLATE_TIME = 15;
    /**
     * 补气间隔（按采集点计数）
     */
    private static final int AIR_RESTOCK_TIME = 10 * 60;

    //-----------以下为UI类参数---------

    private View mLayoutDashboard; //表盘布局
    private TextView mTvSchemeCount; //方案名 / 设置的次数
    private TextView mTvDrillHint; //提示语言
    private TextView mTvAirValue; //气压值
    private TextView mTvAirInflate; //充气
    private Button mBtnSetDrillCommand; //设置动作
    private TextView mTvAirStatus; //评测项目充气的状态
    private TickView mTickView; //表盘
    private TextView mTvActionName; //动作名称
    private TextView mTvActionTime; //动作时长
    private TextView mTvTitleDrillCount; //标题次数、标题模板
    TextView mTvDrillCount; //训练次数
    private View mLayoutXCount; //X轴显示时间布局
    TextView mTvXCount; //设置X轴显示时间
    private View sressCountLl; //设置
    LinearLayout mLayoutLineChart; //折线图布局
    private View btnCl;

    private Button mBtnStart, mBtnStop; //开始,停止按钮
    private NumericalAdjustmentView mTimeView; //时间控件

    /**
     * Index into the 30/60/90/120/180 second list of the X-axis dialog, so the default 1 matches
     * mOneScreenTime's 60.
     */
    int mXCountSelectIndex = 1; //折线图上的时间设定默认选项
    int mOneScreenTime = 60; //折线图上的时间设定默认值

    BarProperties mBarProperties; //状态栏属性

    /**
     * Stays null until the report event arrives; startDrill clears it so the next evaluation
     * accepts a fresh report.
     */
    LoadReportApi.Bean.ReportParam mReportParam; //报告解析后的对象
    StressDrillParam mDrillParam; // 从训练界面传递进来的参数
    /**
     * Holds only readings within 0..150, because onMessageEvent drops others; mTimeRun samples
     * this value rather than each event.
     */
    private int mStress; // 设备压力值

    /**
     * startDrill refuses to run until this is true, and it is set only when the inflate wait ends
     * in stopAirInflate.
     */
    private boolean isAirInflateComplete; //是否已经充气完毕
    /**
     * Guards the leak and over-pressure dialogs so repeated alarms do not stack dialogs; each
     * dialog button clears it again.
     */
    private boolean isShowLeakAirDialog; //是否显示漏气对话框
    private boolean isAirInflateIng; //是否正在充气
    private boolean isManualAirInflate; //是否手动充气

    private boolean isReadyState;  //是否处于准备状态
    /**
     * In the evaluation type each inflate sends the command for the current value and then flips
     * it, so presses alternate between the half-full and full commands.
     */
    private boolean mIsAirInflateFull; //是否充满气 -- 评估项目

    /**
     * Seconds left in the inflate wait; isAirInflateIng() blocks other actions while it is at
     * least 1.
     */
    private int mAirInflateTime; //充气需要等待多少秒
    /**
     * Lets only the first over-pressure alarm act; startAirInflate and the countdown dismissal
     * re-arm it.
     */
    private boolean isStressNormal = true; //是否出现压力报错

    /**
     * Result of the last stage save; once a stage drill is saved as complete, stopDrill keeps the
     * inflate button disabled.
     */
    private boolean isStageDrillComplete; //是否完成训练

    LineChartsManager mChartManager; //折线图

    /**
     * Filled only during the countdown; its last ten values become mStressAverage when the
     * countdown dialog closes.
     */
    private final List<Integer> mReadyStateStressList = new ArrayList<>(); //准备阶段采集压力数
    /**
     * Written only by mTimeRun (and the padding in saveDrill) and read by mDrillRunnable at index
     * mPdjIndex, so it is the record of points uploaded as "line1".
     */
    private final List<Integer> mPdjList = new ArrayList<>(); //实际画到折线图的点
    /**
     * Read position in mPdjList; index times 200 gives the millisecond key used for every
     * mDrillBean map, so index 75 is the 15 000 ms key.
     */
    private int mPdjIndex = 0; //采集压力点的索引（可用来代表采集的时间,1/5秒）
    private int mDrillType = 0; //当前动作类型
    /**
     * Counted in 200 ms points, not seconds: a 3 s action sets 15 and mDrillRunnable takes one off
     * per point shown.
     */
    private int commandCountDownTime = 0; //命令持续时间

    /**
     * 补气倒计数，每个采集点减一
     */
    private int restockCountDown = AIR_RESTOCK_TIME;

    /**
     * Built by rePreviewChart at start (or by initData for stage drills); its command, type, sound
     * and count maps are keyed by elapsed milliseconds in steps of 200.
     */
    private DrillBean mDrillBean = null; //组装的训练数据
    /**
     * Wall-clock start set when the countdown closes; mTimeRun measures elapsed time from it.
     */
    private long startTime = 0; //开始训练时间（毫秒）
    /**
     * Start of the current pause, or 0 when not paused; stopAirInflate adds the gap to
     * alarmPauseTotalTime and clears it.
     */
    private long alarmStopTime = 0; //暂停开始时间
    private long alarmPauseTotalTime = 0; //总共暂停时间
    /**
     * Planned drill length in ms copied at start; it fixes how many points mPdjList may hold (five
     * per second).
     */
    private long totalTime = 0; //总共训练时间

    private final int channel = 0;

    /**
     * Kept so pauseDrill and stopDrill can dismiss the countdown, which with isReadyState cleared
     * cancels the start.
     */
    DrillCountDownDialog.Builder mDrillCountDownDialog; //准备倒计时弹窗

    /**
     * 查询报告超时后结束评估
     */
    private final Runnable mReadReportRun = () -> {
        // Posted five seconds after an evaluation completes; if no report event has removed it by
        // then, it closes the loading dialog and ends the device-side evaluation without saving a
        // record.
        hideDialog();
        BleUtils.getInstance().sendCommand(AppConstant.Command.PDJXL.ASSESS_FINNISH);
        CommandUtils.sendDrillStatus(0, false);
    };

    /**
     * 训练计时与压力点采集，每 200 毫秒执行一次，按系统时间计算剩余时间（不会因为界面卡顿而导致时间不准）
     */
    private final Runnable mTimeRun = new Runnable() {
        @Override
        public void run() {
            long currentMillis = System.currentTimeMillis();
            // Active elapsed time: wall time since start minus all paused time. With a 900 000 ms
            // plan, 316 000 ms of wall time and 16 000 ms paused, elapsed is 300 000 and 600 000
            // ms remain.
            long lessTime = currentMillis - startTime - alarmPauseTotalTime;
            mDrillTotalTime = totalTime - lessTime;
            // The number of 200 ms points that should exist by now, e.g. 1500 after 300 000 ms.
            long drawPdjIndex = lessTime / 200;
            // Caps the list at five points per second of plan, e.g. 900 000 * 5 / 1000 = 4500 for
            // fifteen minutes; each tick records the latest pressure and refreshes the dial.
            if (mPdjList.size() < totalTime * 5 / 1000) {
                mPdjList.add(mStress);
                updateStress(true, mStress);
            }

            // 补点
            if (!mPdjList.isEmpty()) {
                // If ticks were delayed the list falls behind the wall clock; this repeats the
                // last value once per tick until it catches up, within the same cap.
                if (mPdjList.size() < drawPdjIndex && mPdjList.size() < totalTime * 5 / 1000) {
                    mPdjList.add(mPdjList.get(mPdjList.size() - 1));
                }
            }

            // Completion is judged from wall time, so a delayed handler still ends on schedule;
            // otherwise the tick repeats every 200 ms.
            if (mDrillTotalTime <= 0) {
                LogUtils.e("已画数量：" + mPdjIndex + ",size = " + mPdjList.size());
                completeDrill();
            } else {
                postDelayed(this, 200);
            }
        }
    };

    /**
     * 训练折线图的点更新、次数更新等，每 100 毫秒执行一次
     */
    private final Runnable mDrillRunnable = new Runnable() {
        @Override
        public void run() {
            //设置界面显示时间
            mTimeView.setCurrent((int) (mDrillTotalTime / 1000));
            // Runs every 100 ms, twice the rate points are produced, so the chart consumes any
            // backlog in mPdjList.
            updateDrillCount(mDrillTotalCount);
            // Each pass takes at most one point; everything below runs only when a new point is
            // ready.
            if (mPdjIndex < mPdjList.size()) {
                int value = mPdjList.get(mPdjIndex);
                mChartManager.addEntry((float) value);
                // Scheme and evaluation drills also send each plotted value over the socket, with
                // -1.0F as the second value.
                if (mDrillParam.isScheme() || isPdjpgType()) {
                    SocketUtils.getInstance().sendData((float) value, -1.0F);
                }
                // Converts the point index back to elapsed ms so it matches the keys in
                // mDrillBean's maps.
                long currentKey = mPdjIndex * 200L;
                // 设置动作名称
                DrillCommandBean command = mDrillBean.commandMap.get(currentKey);
                // A command starting at this key resets the per-action countdown to five points
                // per second and decides whether the drill is in a relaxing phase (type 0).
                if (command != null) {
                    // 因为bean中的表示的是秒数 -- 由于这边每200毫秒调用一次所以要转换成200毫秒
                    commandCountDownTime = command.secondTime * 5;
                    mTvActionName.setText(command.name);
                    isRelax = command.type == 0;
                }
                // 设置动作时间
                updateActionTime(commandCountDownTime);
                // Goes negative after an action ends, but updateActionTime clamps the display at 0
                // s.
                commandCountDownTime--;

                //更新动作类型
                Integer type = mDrillBean.typeMap.get(currentKey);
                // The last type seen persists until another key changes it, so the max tracking
                // below follows that type between keys.
                if (type != null) {
                    mDrillType = type;
                }
                //如果是二阶段一阶段
                switch (mDrillType) {
                    // Type 41 tracks the running maximum into mIIMaxValue and type 42 into
                    // mIMaxValue; both go into the saved result.
                    case 41:
                        mIIMaxValue = Math.max(value, mIIMaxValue);
                        break;
                    case 42:
                        mIMaxValue = Math.max(value, mIMaxValue);
                        break;
                }

                //设置声音
                Integer soundId = mDrillBean.soundMap.get(currentKey);
                // Sounds fire only on the exact point whose key is in soundMap.
                if (soundId != null) {
                    playSound(soundId);
                }
                //设置动作次数更新
                Integer drillCount = mDrillBean.countMap.get(currentKey + 200);
                // The count map is read one point (200 ms) ahead of the current key; the stored
                // value is subtracted from the bean's total to give mDrillTotalCount.
                if (drillCount != null) {
                    mDrillTotalCount = mDrillBean.drillTotalCount - drillCount;
                    LogUtils.e("次数：" + (mDrillTotalCount) + "，数量：" + mPdjIndex);
                    LogUtils.e("列表打印： ", mDrillBean.countMap);
                }

                //评估项目按采集点发送阶段命令
                if (isPdjpg()) {
                    // The evaluation sends four device commands at fixed points: 0, 75, 130 and
                    // 225, that is 0 s, 15 s, 26 s and 45 s into the 69 s run.
                    switch (mPdjIndex) {
                        case 0:
                            BleUtils.getInstance().sendCommand(AppConstant.Command.PDJXL.REST);  //放松
                            break;
                        case 75:
                            BleUtils.getInstance().sendCommand(AppConstant.Command.PDJXL.SHRINK); //收缩
                            break;
                        case 130: //阶段二
                            BleUtils.getInstance().sendCommand(AppConstant.Command.PDJXL.FIBER_II);
                            break;
                        case 225: //阶段一
                            BleUtils.getInstance().sendCommand(AppConstant.Command.PDJXL.FIBER_I);
                            break;
                    }
                }

                // Index advances before the sync check, so the modulo-5 test below sees the count
                // of points already drawn.
                mPdjIndex++;
                // Sends the time to the device when the shown seconds are a multiple of 60 and
                // only on every fifth point, which limits repeats within that second.
                if (mTimeView.getCurrent() % 60 == 0) { //60秒同步一次
                    if (mPdjIndex % 5 == 0) {
                        CommandUtils.sendTime(0, mTimeView.getCurrent());
                    }
                }

                // Counts down one per point from 600, so automatic low-pressure restocking is
                // allowed at most once per 600 points, i.e. 120 s of plotted drill.
                if (restockCountDown > 0) {
                    restockCountDown--;
                }
            }

            // The floating window, when open, mirrors the formatted time shown in mTimeView.
            if (DrillWindow.isShow()) { //更新小窗更新
                DrillWindow.getInstance(getContext()).updateTime(mTimeView.getFormatDataText());
            }

            // Once time runs out this runnable stops reposting and mTimeRun calls completeDrill.
            if (mDrillTotalTime > 0) {
                DeviceInfo deviceInfo = BleUtils.getInstance().getDeviceInfo();
                DeviceFunctionApi.TbideviceParam function = (deviceInfo == null) ? new DeviceFunctionApi.TbideviceParam() : deviceInfo.getFunction();
                // With the device's automatic air setting on, a relaxing phase below 50 minus its
                // leak value (e.g. leak 10 gives 40) pauses the drill and inflates; stopAirInflate
                // later reposts this runnable.
                if (!isPdjpg() && function.AIRParam != null && function.AIRParam.auto == 1
                        && mStress < 50 - function.AIRParam.leak && isRelax) {
                    pauseDrill(false);
                    startAirInflate(false);
                } else if (!isPdjpg() && mStress < 35 && mDrillTotalTime / 1000 > 2 * 60 && isRelax && restockCountDown == 0) {
                    pauseDrill(false);
                    startAirInflate(false);
                } else {
                    // Reposting only in this branch means an inflate pause leaves the runnable
                    // stopped until stopAirInflate posts it again.
                    postDelayed(this, 100);
                }
            } else {
                // Reached after time is up; the runnable ends here without reposting.
                LogUtils.e("数量：" + mPdjIndex + ",size = " + mPdjList.size());
            }
        }
    };

    /**
     * Set from the current action's type; both automatic inflate checks require it so the drill is
     * only paused for air between contractions.
     */
    boolean isRelax = false;//是否在放松

    /**
     * 充气等待的计时Runnable
     */
    Runnable mAirInflateWaitRunnable = new Runnable() {
        @Override
        public void run() {
            // Ticks once a second from AIR_INFLATE_TIME, updating the dialog text; at 0 it closes
            // the dialog and runs stopAirInflate, which may resume the drill.
            mAirInflateTime--;
            setDialogShowLoading(false);
            setDialogMessage(StringUtils.getString(R.string.d_second_wait_air_inflate_end, mAirInflateTime));
            if (mAirInflateTime <= 0) {
                hideDialog();
                stopAirInflate();
            } else {
                postDelayed(this, 1000);
            }
        }
    };

    //-----------以下为重写方法---------

    @Override
    protected int getLayoutId() {
        return R.layout.stress_drill_activity;
    }

    @Override
    protected void initView() {
        //获取控件
        mLayoutDashboard = findViewById(R.id.layout_dashboard);
        mTvSchemeCount = findViewById(R.id.tv_scheme_count);
        mTvDrillHint = findViewById(R.id.tv_drill_hint);
        mTvAirValue = findViewById(R.id.tv_air_value);
        mTvAirInflate = findViewById(R.id.tv_air_inflate);
        mBtnSetDrillCommand = findViewById(R.id.btn_set_drill_command);
        mTvAirStatus = findViewById(R.id.tv_air_status);
        mTickView = findViewById(R.id.tick_view);
        mTvActionName = findViewById(R.id.tv_action_name);
        mTvActionTime = findViewById(R.id.tv_action_time);
        mTvTitleDrillCount = findViewById(R.id.tv_title_drill_count);
        mTvDrillCount = findViewById(R.id.tv_drill_count);
        mTimeView = findViewById(R.id.time_view);
        mLayoutXCount = findViewById(R.id.layout_x_count);
        mTvXCount = findViewById(R.id.tv_x_count);
        sressCountLl = findViewById(R.id.sressCountLl);
        mLayoutLineChart = findViewById(R.id.layout_line_chart);
        btnCl = findViewById(R.id.btnCl);
        mBtnStart = findViewById(R.id.btn_start);
        mBtnStop = findViewById(R.id.btn_stop);

        //设置时间改变监听
        mTimeView.setOnNumberChangeListener((current, isAdd) -> {
            // Editing the time spinner changes the planned length and tells the device at once;
            // rePreviewChart uses this value when the next drill starts.
            mPlanDrillTotalSecond = current;
            CommandUtils.sendTime(0, current);
            return null;
        });

        //设置点击监听
        setOnClickListener(mBtnStart, mBtnStop, mTvAirInflate, mBtnSetDrillCommand, mLayoutXCount);

        //设置折线图适配刘海屏设配
        getStatusBarConfig().titleBar(getTitleBar()).setOnBarListener(barProperties -> {
            // Bar properties arrive asynchronously, so the notch margin can only be applied once
            // this listener has stored them.
            mBarProperties = barProperties;
            onChangeChartLeftMargin();
        }).init();
    }

    @Override
    protected void initData() {
        super.initData();

        // Fifteen minutes (900 s) is the default; scheme, stage and evaluation drills replace it
        // below.
        mPlanDrillTotalSecond = 15 * 60; // 设置默认15分钟

        // Must be read before setTitle and every type check, since those all call mDrillParam.
        mDrillParam = getSerializable("data");
        setTitle(getTitleText());

        //切换项目
        CommandUtils.sendSwitchTypeProject(String.valueOf(mDrillParam.getProjectTypeId()));

        mTvTitleDrillCount.setText(isTemplateMode() ? R.string.template_ : R.string.count_);
        // The template button shows only for template modes that are not part of a scheme.
        mBtnSetDrillCommand.setVisibility(mDrillParam.isScheme() ? View.GONE : (isTemplateMode() ? View.VISIBLE : View.GONE));
        mTimeView.setBtnVisibility(isTemplateMode() ? View.VISIBLE : View.GONE);

        // A scheme fixes the drill length and name from the param and locks the time spinner.
        if (mDrillParam.isScheme()) { // 是否为方案
            this.mPlanDrillTotalSecond = mDrillParam.getDrillTime();
            this.mTvDrillCount.setText(mDrillParam.getDrillName());
            this.mTvSchemeCount.setText(StringUtils.getString(R.string.current_total_count_d_d, mDrillParam.getSchemeProjectCurrentIndex() + 1, mDrillParam.getSchemeProjectTotalCount()));
            this.mTimeView.setEnabled(false);
        } else {
            this.mTvSchemeCount.setText("");
            this.mTimeView.setEnabled(true);
        }

        // The air-status label is only for the evaluation type, whose inflate alternates between
        // half-full and full.
        mTvAirStatus.setVisibility(isPdjpgType() ? View.VISIBLE : View.GONE);

        //初始化折线图
        mChartManager = new LineChartsManager(findViewById(R.id.line_chart),
                true,
                true,
                150.0F,
                isPdjpg() ? 69 : 60,
                isPdjpg() ? 69 : mTimeView.getCurrent(),
                null);
        // Dragging is blocked while a drill may run; stopDrill enables it again so a finished
        // chart can be browsed.
        mChartManager.setDragEnabled(false);

        // Stage drills build their bean now with -1 as the length and take the length from the
        // bean; the stress average is still 0 at this point.
        if (isStageType()) { //是否为阶段训练
            mDrillBean = DrillParamUtils.getDrillBean(-1, (int) mStressAverage, mDrillParam.getProjectParam(), true);
            mPlanDrillTotalSecond = mDrillBean.drillTotalTime;
        } else if (isPdjpg()) {
            sressCountLl.setVisibility(View.GONE);
            mDrillParam.addProjectParam(new ProjectParamBean(52, DrillParamUtils.YLPG));
            mPlanDrillTotalSecond = 69;
        }

        // Shows the chosen length and sends it to the device before any drill starts.
        mTimeView.setCurrent((int) (mPlanDrillTotalSecond));
        CommandUtils.sendTime(0, mTimeView.getCurrent());

        // Evaluations cannot be stopped by the user before start; startDrill shows the stop button
        // once running.
        if (isPdjpgType()) {
            mBtnStop.setVisibility(View.GONE);
        }

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // State is saved only for a drill in progress; the restore side ends that drill and saves
        // its record.
        if (!isDrilling()) { // 不在训练中 无需保存
            return;
        }
        outState.putBoolean("isDrilling", isDrilling());
        outState.putBoolean("mIsSave", mIsSave);
        outState.putLong("mPlanDrillTotalSecond", mPlanDrillTotalSecond);
        outState.putLong("mStartDrillDate", mStartDrillDate);
        outState.putLong("mStartDrillTime", mStartDrillTime);
        outState.putInt("yaxlemin1", mChartManager.getYAxisMinimum());
        outState.putInt("yaxlemax1", mChartManager.getYAxisMaximum());
        outState.putInt("mDrillTotalCount", mDrillTotalCount);
        outState.putInt("mMaxStrength", mMaxStrength);
        outState.putInt("mIMaxValue", mIMaxValue);
        outState.putInt("mIIMaxValue", mIIMaxValue);
        outState.putInt("mPdjIndex", mPdjIndex);
        outState.putLong("mDrillTotalTime", mDrillTotalTime);
        // A copy is stored because the bundle takes an ArrayList while the field is a List.
        outState.putIntegerArrayList("mPdjList", new ArrayList<>(mPdjList));
        outState.putIntegerArrayList("line1", (ArrayList<Integer>) mChartManager.getData());
        outState.putIntegerArrayList("templateline1", (ArrayList<Integer>) mChartManager.getDataAmplitude());
        outState.putFloat("mStressAverage", mStressAverage);
        if (this.mReportParam != null) {
            outState.putString("yl_pdjpg_result", this.mReportParam.getResult());
        }

        if (mDrillBean != null) {
            outState.putString("mDrillBean", GsonUtils.toJson(mDrillBean));
        }

        if (mReportParam != null) {
            outState.putString("mReportParam", GsonUtils.toJson(mReportParam));
        }

        if (mDrillParam != null) {
            outState.putString("mDrillParam", GsonUtils.toJson(mDrillParam));
        }

    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Nothing is restored unless a drill was running when state was saved.
        boolean drilling = savedInstanceState.getBoolean("isDrilling");
        if (!drilling) {
            return;
        }
        setIsDrilling(true);
        mIsSave = savedInstanceState.getBoolean("mIsSave");
        mPlanDrillTotalSecond = savedInstanceState.getLong("mPlanDrillTotalSecond");
        mStartDrillDate = savedInstanceState.getLong("mStartDrillDate");
        mStartDrillTime = savedInstanceState.getLong("mStartDrillTime");
        mChartManager.setYAxisMinimum(savedInstanceState.getInt("yaxlemin1"));
        mChartManager.setYAxisMaximum(savedInstanceState.getInt("yaxlemax1"));
        mChartManager.addEntryList(savedInstanceState.getIntegerArrayList("line1"));
        mChartManager.addEntryAmplitudeList(savedInstanceState.getIntegerArrayList("templateline1"));
        mDrillTotalCount = savedInstanceState.getInt("mDrillTotalCount");
        mMaxStrength = savedInstanceState.getInt("mMaxStrength");
        mIMaxValue = savedInstanceState.getInt("mIMaxValue");
        mIIMaxValue = savedInstanceState.getInt("mIIMaxValue");
        mPdjIndex = savedInstanceState.getInt("mPdjIndex");
        mDrillTotalTime = savedInstanceState.getLong("mDrillTotalTime");
        mPdjList.clear();
        mPdjList.addAll(savedInstanceState.getIntegerArrayList("mPdjList"));
        mStressAverage = savedInstanceState.getFloat("mStressAverage");
        if (this.mReportParam != null) {
            this.mReportParam.setResult(savedInstanceState.getString("yl_pdjpg_result"));
        }

        String reportParamJson = savedInstanceState.getString("mReportParam");
        if (!TextUtils.isEmpty(reportParamJson)) {
            mReportParam = GsonUtils.fromJson(reportParamJson, LoadReportApi.Bean.ReportParam.class);
        }

        String paramJson = savedInstanceState.getString("mDrillParam");
        if (!TextUtils.isEmpty(paramJson)) {
            mDrillParam = GsonUtils.fromJson(paramJson, StressDrillParam.class);
        }

        String beanJson = savedInstanceState.getString("mDrillBean");
        if (!TextUtils.isEmpty(beanJson)) {
            mDrillBean = GsonUtils.fromJson(beanJson, DrillBean.class);
        }
        // All fields are restored first so that this stopDrill call can save the interrupted drill
        // with its restored mIsSave, times, points and counts.
        stopDrill(false, true);
    }

    @SingleClick
    @Override
    public void onClick(View view) {
        // Each branch checks isAirInflateIng() or drill state first, so no setting changes while
        // inflating.
        switch (view.getId()) {
            case R.id.btn_set_drill_command: // 设置训练动作
                if (isAirInflateIng()) {
                    return;
                }
                // Drill types 3 to 7 are mapped to the codes 41, 42, 43, 51 and 52 passed to the
                // template dialog; any other type passes 0.
                int communtCooe = 0;
                switch (mDrillParam.getDrillType()) {
                    case 3:
                        communtCooe = 41;
                        break;
                    case 4:
                        communtCooe = 42;
                        break;
                    case 5:
                        communtCooe = 43;
                        break;
                    case 6:
                        communtCooe = 51;
                        break;
                    case 7:
                        communtCooe = 52;
                        break;
                }
                // Picking a template replaces the project code, name and parameters; the chart and
                // bean are rebuilt from them only when the next drill starts.
                new SetDrillTemplateDialog.Builder(getContext())
                        .setData(String.valueOf(mDrillParam.getProjectTypeId()), communtCooe)
                        .setListener(new SetDrillTemplateDialog.OnListener() {
                            @Override
                            public void onSelected(BaseDialog dialog, String projectCode, String projectName, List<ProjectParamBean> beanList) {
                                mDrillParam.setProjectCode(projectCode);
                                mTvDrillCount.setText(projectName);
                                mDrillParam.setProjectParam(beanList);
                            }

                            @Override
                            public void onDelete(long code) {
                                deleteCommand(code);
                            }
                        }).show();
                break;
            case R.id.layout_x_count: //X轴时间设置
                if (isDrilling() || isAirInflateIng()) {
                    return;
                }
                new SelectDialog.Builder(this)
                        .setTitle(R.string.set_x_count)
                        .setList("30s", "60s", "90s", "120s", "180s")
                        .setSingleSelect()
                        .setSelect(mXCountSelectIndex)
                        .setListener(new SelectDialog.OnListener<String>() {
                            @Override
                            public void onSelected(BaseDialog dialog, HashMap<Integer, String> data) {
                                // Single-select returns one entry, so the loop handles the first
                                // key and breaks.
                                for (Integer selectIndex : data.keySet()) {
                                    mXCountSelectIndex = selectIndex;
                                    // Index 0..3 map to 30, 60, 90 and 120 s; 4 or anything else
                                    // gives 180 s. The chart is then rebuilt for the planned
                                    // length.
                                    mOneScreenTime = mXCountSelectIndex == 0 ? 30
                                            : mXCountSelectIndex == 1 ? 60
                                            : mXCountSelectIndex == 2 ? 90
                                            : mXCountSelectIndex == 3 ? 120
                                            : 180;
                                    mTvXCount.setText(String.valueOf(mOneScreenTime));
                                    mChartManager.setOneScreenTime(mOneScreenTime);
                                    mChartManager.reCreate(mLayoutLineChart, (int) mPlanDrillTotalSecond);
                                    break;
                                }
                            }

                            @Override
                            public void onCancel(BaseDialog dialog) {
                            }
                        })
                        .show();
                break;
            case R.id.btn_start: //开始训练
                // 如果按钮文本为 "继续"（即暂停状态）
                if ("继续".equals(mBtnStart.getText().toString())) {
                    if (isAirInflateIng()) {
                        return;
                    }
                    playSound(R.raw.drill_agaiin);
                    isAirInflateComplete = false;
                    startAirInflate(false);
                    mTvAirInflate.setEnabled(false);
                    return;
                }

                // 如果正在充气，则不进行任何操作
                if (isAirInflateIng()) {
                    return;
                }

                // 如果正在训练中
                if (isDrilling()) {
                    // Pausing from the button tells the device, records when the pause began
                    // (unless one is already open) and resets the inflate flags so resume must
                    // inflate again.
                    CommandUtils.sendDrillStatus(0, false);
                    playSound(R.raw.drill_pause);
                    if (alarmStopTime == 0) {  //记录暂停时间
                        alarmStopTime = System.currentTimeMillis();
                    }
                    isAirInflateComplete = false;
                    isAirInflateIng = false;
                    mAirInflateTime = AIR_INFLATE_TIME;
                    // The button text set next is the marker the resume branch and the alarm
                    // handler check.
                    removeCallbacks();

                    mBtnStart.setText("继续");
                } else {
                    // 如果没有连接设备，则不进行任何操作
                    if (!MyUtils.checkConnect(getContext())) {
                        return;
                    }

                    // 如果没有设置动作指令，则弹出提示
                    if (mDrillParam.getProjectParam().isEmpty()) {
                        toast(R.string.please_set_template);
                        return;
                    }

                    // A lease count of -1 means no limit here; only an exact 0 blocks a
                    // non-evaluation drill.
                    DeviceInfo deviceInfo = BleUtils.getInstance().getDeviceInfo();
                    // 如果不是评估报告且租赁次数不够，则弹出提示
                    if (!isPdjpg() && deviceInfo != null && deviceInfo.getLeaseCount() != -1 && deviceInfo.getLeaseCount() == 0) {
                        DialogUtils.showTip(getContext(), R.string.lease_remaining_number_not_enough);
                        return;
                    }

                    showDialog();
                    // The consumable call must succeed before startDrill runs; on success a
                    // positive lease count is lowered by one on the cached device info.
                    ConsumableUseApi.useConsumable(this, "30", consumableUseEntity -> {
                        if (!isPdjpg() && deviceInfo != null && deviceInfo.getLeaseCount() > 0) {
                            deviceInfo.setLeaseCount(deviceInfo.getLeaseCount() - 1);
                        }
                        hideDialog();
                        // 开始训练
                        startDrill();
                    });
                }
                break;
            case R.id.btn_stop:
                // Stopping asks for confirmation, then stops with saving enabled.
                DialogUtils.showConfirm(getContext(), R.string.confirm_stop, dialog -> stopDrill(false, true));
                break;
            case R.id.tv_air_inflate: // 充气
                if (!MyUtils.checkConnect(getContext())) {
                    return;
                }

                if (mDrillParam.getProjectParam().isEmpty()) {
                    toast(R.string.please_set_template);
                    return;
                }

                if (isAirInflateIng()) {
                    return;
                }

                // Manual inflate sends the fixed command and, because isManualAirInflate is set,
                // stopAirInflate will not resume a drill.
                startAirInflate(true);
                break;
        }
    }

    /**
     * 删除
     */
    final void deleteCommand(long code) {
        // Only a deleted template that is the currently chosen one clears the code, name and
        // parameters.
        if (String.valueOf(code).equals(mDrillParam.getProjectCode())) {
            mDrillParam.setProjectCode("");
            mTvDrillCount.setText(null);
            mDrillParam.setProjectParam(null);
        }
    }

    /**
     * 开始充气
     */
    private void startAirInflate(boolean manualAirInflate) {
        // Stops point collection for the inflate; mDrillRunnable has already stopped reposting
        // when an automatic inflate triggers.
        removeCallbacks(mTimeRun);
        LogUtils.d("充气状态", manualAirInflate);
        // Clears any earlier over-pressure latch so a new alarm after inflating is handled again.
        isAirInflateIng = true;
        isStressNormal = true;
        mAirInflateTime = AIR_INFLATE_TIME;
        isManualAirInflate = manualAirInflate;
        showDialog();
        // The wait runnable ticks after one second; the device command is sent below in the same
        // call.
        postDelayed(mAirInflateWaitRunnable, 1000);
        byte[] command;
        if (isPdjpgType()) {
            // The command and status label use the value before the flip: false sends
            // EVALUATION_35 and shows half full, then the next inflate sends EVALUATION_50.
            command = mIsAirInflateFull ? AppConstant.Command.PDJXL.EVALUATION_50 : AppConstant.Command.PDJXL.EVALUATION_35;
            updateAirStatus(mIsAirInflateFull ? R.string.status_full : R.string.status_half_full);
            mIsAirInflateFull = !mIsAirInflateFull;
        } else {
            DeviceInfo deviceInfo = BleUtils.getInstance().getDeviceInfo();
            // Without device info an empty parameter object is used, so the AIRParam null check
            // falls through to the fixed command.
            DeviceFunctionApi.TbideviceParam function = (deviceInfo == null) ? new DeviceFunctionApi.TbideviceParam() : deviceInfo.getFunction();
            // In automatic mode the frame carries level as one ASCII digit and the last two
            // decimal digits of timems, e.g. timems 25 yields '2','5'; manual inflates or no
            // automatic setting send AIRTOFIVE.
            command = function.AIRParam != null && function.AIRParam.auto == 1 && !manualAirInflate ? new byte[]{2, 'g',
                    '0', '5', '0',
                    (byte) (function.AIRParam.level + '0'),
                    (byte) (function.AIRParam.timems / 10 % 10 + '0'),
                    (byte) (function.AIRParam.timems % 10 + '0'),
                    3} : AppConstant.Command.PDJXL.AIRTOFIVE;
        }
        BleUtils.getInstance().sendCommand(command);
    }

    /**
     * 停止充气
     */
    private void stopAirInflate() {
        // Marks inflation done, which is what startDrill requires, and restarts the 600-point
        // restock countdown.
        isAirInflateIng = false;
        isAirInflateComplete = true;
        // Resuming needs an automatic inflate, time left and the stop button enabled, which only
        // the running drill sets.
        restockCountDown = AIR_RESTOCK_TIME;
        // 手动充气不恢复训练
        // 充气完成后，如果已经开始训练，则进行恢复
        if (!isManualAirInflate && mDrillTotalTime > 0 && mBtnStop.isEnabled()) {
            //恢复记录程序
            alarmPauseTotalTime += System.currentTimeMillis() - alarmStopTime;
            // Adds the pause length, e.g. 16 000 ms for a pause from T to T + 16 000, so
            // mTimeRun's remaining time does not shrink during the inflate.
            alarmStopTime = 0;

            setIsDrilling(true);
            mBtnStart.setText("暂停");
            mTvAirInflate.setEnabled(false);
            // Both runnables restart after a one-second delay.
            postDelayed(mTimeRun, 1000);
            postDelayed(mDrillRunnable, 1000);
        }
    }

    /**
     * 是否正在充气
     */
    private boolean isAirInflateIng() {
        // Only reports inflating while at least one second of wait remains, and toasts the seconds
        // left.
        if (isAirInflateIng && mAirInflateTime >= 1) {
            toast(StringUtils.getString(R.string.please_d_second_later_operation, mAirInflateTime));
            return true;
        }
        return false;
    }

    /**
     * 更新仪表盘数值
     */
    private void updateStress(boolean isSave, int stress) {
        // Values outside 0..150 are dropped without touching the dial.
        if (stress < 0 || stress > 150) {
            return;
        }
        mTvAirValue.setText(String.valueOf(stress));
        mTickView.updateData(stress);
        // 是否记录最大值
        if (isSave && isDrilling()) {
            // The maximum only counts samples taken during a drill.
            mMaxStrength = Math.max(stress, mMaxStrength);
        }
        // 如果小窗已经显示
        if (DrillWindow.isShow()) {
            DrillWindow.getInstance(this).updateValue(stress);
        }
    }

    @Override
    protected void startDrill() {
        // Set before the checks so the runnables and save see the full planned length, e.g. 900 s
        // gives 900 000 ms.
        mDrillTotalTime = mPlanDrillTotalSecond * 1000;
        // The drill cannot begin until an inflate wait has finished.
        if (!isAirInflateComplete) {
            toast(R.string.please_air_inflate);
            return;
        }

        // A pressure of 0 or less blocks start except in debug builds.
        if (mStress <= 0) {
            toast(R.string.pressure_strange);
            if (!AppConfig.isDebug()) {
                return;
            }
        }

        // Ready state routes incoming pressure into mReadyStateStressList and makes the floating
        // window count as shown.
        isReadyState = true;
        mDrillCountDownDialog = new DrillCountDownDialog.Builder(getContext())
                .addOnDismissListener(dialog -> {
                    // pauseDrill and stopDrill clear isReadyState before dismissing, so a
                    // cancelled countdown returns here without starting.
                    if (!isReadyState) {
                        return;
                    }

                    // 按用户设置的方向旋转
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);

                    setIsDrilling(true);

                    // 计算采集压力
                    float sumValue = 0;
                    float sumCount = 0;
                    // Only more than ten samples are averaged, and then just the last ten: with 25
                    // samples, indices 15 to 24.
                    if (mReadyStateStressList.size() > 10) {
                        for (int i = mReadyStateStressList.size() - 10; i < mReadyStateStressList.size(); i++) {
                            int currentValue = mReadyStateStressList.get(i);
                            sumCount++;
                            sumValue += currentValue;
                        }
                    } else {
                        LogUtils.e("采集的列表数小于或等于10");
                    }

                    // With no average computed the previous mStressAverage is kept.
                    if (sumCount > 0) {
                        sumValue /= sumCount;
                        mStressAverage = sumValue;
                    }

                    // If no earlier average exists either, the live pressure becomes the baseline
                    // for the template.
                    if (sumValue <= 0 && mStressAverage <= 0) {
                        mStressAverage = mStress;
                    }
                    mLayoutXCount.setEnabled(false);
                    mTvXCount.setEnabled(false);

                    // 重新生成折线图
                    rePreviewChart();
                    // Arms saving for this drill; saveDrill clears it so one drill gives one
                    // record.
                    mIsSave = true;
                    isReadyState = false;
                    isStressNormal = true;

                    // 按钮初始化
                    mBtnStart.setText("暂停");
                    mBtnStop.setEnabled(true);
                    if (isPdjpgType()) {
                        mBtnStart.setVisibility(View.GONE);
                        mBtnStop.setVisibility(View.VISIBLE);
                    }
                    mTvDrillHint.setText("");
                    mBtnSetDrillCommand.setEnabled(false);
                    mTimeView.setEnabled(false);
                    mTvAirInflate.setEnabled(false);
                    mReportParam = null;

                    // 折线图拖拽禁止
                    mChartManager.setDragEnabled(false);

                    //开始发送时间指令
                    CommandUtils.sendTime(0, mTimeView.getCurrent());

                    // Clears the previous drill's points before both runnables begin at index 0.
                    mPdjList.clear();
                    mPdjIndex = 0;
                    totalTime = mDrillTotalTime;
                    // Start time is taken just before posting, so elapsed time begins here rather
                    // than at the button press.
                    startTime = System.currentTimeMillis();
                    post(mTimeRun);
                    post(mDrillRunnable);

                    // Both start fields take the same current time in ms; saveDrill sends them as
                    // strings.
                    mStartDrillDate = TimeUtils.getNowMills();
                    mStartDrillTime = TimeUtils.getNowMills();

                    // 保存正在进行的训练项目
                    saveProceedDrillProject(mDrillParam.isScheme(), mDrillParam.getProjectCode(), mDrillParam.getProjectTypeId());
                })
                .setListener((dialog, second) -> { //倒计时播放提示音
                    // Second 0 plays the start sound for the drill or evaluation, earlier seconds
                    // the countdown tick.
                    if (second == 0) {
                        playSound(isPdjpgType() ? R.raw.evaluate_start : R.raw.drill_start);
                    } else {
                        playSound(R.raw.countdown);
                    }
                });
        mDrillCountDownDialog.show();
    }

    @Override
    protected void pauseDrill(boolean isQuit) {
        // Only the first pause keeps its start time; a new pause while one is open does not move
        // it.
        if (isDrilling()) {
            if (alarmStopTime == 0) {  //记录暂停时间
                alarmStopTime = System.currentTimeMillis();
            }
            setIsDrilling(false);
            // Clearing these means the drill can only continue after another inflate.
            isAirInflateComplete = false;
            isAirInflateIng = false;
            mAirInflateTime = AIR_INFLATE_TIME;
            mTvAirInflate.setEnabled(true);
            removeCallbacks();
        } else if (isReadyState) {
            isReadyState = false;
            if (mDrillCountDownDialog != null && mDrillCountDownDialog.isShowing()) {
                mDrillCountDownDialog.dismiss();
            }
        }
    }

    @Override
    protected void restartDrill() {
        // Resumes by inflating; stopAirInflate restarts the drill once the wait ends because this
        // inflate is not manual.
        isAirInflateComplete = false;
        startAirInflate(false);
        mTvAirInflate.setEnabled(false);
    }

    @Override
    protected void stopDrill(boolean isQuit, boolean isSave) {
        // Used for user stops, alarms, quit, restore and completion; isQuit is true only from
        // completeDrill.
        hideDialog(); // 关闭加载弹窗
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT); // 切换到竖屏
        // The end sound plays only if a drill was running, so stopping in the countdown is silent.
        if (isDrilling()) { // 是否在训练
            playSound(isPdjpgType() ? R.raw.evaluate_end : R.raw.drill_end);
        }
        if (isReadyState) { // 如果处于倒计时关闭倒计时并初始化
            isReadyState = false;
            if (mDrillCountDownDialog != null && mDrillCountDownDialog.isShowing()) {
                mDrillCountDownDialog.dismiss();
            }
        }
        setIsDrilling(false);
        mEndDrillDate = System.currentTimeMillis();
        mEndDrillTime = System.currentTimeMillis();
        // Evaluations are not saved on completion here; completeDrill waits for the report event,
        // which saves later. Other drills save whenever isSave is true.
        if (isSave && (isPdjpgType() && !isQuit || !isPdjpgType())) {
            saveDrill(isQuit);
        }
        isReadyState = false;
        isAirInflateIng = false;
        mAirInflateTime = AIR_INFLATE_TIME;
        isAirInflateComplete = false;
        // A stage drill saved as complete keeps the inflate button disabled.
        mTvAirInflate.setEnabled(!isStageType() || !this.isStageDrillComplete);
        mReadyStateStressList.clear();
        // Evaluations start the next run at the half-full command; other types set it to true.
        mIsAirInflateFull = !isPdjpgType();
        mTvDrillHint.setText(R.string.prepare);
        mChartManager.setDragEnabled(true);
        removeCallbacks();
        // At evaluation completion the release and status commands are skipped, leaving the device
        // to report.
        if (!isQuit || !isPdjpgType()) {
            CommandUtils.sendDrillStatus(0, false);
            CommandUtils.releaseAir(); //发送放气指令
        }
        // Stage drills also send a stage stop command.
        if (isStageType()) {
            BleUtils.getInstance().sendCommand(AppConstant.Command.PDJXL.STAGESTOP);
        }
        // 延迟重置仪表盘
        postDelayed(() -> updateStress(false, 0), 500);
    }

    @Override
    protected void completeDrill() {
        // Stops with isQuit true, which for evaluations defers the save until the report.
        stopDrill(true, true);
        if (isPdjpgType()) {
            LogUtils.d("评估结束");
            showDialog("正在计算结果");
            // The 5 s timeout ends the evaluation if no report arrives; the 2006 event removes it
            // when one does.
            postDelayed(mReadReportRun, 5000);
            BleUtils.getInstance().sendCommand(AppConstant.Command.PDJXL.ASSESS_FINNISH);
        }
    }

    @Override
    protected void saveDrill(boolean isStageDrillComplete) {
        // mIsSave is set at drill start and on a retry; clearing it below stops a second save of
        // the same drill.
        if (!mIsSave) {
            return;
        }

        mIsSave = false;
        int planSecond = (int) mPlanDrillTotalSecond;
        // Used seconds are the plan minus what was left, never counting negative time: a 600 s
        // plan with 100 s left gives 500.
        int usedSecond = planSecond - (int) (Math.max(mDrillTotalTime, 0) / 1000);

        if (isStageType()) {
            // A stage drill counts as complete at 80 % or more of the plan: 500 of 600 s is 83 %,
            // so complete.
            isStageDrillComplete = (usedSecond * 100 / planSecond) >= 80;
            this.isStageDrillComplete = isStageDrillComplete;
        }
        String st = String.valueOf(mStartDrillDate);
        String stc = String.valueOf(mStartDrillTime);
        String se = String.valueOf(mEndDrillDate);
        String sec = String.valueOf(mEndDrillTime);

        Map<String, Object> params = new HashMap<>();
        params.put("yaxlemin1", mChartManager.getYAxisMinimum());
        params.put("yaxlemax1", mChartManager.getYAxisMaximum());
        // 防止点不完，补点
        if (!mPdjList.isEmpty()) {
            // Pads to five points per used second by repeating the last value, e.g. 500 s needs
            // 2500 points; an empty list is left empty.
            if (mPdjList.size() < usedSecond * 5) {
                int lessValue = usedSecond * 5 - mPdjList.size();
                for (int i = 0; i < lessValue; i++) {
                    mPdjList.add(mPdjList.get(mPdjList.size() - 1));
                }
                LogUtils.e("补点数量：" + lessValue);
            }
        }

        // The chart payload holds the y-axis range, the recorded points and the template
        // amplitude, serialized to one JSON string.
        params.put("line1", mPdjList);
        params.put("templateline1", mChartManager.getDataAmplitude());
        String lineJson = GsonUtils.toJson(params);

        Map<String, String> paramsData = new HashMap<>();
        // Done count is the bean's total minus the count left in mDrillTotalCount.
        paramsData.put("qty", String.valueOf(mDrillBean.drillTotalCount - mDrillTotalCount));   // 完成次数
        paramsData.put("strength", String.valueOf(mMaxStrength));       // 最大肌力

        // Evaluations store only the report score; other drills store average pressure and both
        // maximum values.
        if (isPdjpgType()) {
            if (mReportParam != null) {
                paramsData.put("yl_pdjpg_result", mReportParam.getResult());       // 评估结果 -- 综合评分
            }
        } else {
            paramsData.put("rpressure", String.valueOf((int) mStressAverage));     // 平均发压
            paramsData.put("muscle1", String.valueOf(mIMaxValue));       // 最大肌肉一级收缩力
            paramsData.put("muscle2", String.valueOf(mIIMaxValue));       // 最大肌肉二级收缩力
        }

        String resultJson = GsonUtils.toJson(paramsData);
        Map<String, String> pars2 = new HashMap<>();
        // The evaluation report fields are filled only once a report was received; without it the
        // JSON is an empty map.
        if (isPdjpgType()) {
            if (mReportParam != null) {
                mReportParam.air_status = mTvAirStatus.getText().toString();
                pars2.put("AP.P.S.V", mReportParam.air_status);
                pars2.put("AP.S.A.V", this.mReportParam.getResult());
                pars2.put("AP.C.I.V", String.valueOf(mReportParam.i_level));
                pars2.put("AP.C.II.V", String.valueOf(mReportParam.ii_level));
                pars2.put("AP.S.R.V", String.valueOf(mReportParam.jxy));
                pars2.put("AP.S.S.V", String.valueOf(mReportParam.pdssy));
                pars2.put("AP.CI.SS.V", String.valueOf(mReportParam.i_xw_cxssy));
                pars2.put("AP.CI.ST.V", String.valueOf(mReportParam.i_xw_cxsj));
                pars2.put("AP.CI.LV.V", String.valueOf(mReportParam.i_xw_level));
                pars2.put("AP.CII.FS.V", String.valueOf(mReportParam.ii_xw_ksssy));
                pars2.put("AP.CII.SC.V", String.valueOf(mReportParam.ii_xw_ssgs));
                pars2.put("AP.CII.LV.V", String.valueOf(mReportParam.ii_xw_level));
            }
        }
        // Non-evaluation drills send an empty report string.
        String docmentreportparam = isPdjpgType() ? GsonUtils.toJson(pars2) : "";
        // Captured as final for the callbacks, which reuse it for the retry and the result
        // dialogs.
        boolean finalIsCompleted = isStageDrillComplete;
        // The project code is parsed as a long, so an empty code (as left by deleteCommand) makes
        // this call throw.
        EasyHttp.post((AppApplication) Utils.getApp())
                .api(new SaveRecordApi(
                        LoginUtils.readUserInfo().getDocmentidx(),
                        mDrillParam.getProjectKind(),
                        mDrillParam.getProjectTypeId(),
                        Long.parseLong(mDrillParam.getProjectCode()),
                        mDrillParam.getDrillName(),
                        planSecond,
                        usedSecond,
                        st,
                        stc,
                        se,
                        sec,
                        mDrillParam.getSchemeCode(),
                        mDrillParam.getSchemeStageCode(),
                        mDrillParam.getSchemeStageProjectCode(),
                        mDrillParam.getSchemeTcocomparitionCode(),
                        isStageDrillComplete,
                        mDrillParam.getProjectPlanCode(),
                        lineJson,
                        resultJson,
                        docmentreportparam
                ))
                .request(new HttpCallback<HttpData<SaveRecordApi.Bean>>(this) {

                    @Override
                    public void onSucceed(HttpData<SaveRecordApi.Bean> data) {
                        // Resets counters and controls before any dialog or finish.
                        resetData();
                        // 上传训练指令
                        if (data.getData() != null) {
                            // Device drill commands are uploaded with the new record's code.
                            BleModel.getBleModel(mActivity).uploadDrillCommand(String.valueOf(data.getData().getTbidocmentrecordcode()));
                        }
                        mIsUpdateStartTime = true;
                        // Scheme drills close the screen; standalone evaluations show the level
                        // remark with an option to view the report.
                        if (isPdjpgType()) {
                            if (mDrillParam.isScheme()) {
                                finish();
                            } else {
                                if (finalIsCompleted) {
                                    DialogUtils.showConfirm(getContext(),
                                            R.string.evaluate_end,
                                            mReportParam.getLevelRemark(),
                                            R.string.ok,
                                            R.string.look,
                                            new MessageDialog.OnListener() {

                                                @Override
                                                public void onConfirm(BaseDialog dialog) {

                                                }

                                                @Override
                                                public void onCancel(BaseDialog dialog) {
                                                    // The report screen is built from the same report
                                                    // JSON that was just saved, plus end time and used
                                                    // seconds.
                                                    LoadReportApi.Bean bean = new LoadReportApi.Bean(docmentreportparam);
                                                    bean.time = TimeUtils.millis2String(mEndDrillDate);
                                                    bean.duration = usedSecond;
                                                    YlpdjpgReportActivity.start(getContext(), "1001", data.getData().getTbidocmentrecordcode(), bean);
                                                }
                                            });
                                } else {
                                    DialogUtils.showTip(getContext(),
                                            R.string.evaluate_end,
                                            R.string.evaluate_no_complete,
                                            R.string.ok,
                                            null);
                                }
                            }
                        } else {
                            // Outside a scheme, a result dialog offers the record list; stage
                            // drills close the screen after either button.
                            if (mDrillParam.isScheme()) { // 方案的训练直接退出
                                finish();
                            } else {
                                DialogUtils.showConfirm(getContext(),
                                        R.string.drill_end,
                                        finalIsCompleted ? R.string.drill_completed_end_tip : R.string.drill_no_completed_end_tip,
                                        R.string.ok,
                                        R.string.look,
                                        new MessageDialog.OnListener() {

                                            @Override
                                            public void onConfirm(BaseDialog dialog) {
                                                if (isStageType()) {
                                                    finish();
                                                }
                                            }

                                            @Override
                                            public void onCancel(BaseDialog dialog) {
                                                String basiCode = String.valueOf(mDrillParam.getProjectTypeId());
                                                RecordListActivity.start(getContext(), mDrillParam.getDrillName(), basiCode, basiCode);
                                                if (isStageType()) {
                                                    finish();
                                                }
                                            }

                                        });
                            }
                            // Completion is broadcast on event 2005 for non-evaluation drills.
                            EventUtils.post(2005, finalIsCompleted);
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        // A failed save offers a retry that re-arms mIsSave and resends with the
                        // same completion flag; cancel drops the record and resets.
                        DialogUtils.showConfirm(getContext(), R.string.save_error,
                                StringUtils.getString(R.string.status_layout_retry),
                                new MessageDialog.OnListener() {

                                    @Override
                                    public void onConfirm(BaseDialog dialog) {
                                        mIsSave = true;
                                        saveDrill(finalIsCompleted);
                                    }

                                    @Override
                                    public void onCancel(BaseDialog dialog) {
                                        resetData();
                                    }
                                });
                    }

                });

    }

    @Override
    protected void quit() {
        // Quitting is blocked during the inflate wait.
        if (isAirInflateIng()) {
            return;
        }

        // A running drill is stopped with saving after confirmation, then the screen closes.
        if (isDrilling()) {
            DialogUtils.showConfirm(getContext(), R.string.confirm_quit, R.string.quit_end_drill,
                    dialog -> {
                        stopDrill(false, true);
                        finish();
                    });
        } else {
            // An idle screen stops without saving, which still sends release commands.
            stopDrill(false, false);
            finish();
        }
    }

    //-----------以下为自定义代码---------

    /**
     * 是否是阶段训练
     */
    private boolean isStageType() {
        // Drill type 1 is the stage mode, 2 the evaluation; every other type is treated as
        // template mode.
        return mDrillParam.getDrillType() == 1;
    }

    /**
     * 是否为评估项目
     */
    private boolean isPdjpgType() {
        return mDrillParam.getDrillType() == 2;
    }

    /**
     * 是否是模板模式
     */
    private boolean isTemplateMode() {
        return mDrillParam.getDrillType() != 1 && mDrillParam.getDrillType() != 2;
    }

    /**
     * 更新每个小动作的时间
     *
     * @param second 剩余的采集点数（每 5 个为 1 秒）
     */
    private void updateActionTime(int second) {
        if (second <= 0) {
            second = 0;
        }
        // Shows whole seconds rounded up: 12 points is 2 s plus a remainder, so 3s; 0 or less
        // shows 0s.
        mTvActionTime.setText((second / 5 + (second % 5 != 0 ? 1 : 0)) + "s");
    }

    /**
     * 更新训练次数
     *
     * @param drillCount 次数
     */
    private void updateDrillCount(int drillCount) {
        // Template modes show the template name in this view instead of a count.
        if (!isTemplateMode()) { //非模板模式才显示次数
            mTvDrillCount.setText(String.valueOf(drillCount));
        }
    }

    /**
     * 更新充气状态
     *
     * @param stringId 字资源 ID
     */
    private void updateAirStatus(int stringId) {
        // Only evaluations show the air status.
        if (isPdjpgType()) {
            mTvAirStatus.setText(stringId);
            mTvAirStatus.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 获取标题文本
     */
    private String getTitleText() {
        switch (mDrillParam.getDrillType()) {
            case 1:
                // Stage names have the fixed suffix text stripped; an empty name falls back to the
                // preset title.
                return !TextUtils.isEmpty(mDrillParam.getDrillName()) ? mDrillParam.getDrillName().replace("压力阶段训练", "") : StringUtils.getString(R.string.preset_drill_mode);
            case 2:
                return StringUtils.getString(R.string.pdjxl_ylpdjpg);
            case 3:
                return StringUtils.getString(R.string.template_fast_mode);
            case 4:
                return StringUtils.getString(R.string.template_slow_mode);
            case 5:
                return StringUtils.getString(R.string.template_fast_slow_mode);
            case 6:
                return StringUtils.getString(R.string.pnxl_low_stage);
            case 7:
                return StringUtils.getString(R.string.pnxl_height_stage);
            default:
                return StringUtils.getString(R.string.pdjxl_ylswfkxl);
        }
    }

    /**
     * 收到后台蓝牙消息
     *
     * @param event 事件总线
     */
    @Override
    protected void onMessageEvent(MessageEvent event) {
        // 2004 carries a pressure int, 2002 an AlarmData, 2006 a report, 2007 a template code to
        // drop.
        switch (event.type) {
            case 2004: {
                int stress = (int) event.data;
                // During the countdown every reading is collected for the average.
                if (isReadyState) {
                    mReadyStateStressList.add(stress);
                } else if (mPdjList.size() < totalTime * 5 / 1000 && !isAirInflateIng) {
                    isDrilling();
                }

                // Only in-range values reach mStress, so the sampler keeps the last valid reading.
                if (stress >= 0 && stress <= 150) {
                    mStress = stress;
                }

                // 非训练中自行更新压力
                if (!isDrilling()) {
                    // While drilling, mTimeRun refreshes the dial every 200 ms instead.
                    updateStress(true, stress);
                }
                break;
            }
            case 2002:
                AlarmData alarmData = (AlarmData) event.data;
                // Alarms are ignored while paused from the button.
                if ("继续".equals(mBtnStart.getText().toString())) {
                    return;
                }
                switch (alarmData.getB()) {
                    case 1: // 漏气
                        // A leak pauses the drill every time, but only the first alarm plays the
                        // sound and shows a dialog until it is answered.
                        pauseDrill(false);
                        if (isShowLeakAirDialog) {
                            return;
                        }
                        playSound(R.raw.leak);
                        isShowLeakAirDialog = true;
                        isStressNormal = false;
                        // Evaluations can only stop on a leak; other drills may retry, which
                        // re-inflates and resumes.
                        if (isPdjpg()) {
                            DialogUtils.showTip(getContext(), R.string.notice, R.string.air_leak, R.string.ok_2, dialog -> {
                                stopDrill(false, true);
                                isShowLeakAirDialog = false;
                            });
                        } else {
                            DialogUtils.showConfirm(getContext(), R.string.notice, R.string.air_leak,
                                    R.string.retry, R.string.common_cancel, new MessageDialog.OnListener() {

                                        @Override
                                        public void onConfirm(BaseDialog dialog) {
                                            // Cleared on retry so the base class does not take a
                                            // new start time for the resumed drill.
                                            mIsUpdateStartTime = false;
                                            restartDrill();
                                            isShowLeakAirDialog = false;
                                        }

                                        @Override
                                        public void onCancel(BaseDialog dialog) {
                                            stopDrill(false, true);
                                            isShowLeakAirDialog = false;
                                        }

                                    });
                        }
                        break;
                    case 2: // 压力过高
                        // Over-pressure acts once until startAirInflate or a new start re-arms
                        // isStressNormal.
                        if (isStressNormal) {
                            playSound(R.raw.stress_error);
                            isStressNormal = false;
                            isShowLeakAirDialog = true;
                            pauseDrill(false);
                            if (isPdjpg()) {
                                DialogUtils.showTip(getContext(), R.string.stress_error_drill_end, dialog -> {
                                    stopDrill(false, true);
                                    isShowLeakAirDialog = false;
                                });
                            } else {
                                DialogUtils.showConfirm(getContext(), R.string.notice, R.string.air_over, R.string.retry, R.string.common_cancel, new MessageDialog.OnListener() {

                                    @Override
                                    public void onConfirm(BaseDialog dialog) {
                                        mIsUpdateStartTime = false;
                                        isShowLeakAirDialog = false;
                                        restartDrill();
                                    }

                                    @Override
                                    public void onCancel(BaseDialog dialog) {
                                        isShowLeakAirDialog = false;
                                        stopDrill(false, true);
                                    }

                                });
                            }
                        }
                        break;
                    case 3:
                        // Alarm type 3 only pauses, with no dialog.
                        pauseDrill(false);
                        break;
                }
                break;
            case 2006:
                hideDialog();
                removeCallbacks(mReadReportRun);
                // Only the first report after a start is taken; later events are ignored until
                // startDrill clears mReportParam.
                if (mReportParam == null) {
                    mReportParam = (LoadReportApi.Bean.ReportParam) event.data;
                    if (isPdjpgType()) {
                        // 立即停止阶段训练
                        CommandUtils.sendDrillStatus(0, false);
                        // Evaluations save on the report with completion true; this is the save
                        // that stopDrill skipped.
                        saveDrill(true);
                    }
                }
                break;
            case 2007:
                // The event data must be a Long, matching deleteCommand's parameter.
                deleteCommand((long) event.data);
                break;

        }

    }

    @Override
    protected int getNameType() {
        return mDrillParam.getProjectTypeId();
    }

    @Override
    protected boolean isPdjpg() {
        return isPdjpgType();
    }

    @Override
    protected int getCurrentDrillValue() {
        return mStress;
    }

    @Override
    protected String getCurrentDrillTimeStr() {
        return mTimeView.getFormatDataText();
    }

    @Override
    protected boolean isShowDrillWindow() {
        // The floating window also counts as shown during the countdown.
        return super.isShowDrillWindow() || isReadyState;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Orientation changes are handled here, so the activity redraws the layout itself.
        updateScreenOrientation();
    }

    /**
     * 更新横竖屏
     */
    private void updateScreenOrientation() {
        // Portrait shows the dial and controls; landscape hides them so the chart fills the
        // screen.
        if (ScreenUtils.isPortrait()) {
            mLayoutDashboard.setVisibility(View.VISIBLE);
            mTvAirInflate.setVisibility(View.VISIBLE);
            if (!isPdjpgType()) {
                sressCountLl.setVisibility(View.VISIBLE);
            }
            btnCl.setVisibility(View.VISIBLE);

            mTimeView.setBtnVisibility(isTemplateMode() ? View.VISIBLE : View.GONE);
            mBtnSetDrillCommand.setVisibility(mDrillParam.isScheme() ? View.GONE : (isTemplateMode() ? View.VISIBLE : View.GONE));
        } else {
            mLayoutDashboard.setVisibility(View.GONE);
            sressCountLl.setVisibility(View.GONE);
            mTvAirInflate.setVisibility(View.GONE);
            btnCl.setVisibility(View.GONE);
            mBtnSetDrillCommand.setVisibility(View.GONE);
            mTimeView.setBtnVisibility(View.GONE);
        }
        if (mChartManager != null) {
            // Moves the chart back to the current screen of points after the layout change.
            mChartManager.moveCurrentScreenX();
        }
    }

    /**
     * 改变折线图左边距
     */
    private void onChangeChartLeftMargin() {
        if (mBarProperties == null) {
            return;
        }
        LineChart chart = findViewById(R.id.line_chart);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) chart.getLayoutParams();
        // Notched screens in landscape get 10 dp on both sides; otherwise the margins are 0.
        if (mBarProperties.isNotchScreen() && ScreenUtils.isLandscape()) {
            layoutParams.leftMargin = SizeUtils.dp2px(10);
            layoutParams.rightMargin = layoutParams.leftMargin;
        } else {
            layoutParams.leftMargin = 0;
            layoutParams.rightMargin = 0;
        }
        chart.setLayoutParams(layoutParams);
    }

    /**
     * 重置数据
     */
    private void resetData() {
        // Clears per-drill maxima and pause bookkeeping so the next drill starts from zero.
        mIMaxValue = 0;
        mIIMaxValue = 0;
        alarmStopTime = 0;
        alarmPauseTotalTime = 0;
        restockCountDown = AIR_RESTOCK_TIME;
        mBtnSetDrillCommand.setEnabled(true);
        mTvAirInflate.setEnabled(true);
        mTimeView.setEnabled(true);
        // Restores the spinner to the planned length and tells the device, with drilling off.
        mTimeView.setCurrent((int) (mPlanDrillTotalSecond));

        CommandUtils.sendDrillStatus(0, false);
        CommandUtils.sendTime(0, mTimeView.getCurrent());

        mBtnStart.setText(R.string.start);
        mBtnStop.setEnabled(false);
        if (isPdjpgType()) {
            mBtnStart.setVisibility(View.VISIBLE);
            mBtnStop.setVisibility(View.GONE);
        }
        mLayoutXCount.setEnabled(true);
        mTvXCount.setEnabled(true);

        // Shows the first action at key 0 and the count of entries in the bean's count map.
        if (mDrillBean != null) {
            DrillCommandBean commandBean = mDrillBean.commandMap.get(0L);
            if (commandBean != null) {
                // 因为bean中的表示的是秒数 -- 由于这边每200毫秒调用一次所以要转换成200毫秒
                commandCountDownTime = commandBean.secondTime * 5;
                mTvActionName.setText(commandBean.name);
                mTvActionTime.setText(commandBean.secondTime + "s");
            }
            updateDrillCount(mDrillBean.countMap.size());
        }

    }

    /**
     * 重新画图
     */
    private void rePreviewChart() {
        // Without project parameters the old chart and bean are kept.
        if (mDrillParam.getProjectParam().isEmpty()) {
            return;
        }
        // The bean is built from the planned seconds and the measured average pressure, so the
        // template scales to this session's baseline.
        this.mDrillBean = DrillParamUtils.getDrillBean((int) mPlanDrillTotalSecond, (int) mStressAverage, mDrillParam.getProjectParam(), true);
        mChartManager.reCreate(mLayoutLineChart, (int) mPlanDrillTotalSecond);
        mChartManager.addEntryAmplitude(this.mDrillBean.amplitudeList);
        // The starting count is the number of count-map entries.
        this.mDrillTotalCount = mDrillBean.countMap.size();
        updateDrillCount(mDrillTotalCount);

    }
}
