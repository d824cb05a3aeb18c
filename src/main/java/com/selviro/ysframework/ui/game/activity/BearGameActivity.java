/*
 * Runs a timed bear game in which a BearSurfaceView is driven by sensor readings that arrive from
 * a Bluetooth device as EventBus events. Game type 2 is a pressure mode: the device must first be
 * inflated, and the game then waits through a 15-second hold before play. Other types skip
 * inflation and run a countdown dialog instead. Starting a game spends a consumable, checks the
 * device lease count, and then calls startTraining. Ending a game fetches the best score and saves
 * the record in parallel; the best score comes back through the main-looper handler to show the
 * grade dialog. Flags such as isAirOFF, areadyAir, isNormalPress and mIsAirInflation are shared
 * between click handlers, event handlers and handler runnables, all on the main thread.
 */
package com.selviro.ysframework.ui.game.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ResourceUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.Utils;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.selviro.ysframework.R;
import com.selviro.ysframework.app.AppActivity;
import com.selviro.ysframework.app.AppApplication;
import com.selviro.ysframework.bean.BaseDrillParam;
import com.selviro.ysframework.bean.DeviceInfo;
import com.selviro.ysframework.bean.UserInfoBean;
import com.selviro.ysframework.ble.BleModel;
import com.selviro.ysframework.data.AlarmData;
import com.selviro.ysframework.http.api.LoadGameRecordApi;
import com.selviro.ysframework.http.api.SaveRecordGameApi;
import com.selviro.ysframework.http.kfq.api.ConsumableUseApi;
import com.selviro.ysframework.http.model.HttpData;
import com.selviro.ysframework.other.AppSPUtils;
import com.selviro.ysframework.other.BleUtils;
import com.selviro.ysframework.other.DialogUtils;
import com.selviro.ysframework.other.LoginUtils;
import com.selviro.ysframework.other.MyUtils;
import com.selviro.ysframework.other.UserSPUtils;
import com.selviro.ysframework.other.event.MessageEvent;
import com.selviro.ysframework.ui.common.dialog.DrillCountDownDialog;
import com.selviro.ysframework.ui.game.bean.GameSettingBean;
import com.selviro.ysframework.ui.game.bean.SettingBean;
import com.selviro.ysframework.ui.game.dialog.bear.BearLevelDialog;
import com.selviro.ysframework.ui.game.dialog.bear.BearNormalDialog;
import com.selviro.ysframework.ui.game.help.BearDialogHelper;
import com.selviro.ysframework.ui.game.util.GameSoundUtils;
import com.selviro.ysframework.ui.game.view.BearSurfaceView;
import com.selviro.ysframework.ui.game.view.SharkSurfaceView;
import com.selviro.ysframework.utils.CommandUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Subscribes to EventBus, because isUseEventBus returns true, and routes every button through a
 * single onClick that compares view identity.
 */
public final class BearGameActivity extends AppActivity {

    /**
     * Serves both as the type argument of showGameOver and as a handler message code; the handler
     * does nothing for it, so the activity stays open after the game.
     */
    private final static int NOT_NEED_FINISH = 0;
    /**
     * When passed to updateScore, the activity finishes once saving completes, or at once if there
     * is no elapsed time to save.
     */
    private final static int NEED_FINISH = 111;
    /**
     * Handler message code whose obj carries the best score fetched by queryRecord.
     */
    private final static int GET_RANK_SCORE  = 1004;
    private final static int BLUETOOTH_DISCONNECT_CLOSE_MACHIE = 1004;
    private final static String TAG = "BearFruitGameActivity";
    private final int PRESSURE_ANOMALY = 100235;
    BearSurfaceView mmkGame;
    TextView tvTime;
    TextView tvScoreNow;
    ImageView bearDelete;
    Button bearPause;
    ImageView bearCup;
    TextView bearInflate;
    TextView bearLevel;
    ImageView bearSetting;
    /**
     * Loaded from storage in initData, or set to all-true when nothing is stored; its music and
     * sound flags decide whether any game sound plays.
     */
    SettingBean      settingBean;

    //维护和跳过引导的刷新
    GameSettingBean gameSettingBean=null;


    /**
     * Puts the game type under "type" and the drill parameters under "data"; initData reads them
     * back with getInt and getSerializable.
     */
    public static void start(Context context, int gameType, BaseDrillParam drillParam) {
        Intent intent = new Intent(context, BearGameActivity.class);
        intent.putExtra("type", gameType);
        intent.putExtra("data", drillParam);
        context.startActivity(intent);
    }


