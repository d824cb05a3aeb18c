/*
 * Runs a two-channel EMG training or assessment session on one screen: the first chart and the
 * live value come from event 2008, the second from event 2009, and the drill type chooses which
 * controls show and which device commands are sent. Device values arrive as events and are cached
 * in fields. mTimeRun copies them into two sample buffers every 200 ms and counts the plan time
 * down against the wall clock, while mDrillRunnable drains the buffers onto the charts, sounds and
 * threshold counters. The expected order is initView, initData, start button, countdown dialog,
 * timers, stopDrill, then (for the two assessment types) a five-part device report, then
 * saveDrill. saveDrill posts the record on an IO thread and finishes in resetData.
 */
package com.selviro.ysframework.ui.drill.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.Placeholder;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.Utils;
import com.hjq.base.BaseDialog;
import com.hjq.http.EasyHttp;
import com.hjq.http.model.ResponseClass;
import com.selviro.ysframework.R;
import com.selviro.ysframework.aop.SingleClick;
import com.selviro.ysframework.app.AppApplication;
import com.selviro.ysframework.app.AppConstant;
import com.selviro.ysframework.bean.DeviceInfo;
import com.selviro.ysframework.bean.DrillBean;
import com.selviro.ysframework.bean.DrillCommandBean;
import com.selviro.ysframework.bean.EMGDrillParam;
import com.selviro.ysframework.bean.JdpgbgBleBean;
import com.selviro.ysframework.bean.ProjectParamBean;
import com.selviro.ysframework.ble.BleModel;
import com.selviro.ysframework.http.api.LoadReportApi;
import com.selviro.ysframework.http.api.SaveRecordApi;
import com.selviro.ysframework.http.kfq.api.ConsumableUseApi;
import com.selviro.ysframework.http.kfq.api.KfqLoadJdpgReportLevelApi;
import com.selviro.ysframework.http.model.HttpData;
import com.selviro.ysframework.manager.LineChartsManager;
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
import com.selviro.ysframework.ui.record.activity.JdpdjpgReportActivity;
import com.selviro.ysframework.ui.record.activity.RecordListActivity;
import com.selviro.ysframework.utils.TimeUtils;
import com.selviro.ysframework.views.NumericalAdjustmentView;
import com.selviro.ysframework.widget.DrillWindow;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

/**
 * Implements the drill hooks declared by BaseDrillActivity (startDrill, pauseDrill, stopDrill,
 * completeDrill, saveDrill, quit). Most session state lives in plain fields shared between the
 * click handlers, the event handler and two repeating runnables, all of which post to the UI
 * thread. Base-class fields such as mPlanDrillTotalSecond (seconds) and mDrillTotalTime (remaining
 * milliseconds) are read and written here directly.
 */
public final class EMGDrillActivity extends BaseDrillActivity {

    /**
     * The extra key "data" must match the one read by getSerializable in initData. If the
     * parameter is missing there, the screen shows a toast and finishes one second later.
     */
    public static void start(Context context, EMGDrillParam param) {
        Intent intent = new Intent(context, EMGDrillActivity.class);
        intent.putExtra("data", param);
        context.startActivity(intent);
    }

    /**
     * Drill type codes compared against EMGDrillParam.getDrillType(). resetData and initData also
     * compare the raw literals 4 and 5, which are the two assessment types, so renumbering these
     * constants means updating those literals too.
     */
    public static final int DRILL_TYPE_JDSWFKXL = 1;
    public static final int DRILL_TYPE_JDCF = 2;
    public static final int DRILL_TYPE_PNXL = 3;
    public static final int DRILL_TYPE_JDPDJPG_1 = 4;
    public static final int DRILL_TYPE_JDPDJPG_3 = 5;


    private Button mBtnStart;
    private Button mBtnStop;
    private View btnCl;
    private NumericalAdjustmentView mEmgTime;
    private NumericalAdjustmentView emgThreshold;
    private NumericalAdjustmentView emgThreshold2;
    ViewGroup mLineChartLl;
    ViewGroup mLineChart2Ll;
    private TextView mTvRealTime;
    private TextView mTvRealTime2;

    TextView mBtSetLevel;
    /**
     * The first manager draws line_chart from mPdjList samples and holds the template amplitude
     * curve. The second draws line_chart2 from mFjList samples with a flat threshold line. Both
     * are built in initData and rebuilt in rePreviewChart.
     */
    LineChartsManager mChartManager;
    LineChartsManager mChartManager2;

    private TextView mEmgExceedCount;
    private View emgPdjyzLl;
    private View emgStrengthLl;
    NumericalAdjustmentView emgPdjyz;
    private TextView mEmgPdjExceedCount;
    /**
     * Stays null until initData reads the intent extra. isPdjpg checks for null, but most other
     * methods dereference it directly, so they must only run after a successful initData.
     */
    EMGDrillParam mDrillParam = null;
    private ViewGroup mEmgPgTimeLl;
    private TextView mEmgPgTime;
    private ViewGroup mEmgVTime;
    private ViewGroup mEmgVMould;

    // region EMG
    private int mPdjRealValue = 0;
    /**
     * Latest abdominal value from event 2009. mTimeRun copies it into mFjList every 200 ms, so a
     * value that changes between ticks is never buffered.
     */
    private int mFjRealValue = 0;
    /**
     * Remaining repetitions: mDrillRunnable sets this to mDrillBean.drillTotalCount minus the
     * countMap entry reached. It is saved as "qty".
     */
    private int mDrillCount = 0;
    /**
     * Numbers of 200 ms samples at or above the abdominal threshold and the pelvic threshold. The
     * labels multiply each count by 0.2 to show seconds.
     */
    private int mExceedThresholdCount = 0;
    private int mExceedPdjThresholdCount = 0;

    // region 点亮起误差
    /**
     * 收紧时松弛有点亮
     */
    private boolean isCheckedDischarge = false;
    /**
     * 是否有放电
     */
    private boolean isDischarge = false;
    /**
     * 当前图标上的放松状态
     */
    private boolean isRelex = true;
    // endregion 点亮起误差

    // endregion EMG

    private int mAvg = 0;

    /**
     * Built by rePreviewChart when the countdown dialog closes, before the timers are posted.
     * mDrillRunnable reads its soundMap, commandMap and countMap on every sample.
     */
    private DrillBean mDrillBean = null;

    /**
     * Pelvic values received while the countdown dialog is open (isStartClick true). The list is
     * cleared on reset.
     */
    private final List<Integer> mStartDataList = new ArrayList<>();
    /**
     * True from startDrill until the countdown dialog is dismissed. While it is true, event 2008
     * values go to mStartDataList without filtering.
     */
    private boolean isStartClick = false;

    // region 评估训练
    TextView mTvXCount;
    NumericalAdjustmentView emgStrength;
    private View layoutXCount;
    private ViewGroup mLinearLayout1;
    private ViewGroup mLinearLayout2;
    private Placeholder emgFjyzPl;
    /**
     * Index into the "30s".."180s" list of the x-count dialog. The value 1 preselects "60s" the
     * first time the dialog opens.
     */
    int mXCountSelectIndex = 1;

    /**
     * Collects the five report parts sent by the device after an assessment. saveDrill serialises
     * it into params2 and the level request.
     */
    private LoadReportApi.Bean.ReportParam mReportParam = new LoadReportApi.Bean.ReportParam();
    /**
     * One flag for each report part type, 0x1E through 0x22. All five must be set before the
     * report is saved, and they are cleared again at that point.
     */
    private boolean is30 = false;
    private boolean is31 = false;
    private boolean is32 = false;
    private boolean is33 = false;
    private boolean is34 = false;
    // endregion 评估训练

    private long startTime = 0;
    /**
     * Snapshot of mDrillTotalTime taken when the countdown closes. It is the countdown base for
     * mTimeRun and caps each buffer at totalTime/1000*5 samples; for 900000 ms that cap is 4500.
     */
    private long totalTime = 0;
    /**
     * Index of the next buffered sample to draw. Times 200 it gives the session time in ms that
     * keys the DrillBean maps.
     */
    private int mPdjIndex = 0;
    private int mFjIndex = 0;
    /**
     * Offset in seconds set by a type-3 command. It shifts commandMap lookups while the current
     * state is "tightened".
     */
    private int commandTime = 0;

    /**
     * alarmStopTime is when the current pause began (0 when not paused). alarmPauseTotalTime adds
     * up all paused milliseconds, which mTimeRun subtracts from elapsed time.
     */
    private long alarmStopTime = 0;
    private long alarmPauseTotalTime = 0;

    /**
     * Sample buffers filled by mTimeRun at 5 per second and read by mDrillRunnable through
     * mPdjIndex and mFjIndex. They are cleared only when the countdown closes.
     */
    private final List<Integer> mPdjList = new ArrayList<>();
    private final List<Integer> mFjList = new ArrayList<>();

    /**
     * Set by quit after confirming. The end-of-save dialogs check it to decide whether confirming
     * also closes the screen.
     */
    private boolean isFinishActivity = false;

