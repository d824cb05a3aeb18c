/*
 * Runs a timed recovery drill screen: it reads a RecoveryDrillParam and a sub-type code from the
 * intent, picks a default duration when none is given, and sends time, strength and status
 * commands on one device channel. While drilling, a 200 ms runnable samples the strength into a
 * line chart and counts the time view down one second every fifth tick, calling completeDrill at
 * zero. The start button cycles between start, pause and resume by its text, and a fresh start
 * first charges a consumable through the network before startDrill runs. stopDrill resets the
 * controls and, when asked, calls saveDrill, which uploads the record once per start (guarded by
 * mIsSave), then reports the record code over BLE and posts a refresh event. isRestartDrill and
 * the base class's mIsUpdateStartTime decide whether a start keeps the existing chart, maximum
 * strength and start time.
 */
package com.selviro.ysframework.ui.drill.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.Utils;
import com.github.mikephil.charting.charts.LineChart;
import com.hjq.base.BaseDialog;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.selviro.ysframework.R;
import com.selviro.ysframework.aop.SingleClick;
import com.selviro.ysframework.app.AppApplication;
import com.selviro.ysframework.bean.DeviceInfo;
import com.selviro.ysframework.bean.RecoveryDrillParam;
import com.selviro.ysframework.ble.BleModel;
import com.selviro.ysframework.http.api.SaveRecordApi;
import com.selviro.ysframework.http.kfq.api.ConsumableUseApi;
import com.selviro.ysframework.http.model.HttpData;
import com.selviro.ysframework.manager.LineChartsManager;
import com.selviro.ysframework.other.AppConfig;
import com.selviro.ysframework.other.BleUtils;
import com.selviro.ysframework.other.CommandUtils;
import com.selviro.ysframework.other.DialogUtils;
import com.selviro.ysframework.other.LoginUtils;
import com.selviro.ysframework.other.MyUtils;
import com.selviro.ysframework.other.SocketUtils;
import com.selviro.ysframework.other.event.EventUtils;
import com.selviro.ysframework.other.event.MessageEvent;
import com.selviro.ysframework.ui.common.dialog.MessageDialog;
import com.selviro.ysframework.ui.drill.base.BaseDrillActivity;
import com.selviro.ysframework.ui.record.activity.RecordListActivity;
import com.selviro.ysframework.views.NumericalAdjustmentView;
import com.selviro.ysframework.widget.DrillWindow;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public final class RecoveryDrillActivity extends BaseDrillActivity {

    private TextView mTvSchemeCount;
    private NumericalAdjustmentView mTimeView;
    private NumericalAdjustmentView mStrengthView;
    private LineChart mLineChart;
    private LineChartsManager mChartManager;
    private Button mBtnStart;
    private Button mBtnStop;
    /**
     * Ticks of mTimeRun since the last whole second; counts 1..5 and is reset to 0 on the fifth
     * tick and on every startDrill.
     */
    private int timeCount = 0;
    RecoveryDrillParam mDrillParam;
    /**
     * Device channel used by every CommandUtils call here; defaults to 4 and is replaced by
     * customSetting.channel in initData when a custom setting exists.
     */
    private int channel = 4;
    /**
     * Set when resuming so startDrill keeps the chart, the maximum strength and the start time;
     * startDrill clears it on every call, and a successful save clears it too.
     */
    private boolean isRestartDrill;
    /**
     * Sub-type code from the "type" extra; it selects the default duration, the guide IDs and the
     * consumable argument.
     */
    private String mDrillType;

    private final Runnable mTimeRun = new Runnable() {
        @Override
        public void run() {
            //每200毫秒记录一次强度，每5次（1秒）时间减一
            timeCount++;
            if (isDrilling()) {
                // Caps the chart at five samples per planned second plus one: with a 1200 s plan,
                // entries are added while size is at most 6000, so up to 6001 points.
                if (mChartManager.getData().size() <= (int) mPlanDrillTotalSecond * 5) {
                    mChartManager.addEntry(mStrengthView.getCurrent());
                    if (mDrillParam.isScheme()) {
                        // In scheme mode each sample is also pushed through SocketUtils, with -1f
                        // as the second value.
                        SocketUtils.getInstance().sendData(mStrengthView.getCurrent(), -1f);
                    }
                }
            }

            if (timeCount == 5) {
                // 减少时间
                timeCount = 0;
                int value = mTimeView.getCurrent();
                --value;
                // Clamps at zero so the countdown never shows a negative time.
                value = Math.max(value, 0);
                mTimeView.setCurrent(value);
                // The device is told the remaining time only at whole minutes: counting down from
                // 1200, 1199 to 1141 are not sent, 1140 is, and so is 0.
                if (mTimeView.getCurrent() % 60 == 0) {
                    int time = mTimeView.getCurrent();
                    LogUtils.d("发送的时间值：" + time);
                    CommandUtils.sendTime(channel, time);
                }
                // The floating window, when shown, is refreshed once per second rather than on
                // every 200 ms tick.
                if (DrillWindow.isShow()) {
                    DrillWindow.getInstance(getContext()).updateValue(mStrengthView.getCurrent());
                    DrillWindow.getInstance(getContext()).updateTime(mTimeView.getFormatDataText());
                }
            }

            // Reschedules itself while time remains; at zero it does not repost, and completeDrill
            // stops and saves the drill as completed, which also resets the time view to the full
            // duration.
            if (mTimeView.getCurrent() > 0) {
                RecoveryDrillActivity.this.postDelayed(this, 200);
            } else {
                // 训练完成
                completeDrill();
            }
        }
    };

    /**
     * The param is cast to Serializable for the "data" extra, so RecoveryDrillParam must implement
     * it or the cast throws; initData reads it back with the same keys.
     */
    public static void start(Context context, String type, RecoveryDrillParam drillParam) {
        context.startActivity(new Intent(context, RecoveryDrillActivity.class)
                .putExtra("type", type)
                .putExtra("data", (Serializable) drillParam));
    }

    /**
     * The start button's text decides its branch: the resume label means resume, otherwise a
     * running drill is paused and an idle one is started anew.
     */
    @SingleClick
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_start:
                // The resume label is only set by the pause branch below, so resuming skips the
                // lease check and the consumable charge.
                if ("继续".equals(mBtnStart.getText().toString())) {
                    // 点击处于继续状态时走这里
                    isRestartDrill = true;
                    startDrill();
                } else {
                    if (isDrilling()) {
                        //暂停
                        CommandUtils.sendDrillStatus(channel, false);
                        playSound(R.raw.drill_pause);
                        mTimeView.setEnabled(false);
                        mStrengthView.setEnabled(false);
                        mStrengthView.setCurrent(0);
                        mBtnStart.setText("继续");
                        removeCallbacks(); // mTimeRun
                    } else {
                        //点击开始训练 时间结束时可再次点击开始
                        DeviceInfo deviceInfo = BleUtils.getInstance().getDeviceInfo();
                        if (deviceInfo != null) {
                            // A lease count of -1 skips the check entirely; only exactly 0 blocks
                            // the start, and a missing device info never blocks it.
                            if (deviceInfo.getLeaseCount() != -1) {
                                if (deviceInfo.getLeaseCount() == 0) {
                                    // 剩余租赁次数0时，显示提示，不允许开始训练
                                    DialogUtils.showTip(getContext(), R.string.lease_remaining_number_not_enough);
                                    return;
                                }
                            }
                        }

                        // The loading dialog stays up until the consumable callback hides it.
                        showDialog();

                        // 使用耗材
                        ConsumableUseApi.useConsumable(this, "2201".equals(mDrillType) ? "20" : "10", data -> {
                            // Decrements the cached count only when positive, so an unlimited -1
                            // stays -1 and 0 is never reached by going below it.
                            if (deviceInfo != null && deviceInfo.getLeaseCount() > 0) {
                                deviceInfo.setLeaseCount(deviceInfo.getLeaseCount() - 1);
                            }

                            hideDialog();
                            startDrill();
                            mBtnStart.setText("暂停");
                            mBtnStop.setEnabled(true);
                        });
                    }
                }
                break;

            case R.id.btn_stop:
                // Stopping needs confirmation and then saves the drill marked as not completed.
                DialogUtils.showConfirm(getContext(), R.string.confirm_stop, dialog -> stopDrill(false, true));
                break;

            default:
                break;
        }
    }

    @Override
    protected void initView() {
        mTvSchemeCount = (TextView) findViewById(R.id.tv_scheme_count);
        mTimeView = (NumericalAdjustmentView) findViewById(R.id.time_view);
        mStrengthView = (NumericalAdjustmentView) findViewById(R.id.strength_view);
        mLineChart = (LineChart) findViewById(R.id.line_chart);
        mBtnStart = (Button) findViewById(R.id.btn_start);
        mBtnStop = (Button) findViewById(R.id.btn_stop);

        mTimeView.setOnNumberChangeListener((value, isAdd) -> {
            // Changing the time also changes the planned total used for the chart cap and for the
            // real-duration calculation in stopDrill.
            mPlanDrillTotalSecond = value;
            CommandUtils.sendTime(channel, value);
            return null;
        });
        mStrengthView.setOnNumberChangeListener((value, isAdd) -> {
            // Only the direction of the change is sent; the displayed strength is then set from
            // event type 2001 in onMessageEvent.
            CommandUtils.sendStrength(channel, isAdd);
            return null;
        });

        // 设置点击监听
        setOnClickListener(R.id.btn_start, R.id.btn_stop);
    }

    @Override
    protected void initData() {
        super.initData();

        // 获取康复训练子类型：心脑卡复(2001),腹部康复（2101），盆底肌康复(2201)
        mDrillType = getString("type");
        mDrillParam = (RecoveryDrillParam) getSerializable("data");
        // Without a param the screen toasts, finishes after one second and returns early, so the
        // remaining setup and the guide never run.
        if (mDrillParam == null) {
            toast("数据有误");
            postDelayed(() -> finish(), 1000);
            return;
        }
        setTitle(mDrillParam.getDrillName());
        // Scheme drills show a one-based position, e.g. index 0 of 3 displays as 1 and 3; other
        // drills show nothing.
        mTvSchemeCount.setText(mDrillParam.isScheme() ? StringUtils.getString(R.string.current_total_count_d_d, mDrillParam.getSchemeProjectCurrentIndex() + 1, mDrillParam.getSchemeProjectTotalCount()) : "");
        if (mDrillParam.customSetting != null) {
            this.channel = mDrillParam.customSetting.channel;
        }

        // The chart manager is built with the drill time as it is here, before the debug override
        // and the default duration below change it.
        mChartManager = new LineChartsManager(mLineChart, false, false, 100f, 0, mDrillParam.getDrillTime(), null);
        mStrengthView.setEnabled(false);

        // Custom parameters are sent with 3 as the first argument here and again on every
        // startDrill.
        if (mDrillParam.customSetting != null && mDrillParam.customSetting.isCustom()) {
            // 方案下发的自定义康复训练还是需要下发自定义数据
            LogUtils.d("康复训练类型，方案或自定义", mDrillType, mDrillParam.getProjectCode(), mDrillParam.customSetting);
            CommandUtils.sendCustomParamCommand(3, mDrillParam.customSetting.freq, mDrillParam.customSetting.pulsewidth, mDrillParam.customSetting.uptime, mDrillParam.customSetting.ontime, mDrillParam.customSetting.offtime);
        }

        // Debug builds always run a 60 s drill, which then skips the default-duration switch
        // because it is positive.
        if (AppConfig.isDebug()) {
            mDrillParam.setDrillTime(60);
        }

        mTimeView.setEnabled(!mDrillParam.isScheme());
        int drillTime = mDrillParam.getDrillTime();
        // 没有训练时间时按类型使用默认时长
        if (drillTime <= 0) {
            switch (mDrillType) {
                case "2001": {
                    drillTime = 1200; //20分钟
                    break;
                }
                case "2301": // as PeriodDrillActivity's 2301 branch: 1500 s
                case "2201": {
                    drillTime = 1500; //25分钟
                    break;
                }
                case "2101": {
                    drillTime = 1200; //20分钟
                    break;
                }
            }
            mDrillParam.setDrillTime(drillTime);
        }
        // The device and the time view both start from the final duration, after the debug and
        // default adjustments.
        CommandUtils.sendTime(channel, mDrillParam.getDrillTime());
        mTimeView.setCurrent(mDrillParam.getDrillTime());
        // 显示新功能引导
        showGuideView();
    }

    /**
     * Shows three guides one after another, each started from the previous guide's callback: time
     * view, then strength view, then the start button.
     */
    private void showGuideView() {
        String guideTime = ""; // 引导标签id
        String guideStrength = "";
        String guideStart = "";
        switch (mDrillType) {
            case "2001": {     // 心脑康复
                guideTime = "GUIDE_RECOVERY_DRILL_XBKF_TIME";
                guideStrength = "guide_recovery_drill_xbkf_strength";
                guideStart = "guide_recovery_drill_xbkf_start";
                break;
            }
            case "2101": {     // 腹部康复
                guideTime = "GUIDE_RECOVERY_DRILL_FBKF_TIME";
                guideStrength = "guide_recovery_drill_fbkf_strength";
                guideStart = "guide_recovery_drill_fbkf_start";
                break;
            }
            case "2201": {    // 盆底肌康复
                guideTime = "GUIDE_RECOVERY_DRILL_PDJKF_TIME";
                guideStrength = "guide_recovery_drill_pdjkf_strength";
                guideStart = "guide_recovery_drill_pdjkf_start";
                break;
            }

        }

        // Copies into effectively final locals because the switch reassigns the originals and Java
        // lambdas can only capture effectively final variables.
        String finalGuideStrength = guideStrength;
        String finalGuideStart = guideStart;
        MyUtils.showGuideView(this, guideTime, mTimeView, R.string.guide_recovery_drill_time, false, false,
                0, 30, 10, 100, () -> {
                    MyUtils.showGuideView(this, finalGuideStrength, mStrengthView, R.string.guide_recovery_drill_strength,
                            true, false, 0, 30, 10, 0, () -> {
                                MyUtils.showGuideView(this, finalGuideStart, mBtnStart, R.string.guide_click_start_drill, true,
                                        false, 30, 5, 5, 0, null);
                            });
                });
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // State is saved only while drilling; an idle screen restores nothing extra.
        if (isDrilling()) {
            // 保存一些数据
            outState.putBoolean("isDrilling", true);
            outState.putBoolean("mIsSave", mIsSave);
            outState.putLong("mPlanDrillTotalSecond", mPlanDrillTotalSecond);
            outState.putLong("mRealDrillTotalSecond", mRealDrillTotalSecond);
            outState.putLong("mStartDrillDate", mStartDrillDate);
            outState.putLong("mStartDrillTime", mStartDrillTime);
            outState.putInt("mMaxStrength", mMaxStrength);
            // Stores the remaining seconds, not the planned total, under "TotalSecond".
            outState.putInt("TotalSecond", mTimeView.getCurrent());
            if (mDrillParam != null) {
                // The param is stored as JSON and parsed back with Gson on restore.
                outState.putString("mDrillParam", GsonUtils.toJson(mDrillParam));
            }
        }
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // A restored drill is not resumed: the counters are reloaded and stopDrill then saves it
        // as not completed, with the real duration computed from the restored plan and remaining
        // time.
        if (savedInstanceState.getBoolean("isDrilling")) {
            //还原数据
            setIsDrilling(true);
            mIsSave = savedInstanceState.getBoolean("mIsSave");
            mPlanDrillTotalSecond = savedInstanceState.getLong("mPlanDrillTotalSecond");
            mRealDrillTotalSecond = savedInstanceState.getLong("mRealDrillTotalSecond");
            mStartDrillDate = savedInstanceState.getLong("mStartDrillDate");
            mStartDrillTime = savedInstanceState.getLong("mStartDrillTime");
            mMaxStrength = savedInstanceState.getInt("mMaxStrength");
            mTimeView.setCurrent(savedInstanceState.getInt("TotalSecond"));
            String tempDrillParam = savedInstanceState.getString("mDrillParam");
            if (!TextUtils.isEmpty(tempDrillParam)) {
                mDrillParam = (RecoveryDrillParam) GsonUtils.fromJson(tempDrillParam, RecoveryDrillParam.class);
            }
            // 结束并保存被中断的训练
            stopDrill(false, true);
        }
    }

    @Override
    public void startDrill() {
        // With no connection nothing starts, but isRestartDrill is still cleared at the end.
        if (MyUtils.checkConnect(getContext())) {
            // Arms exactly one save for this run; saveDrill disarms it before uploading.
            mIsSave = true;
            setIsDrilling(true);
            if (!isRestartDrill) {
                mMaxStrength = 0;
            }
            if (mDrillParam.customSetting != null && mDrillParam.customSetting.isCustom()) {
                // 自定义康复训练需要下发自定义数据
                CommandUtils.sendCustomParamCommand(3, mDrillParam.customSetting.freq, mDrillParam.customSetting.pulsewidth, mDrillParam.customSetting.uptime, mDrillParam.customSetting.ontime, mDrillParam.customSetting.offtime);
            }
            mStrengthView.setEnabled(true);
            mTimeView.setEnabled(false);

            // The remaining time is resent before the start status so the device counts from the
            // value shown, e.g. after a pause at 842 s it resumes from 842.
            int time = mTimeView.getCurrent();
            CommandUtils.sendTime(channel, time);
            CommandUtils.sendDrillStatus(channel, true);

            // Reads the button text before it is changed to the pause label below, so the resume
            // sound plays only when coming from a pause.
            if (!"继续".equals(mBtnStart.getText().toString())) {
                playSound(R.raw.drill_start);
            } else {
                // 继续音频
                playSound(R.raw.drill_agaiin);
            }

            // Only a fresh start clears the chart and records new start times; a resume appends to
            // the existing chart.
            if (!isRestartDrill) {
                // 清空预览视图
                mChartManager.reset();

                // 更新开始训练的时间
                updateStartTime();
            }
            // 记录计数重置
            timeCount = 0;

            // 开始运行训练任务
            post(mTimeRun);

            // Records the project as in progress; stopDrill removes the same entry with
            // deleteProceedDrillProject.
            saveProceedDrillProject(mDrillParam.isScheme(), mDrillParam.getProjectCode(), mDrillParam.getProjectTypeId());
            mBtnStart.setText("暂停");
        }

        // 重置重新训练标识
        isRestartDrill = false;
    }

    /**
     * 更新开始训练的时间
     */
    private void updateStartTime() {
        // When the flag is false the times are not recorded for this call, but it is set true so
        // every later call records them; a successful save also sets it true.
        if (mIsUpdateStartTime) {
            // 记录训练的开始日期和时间
            mStartDrillDate = TimeUtils.getNowMills();
            mStartDrillTime = TimeUtils.getNowMills();
            // The planned total is taken from the time view, so a user-changed time before
            // starting becomes the plan.
            mPlanDrillTotalSecond = mTimeView.getCurrent();
        }
        mIsUpdateStartTime = true;
    }

    @Override
    protected void pauseDrill(boolean init) {
        // Does nothing when not drilling; init controls whether the device is told to stop and the
        // end sound plays.
        if (isDrilling()) {
            setIsDrilling(false);

            mTimeView.setEnabled(false);
            if (init) {
                CommandUtils.sendDrillStatus(channel, false);
                playSound(R.raw.drill_end);
            }

            // 暂停训练，刷新电流/时间
            mStrengthView.setCurrent(0);
            mStrengthView.setEnabled(false);
            // Sets the plain start label, not the resume label, so the next tap takes the
            // new-drill path with its lease check and consumable charge.
            mBtnStart.setText(R.string.start);

            removeCallbacks(); // 停止时间递减任务
        }
    }

    @Override
    protected void restartDrill() {
        // Marks the run as a resume so startDrill keeps the chart and start time, then replays a
        // start tap that takes whichever branch the button text and drilling state select.
        isRestartDrill = true;
        mBtnStart.callOnClick();
    }

    @Override
    public void stopDrill(boolean init, boolean isSave) {
        // Removing the runnable first keeps it from counting or sampling during the reset.
        removeCallbacks(); // mTimeRun

        // 刷新预览视图
        mTimeView.setEnabled(!mDrillParam.isScheme());
        mStrengthView.setEnabled(false);
        mStrengthView.setCurrent(0);
        mLineChart.postInvalidate();

        // 记录训练的结束日期和时间
        mEndDrillDate = TimeUtils.getNowMills();
        mEndDrillTime = TimeUtils.getNowMills();
        // Computed before the time view is reset below; e.g. a 1200 s plan stopped with 300 s left
        // gives 900 s.
        mRealDrillTotalSecond = mPlanDrillTotalSecond - mTimeView.getCurrent();

        // 刷新结束视图
        CommandUtils.sendDrillStatus(channel, false);
        mBtnStart.setText(R.string.start);
        mBtnStop.setEnabled(false);

        CommandUtils.sendTime(channel, mDrillParam.getDrillTime());
        mTimeView.setCurrent(mDrillParam.getDrillTime());

        // Checked before the drilling flag is cleared at the end, so the end sound plays only when
        // a drill was running.
        if (isDrilling()) {
            playSound(R.raw.drill_end);
        }

        // saveDrill itself returns at once unless mIsSave was armed by startDrill or restore.
        if (isSave) {
            // 保存训练
            saveDrill(init);
        }
        setIsDrilling(false);

        // 记录并保存一些数据
        deleteProceedDrillProject(mDrillParam.isScheme(), mDrillParam.getProjectCode(), mDrillParam.getProjectTypeId());
    }


    @Override
    protected void completeDrill() {
        // init true is passed to saveDrill as the completed flag, so only a countdown reaching
        // zero saves as completed.
        stopDrill(true, true);
    }

    @Override
    protected void saveDrill(boolean isCompleted) {
        // Guards against a second upload for the same run, e.g. stop after complete; onFail
        // re-arms it for a retry.
        if (!mIsSave) {
            return;
        }
        LogUtils.e("时间：" + mPlanDrillTotalSecond + "数据数量：" + mChartManager.getData().size());
        mIsSave = false;
        int userId = LoginUtils.readUserInfo().getDocmentidx();
        int planDrillTotalSecond = (int) mPlanDrillTotalSecond;
        int realDrillTotalSecond = (int) mRealDrillTotalSecond;

        String startDate = String.valueOf(mStartDrillDate);
        String startTime = String.valueOf(mStartDrillTime);
        String endDate = String.valueOf(mEndDrillDate);
        String endTime = String.valueOf(mEndDrillTime);
        // Strength is capped at 100, e.g. a peak of 130 is saved as 100.
        int maxStrength = Math.min(mMaxStrength, 100);



        // The drill parameter JSON carries only the capped maximum strength.
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("strength", String.valueOf(maxStrength));

        String drillParamJson = GsonUtils.toJson(paramMap);

        // The chart data is saved with its y-axis bounds under the keys below so it can be drawn
        // again.
        Map<String, Object> dataMap = new HashMap<>();
        float min = mChartManager.getYAxisMinimum();
        float max = mChartManager.getYAxisMaximum();
        dataMap.put("yaxlemin1", min);
        dataMap.put("yaxlemax1", max);
        dataMap.put("line1", mChartManager.getData());
        String dataJson = GsonUtils.toJson(dataMap);

        EasyHttp.post((AppApplication) Utils.getApp())
                .api(new SaveRecordApi(userId, mDrillParam.getProjectKind(), mDrillParam.getProjectTypeId(), Long.valueOf(mDrillParam.getProjectCode()), mDrillParam.getDrillName(), planDrillTotalSecond, realDrillTotalSecond, startDate, startTime, endDate, endTime, mDrillParam.getSchemeCode(), mDrillParam.getSchemeStageCode(), mDrillParam.getSchemeStageProjectCode(), mDrillParam.getSchemeTcocomparitionCode(), isCompleted, mDrillParam.getProjectPlanCode(), dataJson, drillParamJson, ""))
                .request(new HttpCallback<HttpData<SaveRecordApi.Bean>>(this) {
                    @Override
                    public void onSucceed(HttpData<SaveRecordApi.Bean> data) {
                        // 上传训练命令
                        if (data.getData() != null) {
                            // The record code returned by the server is sent to the device through
                            // BleModel; nothing is uploaded when the response has no data.
                            BleModel.getBleModel(mActivity).uploadDrillCommand(String.valueOf(data.getData().getTbidocmentrecordcode()));
                        }

                        // 通知训练记录界面刷新
                        EventUtils.post(2005, isCompleted);

                        // Scheme drills close the screen at once without the result dialog.
                        if (mDrillParam.isScheme()) {
                            finish();
                            return;
                        } else {
                            // The confirm button only dismisses the dialog; the cancel button
                            // opens the record list for this drill's name, type and project code.
                            DialogUtils.showConfirm(getContext(), R.string.cure_end, isCompleted ? R.string.cure_completed_end_tip : R.string.cure_no_completed_end_tip, R.string.ok, R.string.look, new MessageDialog.OnListener() {
                                @Override
                                public void onConfirm(BaseDialog dialog) {

                                }

                                @Override
                                public void onCancel(BaseDialog dialog) {
                                    // 打开康复训练记录列表界面
                                    RecordListActivity.start(getContext(), mDrillParam.getDrillName(), mDrillType, String.valueOf(mDrillParam.getProjectCode()));
                                }
                            });
                        }

                        // 清除记录
                        isRestartDrill = false;
                        // Resets the resume flag and the start-time flag so the next start is
                        // treated as fresh.
                        mIsUpdateStartTime = true;
                    }

                    // On failure the user may retry; the retry re-arms mIsSave and calls saveDrill
                    // again with the same completed flag.
                    @Override
                    public void onFail(Exception e) {
                        //此时弹窗
                        DialogUtils.showConfirm(getContext(),
                                R.string.save_error,
                                StringUtils.getString(R.string.status_layout_retry),
                                dialog -> {
                                    // 再次尝试保存
                                    mIsSave = true;
                                    saveDrill(isCompleted);
                                });
                    }
                });
    }

    @Override
    public void quit() {
        // A running drill needs confirmation, then is stopped and saved as not completed before
        // the screen closes.
        if (isDrilling()) {
            DialogUtils.showConfirm(getContext(),
                    R.string.confirm_quit,
                    R.string.quit_end_drill,
                    dialog -> {
                        stopDrill(false, true);
                        finish();
                    });
        } else {
            finish();
        }
    }

    @Override
    protected void onMessageEvent(MessageEvent event) {
        // Event 2001 carries the device's strength as an int; it drives the strength view and
        // raises the running maximum used by saveDrill.
        if (event.type == 2001) {
            int v = (int) event.data;
            mStrengthView.setCurrent(v);
            mMaxStrength = Math.max(mMaxStrength, v);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.recovery_drill_activity;
    }

    @Override
    protected int getNameType() {
        // Reads from mDrillParam, so it relies on initData having loaded the param.
        return mDrillParam.getProjectTypeId();
    }


    @Override
    protected int getCurrentDrillValue() {
        // Exposes the live strength and remaining-time text to the base drill class.
        return mStrengthView.getCurrent();
    }

    @Override
    protected String getCurrentDrillTimeStr() {
        return mTimeView.getFormatDataText();
    }
}