    /**
     * Value 2 selects pressure mode through isStressType; the value is also the key for the stored
     * level and for the rank query.
     */
    int mGameType;
    /**
     * Supplies the project and scheme codes sent by updateScore, which parses getProjectCode as a
     * long, so that code must be numeric.
     */
    BaseDrillParam mDrillParam;


    @Override
    protected int getLayoutId() {
        return R.layout.game_bear_activity;
    }

    @Override
    protected void initView() {
        tvTime = findViewById(R.id.time);
        tvScoreNow = findViewById(R.id.score_now);


        bearDelete = findViewById(R.id.bear_delete);
        bearPause = findViewById(R.id.bear_pause);
        bearCup = findViewById(R.id.iv_bear_cup);
        bearInflate = findViewById(R.id.iv_bear_inflate);
        bearLevel = findViewById(R.id.iv_bear_level);
        bearSetting = findViewById(R.id.iv_bear_setting);
        mmkGame = findViewById(R.id.mmk_game);

        // All six controls share onClick, which tells them apart by reference.
        setOnClickListener(bearPause, bearDelete, bearSetting, bearInflate, bearCup,bearLevel);

        LinearLayout ll = findViewById(R.id.btnLl);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ll.getLayoutParams();
        // Moves the button row right by the action bar height and keeps its other three margins.
        layoutParams.setMargins(BarUtils.getActionBarHeight(), layoutParams.topMargin, layoutParams.rightMargin, layoutParams.bottomMargin);
    }

    @Override
    protected void initData() {
        mGameType = getInt("type");
        mDrillParam = (BaseDrillParam) getSerializable("data");
        // Falls back to sound, music and a third setting all enabled when nothing has been saved.
        settingBean = AppSPUtils.readGameSetting(false);
        if (settingBean == null) {
            settingBean = new SettingBean(true, true, true);
        }
        GameSoundUtils.init(this);
        if (settingBean.getMusicOpen()) GameSoundUtils.startMusic(settingBean);

        // This bean is written back in onDestroy, so changes to its first-time guide flags persist
        // across launches.
        gameSettingBean= UserSPUtils.readUserGameSetting();
        // In pressure mode, shows the inflation guide once on first use.
        if(isStressType()){
            if(gameSettingBean.isFristShark()) {
                getDialogHelper().showInflate();
                //关闭第一次出现引导页
                gameSettingBean.setFristBear(false);
            }
        }

        // Non-pressure modes need no inflation, so they count as already inflated and the start
        // path never stops at the inflate guide; the inflate button is hidden.
        if(!isStressType()){
            areadyAir=true;
            bearInflate.setVisibility(View.GONE);
        }

        initMMKClick();

        // Sends a mode switch command to the device whose arguments differ between pressure mode
        // and other modes.
        if (! isStressType()){
            CommandUtils.switchProject(0xC81,4,0,0);
        }else {
            CommandUtils.switchMode(0xC86);
        }
        // If no level has been chosen yet, this opens the level dialog straight away.
        initLevel();
    }

