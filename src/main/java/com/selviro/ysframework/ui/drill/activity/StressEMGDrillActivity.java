/*
 * Runs a timed pressure and EMG drill over BLE. It sends inflation commands to the device, shows a
 * countdown while collecting baseline pressure, then plays a sequence of commands while pressure
 * is drawn on one chart and EMG on a second. Two posted runnables share the session state.
 * mTimeRun samples the latest pressure five times a second and tracks remaining time minus pauses,
 * while mDrillRunnable draws one stored sample per pass and fires the commands, sounds and counts
 * the drill bean keys by elapsed milliseconds. Pressure, EMG, alarms and evaluation reports arrive
 * through onMessageEvent. stopDrill returns the screen to idle and hands the collected series to
 * saveDrill, which posts one record per session.
 */
package com.selviro.ysframework.ui.drill.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.Utils;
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
import com.selviro.ysframework.databinding.StressEmgDrillActivityBinding;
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
import com.selviro.ysframework.ui.record.activity.YlpdjpgEMGReportActivity;
import com.selviro.ysframework.widget.DrillWindow;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 压力肌电训练界面
 */
public final class StressEMGDrillActivity extends BaseDrillActivity {

    /**
     * Length in seconds of the wait that follows every inflation command; mAirInflateWaitRunnable
     * counts it down once a second, and pauses and stops put it back to this value.
     */
    private static final int AIR_INFLATE_TIME = 15;
    // 漏气重新补气间隔时间
    private static final int AIR_RESTOCK_TIME = 60 * 10;

    /**
     * Passes the parameters under the "data" extra, which initData reads back; a null parameter
     * only shows a toast and opens nothing.
     */
    public static void start(Context context, StressDrillParam param) {
        if (param == null) {
            ToastUtils.show(R.string.error_null_param);
            return;
        }
        Intent intent = new Intent(context, StressEMGDrillActivity.class);
        intent.putExtra("data", param);
        context.startActivity(intent);
    }

    /**
     * Bound in initView from the first child of the content view; every later method reaches its
     * views through it.
     */
    StressEmgDrillActivityBinding mBinding = null;
    StressDrillParam mDrillParam;
    /**
     * Latest pressure from event 2004, kept only when it lies between 0 and 150; mTimeRun samples
     * this value, and startDrill refuses to start while it is zero or less unless the build is a
     * debug build.
     */
    private int mStress;
    /**
     * Index into the x-axis span dialog; index 1 matches the default 60 seconds in mOneScreenTime.
     */
    int mXCountSelectIndex = 1;
    int mOneScreenTime = 60;
    /**
     * Set from each command mDrillRunnable reaches, true when the command type is 0; automatic
     * reinflation during a drill only starts while it is true.
     */
    boolean isRelax;
    /**
     * Result of the last stage-type save, meaning at least 80% of the planned time was done; once
     * true, stopDrill leaves the inflate button disabled for stage drills.
     */
    private boolean isStageDrillComplete;
    /**
     * True from startDrill until the countdown dialog closes. While it is set, every pressure
     * event is also appended to mReadyStateStressList. pauseDrill and stopDrill clear it before
     * dismissing the dialog, so the dismiss listener then skips the start.
     */
    private boolean isReadyState;
    /**
     * Lets the low-air alarm (code 2) act once; the leak and low-air alarms clear it, and it is
     * set again whenever inflation starts or a countdown ends.
     */
    private boolean isStressNormal = true;
    // 超过肌电阈值的次数
    private int mExceedThresholdCount = 0;
    /**
     * Kept so pauseDrill and stopDrill can dismiss the countdown while the ready state is active.
     */
    DrillCountDownDialog.Builder mDrillCountDownDialog;
    // 准备状态的压力所有数值
    private final List<Integer> mReadyStateStressList = new ArrayList<>();
    // 记录活动中的值，用于保存记录数据画图
    private final List<Integer> mPdjList = new ArrayList<>();
    private final List<Integer> mFjList = new ArrayList<>();
    /**
     * Latest EMG value from event 2009; mDrillRunnable plots it on the second chart and compares
     * it with the threshold for each drawn point.
     */
    private int mFjStress;
    /**
     * Index of the next stored pressure sample to draw; each step stands for 200 ms, so the index
     * times 200 is the key used in the drill bean's time maps.
     */
    private int mPdjIndex = 0;
    /**
     * Current command type from the bean's type map, kept until the map has a new entry; it
     * decides which of the two maxima a drawn pressure point feeds.
     */
    private int mDrillType = 0;
    /**
     * Time left on the shown command, counted in 200 ms points (five per second); updateActionTime
     * converts it back to whole seconds.
     */
    private int commandCountDownTime = 0;
    // 漏气补气倒数
    private int restockCountDown = AIR_RESTOCK_TIME;
    /**
     * Used only for drill type 2 to alternate between the two evaluation inflation commands;
     * stopDrill sets it to false for that type, so the next evaluation starts with EVALUATION_35.
     */
    private boolean mIsAirInflateFull;
    /**
     * Report from event 2006; cleared when a countdown ends, so only the first report of a session
     * is taken, and read by saveDrill for the result fields.
     */
    LoadReportApi.Bean.ReportParam mReportParam;
    /**
     * Timed plan built by DrillParamUtils from the template parameters; its command, type, sound
     * and count maps are looked up by elapsed milliseconds, and saveDrill reads its total count.
     */
    private DrillBean mDrillBean = null;
    // 开始记录数据的时间
    private long startTime = 0;
    // 一开始记录报警的时间
    private long alarmStopTime = 0;
    // 报警暂停总时间
    private long alarmPauseTotalTime = 0;
    /**
     * Channel number given to the CommandUtils time and status calls on this screen.
     */
    private final int channel = 0;
    /**
     * The first chart draws pressure with the template's amplitude curve and the second draws EMG
     * with a threshold line; both are rebuilt when the x-axis span or the plan changes.
     */
    LineChartsManager mChartManager;
    LineChartsManager mChartManager2;
    private boolean isShowLeakAirDialog;
    /**
     * True from startAirInflate until the wait ends or a pause or stop clears it; isAirInflateIng
     * combines it with mAirInflateTime to block other actions.
     */
    private boolean mIsAirInflateIng;
    /**
     * Records whether the current inflation came from the inflate button; stopAirInflate resumes a
     * drill only after an inflation that was not manual.
     */
    private boolean isManualAirInflate;
    private int mAirInflateTime;
    /**
     * Planned length in milliseconds, captured when the countdown ends; mTimeRun measures
     * remaining time against it and caps the sample list at five entries per second of it.
     */
    private long totalTime = 0;
    /**
     * Set when an inflation wait ends; startDrill needs it, and pauses and stops clear it, so each
     * start or resume is preceded by a fresh inflation.
     */
    private boolean isAirInflateComplete;
    BarProperties mBarProperties;
    // 处理等待中的补气
    Runnable mAirInflateWaitRunnable = new Runnable() {
        @Override
        public void run() {
            // 补气倒计时，默认15s
            mAirInflateTime--;
            setDialogShowLoading(false);
            setDialogMessage(StringUtils.getString(R.string.d_second_wait_air_inflate_end, mAirInflateTime));
            // The first pass runs one second after startAirInflate and shows 14; the pass that
            // reaches 0 closes the dialog and calls stopAirInflate instead of reposting, so the
            // wait lasts about 15 seconds.
            if (mAirInflateTime <= 0) {
                hideDialog();
                stopAirInflate();
            } else {
                postDelayed(this, 1000);
            }
        }
    };

    @Override
    protected void initView() {
        mBinding = StressEmgDrillActivityBinding.bind(getContentView().getChildAt(0));
        // Each change of the time control becomes the new plan length and is sent through
        // CommandUtils.sendTime at once; the listener returns null because its interface expects a
        // value.
        mBinding.timeView.setOnNumberChangeListener((current, isAdd) -> {
            mPlanDrillTotalSecond = current;
            // 同步设置时间
            CommandUtils.sendTime(channel, current);
            return null;
        });
        setOnClickListener(mBinding.btnStart, mBinding.btnStop, mBinding.btnAerate, mBinding.btnSetDrillCommand,
                mBinding.layoutXCount);
        // The status bar listener stores the bar properties and then calls
        // onChangeChartLeftMargin, whose body is empty.
        getStatusBarConfig()
                .titleBar(getTitleBar())
                .setOnBarListener(mBarProperties -> {
                    StressEMGDrillActivity.this.mBarProperties = mBarProperties;
                    onChangeChartLeftMargin();
                }).init();
    }

