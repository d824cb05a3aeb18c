/*
 * Base for drill screens. Subclasses supply the drill lifecycle (start, pause, stop, restart,
 * complete, save, quit) and the current time and value; this class reacts to EventBus messages on
 * the main thread. Event 1005 ends an assessment or pauses any other running drill and marks it. A
 * later 1003 asks whether to continue only for such a drill that still needs saving. When the
 * screen stops without finishing, the floating drill window may be shown, and on resume it is
 * checked again. Back always goes through quit().
 */
package com.selviro.ysframework.ui.drill.base;

import android.view.WindowManager;

import androidx.annotation.RawRes;

import com.hjq.base.BaseDialog;
import com.selviro.ysframework.app.AppActivity;
import com.selviro.ysframework.other.DialogUtils;
import com.selviro.ysframework.other.MyUtils;
import com.selviro.ysframework.other.SoundUtils;
import com.selviro.ysframework.other.UserSPUtils;
import com.selviro.ysframework.other.event.MessageEvent;
import com.selviro.ysframework.ui.common.dialog.MessageDialog;
import com.selviro.ysframework.widget.DrillWindow;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.HashMap;
import java.util.Map;

/**
 * 训练界面基类：训练状态、提示音、设备断开暂停与重连继续、返回键退出、悬浮小窗
 */
public abstract class BaseDrillActivity extends AppActivity {

    /**
     * Storage key shared by saveProceedDrillProject and deleteProceedDrillProject.
     */
    private static final String PROCEED_DRILL_PROJECT = "proceedDrillProject";

    /** 计划训练时长（秒） */
    protected long mPlanDrillTotalSecond;
    /** 剩余训练时间（毫秒） */
    protected long mDrillTotalTime;
    /** 实际训练时长（秒） */
    protected long mRealDrillTotalSecond;
    protected int mMaxStrength;
    /** 本次训练是否还需要保存 */
    protected boolean mIsSave;
    protected long mStartDrillDate;
    protected long mStartDrillTime;
    protected long mEndDrillDate;
    protected long mEndDrillTime;
    protected int mDrillTotalCount;
    protected float mStressAverage;
    protected int mIMaxValue;
    protected int mIIMaxValue;
    /** 下次开始训练时是否记录新的开始时间 */
    protected boolean mIsUpdateStartTime = true;

    /**
     * Changed only through setIsDrilling.
     */
    private boolean mIsDrilling;
    /** 是否因设备断开而暂停 */
    private boolean mIsDisconnectPause;

    /**
     * Drill type code; turned into a string for the MyUtils type checks and passed as is to the
     * floating window.
     */
    protected abstract int getNameType();

    protected abstract int getCurrentDrillValue();

    protected abstract String getCurrentDrillTimeStr();

    protected abstract void startDrill();

    protected abstract void pauseDrill(boolean isQuit);

    protected abstract void stopDrill(boolean isQuit, boolean isSave);

    protected abstract void restartDrill();

    protected abstract void completeDrill();

    protected abstract void saveDrill(boolean isCompleted);

    protected abstract void quit();

    /**
     * 蓝牙等事件，主线程
     */
    protected void onMessageEvent(MessageEvent event) {
    }

    /**
     * 是否为评估（评估中断后不能继续）
     */
    protected boolean isPdjpg() {
        return false;
    }

    /**
     * When true, the floating window shows strength (value type 0) whatever the drill type.
     */
    protected boolean isTjy() {
        return false;
    }

    /**
     * 离开界面时是否显示悬浮小窗
     */
    protected boolean isShowDrillWindow() {
        // By default the window appears only while a drill is running.
        return isDrilling();
    }

    @Override
    protected boolean isUseEventBus() {
        return true;
    }

    @Override
    protected void initData() {
        // Keeps the screen on while this window is visible; subclasses that override initData must
        // call super to keep it.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    public boolean isDrilling() {
        return mIsDrilling;
    }

    protected void setIsDrilling(boolean isDrilling) {
        // Starting a drill clears the disconnect mark, so a later reconnect does not prompt for a
        // drill that was already resumed by hand.
        mIsDrilling = isDrilling;
        if (isDrilling) {
            mIsDisconnectPause = false;
        }
    }

    protected void playSound(@RawRes int id) {
        SoundUtils.getInstance().play(id);
    }

    /**
     * 记录正在进行的训练项目
     */
    protected void saveProceedDrillProject(boolean isScheme, String projectCode, int projectTypeId) {
        // A single key holds at most one project, so each call replaces the previous record;
        // startTime is wall-clock milliseconds.
        Map<String, Object> project = new HashMap<>();
        project.put("isScheme", isScheme);
        project.put("projectCode", projectCode);
        project.put("projectTypeId", projectTypeId);
        project.put("startTime", System.currentTimeMillis());
        UserSPUtils.putBean(PROCEED_DRILL_PROJECT, project);
    }

    protected void deleteProceedDrillProject(boolean isScheme, String projectCode, int projectTypeId) {
        UserSPUtils.putBean(PROCEED_DRILL_PROJECT, null);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(MessageEvent event) {
        // Codes not listed skip every branch but still reach onMessageEvent, which runs after the
        // base handling for every event.
        switch (event.type) {
            case 1005:
                // 设备断开：评估直接结束，其他训练暂停，等待重新连接
                if (isDrilling()) {
                    if (isPdjpg()) {
                        // Called with isQuit false and isSave true, the same call used by the
                        // reconnect cancel and window-close paths.
                        stopDrill(false, true);
                    } else {
                        pauseDrill(false);
                        // Marked only for non-assessment drills, since an assessment was stopped
                        // above and cannot be continued.
                        mIsDisconnectPause = true;
                    }
                }
                break;
            case 1003:
                if (mIsDisconnectPause) {
                    // Cleared first, so repeated connect events prompt at most once per
                    // disconnect.
                    mIsDisconnectPause = false;
                    // 断开期间已结束保存的训练不再询问
                    if (!mIsSave) {
                        break;
                    }
                    DialogUtils.showConfirm(getContext(), "设备已重新连接，是否继续训练？", new MessageDialog.OnListener() {

                        @Override
                        public void onConfirm(BaseDialog dialog) {
                            restartDrill();
                        }

                        @Override
                        public void onCancel(BaseDialog dialog) {
                            stopDrill(false, true);
                        }
                    });
                }
                break;
            case 2003:
                // 悬浮小窗被关闭：结束并保存本次训练
                if (isDrilling()) {
                    stopDrill(false, true);
                }
                break;
        }
        onMessageEvent(event);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (DrillWindow.isShow()) {
            // Back in the foreground with the window up, this calls checkDrillWindow with false
            // and zero values, the counterpart of the true call in onStop.
            MyUtils.checkDrillWindow(this, false, 0, 0, null, 0);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Finishing and configuration changes are excluded, so the window appears only when a live
        // screen goes to the background.
        if (!isFinishing() && !isChangingConfigurations() && isShowDrillWindow()) {
            String type = String.valueOf(getNameType());
            // 小窗数值类型：0 强度，1 压力，2 肌电
            int valueType = isTjy() || MyUtils.isRecoveryDrill(type) ? 0 : MyUtils.isEMGDrill(type) ? 2 : 1;
            MyUtils.checkDrillWindow(this, true, getNameType(), valueType, getCurrentDrillTimeStr(), getCurrentDrillValue());
        }
    }

    @Override
    public void onBackPressed() {
        // Back never finishes the screen here; the subclass's quit() decides what happens.
        quit();
    }
}