    @Override
    public void onClick(View v) {
        // Branches on which control was tapped: level, pause/start, exit, settings, rank or
        // inflate.
        if (v ==  bearLevel){
            showLevelDialog();
        }else if (v == bearPause) {
            // A stored level of 0 means none has been chosen, so the level dialog is forced before
            // anything else.
            if (AppSPUtils.readGameLevel(mGameType) == 0) {
                showLevelDialog();
                return;
            }

            // Ignored while the inflation hold is active.
            if(!isContinue()) return;

            // A running game toggles between pause and resume; otherwise a new game is started.
            if (mmkGame.isRunState()) {
                if(mmkGame.isPause()) {

                    // In pressure mode, stopTraining clears areadyAir, so resuming from here after
                    // a pause shows the inflate guide instead.
                    if (!areadyAir) {
                        getDialogHelper().showInflate();
                        return;
                    }

                    startTraining(false);
                    setMyClickable(false);
                }else {
                    stopTraining();
                    // Left resumes; in pressure mode that reruns inflation through startTraining.
                    // Right ends the game and keeps the activity open.
                    getDialogHelper().showTrainPause(new BearNormalDialog.INormaiDialog() {
                        @Override
                        public void leftClick(View v, Dialog dialog) {
                            //继续
                            startTraining(false);
                            dialog.dismiss();
                        }

                        @Override
                        public void rightClick(View v, Dialog dialog) {
                            //完成
                            showGameOver(NOT_NEED_FINISH);
                        }
                    });
                }
            } else {
                if(!areadyAir){
                    getDialogHelper().showInflate();
                    return;
                }

                // Checks the level again, because it may have been cleared since initData.
                if (!initLevel()) return;

                showDialog();

                // Spends a consumable, with code "30" for pressure mode and "20" otherwise; the
                // rest runs in the callback.
                ConsumableUseApi.useConsumable(this, isStressType()?"30":"20", bean -> {
                    hideDialog();

                    DeviceInfo deviceInfo = BleUtils.getInstance().getDeviceInfo();
                    // A lease count of -1 skips the check entirely. A count of 0 blocks the start,
                    // and any other count is decreased by one on the cached device info.
                    if (deviceInfo != null && deviceInfo.getLeaseCount() != -1) {
                        if (deviceInfo.getLeaseCount() == 0) {
                            DialogUtils.showTip(getContext(), R.string.lease_remaining_number_not_enough);
                            return;
                        } else {
                            deviceInfo.setLeaseCount(deviceInfo.getLeaseCount() - 1);
                        }
                    }

                    //点击确认继续
                    setMyClickable(false);
                    // Pressure mode starts immediately; its hold phase already happened during
                    // inflation.
                    if (isStressType()){
                        startTraining(true);
                        return;
                    }
                    //启动加载倒计时Dialog+打开传感器
                    mJdValueList.clear();
                    isCountDown = true;
                    CommandUtils.drill(4, true);
                    new DrillCountDownDialog.Builder(getContext())
                            .addOnDismissListener(dialog -> {
                                //关闭传感器
                                CommandUtils.drill(isStressType() ? 0 : 4, false);
                                isCountDown = false;
                                int unusedMaxValue = 0;
                                for (int value : mJdValueList) {
                                    if (value > unusedMaxValue) {
                                        unusedMaxValue = value;
                                    }
                                }
                                // The low strength is set to 2 only if at least one JD value
                                // arrived during the countdown.
                                if (!mJdValueList.isEmpty()) {
                                    mmkGame.setLowStrength(2);
                                }
                                //开始游戏
                                startTraining(true);
                            }).setListener((dialog, id) -> {
                                //每秒响铃
                                if (settingBean.getSoundOpen()) {
                                    // Plays a tick on each countdown callback, but only when sound
                                    // is enabled.
                                    GameSoundUtils.playCountDownSound(settingBean);
                                }
                            }).show();
                });
            }
        } else if (v == bearDelete) {
            // With elapsed time and a running game, exit first asks for confirmation; otherwise
            // the activity just finishes.
            if (mmkGame.getTime() > 0 && mmkGame.isRunState()) {
                getDialogHelper().showfinishTrain(new BearNormalDialog.INormaiDialog() {
                    @Override
                    public void leftClick(View v, Dialog dialog) {
                        dialog.dismiss();
                    }

                    @Override
                    public void rightClick(View v, Dialog dialog) {
                        //完成
                        isClose = true;
                        showGameOver(NOT_NEED_FINISH);
                        dialog.dismiss();
                    }
                });
            } else {
                finish();
            }
        } else if (v == bearSetting) {
            getDialogHelper().showSetting(settingBean, mGameType);
        } else if (v == bearCup) {
            getDialogHelper().showRank(mGameType);
        }else if (v==bearInflate){
            if(AppSPUtils.readGameLevel(mGameType) == 0){
                showLevelDialog();
                return;
            }

            // The inflate button shares the level and hold checks with the start path. It then
            // re-arms alarm dialogs and starts the inflation sequence.
            if(!isContinue()) return;

            isNormalPress = true;
            startCommond();
        }
    }

    public boolean isDrilling() {
        return mmkGame.isRunState();
    }

    /**
     * Refreshes the level icon and returns false when level is 0, after triggering the level
     * button so its dialog opens.
     */
    private boolean initLevel() {
        int level = AppSPUtils.readGameLevel(mGameType);

        updateLevelIcon(level);

        if (level == 0) {
            bearLevel.callOnClick();
            return false;
        }

        return true;
    }

    /**
     * Picks the unset icon for level 0, the low icon for 1 and the high icon for any other value.
     */
    private void updateLevelIcon(int level){
        bearLevel.setBackground(ResourceUtils.getDrawable((level == 0) ? R.drawable.ic_bear_level
                : (level == 1) ? R.drawable.ic_bear_low_level : R.drawable.ic_bear_height_level));
    }