    /**
     * Layout inflated by the base class; the ids looked up in initView must exist in it.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.emg_drill_activity;
    }

    @Override
    protected void initView() {
        // Default plan is 15 minutes: 900 s, and 900000 ms remaining. initData may replace it for
        // assessment or scheme drills.
        mPlanDrillTotalSecond = 15 * 60;
        mDrillTotalTime = mPlanDrillTotalSecond * 1000;

        mBtnStart = findViewById(R.id.btn_start);
        mBtnStop = findViewById(R.id.btn_stop);
        btnCl = findViewById(R.id.btnCl);
        mEmgTime = findViewById(R.id.emgTime);
        emgThreshold = findViewById(R.id.emgThreshold);
        mLineChartLl = findViewById(R.id.line_chart_ll);
        mLineChart2Ll = findViewById(R.id.line_chart2_ll);
        mTvRealTime = findViewById(R.id.tv_live_value_pdj);
        mTvRealTime2 = findViewById(R.id.tv_live_value_fj);
        mBtSetLevel = findViewById(R.id.tv_drill_level);
        mEmgExceedCount = findViewById(R.id.emgExceedCount);
        emgPdjyzLl = findViewById(R.id.emgPdjyzLl);
        emgStrengthLl = findViewById(R.id.emgStrengthLl);
        emgPdjyz = findViewById(R.id.emgPdjyz);
        mEmgPdjExceedCount = findViewById(R.id.emgPdjExceedCount);
        mEmgPgTimeLl = findViewById(R.id.emgPgTimeLl);
        mEmgPgTime = findViewById(R.id.emgPgTime);
        mEmgVMould = findViewById(R.id.emgVMould);
        mEmgVTime = findViewById(R.id.emgVTime);
        emgPdjMax = findViewById(R.id.emgPdjMax);
        emgPdjMin = findViewById(R.id.emgPdjMin);

        // 阈值
        emgThreshold2 = findViewById(R.id.emgThreshold2);

        emgStrength = findViewById(R.id.emgStrength);
        layoutXCount = findViewById(R.id.layout_x_count);
        mTvXCount = findViewById(R.id.tv_x_count);
        mLinearLayout1 = findViewById(R.id.linearLayout1);
        mLinearLayout2 = findViewById(R.id.linearLayout2);
        emgFjyzPl = findViewById(R.id.emgFjyzPl);

        // One onClick handler serves all four views; it dispatches on the view id.
        setOnClickListener(R.id.tv_drill_level, R.id.btn_start, R.id.btn_stop, R.id.layout_x_count);
    }

    /**
     * Returns the screen to its idle state after a session or at init: stops stimulation and
     * discharge, re-enables controls, zeroes counters and labels, restores the clock to the plan
     * time and sends that time to the device.
     */
    private void resetData() {
        // Checked before setIsDrilling(false) because it needs the old drilling state. Only the
        // JDCF type needs an explicit stop here.
        if (isDrilling() && mDrillParam.getDrillType() == DRILL_TYPE_JDCF) {
            CommandUtils.sendDrillStatus(4, false);
        }
        setIsDrilling(false);
        setBtnEnable(true);
        mStartDataList.clear();

        // The JDCF type keeps its pelvic threshold across sessions, because rePreviewChart copies
        // it into the template. Other types start again at 0.
        if (mDrillParam.getDrillType() != DRILL_TYPE_JDCF) {
            emgPdjyz.setCurrent(0);
        }
        mDrillCount = 0;
        mExceedThresholdCount = 0;
        mExceedPdjThresholdCount = 0;

        mTvRealTime.setText(getString(R.string.live_data_unit_pdj, 0));
        mTvRealTime2.setText(getString(R.string.live_data_unit_fj, 0));
        mEmgExceedCount.setText(MyUtils.getStringColon(R.string.text_cgyzcs) + "0s");
        emgPdjMax.setText(getString(R.string.jdpg_max_value, 0));
        emgPdjMin.setText(getString(R.string.jdpg_min_value, 0));
        mEmgPdjExceedCount.setText(MyUtils.getStringColon(R.string.text_cgyzcs) + "0s");

        int drillType = mDrillParam.getDrillType();
        // Assessment types: the pelvic exceed label is hidden and the evaluation clock shows the
        // full plan, for example "01:20" style text for 80 s from second2Clock.
        if (drillType == 4 || drillType == 5) {
            mEmgPdjExceedCount.setVisibility(View.GONE);
            mEmgPgTime.setText(TimeUtils.INSTANCE.second2Clock((int) mPlanDrillTotalSecond, 2));
        }

        // A discharge still active from the session is switched off on the device before the flags
        // are cleared, so the next session starts without it.
        if (isDischarge) {
            CommandUtils.sendDischarge(false);
        }
        isDischarge = false;
        isCheckedDischarge = false;

        // Resets remaining time to the full plan, for example 180 s gives 180000 ms, so a new
        // session counts down from the start again.
        mDrillTotalTime = mPlanDrillTotalSecond * 1000;
        mEmgTime.setCurrent((int) mPlanDrillTotalSecond);

        // The strength peak is reported as "strength" in the saved record, so it must not carry
        // over between sessions.
        mMaxStrength = 0;
        emgStrength.setCurrent(0);

        CommandUtils.sendTime(4, mEmgTime.getCurrent());
    }

    /**
     * Reads the drill parameter, switches the device project type, builds the charts, adapts the
     * layout to the drill type, then resets and wires the number controls. The order matters:
     * assessment types change mPlanDrillTotalSecond before resetData, so the clock and the
     * remaining time use 80 s or 180 s.
     */
    @Override
    protected void initData() {
        super.initData();

        mDrillParam = (EMGDrillParam) getSerializable("data");
        // Without a parameter nothing else can run, so the method shows a toast, finishes one
        // second later and returns before any device command is sent.
        if (mDrillParam == null) {
            toast("数据有误");
            postDelayed(this::finish, 1000);
            return;
        }
        // 切换通道
        CommandUtils.sendSwitchTypeProject(String.valueOf(mDrillParam.getProjectTypeId()));

        // Passed to DrillParamUtils.getDrillBean and saved as "yaxlebase1": 4 for assessment
        // types, 2 otherwise.
        mAvg = isPdjpg() ? 4 : 2;
        setTitle(mDrillParam.getTitle());
        // Type 4 charts are created with fixed 80/80 arguments. All other types use 60 and the
        // current plan seconds, which is still 900 here for type 5 until rePreviewChart rebuilds
        // the charts.
        if (mDrillParam.getDrillType() == 4) {
            mChartManager = new LineChartsManager(findViewById(R.id.line_chart), true, true, 50, 80, 80, null);
            mChartManager2 = new LineChartsManager(findViewById(R.id.line_chart2), true, true, 50, 80, 80, null);
        } else {
            mChartManager = new LineChartsManager(findViewById(R.id.line_chart), true, true, 50, 60, (int) mPlanDrillTotalSecond, null);
            mChartManager2 = new LineChartsManager(findViewById(R.id.line_chart2), true, true, 50, 60, (int) mPlanDrillTotalSecond, null);
        }
        switch (mDrillParam.getDrillType()) {
            case DRILL_TYPE_JDSWFKXL:
            case DRILL_TYPE_PNXL:
                mEmgVTime.setVisibility(View.GONE);
                emgPdjyzLl.setVisibility(View.GONE);
                mEmgPdjExceedCount.setVisibility(View.GONE);
                mEmgPgTimeLl.setVisibility(View.GONE);
                emgPdjMax.setVisibility(View.GONE);
                emgPdjMin.setVisibility(View.GONE);

                // The ConstraintLayout Placeholder takes over the position of emgFjyzLl for these
                // two types, while the strength and pelvic-threshold rows are hidden.
                emgFjyzPl.setContentId(R.id.emgFjyzLl);
                emgStrengthLl.setVisibility(View.GONE);

                // Scheme drills send their own drill time after resetData, so the default plan
                // time is sent only for free drills.
                if (!mDrillParam.isScheme()) {
                    CommandUtils.sendTime(4, (int) mPlanDrillTotalSecond);
                }
                break;
            case DRILL_TYPE_JDCF:
                mEmgVTime.setVisibility(View.GONE);
                mEmgPgTimeLl.setVisibility(View.GONE);
                emgPdjMax.setVisibility(View.GONE);
                emgPdjMin.setVisibility(View.GONE);
                mEmgPdjExceedCount.setVisibility(View.GONE);
                mEmgExceedCount.setVisibility(View.GONE);

                ((ViewGroup) emgFjyzPl.getParent()).removeView(emgFjyzPl);
                if (!mDrillParam.isScheme()) {
                    CommandUtils.sendTime(4, (int) mPlanDrillTotalSecond);
                }
                break;
            // Assessment types use a fixed project code and parameter, so no template dialog is
            // needed. For free drills the title becomes the drill name saved with the record.
            case DRILL_TYPE_JDPDJPG_1:
                mEmgVMould.setVisibility(View.GONE);
                layoutXCount.setVisibility(View.GONE);
                if (!mDrillParam.isScheme()) {
                    mDrillParam.setDrillName(mDrillParam.getTitle());
                    mDrillParam.setProjectCode(String.valueOf(347761506470854656L));
                }
                // Set before resetData so the 80 s plan reaches mDrillTotalTime, the clock and the
                // device time command.
                mPlanDrillTotalSecond = 80;
                mDrillParam.setProjectParam(new ProjectParamBean(52, 347761506470854656L));
                CommandUtils.sendAmplitude(2, emgThreshold2.getCurrent());
                break;
            case DRILL_TYPE_JDPDJPG_3:
                mEmgVMould.setVisibility(View.GONE);
                layoutXCount.setVisibility(View.GONE);
                if (!mDrillParam.isScheme()) {
                    mDrillParam.setDrillName(mDrillParam.getTitle());
                    mDrillParam.setProjectCode(String.valueOf(381817549035143168L));
                }
                mPlanDrillTotalSecond = 60 * 3;
                mDrillParam.setProjectParam(new ProjectParamBean(52, 381817549035143168L));
                CommandUtils.sendAmplitude(2, emgThreshold2.getCurrent());
                break;
        }

        // Runs after the type switch so it sees the final plan time and the views the switch hid.
        resetData();

        // 是否可拖动
        mChartManager.setDragEnabled(false);
        mChartManager2.setDragEnabled(false);

        // 方案训练
        if (mDrillParam.isScheme() && !isPdjpg()) {
            // Scheme training takes its duration from the plan, so the manual drill block is
            // hidden and the time control is disabled below. This overrides the 900 s that
            // resetData just applied.
            findViewById(R.id.emgDrillLl).setVisibility(View.GONE);

            mPlanDrillTotalSecond = mDrillParam.getDrillTime();
            CommandUtils.sendTime(4, (int) mPlanDrillTotalSecond);
            mDrillTotalTime = mPlanDrillTotalSecond * 1000;

            mEmgTime.setCurrent(mDrillParam.getDrillTime());

            // 禁用掉所有时间组件
            mEmgTime.setEnabled(false);
        }


        // region 点击事件
        mEmgTime.setOnNumberChangeListener((current, isAdd) -> {
            // Editing the clock while idle changes the plan length and sends the new seconds to
            // the device right away.
            mPlanDrillTotalSecond = current;
            CommandUtils.sendTime(4, current);
            return null;
        });
        // The two threshold controls mirror each other. Only a change to emgThreshold2 sends the
        // amplitude command.
        emgThreshold.setOnNumberChangeListener((current, isAdd) -> {
            emgThreshold2.setCurrent(current);
            return null;
        });
        emgThreshold2.setOnNumberChangeListener((current, isAdd) -> {
            emgThreshold.setCurrent(current);
            CommandUtils.sendAmplitude(2, emgThreshold2.getCurrent());
            return null;
        });
        // Each step sends a relative up or down strength command, not an absolute value. The
        // device reports the resulting level back through event 2001.
        emgStrength.setOnNumberChangeListener((current, isAdd) -> {
            CommandUtils.sendStrength(4, isAdd);
            return null;
        });
        // endregion 点击事件

        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // Applies the landscape layout when the screen opens in landscape.
            // onConfigurationChanged returns early unless a drill is running.
            onConfigurationChanged(getResources().getConfiguration());
        }

