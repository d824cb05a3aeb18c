/*
 * Runs one timed device session for a project. initData sets the layout and duration from the
 * project code and sends parameters over Bluetooth. onClick uses up a consumable and asks the
 * device to start, and the device's status events reaching onMessageEvent then drive startDrill,
 * stopDrill and the strength and warmth controls. mTimeRun works out the remaining time from the
 * wall-clock start plus the total paused time, and mDrillRunnable pushes it to the views and
 * resends it each whole minute. Stopping goes through mSendStopRun, and stopDrill saves the record
 * once before resetData restores the idle screen.
 */
package com.selviro.ysframework.ui.drill.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.Utils;
import com.bumptech.glide.Glide;
import com.hjq.base.BaseDialog;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.selviro.ysframework.R;
import com.selviro.ysframework.aop.SingleClick;
import com.selviro.ysframework.app.AppApplication;
import com.selviro.ysframework.app.AppConstant;
import com.selviro.ysframework.bean.DeviceInfo;
import com.selviro.ysframework.bean.PeriodParamBean;
import com.selviro.ysframework.http.api.DeviceFunctionApi;
import com.selviro.ysframework.http.api.SaveRecordApi;
import com.selviro.ysframework.http.kfq.api.ConsumableUseApi;
import com.selviro.ysframework.http.kfq.api.TjySaveDrillApi;
import com.selviro.ysframework.http.model.HttpData;
import com.selviro.ysframework.other.BleUtils;
import com.selviro.ysframework.other.CommandUtils;
import com.selviro.ysframework.other.DialogUtils;
import com.selviro.ysframework.other.LoginUtils;
import com.selviro.ysframework.other.MyUtils;
import com.selviro.ysframework.other.event.EventUtils;
import com.selviro.ysframework.other.event.MessageEvent;
import com.selviro.ysframework.ui.common.dialog.MessageDialog;
import com.selviro.ysframework.ui.drill.base.BaseDrillActivity;
import com.selviro.ysframework.ui.record.activity.RecordListActivity;
import com.selviro.ysframework.views.NumericalAdjustmentView;
import com.selviro.ysframework.widget.DrillWindow;
import com.selviro.ysframework.widget.TickView;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