    private void initMMKClick() {
        // Text changes go through runOnUiThread, so these callbacks work from whichever thread the
        // view uses.
        mmkGame.setMmkCallBack(isStressType(),new BearSurfaceView.MmkCallBack() {
            @Override
            public void countdown(String time) {
                runOnUiThread(() -> {
                    tvTime.setText(time);
                });

            }

            @Override
            public void score(int num) {
                // A score of 0 updates the text without a sound.
                if (num != 0 && settingBean.getSoundOpen()) {
                    GameSoundUtils.playSound(settingBean);
                }
                runOnUiThread(() -> tvScoreNow.setText(String.valueOf(num)));
            }

            @Override
            public void end() {
                //游戏时间结束
                CommandUtils.drill(isStressType()?0:4,false);
                CommandUtils.gasCheckSwitch(false);//关闭泄气阀门
                LogUtils.d("游戏时间结束了");
                runOnUiThread(() -> showGameOver(NOT_NEED_FINISH));
            }

            @Override
            public void air() {
                // Lets the view request air; in pressure mode startTraining(false) reruns
                // inflation.
                startTraining(false);
            }
        });
    }

    private void startTraining(boolean isStartGame) {
        // Does nothing when the device is not connected, so neither flags nor the view change.
        if(!MyUtils.checkConnect(getContext()))return;
        // The pause button stays selected when a game starts or is already running.
        bearPause.setSelected(isStartGame||mmkGame.isRunState());
        // A fresh start records start times and applies the latest pressure reading and the stored
        // level before initStart. A resume in pressure mode reinflates instead, which pauses the
        // view until the hold ends.
        if (isStartGame) {
            mStartDrillDate = TimeUtils.getNowMills();
            mStartDrillTime = TimeUtils.getNowMills();

            //恢复和开始
            LogUtils.e("游戏设置数值："+mCurrentAir);
            if (isStressType())mmkGame.setLowStrength(mCurrentAir);
            mmkGame.setLevel(AppSPUtils.readGameLevel(mGameType));
            mmkGame.initStart();
            mmkGame.setPause(false);
        } else if (isStressType()){
            startCommond();
        }

        // Non-pressure modes resume by unpausing and reopening sensor channel 4.
        if(!isStressType()){
            mmkGame.setPause(false);
            CommandUtils.drill(4,true);
        }

        // Re-arms the leak and overpressure dialogs, which each disarm this flag when shown.
        isNormalPress=true;
    }

    /**
     * Step counter 0 makes the runnable close the valve before inflating. The 120-second refill
     * timer is removed before reposting, so repeated calls restart it instead of stacking.
     */
    private void startCommond(){
        startCommondrunableNum=0;
        handler.post(startCommondrunable);//高压
        handler.removeCallbacks(mIsAirInflationRun);
        handler.postDelayed(mIsAirInflationRun,120*1000);//120秒后允许低压补气
    }


    /**
     * Clears inflation state and pending runnables, closes the device channel and pauses the view.
     * It leaves runState set, so the game can still resume.
     */
    private void stopTraining() {
        stopClose();
        LogUtils.e("游戏已停止");
        if(isStressType()){
            //游戏停止
            CommandUtils.drill(0,false);
            CommandUtils.gasCheckSwitch(false);//关闭泄气阀门
        }else {
            //游戏停止
            CommandUtils.drill(4,false);
        }
        mmkGame.setPause(true);
    }

    /**
     * Returns false while the inflation hold runs, and logs the seconds left.
     */
    private boolean isContinue() {
        if (isAirOFF){
            LogUtils.e("请"+airnumber+"s后再操作");
            return false;
        }
        return true;
    }//打气保卡时，不能继续游戏和点击打气

    public BearDialogHelper getDialogHelper() {
        return BearDialogHelper.getInstance(this);
    }


    /**
     * After the grade dialog, errorClose clears runState so the next start tap begins a new game.
     */
    public void showScore(int score, int best, boolean reach_score, boolean isCloseDialog) {
        getDialogHelper().showGrade(score, best, reach_score, isCloseDialog);
        setMyClickable(true);
        errorClose();
    }


    /**
     * Both requests run at once, so the grade dialog and the save may finish in either order.
     */
    public void showGameOver(int type) {
        queryRecord();
        updateScore(type);
    }

    public void closeLoading() {
        if (normalTipsDialog != null && normalTipsDialog.isShowing()) {
            normalTipsDialog.dismiss();
        }
    }