    @Override
    protected void initData() {
        super.initData();
        // Default plan of fifteen minutes; scheme, stage and type 2 settings below replace it when
        // they apply.
        mPlanDrillTotalSecond = 15 * 60;
        mDrillParam = (StressDrillParam) getSerializable("data");
        setTitle(getTitleText());
        // The device is told the project type before any command for this drill is sent.
        CommandUtils.sendSwitchTypeProject(String.valueOf(mDrillParam.getProjectTypeId()));
        // 设置次数
        mBinding.tvTitleDrillCount.setText(isTemplateMode() ? R.string.template_: R.string.count_);
        if (isTemplateMode()) {
            mBinding.tvTitleDrillCount.setVisibility(View.GONE);
        }
        // 设置训练模板
        mBinding.emgDrillLl.setVisibility(mDrillParam.isScheme() || !isTemplateMode() ? View.GONE : View.VISIBLE);
        mBinding.timeView.setBtnVisibility(isTemplateMode() ? View.VISIBLE : View.GONE);
        if (!isTemplateMode()) {
            ((LinearLayout.LayoutParams)mBinding.timeView.getLayoutParams())
                    .setMargins(getResources().getDimensionPixelSize(R.dimen.dp_10), 0, 0, 0);
        }
        // Inside a scheme the plan length comes from the scheme and cannot be edited; the position
        // shows the zero-based index plus one, e.g. index 0 of 3 reads as 1 and 3.
        if (mDrillParam.isScheme()) {
            mPlanDrillTotalSecond = mDrillParam.getDrillTime();
            mBinding.btnSetDrillCommand.setText(mDrillParam.getDrillName());
            mBinding.tvSchemeCount.setText(StringUtils.getString(R.string.current_total_count_d_d
                    , mDrillParam.getSchemeProjectCurrentIndex() + 1, mDrillParam.getSchemeProjectTotalCount()));
            mBinding.tvSchemeCount.setVisibility(View.VISIBLE);
            mBinding.timeView.setEnabled(false);
        } else {
            mBinding.tvSchemeCount.setText("");
            mBinding.tvSchemeCount.setVisibility(View.GONE);
            mBinding.timeView.setEnabled(true);
        }
        mBinding.tvAirStatus.setVisibility(isPdjpgType() ? View.VISIBLE : View.GONE);
        mBinding.textView13.setVisibility(mBinding.tvAirStatus.getVisibility());
        mBinding.layoutXCount.setVisibility(isPdjpgType() || ScreenUtils.isLandscape() ? View.GONE: View.VISIBLE);
        // Type 2 gives both charts 69 in the last two arguments; other types use 60 and the
        // current time value.
        mChartManager = new LineChartsManager(mBinding.lineChart, true, true, 15 * 10, isPdjpg() ? 69: 60
                , isPdjpg() ? 69: mBinding.timeView.getCurrent(), null);
        mChartManager.setDragEnabled(false);
        mChartManager2 = new LineChartsManager(mBinding.lineChart2, true, true, 2 * 10, isPdjpg() ? 69: 60
                , isPdjpg() ? 69 : mBinding.timeView.getCurrent(), null);
        mChartManager2.setDragEnabled(false);
        // Stage drills build their bean here, with -1 as the time and mStressAverage as it stands
        // before any measurement, and take the plan length from the bean instead of the time
        // control.
        if (isStageType()) {
            mDrillBean = DrillParamUtils.getDrillBean((int) -1, (int) mStressAverage
                    , mDrillParam.getProjectParam(), true);
            mPlanDrillTotalSecond = mDrillBean.drillTotalTime;
        } else if (isPdjpg()) {
            mBinding.sressCountLl.setVisibility(View.GONE);
            mDrillParam.addProjectParam(new ProjectParamBean(52, DrillParamUtils.YLPG));
            mPlanDrillTotalSecond = 69;
        }
        // The chosen plan is pushed to the time control, the landscape time label and the remote
        // side through sendTime, so all three start out in step.
        mBinding.timeView.setCurrent((int) mPlanDrillTotalSecond);
        mBinding.pdjTime.setText(mBinding.timeView.getFormatDataText());
        CommandUtils.sendTime(channel, mBinding.timeView.getCurrent());
        // For evaluations the stop button stays hidden until the countdown ends.
        if (isPdjpgType()) {
            mBinding.btnStop.setVisibility(View.GONE);
        }
    }