public class PeriodDrillActivity extends BaseDrillActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_period_drill;
    }

    /**
     * Always true for this screen; the base class reads it to know the session uses the Tjy
     * command and API family.
     */
    @Override
    protected boolean isTjy() {
        return true;
    }

    private NumericalAdjustmentView mTimeView, mStrengthView;
    private CheckBox mCbLow, mCbHeight, mCbTepidity;
    private AppCompatButton mBtnStart;
    private TickView mTickView;
    private LinearLayout mTepidityLl;
    private ImageView mPeriodGif;

    /**
     * Filled from the "code" extra; it picks the branch in initData and the save path, and the
     * exact value "2301" switches on is230 handling.
     */
    private String mProjectCode = "";

    /** 上一次的时间 */
    private int mLastSendTime = 0;

    /** 开始时间 */
    private long startTime = 0;

    /** 暂停的开始时间 */
    private long alarmStopTime = 0;
    /**
     * 报警暂停的时间
     * (manage)暂停的总时间
     */
    private long alarmPauseTotalTime = 0;

    /**
     * 是否显示继续标识
     */
    private boolean isContinue = false;

    /**
     * Set only when the user quits during a session, so saveSucceed closes the screen instead of
     * showing the result dialog.
     */
    private boolean isFinish = false;
    /**
     * Guard so the once-a-minute time resend fires only once per matching second, since
     * mDrillRunnable runs about ten times a second.
     */
    private boolean isSendTime = true;
    /**
     * 是否是温热模式
     */
    private boolean isTepidityMode = false;

    /**
     * Set by restartDrill so a later "started" status (2 or 3) does not call startDrill again and
     * reset startTime and the planned duration.
     */
    private boolean isRestart = false;

    /**
     * Attempt budget for mSendStopRun; it is decremented before each send, so a value of 4 gives
     * at most three stop commands before giving up.
     */
    private int mSendStopCount = 4;

    /** 通道号，默认 6 */
    private int channel = 0x06;

    /**
     * Holds the session parameters, copied from the launch extra, from a 2013 event or left at
     * defaults; saveDrill serialises it into the record.
     */
    private final PeriodParamBean mParamBean = new PeriodParamBean();

    /**
     * The extras written here are read back in initData under the same keys; "data" must be a
     * PeriodParamBean, because initData casts it for the "2301" and default codes.
     */
    public static void start(Context context, String code, String title, int i, PeriodParamBean data) {
        Intent intent = new Intent(context, PeriodDrillActivity.class);
        intent.putExtra("code", code);
        intent.putExtra("title", title);
        intent.putExtra("channel", i);
        intent.putExtra("data", data);
        context.startActivity(intent);
    }

    @Override
    protected void initView() {
        mTimeView = findViewById(R.id.time_view);
        mStrengthView = findViewById(R.id.strength_view);
        mTepidityLl = findViewById(R.id.tepidityLl);
        mBtnStart = findViewById(R.id.btn_start);
        mCbLow = findViewById(R.id.cbLow);
        mCbHeight = findViewById(R.id.cbHeight);
        mCbTepidity = findViewById(R.id.cbTepidity);
        mTickView = findViewById(R.id.tick_view);
        mPeriodGif = findViewById(R.id.periodGif);
        // The value is sent to the device only when it differs from the last one sent, so setting
        // the same value again does not repeat the command.
        mTimeView.setOnNumberChangeListener((current, isAdd) -> {
            if (current == mLastSendTime) {
                return null;
            }
            mLastSendTime = current;
            CommandUtils.sendTime(channel, current);
            return null;
        });

        // Only the direction of the change (isAdd) is sent, not the new value; the device answers
        // with a 2001 event carrying the real strength.
        mStrengthView.setOnNumberChangeListener((current, isAdd) -> {
            CommandUtils.sendStrength(channel, isAdd);
            return null;
        });

        // Returning true consumes every touch, so the box never toggles itself; its checked state
        // changes only when a 2012 temperature event arrives. On release of an unchecked box, the
        // low warmth command is sent.
        mCbLow.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                CheckBox checkBox = (CheckBox) v;
                if (!checkBox.isChecked()) {
                    BleUtils.getInstance().sendCommand(AppConstant.Command.JQZT.TEPIDITY_LOW);
                }
            }
            return true;
        });
        // Works like the low box but sends the high warmth command; here too the checked state
        // comes only from the device's 2012 event.
        mCbHeight.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                CheckBox checkBox = (CheckBox) v;
                if (!checkBox.isChecked()) {
                    BleUtils.getInstance().sendCommand(AppConstant.Command.JQZT.TEPIDITY_HEIGHT);
                }
            }
            return true;
        });

        setOnClickListener(mBtnStart);
    }

    @Override
    protected void initData() {
        super.initData();
        // Channel defaults to 0x06 when the launcher passed none; every time, strength and status
        // command in this screen uses it.
        channel = getInt("channel", 0x06);
        mProjectCode = getString("code");
        setTitle(getString("title"));
        // Each project code picks the layout and duration in seconds: 1500 (25 minutes) for
        // strength projects and 900 for P7, which hides the strength control. Preset codes ask the
        // device for their parameters, while custom ones send the parameters they were passed.
        switch (mProjectCode) {
            case "P1":
            case "P2":
            case "P3":
            case "2301":
                mTepidityLl.setVisibility(View.INVISIBLE);
                mTimeView.setCurrent(1500);
                if (is230()) {
                    mParamBean.copy((PeriodParamBean) getSerializable("data"));
                    // A modeid of 0 means no custom parameters were supplied, so nothing is
                    // written and the device keeps its own.
                    if (mParamBean.modeid != 0) {
                        LogUtils.d("写入参数");
                        CommandUtils.sendCustomParamCommand(3,
                                mParamBean.frequency, mParamBean.pulseWidth, mParamBean.waveTime, mParamBean.runTime, mParamBean.restTime);
                    }
                } else {
                    CommandUtils.sendQueryTjyParam(mProjectCode);
                }
                break;
            case "P4":
            case "P5":
            case "P6":
                mTimeView.setCurrent(1500);
                CommandUtils.sendQueryTjyParam(mProjectCode);
                break;
            case "P7":
                mStrengthView.setVisibility(View.INVISIBLE);
                mTimeView.setMax(900);
                mTimeView.setCurrent(900);
                CommandUtils.sendQueryTjyParam(mProjectCode);
                break;
            default:
                mParamBean.copy((PeriodParamBean) getSerializable("data"));
                // funType mirrors the preset groups: 0 is like P1 to P3 (no warmth row), 1 and 2
                // like P4 to P6, and 3 like P7 (warmth only, 900 s maximum).
                switch (mParamBean.funType) {
                    case 0:
                        mTepidityLl.setVisibility(View.INVISIBLE);
                        mTimeView.setCurrent(1500);
                        break;
                    case 1:
                    case 2:
                        mTimeView.setCurrent(1500);
                        break;
                    case 3:
                        mStrengthView.setVisibility(View.INVISIBLE);
                        mTimeView.setMax(900);
                        mTimeView.setCurrent(900);
                        break;
                }
                CommandUtils.sendTjyCustomParam(mParamBean);
                break;
        }
        // The planned duration in seconds is taken from the time view after the branch above has
        // set it, so it is 1500 or 900 unless the branch set nothing.
        mPlanDrillTotalSecond = mTimeView.getCurrent();

        // All controls start disabled; the device's status, strength and temperature events enable
        // the right ones once a session runs.
        mStrengthView.setEnabled(false);
        mCbLow.setEnabled(false);
        mCbHeight.setEnabled(false);
        mCbTepidity.setEnabled(false);

        DeviceInfo deviceInfo = BleUtils.getInstance().getDeviceInfo();
        // With no device info, a default TbideviceParam is used, and its isHot result decides
        // whether the warmth row is hidden.
        DeviceFunctionApi.TbideviceParam function = deviceInfo != null ? deviceInfo.getFunction() : new DeviceFunctionApi.TbideviceParam();
        if (!function.isHot()) {
            mTepidityLl.setVisibility(View.INVISIBLE);
        }
        // Warmth-only mode holds when strength is hidden but warmth is shown, which is P7 or
        // funType 3 on a device that reports heat support.
        isTepidityMode = (mStrengthView.getVisibility() != View.VISIBLE) && (mTepidityLl.getVisibility() == View.VISIBLE);
        CommandUtils.sendTime(channel, mTimeView.getCurrent());
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("mProjectCode", mProjectCode);
        outState.putString("mBtnStart_text", mBtnStart.getText().toString());
        outState.putLong("startTime", startTime);
        if (isDrilling()) {
            // Storing the current time as the pause start lets onRestoreInstanceState add the time
            // the screen spent being recreated to the paused total, so the countdown does not lose
            // that gap.
            outState.putLong("alarmStopTime", System.currentTimeMillis());
        }
        outState.putLong("alarmPauseTotalTime", alarmPauseTotalTime);
        outState.putLong("mDrillTotalTime", mDrillTotalTime);
        outState.putLong("mPlanDrillTotalSecond", mPlanDrillTotalSecond);
        outState.putLong("mStartDrillDate", mStartDrillDate);
        outState.putLong("mStartDrillTime", mStartDrillTime);
        outState.putBoolean("mIsSave", mIsSave);
        outState.putBoolean("isContinue", isContinue);
        outState.putBoolean("isTepidityMode", isTepidityMode);
        outState.putBoolean("isDrilling", isDrilling());
        outState.putBoolean("mTimeView_en", mTimeView.isEnabled());
        outState.putBoolean("mCbLow_en", mCbLow.isEnabled());
        outState.putBoolean("mCbHeight_en", mCbHeight.isEnabled());
        outState.putBoolean("mCbTepidity_en", mCbTepidity.isEnabled());
        outState.putBoolean("mStrengthView_en", mStrengthView.isEnabled());
        outState.putBoolean("mCbLow_ck", mCbLow.isChecked());
        outState.putBoolean("mCbHeight_ck", mCbHeight.isChecked());
        outState.putInt("mMaxStrength", mMaxStrength);
        outState.putInt("mStrengthView", mStrengthView.getCurrent());
    }

    @Override
    protected void onRestoreInstanceState(@NonNull Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        mProjectCode = savedInstanceState.getString("mProjectCode");
        startTime = savedInstanceState.getLong("startTime");
        alarmStopTime = savedInstanceState.getLong("alarmStopTime", 0);
        alarmPauseTotalTime = savedInstanceState.getLong("alarmPauseTotalTime");
        mDrillTotalTime = savedInstanceState.getLong("mDrillTotalTime");
        mPlanDrillTotalSecond = savedInstanceState.getLong("mPlanDrillTotalSecond");
        mStartDrillDate = savedInstanceState.getLong("mStartDrillDate");
        mStartDrillTime = savedInstanceState.getLong("mStartDrillTime");
        mIsSave = savedInstanceState.getBoolean("mIsSave");
        isContinue = savedInstanceState.getBoolean("isContinue");
        isTepidityMode = savedInstanceState.getBoolean("isTepidityMode");
        mMaxStrength = savedInstanceState.getInt("mMaxStrength");
        mBtnStart.setText(savedInstanceState.getString("mBtnStart_text"));
        mTimeView.setEnabled(savedInstanceState.getBoolean("mTimeView_en"));
        mCbLow.setEnabled(savedInstanceState.getBoolean("mCbLow_en"));
        mCbHeight.setEnabled(savedInstanceState.getBoolean("mCbHeight_en"));
        mCbTepidity.setEnabled(savedInstanceState.getBoolean("mCbTepidity_en"));
        mStrengthView.setEnabled(savedInstanceState.getBoolean("mStrengthView_en"));
        mCbLow.setChecked(savedInstanceState.getBoolean("mCbLow_ck"));
        mCbHeight.setChecked(savedInstanceState.getBoolean("mCbHeight_ck"));
        mStrengthView.setCurrent(savedInstanceState.getInt("mStrengthView"));
        setIsDrilling(savedInstanceState.getBoolean("isDrilling"));
        // The time view is reset to the planned duration; mDrillRunnable overwrites it with the
        // remaining time on its first tick.
        mTimeView.setCurrent((int) mPlanDrillTotalSecond);
        if (isDrilling()) {
            // If the device connection is lost while the screen was recreated, the session is
            // marked as stopped and the timers are not restarted.
            if (!MyUtils.checkConnect(getContext())) {
                setIsDrilling(false);
                return;
            }
            CommandUtils.sendTime(channel, mTimeView.getCurrent());
            // Example: saved at 10:00:00.000 and restored 3 s later, 3000 ms are added to the
            // paused total, so mTimeRun's remaining time still matches the device.
            alarmPauseTotalTime += System.currentTimeMillis() - alarmStopTime;
            Glide.with(this).load(R.drawable.gif_hourglass).into(mPeriodGif);
            post(mTimeRun);
            post(mDrillRunnable);
        }
    }

    @SingleClick
    @Override
    public void onClick(View v) {
        // Three states share the button: while "continue" is shown it sends the low warmth command
        // (a 2012 reply with level 1 then turns it into stop), during a session it asks to confirm
        // a stop, and otherwise it starts one.
        if (isContinue) {
            BleUtils.getInstance().sendCommand(AppConstant.Command.JQZT.TEPIDITY_LOW);
        } else if (isDrilling()) {
            DialogUtils.showConfirm(getContext(), R.string.confirm_stop, dialog -> {
                showDialog();
                post(mSendStopRun);
            });
        } else {
            if (MyUtils.checkConnect(getContext())) {
                DeviceInfo deviceInfo = BleUtils.getInstance().getDeviceInfo();
                // A lease count of -1 skips the check; 0 blocks the start. The check is skipped
                // entirely when isPdjpg is true.
                if (!isPdjpg()) {
                    if (deviceInfo != null && deviceInfo.getLeaseCount() != -1) {
                        if (deviceInfo.getLeaseCount() == 0) {
                            DialogUtils.showTip(getContext(), R.string.lease_remaining_number_not_enough);
                            return;
                        }
                    }
                }

                showDialog();
                // The device is told to start only after the consumable use call succeeds, and the
                // cached lease count is lowered only while it is positive, so -1 stays as it is.
                ConsumableUseApi.useConsumable(this, "10", bean -> {
                    if (deviceInfo != null && deviceInfo.getLeaseCount() > 0) {
                        deviceInfo.setLeaseCount(deviceInfo.getLeaseCount() - 1);
                    }
                    hideDialog();
                    CommandUtils.sendDrillStatus(channel, true);
                    // For the "2301" project, no start status is awaited from the device; a status
                    // 3 event is fed in locally, and its handler calls startDrill.
                    if (is230()) {
                        onMessageEvent(new MessageEvent(2015, 3));
                    }
                });
            }
        }
    }

    @Override
    protected void startDrill() {
        mIsSave = true;
        // Index 0 is taken as the start date and index 1 as the start time; saveDrill sends both
        // as they are.
        long[] times = MyUtils.getDateTimeStamp();
        mStartDrillDate = times[0];
        mStartDrillTime = times[1];
        setIsDrilling(true);

        playSound(R.raw.cure_start);

        mTimeView.setEnabled(false);
        // The button reads "continue" when a 2 or 3 status has just set isContinue because
        // strength and warmth are both shown, and "stop" otherwise.
        mBtnStart.setText(isContinue ? R.string.continues : R.string.stop);
        startTime = System.currentTimeMillis();
        mPlanDrillTotalSecond = mTimeView.getCurrent();
        // The remaining time is kept in milliseconds, while the planned total is in seconds;
        // mTimeRun recomputes it from startTime every 200 ms.
        mDrillTotalTime = mPlanDrillTotalSecond * 1000;
        mTickView.setMaxValue(mTimeView.getCurrent());
        Glide.with(this).load(R.drawable.gif_hourglass).into(mPeriodGif);
        post(mTimeRun);
        post(mDrillRunnable);
    }

    @Override
    protected void pauseDrill(boolean isFinish) {
        // The pause start is recorded so restartDrill can add the length of the pause to
        // alarmPauseTotalTime and extend the countdown by the same amount.
        alarmStopTime = System.currentTimeMillis();
        removeCallbacks();

        isContinue = false;
        mStrengthView.setCurrent(0);
        mCbLow.setChecked(false);
        mCbHeight.setChecked(false);

        mStrengthView.setEnabled(false);
        mCbLow.setEnabled(false);
        mCbHeight.setEnabled(false);
        mCbTepidity.setEnabled(false);
        mPeriodGif.setImageResource(R.drawable.ic_hourglass);
    }

    @Override
    protected void restartDrill() {
        isRestart = true;
        // isRestart is already set when the connection check fails, so a later status 2 or 3 will
        // still not call startDrill.
        if (!MyUtils.checkConnect(getContext())) {
            return;
        }
        alarmPauseTotalTime += System.currentTimeMillis() - alarmStopTime;
        int time = mTimeView.getCurrent();
        // The time sent to the device is rounded up to a whole minute; for example, 125 s left
        // gives 125/60*60 + 60 = 180 s, while 120 s stays 120.
        if (time % 60 != 0) {
            time = (time / 60 * 60) + 60;
        }
        LogUtils.e("恢复后的时间"+time);
        CommandUtils.sendTime(channel, time);
        CommandUtils.sendDrillStatus(channel, true);
        if (is230()) {
            onMessageEvent(new MessageEvent(2015, 3));
        }
        playSound(R.raw.cure_start);
        Glide.with(this).load(R.drawable.gif_hourglass).into(mPeriodGif);
        post(mTimeRun);
        post(mDrillRunnable);
    }

    @Override
    protected void stopDrill(boolean manual, boolean isFinish) {
        removeCallbacks();
        long[] times = MyUtils.getDateTimeStamp();
        mEndDrillDate = times[0];
        mEndDrillTime = times[1];
        setIsDrilling(false);
        hideDialog();
        mSendStopCount = 4;
        // The session counts as completed only when the countdown reached zero or below; a manual
        // or device stop before that is saved as not completed.
        boolean isCompleted = mDrillTotalTime <= 0;
        if (isCompleted || mIsSave) {
            playSound(R.raw.cure_end);
        }
        // mIsSave is true only between startDrill and the first save attempt, so a second stop in
        // the same session does not save again.
        if (mIsSave) {
            saveDrill(isCompleted);
        }
        resetData();
    }

    @Override
    protected void completeDrill() {}

    @Override
    protected void saveDrill(boolean isCompleted) {
        // saveDrill clears the flag before sending, and only the retry dialog sets it back, so
        // each request runs at most once per attempt.
        if (!mIsSave) {
            return;
        }
        mIsSave = false;
        TjySaveDrillApi params = new TjySaveDrillApi();
        params.begindate = mStartDrillDate;
        params.begintime = mStartDrillTime;
        params.projectcode = mProjectCode;
        params.projectdesc = getTitle().toString();
        try {
            params.projectdesc = URLEncoder.encode(params.projectdesc, "UTF-8");
            // Semicolon-separated parameter string: the URL-encoded function and square names, the
            // numeric parameters in a fixed order, then T or F for whether the warmth row was
            // shown. An encoding failure is only printed and leaves projectparam unset.
            params.projectparam = URLEncoder.encode(mParamBean.getFun(), "UTF-8") + ';' +
                    URLEncoder.encode(mParamBean.getSquare(), "UTF-8") + ';' +
                    mParamBean.frequency + ';' +
                    mParamBean.pulseWidth + ';' +
                    mParamBean.waveTime + ';' +
                    mParamBean.downtime + ';' +
                    mParamBean.restTime + ';' +
                    mParamBean.runTime + ';' +
                    (mTepidityLl.getVisibility() == View.VISIBLE ? 'T' : 'F');
        } catch (Exception e) {
            e.printStackTrace();
        }
        params.longtime = (int) mPlanDrillTotalSecond;
        // Seconds actually trained are the planned seconds minus the seconds left; for example,
        // 1500 planned with 1490000 ms left gives 1500 - 1490 = 10.
        params.traintime = (int) (mPlanDrillTotalSecond - mDrillTotalTime / 1000);
        params.eleclv = mMaxStrength;
        // Warmth level is 1 for low, 2 for high and 0 when neither box is checked, read from the
        // boxes as the device last reported them.
        params.hotlv = mCbLow.isChecked() ? 1 : (mCbHeight.isChecked() ? 2 : 0);
        params.enddate = mEndDrillDate;
        params.endtime = mEndDrillTime;
        params.state = isCompleted ? "F" : "T";

        if (is230()) {
            int userid = LoginUtils.readUserInfo().getDocmentidx();
            Map<String, String> map = new HashMap<>();
            map.put("strength", String.valueOf(mMaxStrength));
            // Long.parseLong below needs a non-empty project code from the parameter bean.
            if (TextUtils.isEmpty(mParamBean.projectcode)) {
                toast("数据异常");
                return;
            }
            EasyHttp.post((AppApplication) Utils.getApp())
                    .api(new SaveRecordApi(
                            userid,
                            mParamBean.kind,
                            Integer.parseInt(mProjectCode),
                            Long.parseLong(mParamBean.projectcode),
                            getTitle().toString(),
                            params.longtime,//单位是秒
                            params.traintime,//单位是秒
                            String.valueOf(params.begindate * 1000L),
                            String.valueOf(params.begintime * 1000L),
                            String.valueOf(params.enddate * 1000L),
                            String.valueOf(params.endtime * 1000L),
                            0L,
                            0L,
                            0L,
                            0L,
                            isCompleted,
                            0L,
                            null,
                            GsonUtils.toJson(map),
                            ""
                    ))
                    .request(new HttpCallback<HttpData<SaveRecordApi.Bean>>(this) {

                        @Override
                        public void onSucceed(HttpData<SaveRecordApi.Bean> result) {
                            saveSucceed(isCompleted);
                        }

                        @Override
                        public void onFail(Exception e) {
                            // The retry dialog sets the save flag again before calling saveDrill,
                            // because saveDrill returns at once while the flag is false.
                            DialogUtils.showConfirm(getContext(), R.string.save_error, StringUtils.getString(R.string.status_layout_retry), dialog -> {
                                mIsSave = true;
                                saveDrill(isCompleted);
                            });
                        }
                    });
        } else {
            EasyHttp.post((AppApplication) Utils.getApp())
                    .api(params)
                    .request(new HttpCallback<TjySaveDrillApi.Bean>(this) {

                        @Override
                        public void onSucceed(TjySaveDrillApi.Bean result) {
                            saveSucceed(isCompleted);
                        }

                        @Override
                        public void onFail(Exception e) {
                            DialogUtils.showConfirm(getContext(), R.string.save_error, StringUtils.getString(R.string.status_layout_retry), dialog -> {
                                mIsSave = true;
                                saveDrill(isCompleted);
                            });
                        }
                    });
        }
    }

    @Override
    protected void quit() {
        if (isDrilling()) {
            // isFinish is set before the stop sequence so the save that follows closes the screen
            // instead of showing the result dialog.
            DialogUtils.showConfirm(getContext(), R.string.confirm_quit, R.string.quit_end_drill, dialog -> {
                isFinish = true;
                showDialog();
                post(mSendStopRun);
            });
        } else {
            finish();
        }
    }

    /** 时间计数（总训练时间） */
    private final Runnable mTimeRun = new Runnable() {

        @Override
        public void run() {
            // Remaining ms = planned ms + total paused ms - ms since start. For example, 1500 s
            // planned, 10000 ms paused and 20000 ms elapsed give 1500000 + 10000 - 20000 = 1490000
            // ms. The loop stops rescheduling once this reaches zero.
            long l = System.currentTimeMillis() - startTime;
            mDrillTotalTime = mPlanDrillTotalSecond * 1000 + alarmPauseTotalTime - l;
            if (mDrillTotalTime <= 0) {
                return;
            }
            postDelayed(this, 200);
        }
    };

    /** 间隔时间更新（每时间单位） */
    private final Runnable mDrillRunnable = new Runnable() {

        @Override
        public void run() {
            // The remaining seconds drive the time view, and the elapsed seconds (planned minus
            // remaining) drive the tick view; for example, 1490 left of 1500 gives 10 elapsed.
            long totalSecond = mDrillTotalTime / 1000;
            long currentSecond = mPlanDrillTotalSecond - totalSecond;
            mTimeView.setCurrent((int) totalSecond);
            mTickView.updateData((int) currentSecond);
            // The remaining time is resent at each whole elapsed minute; because this runs every
            // 100 ms, the flag blocks repeats within that second and is cleared 1 s later.
            if (currentSecond % 60 == 0 && isSendTime) {
                isSendTime = false;
                CommandUtils.sendTime(channel, mTimeView.getCurrent());
                postDelayed(() -> isSendTime = true, 1000);
            }
            if (DrillWindow.isShow()) {
                DrillWindow.getInstance(getContext()).updateValue(mStrengthView.getCurrent());
                DrillWindow.getInstance(getContext()).updateTime(mTimeView.getFormatDataText());
            }
            // When the countdown ends, the same stop sequence as a manual stop starts; the session
            // ends in stopDrill when the device's stop status arrives.
            if (mDrillTotalTime <= 0) {
                showDialog();
                post(mSendStopRun);
            } else {
                postDelayed(this, 100);
            }
        }
    };

    private final Runnable mSendStopRun = new Runnable() {

        @Override
        public void run() {
            // The counter is decremented before sending; when it reaches zero, the wait is
            // abandoned with a toast and the drill state is left unchanged. stopDrill resets it to
            // 4 for the next stop.
            mSendStopCount--;
            if (mSendStopCount <= 0) {
                hideDialog();
                toast(R.string.period_device_not_stop);
                return;
            }
            CommandUtils.sendDrillStatus(channel, false);
            // For the "2301" project, a stop status 1 is fed in locally right away, so stopDrill
            // runs after one command. Other projects resend every 500 ms until the device's stop
            // status leads to stopDrill.
            if (is230()) {
                onMessageEvent(new MessageEvent(2015, 1));
            } else {
                postDelayed(this, 500);
            }
        }
    };

    @Override
    protected void onMessageEvent(MessageEvent event) {
        switch (event.type) {
            case 2013:
                if (event.data != null) {
                    mParamBean.copy((PeriodParamBean) event.data);
                }
                break;
            case 2015:
                // status is the device's run state: 0, 1 and 4 end the session, 2 and 3 mean
                // strength output started, and 5 means warmth-only mode started.
                int status = (int) event.data;
                switch (status) {
                    case 0:
                    case 1:
                    case 4:
                        LogUtils.e("停止" + (int) event.data);
                        stopDrill(false, true);
                        break;
                    case 2:
                    case 3:
                        //已开始
                        isContinue = (mStrengthView.getVisibility() == View.VISIBLE) && (mTepidityLl.getVisibility() == View.VISIBLE);
                        mStrengthView.setEnabled(true);
                        // After a pause, a start status only re-enables controls; calling
                        // startDrill again would reset startTime and lose the time already
                        // trained.
                        if (isRestart) {
                            LogUtils.e("电刺激继续开始");
                        } else {
                            LogUtils.e("电刺激开始");
                            startDrill();
                        }
                        break;
                    case 5:
                        //温热模式已开始
                        LogUtils.e("温热开始");
                        isContinue = false;
                        mStrengthView.setEnabled(false);
                        mCbLow.setEnabled(true);
                        mCbHeight.setEnabled(true);
                        mCbTepidity.setEnabled(true);
                        // Warmth mode needs a level, so low is requested when the device reports
                        // neither low nor high as active.
                        if (!mCbLow.isChecked() && !mCbHeight.isChecked()) {
                            BleUtils.getInstance().sendCommand(AppConstant.Command.JQZT.TEPIDITY_LOW);
                        }
                        startDrill();
                        break;
                }
                break;
            case 2001:
                // The session's peak strength is tracked here, and saveDrill stores it as eleclv
                // (and as "strength" for the "2301" project).
                mStrengthView.setCurrent((int) event.data);
                mMaxStrength = Math.max(mMaxStrength, mStrengthView.getCurrent());
                mStrengthView.setEnabled(true);
                mCbLow.setEnabled(false);
                mCbHeight.setEnabled(false);
                mCbTepidity.setEnabled(false);
                break;
            case 2012:
                // Temperature 1 checks low and 2 checks high; any other value clears both. A
                // level-1 reply also ends the "continue" state started in onClick.
                int temperature = (int) event.data;
                mCbLow.setChecked(temperature == 1);
                mCbHeight.setChecked(temperature == 2);
                mStrengthView.setEnabled(false);
                mCbLow.setEnabled(true);
                mCbHeight.setEnabled(true);
                mCbTepidity.setEnabled(true);
                if (temperature == 1) {
                    if (isContinue) {
                        isContinue = false;
                        mBtnStart.setText(R.string.stop);
                    }
                }
                break;
        }
    }

    @Override
    protected int getNameType() {
        // Always returns 2301, whatever the current project code is.
        return Integer.parseInt("2301");
    }

    @Override
    protected int getCurrentDrillValue() {
        return mStrengthView.getCurrent();
    }

    @Override
    protected String getCurrentDrillTimeStr() {
        return String.valueOf(mTimeView.getCurrent());
    }

    /**
     * Identifies the project that saves through SaveRecordApi and sends its start and stop
     * statuses to itself locally.
     */
    private boolean is230() {
        return "2301".equals(mProjectCode);
    }

    /**
     * 保存成功
     */
    private void saveSucceed(boolean isCompleted) {
        // Quitting during a session skips the result dialog and closes the screen once the record
        // is saved.
        if (isFinish) {
            finish();
            return;
        }
        PeriodDrillActivity activity = PeriodDrillActivity.this;
        // The "look" button is wired to onCancel and opens the record list; the "2301" project
        // passes its code and the bean's project code, and the others pass "444" and their project
        // code.
        DialogUtils.showConfirm(getContext(), R.string.drill_end, isCompleted ? R.string.drill_completed_end_tip : R.string.drill_no_completed_end_tip, R.string.ok, R.string.look, new MessageDialog.OnListener() {
            @Override
            public void onCancel(BaseDialog dialog) {
                if (activity.is230()) {
                    RecordListActivity.start(getContext(), getTitle().toString(), mProjectCode, activity.mParamBean.projectcode);
                } else {
                    RecordListActivity.start(mContext, getTitle().toString(), "444", mProjectCode);
                }
            }

            @Override
            public void onConfirm(BaseDialog dialog) {
            }
        });
        // Posts event 2005 with the completed flag after the result dialog is shown.
        EventUtils.post(2005, isCompleted);
    }

    private void resetData() {
        mLastSendTime = 0;
        /** 最大力量 */
        mMaxStrength = 0;
        alarmStopTime = 0;
        /**
         * 报警暂停的时间
         * (manage)暂停的总时间
         */
        alarmPauseTotalTime = 0;
        /**
         * 是否显示继续标识
         */
        isContinue = false;
        isRestart = false;

        mBtnStart.setText(R.string.start);
        mTimeView.setEnabled(true);
        mCbLow.setEnabled(false);
        mCbHeight.setEnabled(false);
        mCbTepidity.setEnabled(false);
        mStrengthView.setEnabled(false);
        mStrengthView.setCurrent(0);
        mTickView.updateData(0);
        mCbLow.setChecked(false);
        mCbHeight.setChecked(false);
        // The time view goes back to the planned duration and that value is sent to the device, so
        // the next start uses the same length unless the user changes it.
        mTimeView.setCurrent((int) mPlanDrillTotalSecond);
        mPeriodGif.setImageResource(R.drawable.ic_hourglass);
        CommandUtils.sendTime(channel, mTimeView.getCurrent());
    }
}