    public void setMyClickable(boolean isClickable) {
        // Pause and exit are not in this list, so they stay usable during play; disabled views are
        // dimmed to half alpha.
        View[] views = new View[]{bearSetting, bearCup, bearInflate,bearLevel};
        for (View view : views) {
            if (view != null) {
                if (!isClickable) {
                    view.setClickable(false);
                    view.setAlpha(0.5f);
                } else {
                    view.setClickable(true);
                    view.setAlpha(1f);
                }
            }
        }
    }

    /**
     * Ends the game without saving, restores the controls and clears the inflation state.
     */
    private void errorClose() {
        mmkGame.setRunState(false);
        LogUtils.e("runState调用了暂停状态");
        setMyClickable(true);
        stopClose();
    }

    int gameScore;//游戏结束分数;
    long gameTime;//游戏时间;


    /**
     * 没有上传到服务器的数据 从服务器获取最佳成绩
     */
    private void queryRecord() {
        // The message is built before the request with a best score of 0. It is sent from onEnd
        // rather than onSucceed, so a failed or empty response still shows the grade dialog with
        // 0.
        Message message = handler.obtainMessage();
        message.what = GET_RANK_SCORE;
        message.obj = 0;
        EasyHttp.post(AppApplication.getInstance())
                .api(new LoadGameRecordApi(mGameType, false))
                .request(new HttpCallback<HttpData<List<LoadGameRecordApi.Bean>>>(null) {

                    @Override
                    public void onSucceed(HttpData<List<LoadGameRecordApi.Bean>> data) {
                        // Only the first returned entry is used as the best score.
                        if (data.getData() != null && !data.getData().isEmpty()) {
                            LoadGameRecordApi.Bean bean = data.getData().get(0);
                            message.obj = bean.getTbidocmentscoreValue();
                        }
                    }

                    @Override
                    public void onEnd(Call call) {
                        handler.sendMessage(message);
                    }
                });
    }

    long mStartDrillDate;
    long mEndDrillDate;
    long mEndDrillTime;
    long mStartDrillTime;

    /**
     * 保存游戏结果到服务器
     */
    public void updateScore(int type) {

        // With no elapsed time nothing is saved, but a NEED_FINISH request still closes the
        // activity.
        if (mmkGame.getTime() <= 0) {
            if (type == NEED_FINISH) handler.sendEmptyMessage(NEED_FINISH);
            return;
        }
        gameTime = (long) mmkGame.getTime();
        gameScore = (int) mmkGame.getScore();

        UserInfoBean userInfoBean = LoginUtils.readUserInfo();
        int idx = userInfoBean.getDocmentidx();
        // The cast applies before the division, so this is integer division of SharkSurfaceView's
        // constant by 1000.
        int amountTime = (int) SharkSurfaceView.AMOUNT_TIME / 1000;
        int durationTime = (int) mmkGame.getTime();
        String startDate = String.valueOf(mStartDrillDate);
        String startTime = String.valueOf(mStartDrillTime);


        mEndDrillDate = TimeUtils.getNowMills();
        mEndDrillTime = TimeUtils.getNowMills();
        String endDate = String.valueOf(mEndDrillDate);
        String endTime = String.valueOf(mEndDrillTime);

        // Caps the recorded peak at 150; for example, a peak of 180 is sent as 150.
        int strength = Math.min(mMaxStrength,150);
        // Serializes an empty map, giving "{}".
        String mParamJson = GsonUtils.toJson(new HashMap<>());

        //气压列表
        Map<String,String> mStrengthValuesMap = new HashMap<>();
        mStrengthValuesMap.put("strength",String.valueOf(strength));
        String strengthValuesJson = GsonUtils.toJson(mStrengthValuesMap);

        // Extra JSON carrying the user's nick and phone, the duration and the end timestamp.
        Map<String,String> mExpendJsonMap = new HashMap<>();
        mExpendJsonMap.put("usernick", userInfoBean.getUsernick());
        mExpendJsonMap.put("userphone", userInfoBean.getPersonphone());
        mExpendJsonMap.put("docmentrecordlongtime", String.valueOf(durationTime));
        mExpendJsonMap.put("docmentrecorddatetime", String.valueOf(mEndDrillDate));
        String mExpendJson = GsonUtils.toJson(mExpendJsonMap);

        EasyHttp.post(((AppApplication) Utils.getApp()))
                .api(new SaveRecordGameApi(
                        idx,
                        mDrillParam.getProjectKind(),
                        mDrillParam.getProjectTypeId(),
                        Long.parseLong(mDrillParam.getProjectCode()),
                        mDrillParam.getDrillName(),
                        amountTime,
                        durationTime,
                        startDate,
                        startTime,
                        endDate,
                        endTime,
                        mDrillParam.getSchemeCode(),
                        mDrillParam.getSchemeStageCode(),
                        mDrillParam.getSchemeStageProjectCode(),
                        mDrillParam.getSchemeTcocomparitionCode(),
                        mmkGame.getLastTime() <= 0, 0L, mParamJson,strengthValuesJson,
                        gameScore,
                        MyUtils.getGameScoreKind(mGameType),
                        mExpendJson))
                .request(new HttpCallback<HttpData<SaveRecordGameApi.Bean>>(this) {

                    @Override
                    public void onSucceed(HttpData<SaveRecordGameApi.Bean> data) {
                        if (data.getData() != null) {
                            // Passes the record code returned by the server to the device.
                            BleModel.getBleModel(mActivity).uploadDrillCommand(String.valueOf(data.getData().getTbidocmentrecordcode()));
                        }

                        if (type == NEED_FINISH) handler.sendEmptyMessage(NEED_FINISH);
                    }
                });
    }