    /**
     * Type 1 uses the drill name with a fixed phrase removed, or a preset label when the name is
     * empty; type 2 uses a fixed literal; types 3 to 7 use their template labels, and any other
     * type uses the default label.
     */
    private String getTitleText() {
        switch (mDrillParam.getDrillType()) {
            case 1:
                if (!TextUtils.isEmpty(mDrillParam.getDrillName())) {
                    return mDrillParam.getDrillName().replace("压力阶段训练", "");
                } else {
                    return StringUtils.getString(R.string.preset_drill_mode);
                }
            case 2:
                // 压力盆底肌评估(进阶版)
                return "压力盆底肌评估(进阶版)";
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
            default: return StringUtils.getString(R.string.pdjxl_ylswfkxl);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only a running drill is stored. Counters, axis ranges and chart series go in directly,
        // and the report, bean and parameters are stored as Gson JSON strings.
        if (isDrilling()) {
            outState.putBoolean("isDrilling", isDrilling());
            outState.putBoolean("mIsSave", mIsSave);
            outState.putLong("mPlanDrillTotalSecond", mPlanDrillTotalSecond);
            outState.putLong("mStartDrillDate", mStartDrillDate);
            outState.putLong("mStartDrillTime", mStartDrillTime);
            outState.putInt("yaxlemin1", (int) mChartManager.getYAxisMinimum());
            outState.putInt("yaxlemax1", (int) mChartManager.getYAxisMaximum());
            outState.putInt("yaxlemin2", (int) mChartManager2.getYAxisMinimum());
            outState.putInt("yaxlemax2", (int) mChartManager2.getYAxisMaximum());
            outState.putInt("mDrillTotalCount", mDrillTotalCount);
            outState.putInt("mMaxStrength", mMaxStrength);
            outState.putInt("mIMaxValue", mIMaxValue);
            outState.putInt("mIIMaxValue", mIIMaxValue);
            outState.putInt("mPdjIndex", mPdjIndex);
            outState.putInt("mExceedThresholdCount", mExceedThresholdCount);
            outState.putIntegerArrayList("line1", (ArrayList<Integer>) mChartManager.getData());
            outState.putIntegerArrayList("line2", (ArrayList<Integer>) mChartManager2.getData());
            outState.putIntegerArrayList("templateline1", (ArrayList<Integer>) mChartManager.getDataAmplitude());
            outState.putIntegerArrayList("templateline2", (ArrayList<Integer>) mChartManager2.getDataAmplitude());
            outState.putFloat("mStressAverage", mStressAverage);
            if (mReportParam != null) {
                outState.putString("yl_pdjpg_result", mReportParam.getResult());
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
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        boolean isDrilling = savedInstanceState.getBoolean("isDrilling");
        // A recreated drill is not resumed. The restored values feed the stopDrill call at the
        // end, which saves a record when the restored mIsSave is true and then returns the screen
        // to idle.
        if (isDrilling) {
            // Marking the drill as running first lets stopDrill play the end sound and do its
            // usual clean-up.
            setIsDrilling(isDrilling);
            mIsSave = savedInstanceState.getBoolean("mIsSave");
            mPlanDrillTotalSecond = savedInstanceState.getLong("mPlanDrillTotalSecond");
            mStartDrillDate = savedInstanceState.getLong("mStartDrillDate");
            mStartDrillTime = savedInstanceState.getLong("mStartDrillTime");
            mChartManager.setYAxisMinimum(savedInstanceState.getInt("yaxlemin1"));
            mChartManager.setYAxisMaximum(savedInstanceState.getInt("yaxlemax1"));
            mChartManager.addEntryList(savedInstanceState.getIntegerArrayList("line1"));
            mChartManager.addEntryAmplitudeList(savedInstanceState.getIntegerArrayList("templateline1"));
            mChartManager2.setYAxisMinimum(savedInstanceState.getInt("yaxlemin2"));
            mChartManager2.setYAxisMaximum(savedInstanceState.getInt("yaxlemax2"));
            mChartManager2.addEntryList(savedInstanceState.getIntegerArrayList("line2"));
            mChartManager2.addEntryAmplitudeList(savedInstanceState.getIntegerArrayList("templateline2"));
            mDrillTotalCount = savedInstanceState.getInt("mDrillTotalCount");
            mMaxStrength = savedInstanceState.getInt("mMaxStrength");
            mIMaxValue = savedInstanceState.getInt("mIMaxValue");
            mIIMaxValue = savedInstanceState.getInt("mIIMaxValue");
            mPdjIndex = savedInstanceState.getInt("mPdjIndex");
            mExceedThresholdCount = savedInstanceState.getInt("mExceedThresholdCount");
            mStressAverage = savedInstanceState.getFloat("mStressAverage");
            if (mReportParam != null) {
                mReportParam.setResult(savedInstanceState.getString("yl_pdjpg_result"));
            }
            // Report, parameters and bean are rebuilt from JSON, replacing the objects initData
            // created for the new instance.
            String report = savedInstanceState.getString("mReportParam");
            if (!TextUtils.isEmpty(report)) {
                mReportParam = GsonUtils.fromJson(report, LoadReportApi.Bean.ReportParam.class);
            }
            String param = savedInstanceState.getString("mDrillParam");
            if (!TextUtils.isEmpty(param)) {
                mDrillParam = GsonUtils.fromJson(param, StressDrillParam.class);
            }
            String bean = savedInstanceState.getString("mDrillBean");
            if (!TextUtils.isEmpty(bean)) {
                mDrillBean = GsonUtils.fromJson(bean, DrillBean.class);
            }
            stopDrill(false, true);
        }
    }

    private void onChangeChartLeftMargin() {
    }
    @Override
    @SingleClick
    public void onClick(View view) {
        if (view == mBinding.btnStart) {
            // The start button doubles as pause and resume, and its label picks the branch. The
            // resume label means the drill was paused by this button; an automatic inflation runs,
            // and stopAirInflate restarts the timers when it ends.
            if ("继续".equals(mBinding.btnStart.getText().toString())){
                // 继续
                if (isAirInflateIng()) {
                    return;
                }
                playSound(R.raw.drill_agaiin);
                isAirInflateComplete = false;
                startAirInflate(false);
                mBinding.btnAerate.setEnabled(false);
                return;
            }
            if (isAirInflateIng()) {
                return;
            }
            // Pausing through the button stops the posted work and changes the label, but
            // isDrilling stays true, unlike pauseDrill.
            if (isDrilling()) {
                // 点击暂停
                CommandUtils.sendDrillStatus(channel, false);
                playSound(R.raw.drill_pause);
                // 暂停后需重新补气才能继续
                if (alarmStopTime == 0) {
                    alarmStopTime = System.currentTimeMillis();
                }
                // Clearing the inflation state forces a new inflation before the drill can
                // continue.
                isAirInflateComplete = false;
                mIsAirInflateIng = false;
                mAirInflateTime = AIR_INFLATE_TIME;
                removeCallbacks();
                mBinding.btnStart.setText("继续");
            } else {
                // Start branch: it needs a connection, a selected template and lease credit, and
                // startDrill still refuses if no inflation has finished.
                if (!MyUtils.checkConnect(getContext())) {
                    return;
                }
                if (mDrillParam.getProjectParam().isEmpty()) {
                    toast(R.string.please_set_template);
                    return;
                }
                // 检测次数
                DeviceInfo deviceInfo = BleUtils.getInstance().getDeviceInfo();
                // A lease count of -1 skips the check and 0 blocks the start; evaluations (type 2)
                // are not counted.
                if (!isPdjpg() && deviceInfo != null && deviceInfo.getLeaseCount() != -1) {
                    // 租赁剩余次数不足
                    if (deviceInfo.getLeaseCount() == 0) {
                        DialogUtils.showTip(getContext(), R.string.lease_remaining_number_not_enough);
                        return;
                    }
                }
                showDialog();
                // The consumable call must return before startDrill runs; its callback also takes
                // one off a positive local lease count, e.g. 3 becomes 2.
                ConsumableUseApi.useConsumable(this, "30", data -> {
                    // 本地扣减租赁次数
                    if (!isPdjpg() && deviceInfo != null && deviceInfo.getLeaseCount() > 0) {
                        deviceInfo.setLeaseCount(deviceInfo.getLeaseCount() - 1);
                    }
                    hideDialog();
                    startDrill();
                });
            }
        } else if (view == mBinding.btnStop) {
            // 点击完成
            DialogUtils.showConfirm(getContext(), R.string.confirm_stop
                    , given -> stopDrill(false, true));
        } else if (view == mBinding.btnAerate) {
            // A manual inflation needs a connection and a template; stopAirInflate does not resume
            // a drill after it.
            if (MyUtils.checkConnect(getContext())) {
                if (mDrillParam.getProjectParam().isEmpty()) {
                    toast(R.string.please_set_template);
                    return;
                }
                // 点击补气
                if (isAirInflateIng()) {
                    return;
                }
                startAirInflate(true);
            }
        } else if (view == mBinding.btnSetDrillCommand) {
            if (isAirInflateIng()) {
                return;
            }
            // 设置训练指令
            int currentChannel = 0;
            // Template types pick a channel for the dialog: 3 gives 41, 4 gives 42, 5 gives 43, 6
            // gives 51, 7 gives 52, and any other type gives 0.
            switch (mDrillParam.getDrillType()) {
                case 3:
                    currentChannel = 41;
                    break;
                case 4:
                    currentChannel = 42;
                    break;
                case 5:
                    currentChannel = 43;
                    break;
                case 6:
                    currentChannel = 51;
                    break;
                case 7:
                    currentChannel = 52;
                    break;
            }
            // Choosing a template replaces the project code, button text and parameters; deleting
            // one in the dialog goes through deleteCommand.
            new SetDrillTemplateDialog.Builder(getContext())
                    .setData(String.valueOf(mDrillParam.getProjectTypeId()), currentChannel)
                    .setListener(new SetDrillTemplateDialog.OnListener() {
                        @Override
                        public void onSelected(BaseDialog dialog, String code, String name, List<ProjectParamBean> params) {
                            mDrillParam.setProjectCode(code);
                            mBinding.btnSetDrillCommand.setText(name);
                            mDrillParam.setProjectParam(params);
                        }

                        @Override
                        public void onDelete(long id) {
                            deleteCommand(id);
                        }
                    }).show();
        } else if (view == mBinding.layoutXCount) {
            // x轴坐标点由次数变为秒数,提供30s,60s,90s,120s,180s选择 默认选选择60s
            // 训练中或补气中不可更改x轴
            if (isDrilling() || isAirInflateIng()) {
                // The span cannot change while a drill runs or inflation is under way, because
                // both charts are rebuilt below.
                return;
            }
            new SelectDialog.Builder(this).setTitle(R.string.set_x_count)
                    .setList("30s", "60s", "90s", "120s", "180s")
                    .setSingleSelect().setSelect(mXCountSelectIndex)
                    .setListener(new SelectDialog.OnListener<String>() {

                        @Override
                        public void onSelected(BaseDialog dialog, HashMap<Integer, String> data) {
                            // The dialog is single-select, so the loop ends with the one chosen
                            // index: 0 gives 30 s, 1 gives 60, 2 gives 90, 3 gives 120 and
                            // anything else 180.
                            Set<Integer> integers = data.keySet();
                            for(Integer temp : integers){
                                mXCountSelectIndex = temp;
                                switch (mXCountSelectIndex) {
                                    case 0:
                                        mOneScreenTime = 30;
                                        break;
                                    case 1:
                                        mOneScreenTime = 60;
                                        break;
                                    case 2:
                                        mOneScreenTime = 90;
                                        break;
                                    case 3:
                                        mOneScreenTime= 120;
                                        break;
                                    default:
                                        mOneScreenTime = 180;
                                        break;
                                }
                            }
                            // Both charts are rebuilt with the new span over the current plan
                            // length.
                            mBinding.tvXCount.setText(String.valueOf(mOneScreenTime));
                            mChartManager.setOneScreenTime(mOneScreenTime);
                            mChartManager.reCreate(mBinding.layoutLineChart, (int) mPlanDrillTotalSecond);
                            mChartManager2.setOneScreenTime(mOneScreenTime);
                            mChartManager2.reCreate(mBinding.layoutLineChart2, (int) mPlanDrillTotalSecond);
                        }
                        @Override
                        public void onCancel(BaseDialog dialog) {}
                    }).show();
        }
    }

    /**
     * Clears the selection only when the deleted id equals the current project code as a string,
     * e.g. id 12 against code "12"; deleting any other template leaves the screen as it is.
     */
    final void deleteCommand(long id) {
        // 删除当前指令时
        if (String.valueOf(id).equals(mDrillParam.getProjectCode())) {
            mDrillParam.setProjectCode("");
            mBinding.tvDrillCount.setText(null);
            mDrillParam.setProjectParam(null);
            mBinding.btnSetDrillCommand.setText("设置模板");
        }
    }

    /**
     * 开始补气
     */
    private void startAirInflate(boolean isManualInflateAir) {
        // Stops mTimeRun, so neither samples nor elapsed time advance during inflation; callers
        // that pause a running drill call pauseDrill first.
        removeCallbacks(mTimeRun);
        LogUtils.d("充气状态", isManualInflateAir);
        mIsAirInflateIng = true;
        isStressNormal = true;
        mAirInflateTime = AIR_INFLATE_TIME;
        isManualAirInflate = isManualInflateAir;
        showDialog();
        // The wait countdown starts now; when it reaches zero it ends the inflation through
        // stopAirInflate.
        postDelayed(mAirInflateWaitRunnable, 1000);
        byte[] bs;
        // Evaluations alternate commands through mIsAirInflateFull: after a stop it is false, so
        // the first inflation sends EVALUATION_35 and shows the half-full status, and the next
        // sends EVALUATION_50 and shows the full status.
        if (isPdjpgType()) {
            // 盆底肌评估
            if (mIsAirInflateFull) {
                bs = AppConstant.Command.PDJXL.EVALUATION_50;
            } else {
                bs = AppConstant.Command.PDJXL.EVALUATION_35;
            }
            updateAirStatus(mIsAirInflateFull ? R.string.status_full : R.string.status_half_full);
            mIsAirInflateFull = !mIsAirInflateFull;
        } else {
            DeviceInfo deviceInfo = BleUtils.getInstance().getDeviceInfo();
            DeviceFunctionApi.TbideviceParam func =
                    deviceInfo == null ? new DeviceFunctionApi.TbideviceParam(): deviceInfo.getFunction();
            // Automatic inflation uses a frame built from the device's air settings; manual
            // inflation, or a device without automatic air, gets the fixed AIRTOFIVE command.
            if (func.AIRParam != null && func.AIRParam.auto == 1 && !isManualInflateAir) {
                // 自动补气
                byte[] bytes = new byte[9];
                bytes[0] = 0x02;
                bytes[1] = (byte) 0x67;
                bytes[2] = 0x30;
                bytes[3] = 0x35;
                bytes[4] = 0x30;
                // Level and time are sent as ASCII digits ('0' plus the number), and only the tens
                // and units of timems are used, e.g. level 3 and timems 125 give '3', '2' and '5'.
                bytes[5] = (byte) (0x30 + func.AIRParam.level);
                bytes[6] = (byte) (0x30 + (func.AIRParam.timems / 10) % 10);
                bytes[7] = (byte) (0x30 + func.AIRParam.timems % 10);
                bytes[8] = 0x03;
                bs = bytes;
            } else {
                bs = AppConstant.Command.PDJXL.AIRTOFIVE;
            }
        }
        BleUtils.getInstance().sendCommand(bs);
    }

    private void stopAirInflate() {
        mIsAirInflateIng = false;
        isAirInflateComplete = true;
        mBinding.tvTitleDrillTime.setVisibility(View.VISIBLE);
        // 重置补气倒数
        restockCountDown = AIR_RESTOCK_TIME;
        // 非手动补气完成后恢复训练
        if (!isManualAirInflate  && mDrillTotalTime > 0 && mBinding.btnStop.isEnabled()) {
            // Resumes only while a drill is under way: time remains and the stop button is
            // enabled, which holds from the end of the countdown until resetData. The pause is
            // added to the total, e.g. paused at 100000 ms and resumed at 118000 ms adds 18000 ms,
            // which mTimeRun then leaves out of the elapsed time.
            alarmPauseTotalTime += (System.currentTimeMillis() - alarmStopTime);
            alarmStopTime = 0;
            setIsDrilling(true);
            mBinding.btnStart.setText("暂停");
            mBinding.btnAerate.setEnabled(false);
            // Both timers restart one second later; the next drawing pass then tests pressure
            // again before it reposts itself.
            postDelayed(mTimeRun, 1000);
            postDelayed(mDrillRunnable, 1000);
        }
    }

    /**
     * 补气中
     */
    private boolean isAirInflateIng() {
        // Works as a guard that also shows a toast with the seconds left; it blocks only while
        // inflating with at least one second to go.
        if (mIsAirInflateIng && mAirInflateTime >= 1) {
            toast(StringUtils.getString(R.string.please_d_second_later_operation, mAirInflateTime));
            return true;
        }
        return false;
    }

    private void updateStress(boolean isDrilling, int stress) {
        // Readings outside 0 to 150 are ignored. The maximum strength grows only when the caller
        // passes true and a drill is running, so idle readings from event 2004 never raise it.
        if (stress >= 0 && stress <= 150) {
            mBinding.tvAirValue.setText(String.valueOf(stress));
            if (isDrilling && isDrilling()) {
                mMaxStrength = Math.max(stress, mMaxStrength);
            }
            if (DrillWindow.isShow()) {
                DrillWindow.getInstance(this).updateValue(stress);
            }
        }
    }

    /**
     * 计时并采集压力数据
     */
    private final Runnable mTimeRun = new Runnable() {
        @Override
        public void run() {
            // Elapsed time excludes all completed pauses, so remaining time resumes where it
            // stopped after a reinflation.
            long passMill = System.currentTimeMillis() - startTime;
            // 减去报警暂停时间
            passMill = passMill - alarmPauseTotalTime;
            mDrillTotalTime = totalTime - passMill;
            // Expected sample count at five per second, e.g. 2000 ms elapsed gives 10.
            long count = passMill * 5 / 1000;

            // Each 200 ms tick stores the current pressure while the list is under its cap, e.g. a
            // 900000 ms plan caps it at 4500 samples.
            if (mPdjList.size() < (totalTime * 5 / 1000)) {
                mPdjList.add(mStress);
                updateStress(true, mStress);
            }

            if (!mPdjList.isEmpty()) {
                // 采样落后于计时则补点
                if (mPdjList.size() < count && mPdjList.size() < (totalTime * 5 / 1000)) {
                    mPdjList.add(mPdjList.get(mPdjList.size() - 1));
                }
            }

            // Completion is decided only here; mDrillRunnable stops reposting when no time is
            // left.
            if (mDrillTotalTime <= 0) {
                LogUtils.e("已画数量：" + mPdjIndex + ",size = " + mPdjList.size());
                completeDrill();
            } else {
                postDelayed(this, 200);
            }
        }
    };

    private final Runnable mReadReportRun = () -> {
        // Fallback posted five seconds after an evaluation ends: if no report event has removed
        // it, the dialog closes and the finish command and stopped status are sent again. This
        // runnable saves nothing itself.
        hideDialog();
        BleUtils.getInstance().sendCommand(AppConstant.Command.PDJXL.ASSESS_FINNISH);
        CommandUtils.sendDrillStatus(channel, false);
    };

    /**
     *  开始训练
     */
    @Override
    protected void startDrill() {
        // Remaining time is reset from the plan before the checks, so it changes even when the
        // start is refused.
        mDrillTotalTime = mPlanDrillTotalSecond * 1000;
        mExceedThresholdCount = 0;
        if (!isAirInflateComplete) {
            toast(R.string.please_air_inflate);
            return;
        }
        if (mStress <= 0) {
            toast(R.string.pressure_strange);
            if (!AppConfig.isDebug()) {
                return;
            }
        }
        // From here until the countdown closes, pressure events also fill mReadyStateStressList,
        // the source of the baseline average.
        isReadyState = true;
        CommandUtils.sendAmplitude(2, mBinding.emgThreshold.getCurrent());
        CommandUtils.sendTime(channel, mBinding.timeView.getCurrent());
        // The actual start happens in the dismiss listener; if pauseDrill or stopDrill cleared the
        // ready state first, the dismissal starts nothing.
        mDrillCountDownDialog = new DrillCountDownDialog.Builder(getContext())
                .addOnDismissListener(dialog -> {
                    if (!isReadyState) {
                        return;
                    }
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);
                    setIsDrilling(true);
                    // 取准备阶段最后10个压力值的平均值
                    float count = 0;
                    int size = 0;
                    // The baseline is the mean of the last ten readings, e.g. with 12 readings it
                    // averages indices 2 to 11. With ten or fewer, the previous mStressAverage is
                    // kept, and if that is not above zero the current pressure is used.
                    if (mReadyStateStressList.size() > 10) {
                        for (int i = (mReadyStateStressList.size() - 10); i < mReadyStateStressList.size(); i++) {
                            size += 1;
                            count += mReadyStateStressList.get(i);
                        }
                    } else {
                        LogUtils.e("采集的列表数小于或等于10");
                    }
                    if (size > 0) {
                        float average = count / size;
                        mStressAverage = average;
                        count = average;
                    }
                    if (count <= 0 && mStressAverage <= 0) {
                        mStressAverage = mStress;
                    }
                    mBinding.layoutXCount.setEnabled(false);
                    mBinding.tvXCount.setEnabled(false);
                    // Must follow the average, because the drill bean and template curve are built
                    // from mStressAverage.
                    rePreviewChart();
                    // Allows exactly one save for this session; saveDrill clears it again.
                    mIsSave = true;
                    isReadyState = false;
                    isStressNormal = true;
                    mBinding.btnStart.setText("暂停");
                    mBinding.btnStop.setEnabled(true);
                    if (isPdjpgType()) {
                        mBinding.btnStart.setVisibility(View.GONE);
                        mBinding.btnStop.setVisibility(View.VISIBLE);
                    }
                    mBinding.btnSetDrillCommand.setEnabled(false);
                    mBinding.timeView.setEnabled(false);
                    mBinding.emgThreshold.setEnabled(false);
                    mBinding.btnAerate.setEnabled(false);
                    mReportParam = null;
                    mChartManager.setDragEnabled(false);
                    mChartManager2.setDragEnabled(false);
                    // Samples, drawing index, reference length and start time are reset before the
                    // timers are posted, since both runnables read them on their first pass.
                    mPdjList.clear();
                    mPdjIndex = 0;
                    totalTime = mDrillTotalTime;
                    startTime = System.currentTimeMillis();
                    post(mTimeRun);
                    post(mDrillRunnable);
                    mStartDrillDate = TimeUtils.getNowMills();
                    mStartDrillTime = TimeUtils.getNowMills();
                    // 记录进行中的训练项目
                    saveProceedDrillProject(mDrillParam.isScheme(), mDrillParam.getProjectCode()
                            , mDrillParam.getProjectTypeId());
                }).setListener((dialog, count) -> {
                    // The listener receives each countdown step; step 0 plays the start or
                    // evaluation sound, and the others play a tick.
                    if (count == 0) {
                        playSound(isPdjpgType() ? R.raw.evaluate_start : R.raw.drill_start);
                    } else {
                        playSound(R.raw.countdown);
                    }
                });
        mDrillCountDownDialog.show();
    }

    @Override
    protected void pauseDrill(boolean isMsgPause) {
        // Used by alarms and automatic reinflation. Unlike the pause button it marks the drill as
        // stopped and enables the inflate button, while keeping the first pause time for the later
        // resume.
        if (isDrilling()) {
            if (alarmStopTime == 0) {
                alarmStopTime = System.currentTimeMillis();
            }
            setIsDrilling(false);
            isAirInflateComplete = false;
            mIsAirInflateIng = false;
            mAirInflateTime = AIR_INFLATE_TIME;
            mBinding.btnAerate.setEnabled(true);
            removeCallbacks();
        } else if (isReadyState){
            isReadyState = false;
            if (mDrillCountDownDialog != null && mDrillCountDownDialog.isShowing()) {
                mDrillCountDownDialog.dismiss();
            }
        }
    }

    @Override
    protected void restartDrill() {
        // Called from the alarm retry buttons; the drill continues only when the automatic
        // inflation wait ends in stopAirInflate.
        isAirInflateComplete = false;
        startAirInflate(false);
        mBinding.btnAerate.setEnabled(false);
    }

    private final Runnable mDrillRunnable = new Runnable() {
        @Override
        public void run() {
            // Runs every 100 ms while time remains but draws at most one stored sample per pass,
            // so with samples arriving every 200 ms the chart keeps up and can catch up after a
            // delay.
            mBinding.timeView.setCurrent((int) (mDrillTotalTime / 1000));
            mBinding.pdjTime.setText(mBinding.timeView.getFormatDataText());
            updateDrillCount(mDrillTotalCount);
            if (mPdjIndex < mPdjList.size()) {
                int value = mPdjList.get(mPdjIndex);
                mChartManager.addEntry(value);
                mChartManager2.addEntry(mFjStress);
                // Counts drawn points at or above the threshold rather than crossings, e.g. two
                // seconds above it adds about ten.
                if (mFjStress >= mBinding.emgThreshold.getCurrent()){
                    mExceedThresholdCount ++;
                }
                if (mDrillParam.isScheme() || isPdjpgType()) {
                    // 方案训练需要上传至副设备
                    SocketUtils.getInstance().sendData(value, -1);
                }
                // 每个点间隔200ms
                long time = mPdjIndex * 200L;
                // Commands are looked up at the current time, as the type and sound maps are, and
                // counts one point ahead.
                DrillCommandBean bean = mDrillBean.commandMap.get(time);
                if (bean != null) {
                    // The command time is kept in points, e.g. a 3-second command starts at 15.
                    commandCountDownTime = 5 * bean.secondTime;
                    mBinding.tvActionName.setText(bean.name);
                    isRelax = bean.type == 0;
                }
                // Shown before the decrement, so 15, 14 … 11 all read as 3 s and 10 reads as 2 s.
                updateActionTime(commandCountDownTime);
                commandCountDownTime--;
                Integer type = mDrillBean.typeMap.get((long)time);
                if (type != null) {
                    mDrillType = type;
                }
                // Type 41 feeds the maximum saved as muscle2 and type 42 the one saved as muscle1;
                // other types feed neither.
                switch (mDrillType) {
                    case 41:
                        mIIMaxValue = Math.max(value, mIIMaxValue);
                        break;
                    case 42:
                        mIMaxValue = Math.max(value, mIMaxValue);
                        break;
                    default:break;
                }
                Integer sound = mDrillBean.soundMap.get(time);
                if (sound != null) {
                    playSound(sound);
                }
                Integer count = mDrillBean.countMap.get(time + 200);
                // 检测是否次数加1，也就是时间队列中出现了次数
                if (count != null) {
                    // The display becomes the bean total minus the map value, e.g. total 10 and
                    // value 3 show 7; saveDrill subtracts again, so the saved quantity is 3.
                    mDrillTotalCount = mDrillBean.drillTotalCount - count;
                    LogUtils.e("次数：" + mDrillTotalCount + "，数量：" + mPdjIndex);
                    LogUtils.e("列表打印： ", mDrillBean.countMap);
                }
                // Evaluations send fixed commands at points 0, 80, 135 and 230, which are 0, 16,
                // 27 and 46 seconds at 200 ms per point.
                if (isPdjpg()) {
                    switch (mPdjIndex) {
                        case 0:
                            // 休息
                            BleUtils.getInstance().sendCommand(AppConstant.Command.PDJXL.REST);
                            break;
                        case 135:
                            // II类肌纤维
                            BleUtils.getInstance().sendCommand(AppConstant.Command.PDJXL.FIBER_II);
                            break;
                        case 80:
                            // 收缩
                            BleUtils.getInstance().sendCommand(AppConstant.Command.PDJXL.SHRINK);
                            break;
                        case 230:
                            // I类肌纤维
                            BleUtils.getInstance().sendCommand(AppConstant.Command.PDJXL.FIBER_I);
                            break;
                        default:
                            break;
                    }
                }
                mPdjIndex++;
                // Resends the time when the shown second is a whole minute and the point index is
                // a multiple of five, keeping the remote timer in step.
                if (mBinding.timeView.getCurrent() % 60 == 0 && mPdjIndex % 5 == 0) {
                    CommandUtils.sendTime(channel, mBinding.timeView.getCurrent());
                }
                // The countdown moves once per drawn point, so the 600 steps of AIR_RESTOCK_TIME
                // last 120 seconds of drawing.
                if (restockCountDown > 0) {
                    // 补气倒数，为0时是补气触发点
                    restockCountDown--;
                }
            }
            if (DrillWindow.isShow()) {
                DrillWindow.getInstance(getContext()).updateTime(mBinding.timeView.getFormatDataText());
            }
            // Reinflation is checked only while time remains. A device with automatic air
            // reinflates when relaxed pressure drops below 50 minus its leak value, e.g. leak 5
            // gives 45. Otherwise it reinflates below 35, but only with over two minutes left,
            // when relaxed and once the restock countdown has run out.
            if (mDrillTotalTime > 0) {
                DeviceInfo deviceInfo = BleUtils.getInstance().getDeviceInfo();
                DeviceFunctionApi.TbideviceParam func =
                        deviceInfo == null ? new DeviceFunctionApi.TbideviceParam(): deviceInfo.getFunction();
                if (func.AIRParam != null && func.AIRParam.auto == 1 && mStress < (50 - func.AIRParam.leak)
                        && isRelax) {
                    pauseDrill(false);
                    startAirInflate(false);
                } else if (mStress < 35 && (mDrillTotalTime/1000) > 2*60 && isRelax
                        && restockCountDown == 0) {
                    // 压力低于35、剩余时间超过2分钟、放松中且补气倒数结束时补气
                    pauseDrill(false);
                    startAirInflate(false);
                }else {
                    // Only this branch reposts. After a reinflation stopAirInflate posts the
                    // runnable again, and when no time remains the loop ends and mTimeRun
                    // completes the drill.
                    postDelayed(this, 100);
                }
            } else {
                LogUtils.e("数量：" + mPdjIndex + ",size = " + mPdjList.size());
            }
        }
    };

    /**
     * 停止训练
     * @param normal 是否完成整个训练
     * @param isFinish 是否保存训练记录
     */
    @Override
    protected void stopDrill(boolean normal, boolean isFinish) {
        hideDialog();
        // Locks portrait again; the end of the countdown had allowed the user's orientation.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        if (isDrilling()) {
            playSound(isPdjpgType() ? R.raw.evaluate_end : R.raw.drill_end);
        }
        // Stopping during the countdown clears the ready state before dismissing, so the dismiss
        // listener does not start the drill.
        if (isReadyState) {
            isReadyState = false;
            if (mDrillCountDownDialog != null && mDrillCountDownDialog.isShowing()) {
                mDrillCountDownDialog.dismiss();
            }
        }
        setIsDrilling(false);
        mEndDrillDate = System.currentTimeMillis();
        mEndDrillTime = System.currentTimeMillis();
        // Saves when asked to, except for an evaluation that finished normally; that one is saved
        // by event 2006 once the report arrives.
        if (isFinish && (isPdjpgType() && !normal || !isPdjpgType())) {
            saveDrill(normal);
        }
        isReadyState = false;
        mIsAirInflateIng = false;
        mAirInflateTime = AIR_INFLATE_TIME;
        isAirInflateComplete = false;
        // resetData also clears the pause bookkeeping and maxima, so the save above must run first
        // while they still hold the session's values.
        resetData();
        // isStageDrillComplete was just set by saveDrill, so a stage drill that reached 80% cannot
        // be inflated again from this screen.
        mBinding.btnAerate.setEnabled(!isStageType() || !isStageDrillComplete );
        mReadyStateStressList.clear();
        // Evaluations restart their alternation at the lower command; other types never read this
        // flag.
        mIsAirInflateFull = !isPdjpgType();
        mChartManager.setDragEnabled(true);
        mChartManager2.setDragEnabled(true);
        removeCallbacks();
        // Air is released except after a normal evaluation end, where completeDrill sends the
        // finish command instead.
        if (!normal || !isPdjpgType()) {
            CommandUtils.sendDrillStatus(channel, false);
            // 结束训练放气
            CommandUtils.releaseAir();
        }
        if (isStageType()) {
            BleUtils.getInstance().sendCommand(AppConstant.Command.PDJXL.STAGESTOP);
        }
        // Half a second later the pressure and EMG labels are set to zero.
        postDelayed(() -> {
            updateStress(false, 0);
            mBinding.tvLiveValueFj.setText("0");
        }, 500);
    }

    @Override
    protected void completeDrill() {
        // Called by mTimeRun when time runs out. For evaluations, stopDrill skips the save; the
        // device is asked to finish, and the report event or the five-second fallback closes the
        // wait dialog.
        stopDrill(true, true);
        if (isPdjpgType()) {
            LogUtils.d("评估结束");
            showDialog("正在计算结果");
            postDelayed(mReadReportRun, 5000);
            BleUtils.getInstance().sendCommand(AppConstant.Command.PDJXL.ASSESS_FINNISH);
        }
    }

    /**
     * 保存训练 完成训练和未完成训练，通过传入isCompleted参数区分
     * @param isCompleted t:完成
     */
    @Override
    protected void saveDrill(boolean isCompleted) {
        // One record per session: the flag is set at countdown end, cleared here, and set again
        // only by the retry button after a failed request.
        if (!mIsSave) {
            return;
        }
        mIsSave = false;
        // 计划训练时长(秒)
        int mPlanSecond = (int) mPlanDrillTotalSecond;
        // 实际训练时长
        int mEmpiricSecond = mPlanSecond - (int) (Math.max(mDrillTotalTime, 0) / 1000);
        // Stage drills decide completion from time done with integer percentages, e.g. 600 of 900
        // seconds gives 66 and counts as incomplete, while 720 gives 80 and counts as complete.
        if (isStageType()) {
            isCompleted = (mEmpiricSecond * 100) / mPlanSecond >= 80;
            isStageDrillComplete = isCompleted;
        }
        // Start and end values are sent as millisecond timestamps turned into strings.
        String startDateTime = String.valueOf(mStartDrillDate);
        String startDuration = String.valueOf(mStartDrillTime);
        String endDateTime = String.valueOf(mEndDrillDate);
        String endDuration = String.valueOf(mEndDrillTime);
        //-------图表数据---------//
        Map<String, Object> map = new HashMap<>();
        map.put("yaxlemin1", (int) mChartManager.getYAxisMinimum());
        map.put("yaxlemax1", (int) mChartManager.getYAxisMaximum());
        map.put("yaxlemin2", (int) mChartManager2.getYAxisMinimum());
        map.put("yaxlemax2", (int) mChartManager2.getYAxisMaximum());

        if (!mPdjList.isEmpty()) {
            // Pads the series to five points per second actually trained, copying the last
            // pressure and the last EMG chart value. E.g. 600 s needs 3000 points, so a list of
            // 2990 gets 10 more in both series.
            if (mPdjList.size() < (mEmpiricSecond * 5)) {
                // 补点数量
                int count = mEmpiricSecond * 5 - mPdjList.size();
                for (int i = 0; i < count; i++) {
                    mPdjList.add(mPdjList.get(mPdjList.size() - 1));
                    mChartManager2.addEntry(((Integer) mChartManager2.getData()
                            .get(mChartManager2.getData().size() - 1)).intValue());
                }
                LogUtils.e("补点数量：" + count);
            }
        }
        map.put("line1", mPdjList);
        map.put("line2", mChartManager2.getData());
        map.put("templateline1", mChartManager.getDataAmplitude());
        map.put("templateline2", mChartManager2.getDataAmplitude());
        String param = GsonUtils.toJson(map);
        //---------------------------//
        Map<String, Object> paramMap = new HashMap<>();
        // Completed count is the bean total minus the displayed remainder.
        paramMap.put("qty", String.valueOf(mDrillBean.drillTotalCount - mDrillTotalCount));
        paramMap.put("strength", String.valueOf(mMaxStrength));
        paramMap.put("amthreshold", String.valueOf(mBinding.emgThreshold.getCurrent()));
        paramMap.put("thresholdcnt", String.valueOf(mExceedThresholdCount));
        // The EMG chart's maximum is sent as a whole number.
        paramMap.put("amuscle", String.valueOf((int)mChartManager2.getMaxValue()));
        // Evaluations send the report result; other types send the baseline average and the two
        // command-type maxima.
        if (isPdjpgType()) {
            // 评估
            if (mReportParam != null) {
                paramMap.put("yl_pdjpg_result", mReportParam.getResult());
            }
        } else{
            paramMap.put("rpressure", String.valueOf((int) mStressAverage));
            paramMap.put("muscle1", String.valueOf(mIMaxValue));
            paramMap.put("muscle2", String.valueOf(mIIMaxValue));
        }
        String reportParam = GsonUtils.toJson(paramMap);
        //--------------评估报告参数---------------------//
        Map<String, Object> airParam = new HashMap<>();
        // Report fields go in only for evaluations with a report, and the stored air status is
        // replaced by the status label first.
        if (isPdjpgType() && mReportParam != null) {
            mReportParam.air_status = mBinding.tvAirStatus.getText().toString();
            airParam.put("AP.P.S.V", mReportParam.air_status);
            airParam.put("AP.S.A.V", mReportParam.getResult());
            airParam.put("AP.C.I.V", String.valueOf(mReportParam.i_level));
            airParam.put("AP.C.II.V", String.valueOf(mReportParam.ii_level));
            airParam.put("AP.S.R.V", String.valueOf(mReportParam.jxy));
            airParam.put("AP.S.S.V", String.valueOf(mReportParam.pdssy));
            airParam.put("AP.CI.SS.V", String.valueOf(mReportParam.i_xw_cxssy));
            airParam.put("AP.CI.ST.V", String.valueOf(mReportParam.i_xw_cxsj));
            airParam.put("AP.CI.LV.V", String.valueOf(mReportParam.i_xw_level));
            airParam.put("AP.CII.FS.V", String.valueOf(mReportParam.ii_xw_ksssy));
            airParam.put("AP.CII.SC.V", String.valueOf(mReportParam.ii_xw_ssgs));
            airParam.put("AP.CII.LV.V", String.valueOf(mReportParam.ii_xw_level));
        }
        // Non-evaluation records send an empty air status string.
        String airStatusParam = isPdjpgType()? GsonUtils.toJson(airParam): "";
        boolean finalIsCompleted = isCompleted;
        EasyHttp.post(((AppApplication) Utils.getApp()))
                .api(new SaveRecordApi(LoginUtils.readUserInfo().getDocmentidx()
                        , mDrillParam.getProjectKind(), mDrillParam.getProjectTypeId()
                        , Long.parseLong(mDrillParam.getProjectCode()), mDrillParam.getDrillName()
                        , mPlanSecond, mEmpiricSecond, startDateTime, startDuration
                        , endDateTime, endDuration, mDrillParam.getSchemeCode()
                        , mDrillParam.getSchemeStageCode(), mDrillParam.getSchemeStageProjectCode(), mDrillParam.getSchemeTcocomparitionCode()
                        , isCompleted, mDrillParam.getProjectPlanCode(), param, reportParam, airStatusParam))
                .request(new HttpCallback<HttpData<SaveRecordApi.Bean>>(this) {
                    @Override
                    public void onSucceed(HttpData<SaveRecordApi.Bean> data) {
                        // The returned record code is passed to BleModel so the drill commands are
                        // uploaded under that record.
                        if (data.getData() != null) {
                            new BleModel().uploadDrillCommand(String.valueOf(data.getData().getTbidocmentrecordcode()));
                        }
                        mIsUpdateStartTime = true;
                        // Evaluations in a scheme close the screen. A completed one offers to open
                        // its report, and one without a report-backed completion only gets a tip.
                        if (isPdjpgType()) {
                            if (mDrillParam.isScheme()) {
                                finish();
                            } else if (finalIsCompleted) {
                                DialogUtils.showConfirm(getContext(), R.string.evaluate_end
                                        , mReportParam.getLevelRemark(), R.string.ok, R.string.look, new MessageDialog.OnListener() {
                                            @Override
                                            public void onCancel(BaseDialog dialog) {
                                                // 查看
                                                YlpdjpgEMGReportActivity.start(getContext(), String.valueOf(data.getData().getTbidocmentrecordcode()));
                                            }

                                            @Override
                                            public void onConfirm(BaseDialog dialog) {}
                                        });
                            } else {
                                DialogUtils.showTip(getContext(), R.string.evaluate_end
                                        , R.string.evaluate_no_complete, R.string.ok, null);
                            }
                        } else {
                            // Scheme drills close the screen; otherwise the dialog either confirms
                            // or opens the record list, and stage drills close the screen after
                            // either choice.
                            if (mDrillParam.isScheme()) {
                                finish();
                            } else {
                                DialogUtils.showConfirm(getContext(), R.string.drill_end, finalIsCompleted ?
                                                R.string.drill_completed_end_tip : R.string.drill_no_completed_end_tip
                                        , R.string.ok, R.string.look, new MessageDialog.OnListener() {
                                            @Override
                                            public void onConfirm(BaseDialog dialog) {
                                                if (isStageType()) {
                                                    finish();
                                                }
                                            }

                                            @Override
                                            public void onCancel(BaseDialog dialog) {
                                                String type = String.valueOf(mDrillParam.getProjectTypeId());
                                                RecordListActivity.start(getContext(), mDrillParam.getDrillName(), type, type);
                                                if(isStageType()){
                                                    finish();
                                                }
                                            }
                                        });
                            }
                            // Event 2005 carries the completion flag for every non-evaluation
                            // save, scheme ones included.
                            EventUtils.post(2005, finalIsCompleted);
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        // Retry sets mIsSave again and repeats the save with the same completion
                        // flag, rebuilding the record from the current field values.
                        DialogUtils.showConfirm(getContext(), R.string.save_error, StringUtils.getString(R.string.status_layout_retry)
                                , dialog -> {
                                    mIsSave = true;
                                    saveDrill(finalIsCompleted);
                                });
                    }
                });
    }

    /**
     * 退出训练界面
     */
    @Override
    protected void quit() {
        // Quitting is blocked while inflating. A running drill is saved after confirmation; an
        // idle screen stops without saving and closes.
        if (isAirInflateIng()) {
            return;
        }
        if (isDrilling()) {
            DialogUtils.showConfirm(getContext(), R.string.confirm_quit, R.string.quit_end_drill, dialog -> {
                stopDrill(false, true);
                finish();
            });
        } else {
            stopDrill(false, false);
            finish();
        }
    }

    /**
     * Drill type 1 is the stage drill.
     */
    private boolean isStageType() {
        return mDrillParam.getDrillType() == 1;
    }

    /**
     * Drill type 2 is the evaluation, which also answers isPdjpg.
     */
    private boolean isPdjpgType() {
        return mDrillParam.getDrillType() == 2;
    }

    /**
     * Every type other than 1 and 2 counts as template mode, including 3 to 7 and unknown values.
     */
    private boolean isTemplateMode() {
        return mDrillParam.getDrillType() != 1
                && mDrillParam.getDrillType() != 2;
    }

    /**
     * Converts points to seconds rounding up, with negatives shown as zero, e.g. 8 points give 1
     * plus 1, so "2s".
     */
    private void updateActionTime(int time) {
        if (time <= 0) {
            time = 0;
        }
        int count = time / 5 + (time % 5 == 0 ? 0 : 1);
        mBinding.tvActionTime.setText(String.format("%ss", count));
    }

    private void updateDrillCount(int drillCount) {
        // The count is shown only for stage drills and evaluations.
        if (!isTemplateMode()) {
            mBinding.tvDrillCount.setText(String.valueOf(drillCount));
        }
    }

    /**
     * 补气信息
     */
    private void updateAirStatus(int sourceId) {
        // Only evaluations show the air status, together with its caption.
        if (isPdjpgType()) {
            mBinding.tvAirStatus.setText(sourceId);
            mBinding.tvAirStatus.setVisibility(View.VISIBLE);
            mBinding.textView13.setVisibility(mBinding.tvAirStatus.getVisibility());
        }
    }

    @Override
    protected void onMessageEvent(MessageEvent event) {
        // Event 2004 carries pressure, 2002 alarms, 2006 the evaluation report, 2007 a deleted
        // template id and 2009 the EMG value.
        switch (event.type) {
            case 2004:
                int stress = (int) event.data;
                // During the countdown every reading is collected, even ones outside 0 to 150 that
                // the check below rejects for mStress.
                if (isReadyState) {
                    mReadyStateStressList.add(stress);
                }
                if (stress >= 0 && stress <= 150) {
                    mStress = stress;
                }
                // While drilling, mTimeRun updates the display from its samples instead.
                if (!isDrilling()) {
                    updateStress(true, stress);
                }
                break;
            case 2002:
                // Alarms are ignored while the drill is paused by the button, because resuming
                // starts a fresh inflation anyway.
                if ("继续".equals(mBinding.btnStart.getText().toString())) {
                    return;
                }
                int alarmCode = ((AlarmData) event.data).getB();
                switch (alarmCode) {
                    case 1:
                        // A leak alarm pauses every time, but isShowLeakAirDialog allows only one
                        // dialog until it is answered.
                        pauseDrill(false);
                        // 普通漏气或者放气
                        if (isShowLeakAirDialog) {
                            return;
                        }
                        playSound(R.raw.leak);
                        isShowLeakAirDialog = true;
                        isStressNormal = false;
                        // For evaluations a leak ends and saves the session; other drills can
                        // retry through a new inflation or stop and save.
                        if (isPdjpg()) {
                            DialogUtils.showTip(getContext(), R.string.notice, R.string.air_leak, R.string.ok_2
                                    , dialog -> {
                                        stopDrill(false, true);
                                        isShowLeakAirDialog = false;
                                    });
                        } else {
                            DialogUtils.showConfirm(getContext(), R.string.notice
                                    , R.string.air_leak, R.string.retry, R.string.common_cancel
                                    , new MessageDialog.OnListener() {

                                        @Override
                                        public void onConfirm(BaseDialog dialog) {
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
                    case 2: {
                        // The low-air alarm acts once until inflation starts again; unlike the
                        // leak alarm, even the pause is skipped on repeats.
                        if (isStressNormal) {
                            playSound(R.raw.stress_error);
                            isStressNormal = false;
                            // 快没气了
                            isShowLeakAirDialog = true;
                            pauseDrill(false);
                            // 不操作就结束训练
                            if (isPdjpg()) {
                                DialogUtils.showTip(getContext(), R.string.stress_error_drill_end, dialog -> {
                                    stopDrill(false, true);
                                    isShowLeakAirDialog = false;
                                });
                            } else {
                                DialogUtils.showConfirm(getContext(), R.string.notice, R.string.air_over,
                                        R.string.retry, R.string.common_cancel, new MessageDialog.OnListener() {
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
                    }
                    case 3: {
                        // Code 3 only pauses; the drill stays paused until a later inflation
                        // resumes it.
                        pauseDrill(false);
                        break;
                    }
                    default:
                        break;
                }
                break;
            case 2006:
                hideDialog();
                // The report cancels the five-second fallback. Only the first report after a start
                // is used, and for evaluations it triggers the save that stopDrill skipped.
                removeCallbacks(mReadReportRun);
                if (mReportParam == null) {
                    mReportParam = (LoadReportApi.Bean.ReportParam) event.data;
                    if (isPdjpgType()) {
                        // 发送训练停止指令
                        CommandUtils.sendDrillStatus(channel, false);
                        saveDrill(true);
                    }
                }
                break;
            case 2007:
                deleteCommand((long) event.data);
                break;
            case 2009:
                // The EMG value is only stored and shown here; mDrillRunnable plots it on its next
                // drawn point.
                mFjStress = (int) event.data;
                mBinding.tvLiveValueFj.setText(String.valueOf(mFjStress));
                break;
            default:break;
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
        return mBinding.timeView.getFormatDataText();
    }

    @Override
    protected boolean isShowDrillWindow() {
        // Also keeps the floating window active during the countdown.
        return super.isShowDrillWindow() || isReadyState;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Flipping the screen only changes which views are visible; the drill keeps running.
        updateScreenOrientation();
    }

    /**
     * 切换屏幕
     */
    private void updateScreenOrientation() {
        boolean portrait = ScreenUtils.isPortrait();
        // 横屏下只显示折线图和时间
        if (portrait) {
            mBinding.layoutDashboard.setVisibility(View.VISIBLE);
            mBinding.emgVFj.setVisibility(View.VISIBLE);
            mBinding.btnCl.setVisibility(View.VISIBLE);
            mBinding.pdjTimeLl.setVisibility(View.GONE);
            if (!isPdjpgType()) {
                mBinding.layoutXCount.setVisibility(View.VISIBLE);
            }
            mBinding.timeView.setBtnVisibility(isTemplateMode() ? View.VISIBLE : View.GONE);
        } else {
            mBinding.layoutDashboard.setVisibility(View.GONE);
            mBinding.emgVFj.setVisibility(View.GONE);
            mBinding.btnCl.setVisibility(View.GONE);
            mBinding.pdjTimeLl.setVisibility(View.VISIBLE);
            mBinding.layoutXCount.setVisibility(View.GONE);
            // 隐藏 横屏不能设置时间
            mBinding.timeView.setBtnVisibility(View.GONE);
        }
        // Both charts scroll back to the current x position after the layout change.
        if (mChartManager != null) {
            mChartManager.moveCurrentScreenX();
        }
        if (mChartManager2 != null) {
            mChartManager2.moveCurrentScreenX();
        }
    }

    private void resetData() {
        // Clears the per-session maxima and pause bookkeeping so the next drill starts from zero.
        mIMaxValue = 0;
        mIIMaxValue = 0;
        alarmStopTime = 0;
        alarmPauseTotalTime = 0;
        mFjStress = 0;
        restockCountDown = AIR_RESTOCK_TIME;
        mBinding.btnSetDrillCommand.setEnabled(true);
        mBinding.btnAerate.setEnabled(true);
        mBinding.timeView.setEnabled(true);
        mBinding.emgThreshold.setEnabled(true);
        // The time control goes back to the full plan and the threshold to 10, and both are sent
        // as idle status and time.
        mBinding.timeView.setCurrent((int) mPlanDrillTotalSecond);
        mBinding.emgThreshold.setCurrent(10);
        mBinding.pdjTime.setText(mBinding.timeView.getFormatDataText());
        CommandUtils.sendDrillStatus(channel, false);
        CommandUtils.sendTime(channel, mBinding.timeView.getCurrent());
        mBinding.btnStart.setText(R.string.start);
        mBinding.btnStop.setEnabled(false);
        // Evaluations hide the stop button again and show the start button.
        if (isPdjpgType()) {
            mBinding.btnStart.setVisibility(View.VISIBLE);
            mBinding.btnStop.setVisibility(View.GONE);
        }
        mBinding.layoutXCount.setEnabled(true);
        mBinding.tvXCount.setEnabled(true);
        if (mDrillBean != null) {
            // The idle display shows the command for time 0 again for the next run.
            DrillCommandBean bean = mDrillBean.commandMap.get(0L);
            if (bean != null) {
                commandCountDownTime = 5 * bean.secondTime;
                mBinding.tvActionName.setText(bean.name);
                mBinding.tvActionTime.setText(bean.secondTime + "s");
            }
            // The idle count shows the number of count entries in the bean, matching what
            // rePreviewChart sets at the next start.
            updateDrillCount(mDrillBean.countMap.size());
        }
    }

    private void rePreviewChart() {
        // Without template parameters nothing is rebuilt, and the previous bean stays in place.
        if (mDrillParam.getProjectParam().isEmpty()) {
            return;
        }
        // The bean is rebuilt with the real plan length and the measured baseline, so the template
        // curve and time maps match this session.
        mDrillBean = DrillParamUtils.getDrillBean((int) mPlanDrillTotalSecond, (int) mStressAverage
                , mDrillParam.getProjectParam(), true);
        // 折线图
        mChartManager.reCreate(mBinding.layoutLineChart, (int) mPlanDrillTotalSecond);
        mChartManager.addEntryAmplitude(mDrillBean.amplitudeList);
        // 设置总次数
        mDrillTotalCount = mDrillBean.countMap.size();
        updateDrillCount(mDrillTotalCount);
        // 设置指令显示
        DrillCommandBean bean = mDrillBean.commandMap.get(0L);
        if (bean != null) {
            commandCountDownTime = 5 * bean.secondTime;
            mBinding.tvActionName.setText(bean.name);
            mBinding.tvActionTime.setText(bean.secondTime + "s");
        }
        mChartManager2.setYAxisMinimum(0);
        // Y轴最大值取阈值两倍并向上取整到5的倍数，最小为20
        int amplitude = mBinding.emgThreshold.getCurrent() * 2;
        int remainder = amplitude % 5;
        if (remainder != 0) {
            amplitude += 5 - remainder;
        }
        mChartManager2.setYAxisMaximum(Math.max(amplitude, 20));
        // The EMG chart is rebuilt with the new range, then a threshold line is drawn across as
        // many points as the template curve.
        mChartManager2.reCreate(mBinding.layoutLineChart2, (int) mPlanDrillTotalSecond);
        // 显示阀值线
        mChartManager2.addEntryAmplitudeLine(mBinding.emgThreshold.getCurrent(), mDrillBean.amplitudeList.size());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.stress_emg_drill_activity;
    }
}