        // Assessment types show only one of start and stop at a time; setBtnEnable swaps them as
        // the drill starts and ends.
        if (isPdjpg()) {
            mBtnStart.setVisibility(View.VISIBLE);
            mBtnStop.setVisibility(View.GONE);
        }
    }

    /**
     * The start button acts as a three-state toggle keyed on its text and the drilling flag: "继续"
     * resumes, a running drill pauses, otherwise a new session starts. The other ids handle
     * stopping, the x-count dialog and template selection.
     */
    @SingleClick
    @Override
    public void onClick(View view) {
        LogUtils.e("打印了");
        switch (view.getId()) {
            case R.id.btn_start: {
                // 改成暂停
                if ("继续".equals(mBtnStart.getText().toString())) {
                    // The JDCF type cannot resume with zero stimulation strength; the user is
                    // asked to raise it first.
                    if (mDrillParam.getDrillType() == DRILL_TYPE_JDCF && emgStrength.getCurrent() == 0) {
                        DialogUtils.showTip(getContext(), R.string.pdj_intensity_tips);
                        return;
                    }

                    mMaxStrength = Math.max(mMaxStrength, emgStrength.getCurrent());
                    LogUtils.e("最大强度：" + mMaxStrength);

                    playSound(R.raw.drill_agaiin);
                    CommandUtils.sendDrillStatus(4, true);

                    // Adds the paused span to the total that mTimeRun subtracts. For example,
                    // pausing at t=10000 and resuming at t=13000 adds 3000 ms, so the countdown
                    // does not move while paused.
                    alarmPauseTotalTime += System.currentTimeMillis() - alarmStopTime;
                    alarmStopTime = 0;

                    // 运行定时器
                    post(mTimeRun);
                    // Both runnables restart; mTimeRun recomputes remaining time from the wall
                    // clock, so nothing else needs adjusting on resume.
                    post(mDrillRunnable);
                    mBtnStart.setText("暂停");
                    emgStrength.setEnabled(false);
                } else if (isDrilling()) {
                    if (isDischarge) {
                        CommandUtils.sendDischarge(false);
                    }
                    isDischarge = false;
                    isCheckedDischarge = false;
                    CommandUtils.sendDrillStatus(4, false);
                    emgStrength.setCurrent(0);
                    playSound(R.raw.drill_pause);
                    // The stamp is kept from the first pause, so a repeated pause click does not
                    // shorten the paused span that resume adds up.
                    if (alarmStopTime == 0) {
                        alarmStopTime = System.currentTimeMillis();
                    }
                    removeCallbacks();
                    mBtnStart.setText("继续");
                    emgStrength.setEnabled(true);
                } else {
                    if (MyUtils.checkConnect(getContext())) {
                        DeviceInfo deviceInfo = BleUtils.getInstance().getDeviceInfo();
                        // A lease count of -1 skips the check, 0 blocks the start, and assessment
                        // types are never blocked. After a successful use, a positive count is
                        // decremented locally.
                        if (!isPdjpg() && deviceInfo != null && deviceInfo.getLeaseCount() != -1 && deviceInfo.getLeaseCount() == 0) {
                            DialogUtils.showTip(getContext(), R.string.lease_remaining_number_not_enough);
                            return;
                        }
                        // A template parameter is required because rePreviewChart builds the
                        // DrillBean from it when the countdown ends.
                        if (mDrillParam.getProjectParam().isEmpty()) {
                            toast(R.string.please_set_template);
                            return;
                        }
                        showDialog();
                        // startDrill runs only inside this callback, after the consumable request
                        // has answered, with the progress dialog hidden first.
                        ConsumableUseApi.useConsumable(this, "20", bean -> {
                            if (!isPdjpg() && deviceInfo != null && deviceInfo.getLeaseCount() > 0) {
                                deviceInfo.setLeaseCount(deviceInfo.getLeaseCount() - 1);
                            }

                            hideDialog();
                            startDrill();
                        });

                    }
                }
                break;
            }
            case R.id.btn_stop:
                // Stopping from the button saves the record as not completed after the user
                // confirms.
                DialogUtils.showConfirm(getContext(), R.string.confirm_stop, dialog -> stopDrill(false, true));
                break;
            case R.id.layout_x_count:
                new SelectDialog.Builder(this)
                        .setTitle(R.string.set_x_count)
                        .setList("30s", "60s", "90s", "120s", "180s")
                        .setSingleSelect()
                        .setSelect(mXCountSelectIndex)
                        .setListener(new SelectDialog.OnListener<String>() {
                            @Override
                            public void onSelected(BaseDialog dialog, HashMap<Integer, String> data) {
                                // Maps the chosen index to seconds: 0 keeps 30, 1→60, 2→90, 3→120,
                                // 4→180. If nothing is selected, xc stays 30 while
                                // mXCountSelectIndex keeps its old value.
                                int xc = 30;
                                Iterator<Integer> iterator = data.keySet().iterator();
                                if (iterator.hasNext()) {
                                    mXCountSelectIndex = iterator.next();
                                    switch (mXCountSelectIndex) {
                                        case 1:
                                            xc = 60;
                                            break;
                                        case 2:
                                            xc = 90;
                                            break;
                                        case 3:
                                            xc = 120;
                                            break;
                                        case 4:
                                            xc = 180;
                                            break;
                                    }
                                }
                                // Both charts are rebuilt with the new one-screen time over the
                                // current plan length, so they stay aligned.
                                mTvXCount.setText(String.valueOf(xc));
                                mChartManager.setOneScreenTime(xc);
                                mChartManager2.setOneScreenTime(xc);
                                mChartManager.reCreate(mLineChartLl, (int) mPlanDrillTotalSecond);
                                mChartManager2.reCreate(mLineChart2Ll, (int) mPlanDrillTotalSecond);
                            }

                            @Override
                            public void onCancel(BaseDialog dialog) {

                            }
                        })
                        .show();
                break;
            case R.id.tv_drill_level:
                // template type for the selected project type
                int templateType = 0;
                switch (String.valueOf(mDrillParam.getProjectTypeId())) {
                    case "3201": {
                        templateType = 41;
                        break;
                    }
                    case "3202": {
                        templateType = 42;
                        break;
                    }
                    case "3203": {
                        templateType = 43;
                        break;
                    }
                    case "3204": {
                        templateType = 52;
                        break;
                    }
                    case "3401": {
                        templateType = 20;
                        break;
                    }
                }
                new SetDrillTemplateDialog.Builder(getContext())
                        .setData(String.valueOf(mDrillParam.getProjectTypeId()), templateType)
                        .setListener(new SetDrillTemplateDialog.OnListener() {
                            @Override
                            public void onSelected(BaseDialog dialog, String projectCode, String tname, List<ProjectParamBean> paramBeanList) {
                                // The chosen template's code and parameters replace the current
                                // ones. Free JDCF drills also take the template name as the drill
                                // name saved with the record.
                                mDrillParam.setProjectCode(projectCode);
                                mBtSetLevel.setText(tname);
                                mDrillParam.setProjectParam(paramBeanList);

                                // 经皮脉冲训练
                                if (paramBeanList != null && !paramBeanList.isEmpty() && mDrillParam.getDrillType() == DRILL_TYPE_JDCF) {
                                    mDrillParam.setDrillName(tname);
                                    // 切换频率

                                    ProjectParamBean projectParamBean = paramBeanList.get(0);
                                    // The current pelvic threshold is stored into the first
                                    // parameter. Stimulation is stopped and strength zeroed before
                                    // the new channel and parameters are sent, so the old level
                                    // does not carry over to the new template.
                                    projectParamBean.threshold = emgPdjyz.getCurrent();
                                    CommandUtils.sendDrillStatus(4, false);
                                    emgStrength.setCurrent(0);

                                    // 切换通道
                                    BleUtils.getInstance().sendCommand(new byte[]{0x02, 0x46, 0x34, 0x32, 0x30, 0x31, 0x03});

                                    // Sends frequency, pulse width and the three timing values
                                    // from the first template parameter, then unlocks strength so
                                    // stimulation can be raised.
                                    CommandUtils.sendCustomParamCommand(1, projectParamBean.freq, projectParamBean.pulsewidth, projectParamBean.uptime, projectParamBean.ontime, projectParamBean.offtime);
                                    emgStrength.setEnabled(true);
                                }
                            }

                            @Override
                            public void onDelete(long projectCode) {
                                // Clears the template only when the deleted code is the one in
                                // use.
                                deleteCommand(projectCode);
                            }
                        }).show();
                break;
        }
    }

    @Override
    protected void onMessageEvent(MessageEvent event) {
        // Device data arrives here as typed events. Pelvic and abdominal values only update the
        // cached fields and labels; the timers do the buffering and drawing.
        switch (event.type) {
            // stimulation strength from the device
            case 2001:
                emgStrength.setCurrent((Integer) event.data);
                break;

            // template deleted
            case 2007:
                deleteCommand((Long) event.data);
                break;

            // pelvic floor muscle value
            case 2008:
                mPdjRealValue = (Integer) event.data;
                if (!isStartClick) {
                    // While the pelvic buffer is below its cap, a reading of 9999 or more, or any
                    // reading during discharge, is replaced by the last buffered sample. An empty
                    // buffer accepts the raw value. Before the first session totalTime is 0, so
                    // the cap is 0 and no filtering happens.
                    if (mPdjList.size() < (totalTime / 1000L) * 5) {
                        int tempValue = mPdjRealValue;
                        if ((!isDischarge && mPdjRealValue < 9999) || mPdjList.isEmpty()) {
                            tempValue = mPdjRealValue;
                        } else {
                            tempValue = mPdjList.get(mPdjList.size() - 1);
                        }
                        mPdjRealValue = tempValue;
                    }
                }
                // During the countdown, values go to mStartDataList, and the filter above is
                // skipped.
                if (isStartClick) {
                    mStartDataList.add(mPdjRealValue);
                }
                mTvRealTime.setText(getString(R.string.live_data_unit_pdj, mPdjRealValue));
                break;
            // abdominal muscle value
            case 2009:
                mFjRealValue = (Integer) event.data;
                if (!isStartClick) {
                    // Same substitution as the pelvic channel, using mFjList and its cap.
                    if (mFjList.size() < (totalTime / 1000L) * 5) {
                        int tempValue = mFjRealValue;
                        if ((!isDischarge && mFjRealValue < 9999) || mFjList.isEmpty()) {
                            tempValue = mFjRealValue;
                        } else {
                            tempValue = mFjList.get(mFjList.size() - 1);
                        }
                        mFjRealValue = tempValue;
                    }
                }
                mTvRealTime2.setText(getString(R.string.live_data_unit_fj, mFjRealValue));
                break;

            // evaluation report parts
            case 2010:
                // A report part arrived, so the pending read-report retry is cancelled.
                removeCallbacks(mReadReportRun);
                JdpgbgBleBean drillReportBean = (JdpgbgBleBean) (event.data);
                switch (drillReportBean.type) {
                    case 0x1E:
                        mReportParam.avg = drillReportBean.avg;
                        mReportParam.byxs = drillReportBean.byxs;
                        is30 = true;
                        break;
                    case 0x1F:
                        mReportParam.kssMax = drillReportBean.kssMax;
                        mReportParam.kssRestTime = drillReportBean.kssRestTime;
                        is31 = true;
                        break;
                    case 0x20:
                        mReportParam.mssAvg = drillReportBean.mssAvg;
                        mReportParam.mssByxs = drillReportBean.mssByxs;
                        mReportParam.mssRestTime = drillReportBean.mssRestTime;
                        is32 = true;
                        break;
                    case 0x21:
                        mReportParam.hjxAvg = drillReportBean.hjxAvg;
                        mReportParam.hjxByxs = drillReportBean.hjxByxs;
                        is33 = true;
                        break;
                    case 0x22:
                        mReportParam.pdjFatigue = drillReportBean.pdjFatigue;
                        mReportParam.pdjFatigue2 = drillReportBean.pdjFatigue2;
                        mReportParam.fjInvolvement = drillReportBean.fjInvolvement;
                        is34 = true;
                        break;
                }
                // The report is saved once all five parts have arrived in any order. The flags are
                // cleared first so a repeated part cannot trigger a second save.
                if (is30 && is31 && is32 && is33 & is34) {
                    is30 = false;
                    is31 = false;
                    is32 = false;
                    is33 = false;
                    is34 = false;
                    hideDialog();
                    CommandUtils.sendDrillStatus(4, false);
                    saveDrill(true);
                }
                break;
        }
    }

    /**
     * The base class uses this to identify the drill; here it is the project type id.
     */
    @Override
    protected int getNameType() {
        return mDrillParam.getProjectTypeId();
    }

    /**
     * Validates strength, locks the controls, sends the device start command for the drill type,
     * then shows the countdown. Buffers, timers and start times are set only when the countdown
     * dialog is dismissed, so the countdown is not counted in the session time.
     */
    @Override
    protected void startDrill() {
        // The remaining time is reset from the plan, which may have changed through the time
        // control since resetData.
        mDrillTotalTime = mPlanDrillTotalSecond * 1000;
        if (mDrillParam.getDrillType() == DRILL_TYPE_JDCF && emgStrength.getCurrent() == 0) {
            DialogUtils.showTip(getContext(), R.string.pdj_intensity_tips);
            return;
        }
        mMaxStrength = Math.max(mMaxStrength, emgStrength.getCurrent());
        LogUtils.e("最大强度：" + mMaxStrength);

        setBtnEnable(false);
        isStartClick = true;


        // Assessment types send the threshold and their own start command now, and the start
        // status only after the countdown. Other types start the drill on the device immediately.
        switch (mDrillParam.getDrillType()) {
            case DRILL_TYPE_JDPDJPG_1:
                CommandUtils.sendAmplitude(2, emgThreshold2.getCurrent());
                BleUtils.getInstance().sendCommand(AppConstant.Command.PDJXL.JD_ONE_PDJPG);
                break;
            case DRILL_TYPE_JDPDJPG_3:
                CommandUtils.sendAmplitude(2, emgThreshold2.getCurrent());
                BleUtils.getInstance().sendCommand(AppConstant.Command.PDJXL.JD_THREE_PDJPG);
                break;
            default:
                // 开启训练
                CommandUtils.sendDrillStatus(4, true);
                break;
        }
        setIsDrilling(true);

        new DrillCountDownDialog.Builder(getContext())
                .addOnDismissListener(dialog -> {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);
                    isStartClick = false;
                    mStartDrillDate = System.currentTimeMillis();
                    mStartDrillTime = System.currentTimeMillis();
                    // Allows exactly one saveDrill for this session; saveDrill clears it again.
                    mIsSave = true;

                    if (mStartDataList.size() > 10) {
                        for (int i = 10; i > 0; i--) {
                            int data = mStartDataList.get(mStartDataList.size() - 1 - i);
                        }
                    } else {
                        LogUtils.e("采集的列表数小于或等于10");
                    }
                    // Must run before the timers are posted, because mDrillRunnable reads
                    // mDrillBean.
                    rePreviewChart();
                    mChartManager.setDragEnabled(false);
                    mChartManager2.setDragEnabled(false);

                    // 开启训练
                    if (isPdjpg()) {
                        CommandUtils.sendDrillStatus(4, true);
                    }

                    mPdjList.clear();
                    mFjList.clear();
                    mPdjIndex = 0;
                    mFjIndex = 0;
                    commandTime = 0;

                    // 运行定时器
                    totalTime = mDrillTotalTime;
                    startTime = System.currentTimeMillis();
                    post(mTimeRun);
                    post(mDrillRunnable);

                    saveProceedDrillProject(mDrillParam.isScheme(), mDrillParam.getProjectCode(), mDrillParam.getProjectTypeId());
                })
                .setListener((dialog, position) -> {
                    // Position 0 plays the start sound (an evaluation sound for assessments);
                    // every other tick plays the countdown sound.
                    if (position == 0) {
                        playSound(isPdjpg() ? R.raw.evaluate_start : R.raw.drill_start);
                    } else {
                        playSound(R.raw.countdown);
                    }
                })
                .show();
    }

    @Override
    protected void restartDrill() {
    }

    /**
     * Only the strength display is reset, and only when no drill is running.
     */
    @Override
    protected void pauseDrill(boolean flag) {
        if (!isDrilling()) {
            emgStrength.setCurrent(0);
        }
    }

    /**
     * Ends the session: locks the orientation to portrait, plays the end sound if drilling, stamps
     * end times and computes the real duration. Completed assessments wait for the device report;
     * everything else stops the device and optionally saves.
     */
    @Override
    protected void stopDrill(boolean isCompleted, boolean save) {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        if (isDrilling()) {
            playSound(isPdjpg() ? R.raw.evaluate_end : R.raw.drill_end);
        }
        mEndDrillDate = com.blankj.utilcode.util.TimeUtils.getNowMills();
        mEndDrillTime = com.blankj.utilcode.util.TimeUtils.getNowMills();
        // Elapsed seconds equal plan minus remaining, with negative remaining clamped to 0. For
        // example, a 900 s plan with 300400 ms left gives 300400/1000 = 300, so 600 s.
        mRealDrillTotalSecond = mPlanDrillTotalSecond - Math.max(mDrillTotalTime, 0) / 1000;

        removeCallbacks();

        if (isPdjpg() && isCompleted) {
            LogUtils.d("评估结束");
            showDialog("正在计算结果");
            // The report is requested now, and mReadReportRun re-requests it if no part arrives
            // within 5 s. Event 2010 saves once all five parts are present.
            postDelayed(mReadReportRun, 5000);
            BleUtils.getInstance().sendCommand(AppConstant.Command.PDJXL.JD_PDJPG_READ_REPORT);
        } else {
            CommandUtils.sendDrillStatus(4, false);
            if (save) {
                saveDrill(isCompleted);
            }
        }
    }

    /**
     * Called by mTimeRun when the remaining time reaches zero; it counts as a completed session
     * that is saved.
     */
    @Override
    protected void completeDrill() {
        stopDrill(true, true);
    }

    /**
     * Session state is stored only while a drill runs. onRestoreInstanceState uses it to rebuild
     * the charts and counters, then ends the session.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        if (isDrilling()) {
            outState.putBoolean("isDrilling", isDrilling());
            outState.putBoolean("mIsSave", mIsSave);

            outState.putIntegerArrayList("line1", (ArrayList<Integer>) mChartManager.getData());
            outState.putIntegerArrayList("line2", (ArrayList<Integer>) mChartManager2.getData());

            outState.putIntegerArrayList("templateline1", (ArrayList<Integer>) mChartManager.getDataAmplitude());
            outState.putIntegerArrayList("templateline2", (ArrayList<Integer>) mChartManager2.getDataAmplitude());

            outState.putInt("yaxlemin1", (int) mChartManager.getYAxisMinimum());
            outState.putInt("yaxlemax1", (int) mChartManager.getYAxisMaximum());
            // The same base and axis values that saveDrill puts into its map, so a restored save
            // matches the live one.
            outState.putInt("yaxlebase1", mAvg);
            outState.putInt("yaxlemin2", (int) mChartManager2.getYAxisMinimum());
            outState.putInt("yaxlemax2", (int) mChartManager2.getYAxisMaximum());
            outState.putInt("yaxlebase2", emgThreshold.getCurrent());
            outState.putInt("mDrillCount", mDrillCount);
            outState.putInt("mMaxStrength", mMaxStrength);
            outState.putInt("mExceedPdjThresholdCount", mExceedPdjThresholdCount);
            outState.putInt("mExceedThresholdCount", mExceedThresholdCount);
            outState.putLong("mPlanDrillTotalSecond", mPlanDrillTotalSecond);
            outState.putLong("mStartDrillDate", mStartDrillDate);
            outState.putLong("mStartDrillTime", mStartDrillTime);
            outState.putLong("mDrillTotalTime", mDrillTotalTime);

            if (mDrillParam != null) {
                outState.putString("mDrillParam", GsonUtils.toJson(mDrillParam));
            }
            if (mReportParam != null) {
                outState.putString("mReportParam", GsonUtils.toJson(mReportParam));
            }
        }
    }

    /**
     * Restores the charts, axes, counters, times and parameters from the saved bundle, then
     * immediately calls stopDrill(false, true). A recreated screen therefore ends the interrupted
     * session and saves it as not completed, if mIsSave was still true.
     */
    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);

        if (savedInstanceState.getBoolean("isDrilling")) {
            setIsDrilling(true);
            mIsSave = savedInstanceState.getBoolean("mIsSave");
            mChartManager.addEntryList(savedInstanceState.getIntegerArrayList("line1"));
            mChartManager2.addEntryList(savedInstanceState.getIntegerArrayList("line2"));
            mChartManager.addEntryAmplitudeList(savedInstanceState.getIntegerArrayList("templateline1"));
            mChartManager2.addEntryAmplitudeList(savedInstanceState.getIntegerArrayList("templateline2"));

            mChartManager.setYAxisMinimum(savedInstanceState.getInt("yaxlemin1"));
            mChartManager.setYAxisMaximum(savedInstanceState.getInt("yaxlemax1"));
            mAvg = savedInstanceState.getInt("yaxlebase1");

            mDrillCount = savedInstanceState.getInt("mDrillCount");
            mMaxStrength = savedInstanceState.getInt("mMaxStrength");
            mExceedPdjThresholdCount = savedInstanceState.getInt("mExceedPdjThresholdCount");
            mExceedThresholdCount = savedInstanceState.getInt("mExceedThresholdCount");

            mChartManager2.setYAxisMinimum(savedInstanceState.getInt("yaxlemin2"));
            mChartManager2.setYAxisMaximum(savedInstanceState.getInt("yaxlemax2"));
            emgThreshold.setCurrent(savedInstanceState.getInt("yaxlebase2"));
            mPlanDrillTotalSecond = savedInstanceState.getLong("mPlanDrillTotalSecond");
            mStartDrillDate = savedInstanceState.getLong("mStartDrillDate");
            mStartDrillTime = savedInstanceState.getLong("mStartDrillTime");
            mDrillTotalTime = savedInstanceState.getLong("mDrillTotalTime");

            String drillParam = savedInstanceState.getString("mDrillParam");
            if (!TextUtils.isEmpty(drillParam)) {
                mDrillParam = GsonUtils.fromJson(drillParam, EMGDrillParam.class);
            }
            String reportParam = savedInstanceState.getString("mReportParam");
            if (!TextUtils.isEmpty(reportParam)) {
                mReportParam = GsonUtils.fromJson(reportParam, LoadReportApi.Bean.ReportParam.class);
            }

            stopDrill(false, true);
        }
    }

    /**
     * Builds the chart data map, the summary params and, for assessments, the report params. On an
     * IO thread it fetches the assessment level when needed, posts the record, then shows the
     * outcome dialog and resets on the UI thread.
     */
    @Override
    protected void saveDrill(boolean isCompleted) {
        // mIsSave is set when the countdown ends and cleared here, so the report event, timers and
        // restore cannot save one session twice. The retry dialog sets it again before calling
        // back in.
        if (!mIsSave) {
            return;
        }
        mIsSave = false;
        alarmStopTime = 0;
        alarmPauseTotalTime = 0;
        HashMap<String, Object> map = new HashMap<>();
        List<Integer> data1 = mChartManager.getData();
        List<Integer> data2 = mChartManager2.getData();

        // Pads a short chart series with copies of its last value up to 5 samples per real second.
        // For example, 600 s expects 3000 samples, so 2995 gets 5 copies. An empty series is left
        // alone.
        if (!data1.isEmpty() && data1.size() < mRealDrillTotalSecond * 5) {
            int missing = (int) ((mRealDrillTotalSecond * 5) - data1.size());
            for (int i = 0; i < missing; i++) {
                data1.add(data1.get(data1.size() - 1));
            }
        }
        if (!data2.isEmpty() && data2.size() < mRealDrillTotalSecond * 5) {
            int missing = (int) ((mRealDrillTotalSecond * 5) - data2.size());
            for (int i = 0; i < missing; i++) {
                data2.add(data2.get(data2.size() - 1));
            }
        }
        map.put("line1", data1);
        map.put("line2", data2);
        map.put("templateline1", mChartManager.getDataAmplitude());
        map.put("templateline2", mChartManager2.getDataAmplitude());
        map.put("yaxlemin1", (int) mChartManager.getYAxisMinimum());
        map.put("yaxlemax1", (int) mChartManager.getYAxisMaximum());
        map.put("yaxlebase1", mAvg);
        map.put("yaxlemin2", (int) mChartManager2.getYAxisMinimum());
        map.put("yaxlemax2", (int) mChartManager2.getYAxisMaximum());
        map.put("yaxlebase2", emgThreshold.getCurrent());

        HashMap<String, Object> params1 = new HashMap<>();
        params1.put("qty", String.valueOf(mDrillCount));
        params1.put("strength", String.valueOf(mMaxStrength));
        params1.put("amthreshold", String.valueOf(emgThreshold.getCurrent()));
        // The JDCF type reports the pelvic exceed count; all other types report the abdominal one.
        params1.put("thresholdcnt", String.valueOf(mDrillParam.getDrillType() == DRILL_TYPE_JDCF ? mExceedPdjThresholdCount : mExceedThresholdCount));
        params1.put("amuscle", String.valueOf((int) mChartManager2.getMaxValue()));
        params1.put("pfmuscle", String.valueOf((int) mChartManager.getMaxValue()));

        // The report keys are filled only for assessments. They are sent with the record only when
        // the assessment completed.
        HashMap<String, Object> params2 = new HashMap<>();
        // 评估训练
        if (isPdjpg()) {
            params2.put("WB.B.AVG.V", String.valueOf(mReportParam.avg));
            params2.put("WB.B.CV.V", String.valueOf(mReportParam.byxs));
            params2.put("FS.S.MA.V", String.valueOf(mReportParam.kssMax));
            params2.put("FS.R.RT.V", String.valueOf(mReportParam.kssRestTime));
            params2.put("SS.S.AVG.V", String.valueOf(mReportParam.mssAvg));
            params2.put("SS.S.CV.V", String.valueOf(mReportParam.mssByxs));
            params2.put("SS.R.RT.V", String.valueOf(mReportParam.mssRestTime));
            params2.put("WA.B.AVG.V", String.valueOf(mReportParam.hjxAvg));
            params2.put("WA.B.CV.V", String.valueOf(mReportParam.hjxByxs));
            params2.put("CI.F.P.V", String.valueOf(mReportParam.pdjFatigue));
            params2.put("CII.F.P.V", String.valueOf(mReportParam.pdjFatigue2));
            params2.put("T.E.A.V", String.valueOf(mReportParam.fjInvolvement));
        }

        // Network calls run synchronously on the IO pool. Every UI change inside is posted back
        // with runOnUiThread.
        ThreadUtils.getIoPool().execute(() -> {
            runOnUiThread(this::showDialog);
            try {
                KfqLoadJdpgReportLevelApi.Bean level = null;
                if (isPdjpg()) {
                    // The level request takes 1 for the single-minute assessment and 3 otherwise,
                    // with the twelve report values.
                    KfqLoadJdpgReportLevelApi api = new KfqLoadJdpgReportLevelApi(mDrillParam.getDrillType() == DRILL_TYPE_JDPDJPG_1 ? 1 : 3);
                    api.wbbavgv = String.valueOf(mReportParam.avg);
                    api.wbbcvv = String.valueOf(mReportParam.byxs);
                    api.fssmav = String.valueOf(mReportParam.kssMax);
                    api.fsrrtv = String.valueOf(mReportParam.kssRestTime);
                    api.sssavgv = String.valueOf(mReportParam.mssAvg);
                    api.ssscvv = String.valueOf(mReportParam.mssByxs);
                    api.ssrrtv = String.valueOf(mReportParam.mssRestTime);
                    api.wabavgv = String.valueOf(mReportParam.hjxAvg);
                    api.wabcvv = String.valueOf(mReportParam.hjxByxs);
                    api.cifpv = String.valueOf(mReportParam.pdjFatigue);
                    api.ciifpv = String.valueOf(mReportParam.pdjFatigue2);
                    api.teav = String.valueOf(mReportParam.fjInvolvement);
                    level = EasyHttp.post((AppApplication) Utils.getApp())
                            .api(api)
                            .execute(new ResponseClass<KfqLoadJdpgReportLevelApi.Bean>() {
                            });
                }

                // The level fields join params2 only when a level was returned; the completion
                // dialog reads "RRLV" from it.
                if (level != null) {
                    params2.put("RRLV.WB", level.rrlvwb);
                    params2.put("RRLV.FS", level.rrlvfs);
                    params2.put("RRLV.SS", level.rrlvss);
                    params2.put("RRLV.WA", level.rrlvwa);
                    params2.put("RRLV.CI", level.rrlvci);
                    params2.put("RRLV.CII", level.rrlvcii);
                    params2.put("RRLV.T", level.rrlvt);
                    params2.put("RRLV", level.rrlv);
                    params2.put("RRTEXT", level.rrtext);
                }

                // Long.parseLong fails on an empty project code, for example after deleteCommand;
                // the catch block below then offers a retry.
                SaveRecordApi api = new SaveRecordApi(LoginUtils.readUserInfo().getDocmentidx(), mDrillParam.getProjectKind(),
                        mDrillParam.getProjectTypeId(),
                        Long.parseLong(mDrillParam.getProjectCode()), mDrillParam.getDrillName(), (int) mPlanDrillTotalSecond, (int) mRealDrillTotalSecond,
                        String.valueOf(mStartDrillDate), String.valueOf(mStartDrillTime),
                        String.valueOf(mEndDrillDate), String.valueOf(mEndDrillTime), mDrillParam.getSchemeCode(),
                        mDrillParam.getSchemeStageCode(), mDrillParam.getSchemeStageProjectCode(), mDrillParam.getSchemeTcocomparitionCode(),
                        isCompleted, mDrillParam.getProjectPlanCode(), GsonUtils.toJson(map), GsonUtils.toJson(params1), isPdjpg() && isCompleted ? GsonUtils.toJson(params2) : null);
                HttpData<SaveRecordApi.Bean> httpData = EasyHttp.post((AppApplication) Utils.getApp())
                        .api(api)
                        .execute(new ResponseClass<HttpData<SaveRecordApi.Bean>>() {
                        });

                // A null data bean skips the command upload, and for assessments "look" does
                // nothing.
                final SaveRecordApi.Bean bean = httpData.getData();
                final HashMap<String, Object> finalParams2 = params2;
                runOnUiThread(() -> {
                    if (bean != null) {
                        BleModel.getBleModel(mActivity).uploadDrillCommand(String.valueOf(bean.getTbidocmentrecordcode()));
                    }

                    // Scheme drills report completion with event 2005 and close without any
                    // dialog.
                    if (mDrillParam.isScheme()) {
                        EventUtils.post(2005, isCompleted);
                        finish();
                        return;
                    }
                    if (isPdjpg()) {
                        // 评估训练
                        if (isCompleted) {
                            // Shows the level remark built from "RRLV". "ok" closes the screen
                            // only after quit, and "look" opens the report for the saved record.
                            DialogUtils.showConfirm(getContext(),
                                    R.string.evaluate_end, mReportParam.getLevelRemark2((String) finalParams2.get("RRLV")),
                                    R.string.ok,
                                    R.string.look,
                                    new MessageDialog.OnListener() {
                                        @Override
                                        public void onConfirm(BaseDialog dialog) {
                                            if (isFinishActivity) {
                                                finish();
                                            }
                                        }

                                        @Override
                                        public void onCancel(BaseDialog dialog) {
                                            if (bean == null) {
                                                return;
                                            }

                                            // The report screen receives the start date formatted
                                            // in the device locale.
                                            String startTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(mStartDrillDate);
                                            JdpdjpgReportActivity.start(getContext(), mDrillParam.getDrillName(), bean.getTbidocmentrecordcode(), mDrillParam.getProjectTypeId(), (int) mRealDrillTotalSecond, startTime);
                                        }
                                    });
                        } else {
                            // Incomplete assessments get only a notice; the report is not offered.
                            DialogUtils.showTip(getContext(), R.string.evaluate_end, R.string.evaluate_no_complete, R.string.ok, dialog -> {
                                if (isFinishActivity) {
                                    finish();
                                }
                            });
                        }
                    } else {
                        if (mDrillParam.isScheme()) {
                            finish();
                        } else {
                            DialogUtils.showConfirm(getContext(),
                                    R.string.drill_end,
                                    isCompleted ? R.string.drill_completed_end_tip : R.string.drill_no_completed_end_tip,
                                    R.string.ok,
                                    R.string.look,
                                    new MessageDialog.OnListener() {
                                        @Override
                                        public void onConfirm(BaseDialog dialog) {
                                            if (isFinishActivity) {
                                                finish();
                                            }
                                        }

                                        @Override
                                        public void onCancel(BaseDialog dialog) {
                                            String tid = String.valueOf(mDrillParam.getProjectTypeId());
                                            RecordListActivity.start(getContext(), TextUtils.isEmpty(mDrillParam.getDrillName()) ? mDrillParam.getTitle() : mDrillParam.getDrillName(), tid, tid);

                                        }
                                    });
                        }
                        // Free drills also post event 2005 with the completion flag.
                        EventUtils.post(2005, isCompleted);
                    }
                    // Runs after the dialogs are shown, so the screen returns to idle while the
                    // user reads them.
                    resetData();
                });

            } catch (Exception e) {
                // Any failure, including a parse error or a null response, offers a retry that
                // re-enables saving and calls saveDrill again. Cancelling resets the screen and
                // drops the record.
                runOnUiThread(() -> DialogUtils.showConfirm(getContext(), R.string.save_error, StringUtils.getString(R.string.status_layout_retry), new MessageDialog.OnListener() {
                    @Override
                    public void onConfirm(BaseDialog dialog) {
                        mIsSave = true;
                        saveDrill(isCompleted);
                    }

                    @Override
                    public void onCancel(BaseDialog dialog) {
                        resetData();
                    }
                }));
                e.printStackTrace();
            } finally {
                // Posted after the success or error dialogs, which hides the progress dialog shown
                // at the start of the task.
                runOnUiThread(this::hideDialog);
            }
        });

    }

    /**
     * While drilling, leaving needs confirmation, saves as not completed and sets isFinishActivity
     * so the end dialog closes the screen. When idle, the device is stopped without saving and the
     * screen finishes at once.
     */
    @Override
    protected void quit() {
        if (isDrilling()) {
            DialogUtils.showConfirm(getContext(), R.string.confirm_quit, R.string.quit_end_drill, dialog -> {
                stopDrill(false, true);
                isFinishActivity = true;
            });
        } else {
            stopDrill(false, false);
            finish();
        }
    }

    /**
     * Retry for the assessment report. It drops the progress dialog, requests the report again and
     * stops the drill on the device.
     */
    private final Runnable mReadReportRun = () -> {
        hideDialog();
        BleUtils.getInstance().sendCommand(AppConstant.Command.PDJXL.JD_PDJPG_READ_REPORT);
        // 关闭训练
        CommandUtils.sendDrillStatus(4, false);
    };
    /**
     * Runs every 100 ms, twice the 200 ms buffer rate, so it can catch up after a stall. Each tick
     * draws at most one buffered sample per channel, applies the template's sound, command and
     * count maps to the pelvic sample, then refreshes labels and the floating window. It stops
     * reposting once the remaining time is not positive.
     */
    private final Runnable mDrillRunnable = new Runnable() {
        @Override
        public void run() {
            if (mPdjIndex < mPdjList.size()) {
                int pdjValue = mPdjList.get(mPdjIndex);
                mChartManager.addEntry(pdjValue);
                if (mDrillParam.isScheme() || isPdjpg()) {
                    // Scheme and assessment drills also forward the pair of values, using 0 for
                    // the abdominal value when its sample is not buffered yet.
                    SocketUtils.getInstance().sendData(pdjValue, !mFjList.isEmpty() && mFjIndex < mFjList.size() ? mFjList.get(mFjIndex) : 0);
                }
                // Sample index times 200 ms is the session time that keys the template maps; index
                // 25 means 5000 ms.
                long drillTime = mPdjIndex * 200L;
                if (pdjValue >= emgPdjyz.getCurrent()) {
                    mExceedPdjThresholdCount++;
                }
                // 播放声音
                Integer sound = mDrillBean.soundMap.get(drillTime);
                // A sound is mapped only at exact millisecond keys, so each cue plays once when
                // its sample is drawn.
                if (sound != null) {
                    playSound(sound);
                }
                // 放松 收紧
                if (mDrillParam.getDrillType() == DRILL_TYPE_JDCF) {
                    // While relaxed, commands are looked up at the plain session time. While
                    // tightened, the type-3 offset is added; for example commandTime 3 at 5000 ms
                    // looks up 8000.
                    DrillCommandBean drillCommandBean = mDrillBean.commandMap.get(isRelex ? drillTime : commandTime * 1000L + drillTime);
                    if (drillCommandBean != null) {
                        switch (drillCommandBean.type) {
                            // tighten
                            case 1:
                                isRelex = false;
                                LogUtils.e("收紧 " + mPdjIndex + "，时间：" + drillCommandBean.secondTime);
                                isCheckedDischarge = true;
                                break;
                            // relax
                            case 0:
                                isRelex = true;
                                isCheckedDischarge = false;
                                if (isDischarge) {
                                    CommandUtils.sendDischarge(false);
                                }
                                isDischarge = false;
                                LogUtils.e("放松 " + mPdjIndex + "，时间：" + drillCommandBean.secondTime);
                                break;
                            // time offset
                            case 3:
                                commandTime = drillCommandBean.secondTime;
                                break;
                        }
                    }
                    // Discharge switches on once per tightening phase, when a pelvic sample
                    // exceeds the template's maximum amplitude. The relax command switches it off.
                    if (isCheckedDischarge && !isDischarge && pdjValue > mChartManager.getAmplitudeMaxValue()) {
                        LogUtils.e("正在放电...");
                        CommandUtils.sendDischarge(true);
                        isDischarge = true;
                    }
                    // Marks each drawn sample with the discharge state so the chart background
                    // shows when it was on.
                    mChartManager.addBackgroundEntry(isDischarge);
                }

                // Counts are keyed at the end of the sample's 200 ms slot.
                Integer count = mDrillBean.countMap.get(drillTime + 200L);
                if (count != null) {
                    mDrillCount = mDrillBean.drillTotalCount - count;
                }

                mPdjIndex++;

                // 隔一分钟发送一次
                boolean isSend = !isPdjpg() && mPdjIndex % 300 == 0;
                if (isSend) {
                    CommandUtils.sendTime(4, (int) mEmgTime.getCurrent());
                }
            }

            if (mFjIndex < mFjList.size()) {
                int value2 = mFjList.get(mFjIndex);
                mChartManager2.addEntry(value2);
                mFjIndex++;
                if (value2 >= emgThreshold.getCurrent()) {
                    mExceedThresholdCount++;
                }
            }


            emgPdjMin.setText(getString(R.string.jdpg_min_value, (int) mChartManager.getMinValue()));
            // Counts become seconds at 0.2 s per sample; 12 samples show "2.4s".
            mEmgExceedCount.setText(MyUtils.getStringColon(R.string.text_cgyzcs) + String.format("%.1fs", mExceedThresholdCount * 0.2f));
            mEmgPdjExceedCount.setText(MyUtils.getStringColon(R.string.text_cgyzcs) + String.format("%.1fs", mExceedPdjThresholdCount * 0.2f));
            emgPdjMax.setText(getString(R.string.jdpg_max_value, (int) mChartManager.getMaxValue()));

            // The clock shows whole seconds left from mDrillTotalTime, which mTimeRun updates.
            mEmgTime.setCurrent((int) (mDrillTotalTime / 1000));

            if (DrillWindow.isShow()) {
                DrillWindow.getInstance(getContext()).updateValue((int) mPdjRealValue);
                DrillWindow.getInstance(getContext()).updateTime((String) mEmgTime.getFormatDataText());
            }
            mEmgPgTime.setText(TimeUtils.INSTANCE.second2Clock((int) (mDrillTotalTime / 1000), 2));


            // mTimeRun handles completion; this runnable only stops rescheduling.
            if (mDrillTotalTime > 0) {
                postDelayed(this, 100);
            }
        }
    };
    /**
     * Runs every 200 ms. It buffers the current pair of values, recomputes remaining time from the
     * wall clock minus paused time, pads lagging buffers, and calls completeDrill when time runs
     * out.
     */
    private final Runnable mTimeRun = new Runnable() {
        @Override
        public void run() {

            mPdjList.add(mPdjRealValue);
            mFjList.add(mFjRealValue);

            // Elapsed time excludes pauses. For example, 65000 ms since start with 5000 ms paused
            // gives 60000, so totalTime 180000 leaves 120000 ms.
            long time = System.currentTimeMillis() - startTime - alarmPauseTotalTime;
            mDrillTotalTime = (totalTime - time);
            long currentIndex = time / 200;
            // If ticks were delayed, the buffer holds fewer samples than elapsed/200 expects. One
            // copy of the last sample is added per tick, never beyond the totalTime cap; after
            // 2000 ms with 9 samples, one copy makes 10.
            if (!mPdjList.isEmpty() && mPdjList.size() < currentIndex) {
                if (mPdjList.size() < (totalTime / 1000) * 5) {
                    mPdjList.add(mPdjList.get(mPdjList.size() - 1));
                }
            }
            if (!mFjList.isEmpty() && mFjList.size() < currentIndex) {
                if (mFjList.size() < (totalTime / 1000) * 5) {
                    mFjList.add(mFjList.get(mFjList.size() - 1));
                }
            }

            // Reaching zero ends the session as completed; otherwise the next tick is scheduled.
            if (mDrillTotalTime <= 0) {
                completeDrill();
            } else {
                postDelayed(this, 200);
            }
        }
    };
    /**
     * Pelvic chart maximum and minimum labels, assigned in initView and refreshed by
     * mDrillRunnable.
     */
    private TextView emgPdjMax;
    private TextView emgPdjMin;

    /**
     * While drilling, rotation moves the pelvic chart and the time control between the portrait
     * and landscape containers and hides the controls that do not fit in landscape. It finally
     * scrolls the chart to its current position.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // When idle, the XML layout is kept as is.
        if (!isDrilling()) {
            return;
        }

        ViewGroup vPdj = findViewById(R.id.emgVPdj);
        ViewGroup vPdj2 = findViewById(R.id.emgVPdj2);
        int orientation = newConfig.orientation;
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            mEmgVMould.setVisibility(View.GONE);
            mEmgVTime.setVisibility(View.GONE);
            btnCl.setVisibility(View.GONE);
            layoutXCount.setVisibility(View.GONE);
            findViewById(R.id.emgVFj).setVisibility(View.GONE);
            findViewById(R.id.nsView).setVisibility(View.GONE);
            mLinearLayout2.setVisibility(View.VISIBLE);
            vPdj2.setVisibility(View.VISIBLE);

            // The pelvic chart container moves to the landscape slot; it is removed from its old
            // parent first, since a view can have only one parent.
            vPdj.removeAllViews();
            vPdj2.addView(mLineChartLl);

            mEmgTime.setBtnVisibility(View.INVISIBLE);
            mLinearLayout1.removeView(mEmgTime);
            mLinearLayout2.addView(mEmgTime);
        } else if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            findViewById(R.id.emgVFj).setVisibility(View.VISIBLE);
            findViewById(R.id.nsView).setVisibility(View.VISIBLE);
            vPdj2.setVisibility(View.GONE);
            mLinearLayout2.setVisibility(View.GONE);
            btnCl.setVisibility(View.VISIBLE);
            if (isPdjpg()) {
                mEmgVTime.setVisibility(View.VISIBLE);
            } else {
                mEmgVMould.setVisibility(View.VISIBLE);
                layoutXCount.setVisibility(View.VISIBLE);
            }

            vPdj2.removeAllViews();
            vPdj.addView(mLineChartLl);

            mEmgTime.setBtnVisibility(View.VISIBLE);
            mLinearLayout2.removeView(mEmgTime);
            mLinearLayout1.addView(mEmgTime);
        }

        mChartManager.moveCurrentScreenX();
    }

    /**
     * Called when a template is deleted in the dialog or by event 2007. It only acts when the
     * deleted code matches the current one: it stops stimulation if running, clears the code and
     * parameters, and locks strength until a new template is chosen.
     */
    final void deleteCommand(long projectCode) {
        if (String.valueOf(projectCode).equals(mDrillParam.getProjectCode())) {
            if (emgStrength.getCurrent() > 0) {
                CommandUtils.sendDrillStatus(4, false);
                emgStrength.setCurrent(0);
            }
            // 清空
            mDrillParam.setProjectCode("");
            mBtSetLevel.setText(getString(R.string.set_drill_template));
            mDrillParam.clearProjectParam();
            emgStrength.setEnabled(false);
        }
    }

    /**
     * Latest pelvic reading, taken from the event cache, not from the buffer.
     */
    @Override
    protected int getCurrentDrillValue() {
        return (int) mPdjRealValue;
    }

    @Override
    protected String getCurrentDrillTimeStr() {
        return (String) mEmgTime.getFormatDataText();
    }

    /**
     * true is the idle state with controls editable; false is the running state. Scheme drills
     * keep time and template locked either way.
     */
    private void setBtnEnable(boolean enable) {
        if (!mDrillParam.isScheme()) {
            mEmgTime.setEnabled(enable);
            mBtSetLevel.setEnabled(enable);
        }
        layoutXCount.setEnabled(enable);
        mTvXCount.setEnabled(enable);
        emgPdjyz.setEnabled(enable);
        // Strength stays locked without a template, because raising it would stimulate with no
        // parameters set.
        emgStrength.setEnabled(enable && mDrillParam.getProjectParam() != null && !mDrillParam.getProjectParam().isEmpty());
        emgThreshold.setEnabled(enable);
        emgThreshold2.setEnabled(enable);
        mChartManager.setDragEnabled(enable);
        mChartManager2.setDragEnabled(enable);

        // The start text is also the state that onClick reads: "开始" means idle and "暂停" means
        // running.
        mBtnStart.setText(enable ? "开始" : "暂停");
        mBtnStop.setEnabled(!enable);

        if (isPdjpg()) {
            if (enable) {
                mBtnStart.setVisibility(View.VISIBLE);
                mBtnStop.setVisibility(View.GONE);
            } else {
                mBtnStart.setVisibility(View.GONE);
                mBtnStop.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * True only for the two assessment types. It returns false before initData sets the parameter.
     */
    @Override
    protected boolean isPdjpg() {
        return mDrillParam != null && (mDrillParam.getDrillType() == EMGDrillActivity.DRILL_TYPE_JDPDJPG_1
                || mDrillParam.getDrillType() == EMGDrillActivity.DRILL_TYPE_JDPDJPG_3);
    }

    /**
     * Builds the DrillBean and both charts' scales and reference lines from the template. It
     * returns early when the template is empty.
     */
    private void rePreviewChart() {
        if (mDrillParam.getProjectParam().isEmpty()) {
            return;
        }
        // JDCF copies the pelvic threshold into the first parameter before the bean is built. The
        // single-minute assessment makes one screen span the whole plan.
        switch (mDrillParam.getDrillType()) {
            case DRILL_TYPE_PNXL:
            case DRILL_TYPE_JDSWFKXL:
                break;
            case DRILL_TYPE_JDCF:
                ((ProjectParamBean) mDrillParam.getProjectParam().get(0)).threshold = emgPdjyz.getCurrent();
                break;
            case DRILL_TYPE_JDPDJPG_1:
                mChartManager.setOneScreenTime((int) mPlanDrillTotalSecond);
                mChartManager2.setOneScreenTime((int) mPlanDrillTotalSecond);
                break;
        }

        // The bean's repetition total also sets the base-class mDrillTotalCount.
        mDrillBean = DrillParamUtils.getDrillBean((int) mPlanDrillTotalSecond, mAvg, mDrillParam.getProjectParam(), false);
        mDrillTotalCount = mDrillBean.drillTotalCount;
        mChartManager.setYAxisMinimum(0);
        int maxVaule = mDrillBean.maxValue;
        // The first chart's top is 1.5 times the template maximum, rounded up to a multiple of 5,
        // at least 40. For example, a maximum of 33 gives 16+33=49, rounded up to 50.
        int maxY = maxVaule / 2 + maxVaule;
        // 把波动范围化成5的倍数
        mChartManager.setYAxisMaximum(Math.max(maxY + (maxY % 5 == 0 ? 0 : (5 - (maxY % 5))), 40));
        mChartManager.reCreate(mLineChartLl, (int) mPlanDrillTotalSecond);
        mChartManager.addEntryAmplitude(mDrillBean.amplitudeList);


        mChartManager2.setYAxisMinimum(0);
        // The second chart's top is twice the abdominal threshold, rounded up to a multiple of 5,
        // at least 20. For example, a threshold of 12 gives 24, rounded up to 25.
        int maxVaule2 = emgThreshold.getCurrent() * 2;
        mChartManager2.setYAxisMaximum(Math.max(maxVaule2 + (maxVaule2 % 5 == 0 ? 0 : (5 - (maxVaule2 % 5))), 20));
        mChartManager2.reCreate(mLineChart2Ll, (int) mPlanDrillTotalSecond);
        // The threshold line has as many points as the template amplitude list, so both charts
        // cover the same length.
        mChartManager2.addEntryAmplitudeLine(emgThreshold.getCurrent(), mDrillBean.amplitudeList.size());
    }

    private static final int channel = 4;
}