    /**
     * Two-step inflation sequence. Step 0 closes the valve if connected and schedules step 1 300
     * ms later. Step 1 inflates to 50, pauses the view, starts the one-second hold countdown from
     * 15 and shows the tips dialog. The low-pressure refill in onMessageEvent jumps straight to
     * step 1.
     */
    Runnable startCommondrunable = new Runnable() {
        @Override
        public void run() {
            switch (startCommondrunableNum){
                case 0:
                    //关闭气阀
                    if (BleUtils.getInstance().isConnected()) {
                        CommandUtils.gasCheckSwitch(false);//关闭气阀
                        LogUtils.d("关闭气阀");
                    }

                    //开始不同步延时发送指令
                    startCommondrunableNum=1;
                    handler.postDelayed(startCommondrunable,300);
                    break;
                case 1:
                    CommandUtils.inflate(50);//高压打气
                    mmkGame.setPause(true);
                    handler.post(mIsAirOFFRun);//游戏气泵控制运行
                    // Any earlier tips dialog is dismissed before a new one replaces the field.
                    closeLoading();
                    isAirOFF = true;
                    airnumber = 15;
                    normalTipsDialog = new BearNormalDialog.Builder(BearGameActivity.this).setText("").build();
                    normalTipsDialog.show();
                    normalTipsDialog.setContent(!mmkGame.isRunState(),15,mmkGame.isRunState());
                    LogUtils.e("冲到50");
                    break;
            }
        }
    };




    /**
     **************************气阀控余*************************
     **/

    BearNormalDialog normalTipsDialog;

    /**
     * True during the hold; isContinue then blocks the start and inflate buttons.
     */
    public boolean isAirOFF = false;//是否处于打气状态，就不能进行游戏
    /**
     * Gates the leak and overpressure dialogs so each episode shows one dialog; startTraining and
     * the inflate button set it again.
     */
    private boolean isNormalPress = true;//判断是否可以弹出压力异常
    /**
     * Set when a hold finishes; pressure mode requires it before a game can start or resume.
     */
    private boolean areadyAir=false;//是否已完成打气
    /**
     * Latest pressure reading, updated even when no game is running; it is applied to the view at
     * start and when the hold ends.
     */
    private int mCurrentAir = 0;//当前的档值
    int startCommondrunableNum=0;


    //处理结束和最佳成绩的Handler
    Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case NOT_NEED_FINISH:
                    break;
                case NEED_FINISH:
                    finish();
                    break;
                case GET_RANK_SCORE:
                    // A missing obj counts as 0. The reach flag is true when the current score is
                    // equal to or above the best; for example, 80 against 80 counts as reached.
                    int bestScore = msg.obj != null ? (int) msg.obj : 0;
                    if (bestScore > mmkGame.getScore()) {
                        showScore(mmkGame.getScore(), bestScore, false, isClose);
                    } else {
                        showScore(mmkGame.getScore(), bestScore, true, isClose);
                    }
                    break;
            }
        }
    };


    /**
     * Hold length in seconds; mIsAirOFFRun counts it down once per second.
     */
    public int airnumber = 15;//冲气的时间

    /**
     * Stays false until 120 seconds after startCommond, so a low pressure reading cannot trigger a
     * refill before then.
     */
    boolean mIsAirInflation = false;//判断是否需要低压押压

    Runnable mIsAirInflationRun = new Runnable() {
        @Override
        public void run() {
            //需要开始低压
            mIsAirInflation=true;
        }
    };// 用于判断低压

    /**
     * 用于控制打气的时间，控余
     */
    Runnable mIsAirOFFRun = new Runnable() {
        @Override
        public void run() {
            if(airnumber>0&&isAirOFF){
                airnumber--;
                if(normalTipsDialog!=null&&normalTipsDialog.isShowing()){
                    normalTipsDialog.setContent(!mmkGame.isRunState(),airnumber,mmkGame.isRunState());
                }
                handler.postDelayed(mIsAirOFFRun,1000);
            }else {
                normalTipsDialog.dismiss();
                //传感器设置档集
                mmkGame.setLowStrength(mCurrentAir);
                LogUtils.e("充气完成，设置数值："+mCurrentAir);
                if(gameSettingBean.isFristBearPress()){
                    //初次打气引导
                    getDialogHelper().showStartTrain(new BearNormalDialog.CancelClick() {
                        @Override
                        public void cancelCallback(View v, Dialog dialog) {
                            //隐藏保卡屏幕
                            areadyAir=true;
                            isAirOFF =false;
                            mmkGame.setPause(false);
                            handler.removeCallbacks(mIsAirOFFRun);
                            dialog.dismiss();
                        }
                    });
                    gameSettingBean.setFristBearPress(false);
                }else {
                    areadyAir=true;
                    isAirOFF =false;
                    mmkGame.setPause(false);
                    handler.removeCallbacks(mIsAirOFFRun);
                }
            }
        }
    };//关闭高压阅，打开低压保卡


    private void showLevelDialog(){
        // Level selection is handled by the dialog; this activity only refreshes the icon on each
        // change, and the start callback does nothing.
        getDialogHelper().showLevel(mGameType, new BearLevelDialog.ILevelDialogClickListener() {
            @Override
            public void start(View v, Dialog dialog) {}

            @Override
            public void levelChange(int level) {
                updateLevelIcon(level);
            }
        });
    }

    /**
     * ******************************************以下为游戏内逻辑********************************************
     */
    private final List<Integer> mJdValueList = new ArrayList<>();//倒计时中监听的JD值列表
    /**
     * Highest JD or pressure value seen while the game ran unpaused; updateScore caps it at 150.
     */
    int mMaxStrength;//游戏过程中监听到的最大气压值
    private boolean isCountDown = false;//是否处于倒计时准备阶段
    /**
     * Set only by the confirmed exit path and passed to the grade dialog.
     */
    private boolean isClose = false;//用于关闭时成绩弹窗标识

    /**
     * Delivered on the main thread, so it runs in order with the handler runnables.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {

        int type = event.type;

        switch (type) {
            // Type 1005, a Bluetooth disconnect notice by the code's comment. A running game is
            // stopped and scored; otherwise run state, controls and pressure-mode inflation state
            // are reset without scoring.
            case 1005:
                //关掉蓝牙连接通知
                if (mmkGame.isRunState()) {
                    stopTraining();
                    showGameOver(NOT_NEED_FINISH);
                } else {
                    mmkGame.setRunState(false);
                    setMyClickable(true);
                    isNormalPress=false;
                    if (isStressType()) {
                        isAirOFF = false;
                        airnumber = 0;
                        areadyAir=false;
                        mIsAirInflation=false;
                        handler.removeCallbacks(mIsAirOFFRun);
                    }
                    bearPause.setSelected(false);
                }

                break;

            case 2008:

                int mbleJd = (int) event.data;

                //倒计时过程中获取到的JD值，可以用于校正阻力
                if (isCountDown) {
                    mJdValueList.add(mbleJd);
                    return;
                }

                //游戏过程中再使用当前阻力
                if (!mmkGame.isRunState() || mmkGame.isPause()) return;
                mmkGame.setStrength(mbleJd);

                if (mbleJd > mMaxStrength) mMaxStrength = mbleJd;
                break;

            // Type 2004, a pressure reading, is always kept in mCurrentAir but drives the game
            // only while it runs unpaused.
            case 2004:
                //压力传感器数值

                int currentAir = (int) event.data;

                mCurrentAir=currentAir;

                if (!mmkGame.isRunState() || mmkGame.isPause()) return;
                mmkGame.setStrength(currentAir);
                //游戏过程中收到低压，且已允许低压补气
                if(currentAir<35&&mIsAirInflation&&!isAirOFF){
                    startCommondrunableNum=1;
                    mmkGame.setPause(false);
                    handler.post(startCommondrunable);
                }

                if(currentAir>mMaxStrength) mMaxStrength=currentAir;
                break;
            // Type 2002, a board alarm, branches on its code: 1 is a leak, 2 is overpressure and 3
            // is a calibration error.
            case 2002:
                //单片机主板报错信息
                AlarmData alarmData = (AlarmData) event.data;
                switch (alarmData.getB()) {
                    case 1:
                        //漏气
                        LogUtils.e("漏气"+isNormalPress);

                        if (isNormalPress) {
                            isNormalPress = false;
                            stopTraining();
                            setMyClickable(true);
                            closeLoading();
                            getDialogHelper().showBlowing(new BearNormalDialog.INormaiDialog() {
                                @Override
                                public void leftClick(View v, Dialog dialog) {
                                    dialog.dismiss();

                                    startTraining(false);
                                    // Controls are enabled only if resuming left the game not
                                    // running, for example because the device was not connected.
                                    setMyClickable(! mmkGame.isRunState());
                                }

                                @Override
                                public void rightClick(View v, Dialog dialog) {

                                    dialog.dismiss();
                                    // Scores the game only if it is still running; otherwise the
                                    // dialog just closes.
                                    if (mmkGame.isRunState()){
                                        showGameOver(0);
                                    }
                                }
                            });
                        }
                        break;

                    case 2:
                        LogUtils.e("过压，自动放气"+isNormalPress);
                        if (isNormalPress) {
                            isNormalPress = false;
                            stopTraining();
                            closeLoading();
                            setMyClickable(true);
                            getDialogHelper().showPressureStrange(new BearNormalDialog.INormaiDialog() {
                                @Override
                                public void leftClick(View v, Dialog dialog) {
                                    dialog.dismiss();
                                    startTraining(false);
                                    setMyClickable(false);
                                }

                                @Override
                                public void rightClick(View v, Dialog dialog) {
                                    dialog.dismiss();
                                    if (mmkGame.isRunState()){
                                        showGameOver(0);
                                    }else {
                                        // When not running, the overpressure dialog is re-armed
                                        // directly because no startTraining will follow.
                                        isNormalPress=true;
                                    }
                                }
                            });

                        }
                        break;

                    case 3:
                        //压力通道校准出错
                        LogUtils.e("压力通道校准出错"+isNormalPress);
                        // A calibration error always ends the game at once, without a dialog or a
                        // save.
                        setMyClickable(true);
                        errorClose();
                        break;
                }
                break;
        }
    }

    /**
     * Disarms alarm dialogs, clears the hold and refill state in pressure mode, and removes the
     * hold and refill-timer runnables.
     */
    private void stopClose() {
        isNormalPress=false;
        if (isStressType()) {
            areadyAir=false;
            isAirOFF = false;
            airnumber = 0;
            mIsAirInflation = false;
        }
        bearPause.setSelected(false);
        handler.removeCallbacks(mIsAirOFFRun);
        handler.removeCallbacks(mIsAirInflationRun);
    }

    /**
     * Game type 2 is the pressure mode; every other value uses the countdown flow.
     */
    private boolean isStressType() {
        return mGameType == 2;
    }

    /**
     **************************Base的参数***********************
     **/

    @Override
    protected ImmersionBar createStatusBarConfig() {
        // Keeps the base bar config and sets a black navigation bar.
        return super.createStatusBarConfig().navigationBarColor(R.color.black);
    }

    @Override
    protected void onDestroy() {
        // Pending runnables and messages are removed first, so none can touch views or dialogs
        // after destruction.
        handler.removeCallbacksAndMessages(null);
        BearDialogHelper.getInstance(this).dismissDialog();
        getDialogHelper().dropInstance();
        super.onDestroy();
        GameSoundUtils.destroy();

        // Saves the first-time guide flags changed during this session.
        UserSPUtils.saveUserGameSetting(gameSettingBean);
        if(normalTipsDialog!=null&&normalTipsDialog.isShowing()){
            normalTipsDialog.dismiss();
        }
        isStressType();
    }

    @Override
    protected boolean isUseEventBus() {
        // Needed so onMessageEvent receives device events.
        return true;
    }
}
