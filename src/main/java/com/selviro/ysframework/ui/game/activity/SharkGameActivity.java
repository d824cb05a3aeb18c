/*
 * Runs a timed game screen driven by live strength readings from a connected device, with a pause
 * button that starts, pauses and resumes play and a separate inflation path for game type 0.
 * Starting a game consumes a consumable through an API call, checks the device lease count, and
 * then either starts at once (type 0) or runs a countdown dialog first. Device values arrive as
 * EventBus events on the main thread and are fed into the game view. Alarms and disconnects stop
 * play through dialogs, and the end of a game fires two requests: one loads the ranking score for
 * the score dialog, the other saves the drill record. A single main-looper Handler sequences the
 * inflation steps, the one-second inflation countdown, the 120 second re-inflation window and the
 * result messages.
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
import com.selviro.ysframework.ui.game.bean.GameRecordBean;
import com.selviro.ysframework.ui.game.bean.GameSettingBean;
import com.selviro.ysframework.ui.game.bean.SettingBean;
import com.selviro.ysframework.ui.game.dialog.AboutGameDialog;
import com.selviro.ysframework.ui.game.dialog.LevelDialog;
import com.selviro.ysframework.ui.game.dialog.NormalTipsDialog;
import com.selviro.ysframework.ui.game.dialog.SettingDialog;
import com.selviro.ysframework.ui.game.help.SharkDialogHelper;
import com.selviro.ysframework.ui.game.util.CalendarUtil;
import com.selviro.ysframework.ui.game.util.GameSoundUtils;
import com.selviro.ysframework.ui.game.view.SharkSurfaceView;
import com.selviro.ysframework.utils.CommandUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public final class SharkGameActivity extends AppActivity {
    /**
     * Has the same value as BLUETOOTH_DISCONNECT_CLOSE_MACHIE, so the message that queryRecord
     * sends with this code is handled by that case in the handler.
     */
    private static final int GET_RANK_SCORE = 1004;
    private static final int NEED_FINISH = 111;
    private static final int NOT_NEED_FINISH = 0;
    private static final int BLUETOOTH_DISCONNECT_CLOSE_MACHIE = 1004;
    private static final String TAG = "SharkGameActivity";
    /**
     * Inflation progress dialog; it is created in step 1 of startCommondrunable and updated each
     * second by mIsAirOFFRun.
     */
    NormalTipsDialog normalTipsDialog;
    int gameScore;
    SettingBean settingBean;
    GameSettingBean gameSettingBean = null;
    TextView tvScoreNow;
    private static final int PRESSURE_ANOMALY = 100235;
    TextView tvTime;
    ImageView sharkDelete;
    Button sharkPause;
    ImageView sharkCup;
    TextView sharkInflate;
    ImageView sharkSetting;
    TextView sharkLevel;
    SharkSurfaceView mmkGame;
    /**
     * True from the inflation step until the countdown in mIsAirOFFRun finishes; while it is true,
     * isContinue blocks the pause and inflate buttons.
     */
    public boolean isAirOFF = false;
    /**
     * Gates the leak and over-pressure alarms so that each stop shows only one dialog. It is
     * cleared when an alarm is handled and set again by startTraining or the inflate button.
     */
    private boolean isNormalPress = true;
    /**
     * Must be true before the pause button will start or resume; for game types other than 0 it is
     * set in initData because those types never inflate.
     */
    boolean areadyAir = false;
    private int mCurrentAir = 0;

    /**
     * Seconds left in the inflation countdown; step 1 of the inflation sequence resets it to 15
     * and mIsAirOFFRun decrements it once per second.
     */
    public int airnumber = 15;
    private boolean isCountDown = false;
    private boolean isClose = false;
    /**
     * Values from event 2008 collected only while the pre-start countdown dialog is open.
     */
    private final List<Integer> mJdValueList = new ArrayList<>();
    BaseDrillParam mDrillParam;
    long mStartDrillDate;
    long mEndDrillDate;
    long mStartDrillTime;
    long mEndDrillTime;
    /**
     * Becomes true 120 seconds after startCommond. Until then, low readings in event 2004 do not
     * trigger an automatic re-inflation.
     */
    boolean mIsAirInflation = false;
    int mGameType;
    /**
     * Highest strength seen during play. It is capped at 150 when the record is saved.
     */
    private int mMaxStrength;
    long gameTime;

    /**
     * The drill parameter must be Serializable because it is passed as an Intent extra and read
     * back in initData.
     */
    public static void start(Context context, int gameType, BaseDrillParam drillParam) {
        Intent intent = new Intent(context, SharkGameActivity.class);
        intent.putExtra("type", gameType);
        intent.putExtra("data", drillParam);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.game_shark_activity;
    }


    @Override
    protected void initView() {
        tvTime = findViewById(R.id.time);
        tvScoreNow = findViewById(R.id.score_now);
        sharkDelete = findViewById(R.id.shark_delete);
        sharkPause = findViewById(R.id.shark_pause);
        sharkCup = findViewById(R.id.iv_shark_cup);
        sharkInflate = findViewById(R.id.iv_shark_inflate);
        sharkSetting = findViewById(R.id.iv_shark_setting);
        sharkLevel = findViewById(R.id.iv_shark_level);
        mmkGame = findViewById(R.id.mmk_game);

        setOnClickListener(sharkPause, sharkDelete, sharkSetting, sharkInflate, sharkCup, sharkLevel);

        // Shifts the button bar right by the action bar height, keeping the other margins as they
        // are.
        LinearLayout btnLL = findViewById(R.id.btnLl);
        RelativeLayout.LayoutParams btnLLLp = (RelativeLayout.LayoutParams) btnLL.getLayoutParams();
        btnLLLp.setMargins(BarUtils.getActionBarHeight(), btnLLLp.topMargin, btnLLLp.rightMargin, btnLLLp.bottomMargin);
    }

    @Override
    protected void initData() {
        // Reads the extras set by start(); mDrillParam is later needed by updateScore to build the
        // saved record.
        mGameType = getInt("type");
        mDrillParam = (BaseDrillParam) getSerializable("data");
        // Falls back to all three options enabled when no game setting has been stored yet.
        settingBean = AppSPUtils.readGameSetting(true);
        if (settingBean == null) {
            settingBean = new SettingBean(true, true, true);
        }
        GameSoundUtils.init(this);
        if (settingBean.getMusicOpen()) {
            GameSoundUtils.startMusic(settingBean);
        }
        gameSettingBean = UserSPUtils.readUserGameSetting();

        // Shows the inflation tip only on the first visit; the cleared flag is written back in
        // onDestroy.
        if (isStressType()) {
            if (gameSettingBean.isFristShark()) {
                getDialogHelper().showInflate();
                gameSettingBean.setFristShark(false);
            }
        }

        if (!isStressType()) {
            areadyAir = true;
            sharkInflate.setVisibility(View.GONE);
        }

        initMMKClick();

        // The two game types put the device into different modes before play.
        if (!isStressType()) {
            CommandUtils.switchProject(3201, 4, 0, 0);
        } else {
            CommandUtils.switchMode(3205);
        }

        // With no level saved, this opens the level dialog right away.
        initLevel();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_shark_cup) {
            //排行榜
            getDialogHelper().showCup(mGameType);
        } else if (id == R.id.iv_shark_inflate) {//充气
            // Both the inflate and pause buttons require a level to be chosen before anything else
            // happens.
            if (AppSPUtils.readGameLevel(mGameType) == 0) {
                showLevelDialog();
                return;
            }

            if (!isContinue()) {
                return;
            }
            isNormalPress = true;
            startCommond();
        } else if (id == R.id.iv_shark_level) {//档位
            showLevelDialog();
        } else if (id == R.id.iv_shark_setting) {//设置
            // Each toggle updates the in-memory SettingBean and saves it immediately, so the
            // change persists even if the screen closes.
            getDialogHelper().showSetting(mGameType, new SettingDialog.ISharkSetting() {

                @Override
                public void sharkRank(@org.jetbrains.annotations.Nullable Boolean isChecked) {
                    settingBean.setRankOpen(isChecked);
                    AppSPUtils.saveGameSetting(true, settingBean);
                }

                @Override
                public void sharkMusicEffect(@org.jetbrains.annotations.Nullable Boolean isChecked) {
                    GameSoundUtils.setSoundSt(isChecked);
                    settingBean.setSoundOpen(isChecked);
                    AppSPUtils.saveGameSetting(true, settingBean);

                }

                @Override
                public void sharkMusic(@org.jetbrains.annotations.Nullable Boolean isChecked) {
                    GameSoundUtils.setMusicSt(isChecked);
                    settingBean.setMusicOpen(isChecked);
                    AppSPUtils.saveGameSetting(true, settingBean);

                }

                @Override
                public void aboutGame() {
                    new AboutGameDialog(SharkGameActivity.this).show();
                }
            });
        } else if (id == R.id.shark_pause) {
            if (AppSPUtils.readGameLevel(mGameType) == 0) {
                showLevelDialog();
                return;
            }

            if (!isContinue()) {
                return;
            }

            // A running game is either resumed (when paused and inflated) or paused with a dialog;
            // a game that is not running goes through the full start path below.
            if (mmkGame.isRunState()) {
                if (mmkGame.isPause()) {
                    if (!areadyAir) {
                        getDialogHelper().showInflate();
                        return;
                    }
                    startTraining(false);
                    setMyClickable(false);
                } else {
                    stopTraining();
                    // The left choice resumes the game; the right choice ends it and records the
                    // result.
                    getDialogHelper().trainPause(new NormalTipsDialog.INormaiDialog() {
                        @Override
                        public void leftClick(View view, Dialog dialog) {
                            startTraining(false);
                            dialog.dismiss();
                        }

                        @Override
                        public void rightClick(View view, Dialog dialog) {
                            showGameOver(NOT_NEED_FINISH);
                            dialog.dismiss();
                        }
                    });
                }
            } else {
                if (!areadyAir) {
                    getDialogHelper().showInflate();
                    return;
                }
                // Stops here if no level is set; initLevel has already opened the level dialog.
                if (!initLevel()) {
                    return;
                }

                showDialog();
                boolean isAir = isStressType();
                // The consumable product depends on the game type: type 0 uses "30" and the others
                // use "20".
                String productId = isAir ? "30" : "20";
                ConsumableUseApi.useConsumable(this, productId, data -> {
                    hideDialog();

                    DeviceInfo deviceInfo = BleUtils.getInstance().getDeviceInfo();
                    // A lease count of -1 skips the check. A count of 0 blocks the start, and any
                    // other count is decremented locally, so 3 becomes 2.
                    if (deviceInfo != null && deviceInfo.getLeaseCount() != -1) {
                        if (deviceInfo.getLeaseCount() == 0) {
                            DialogUtils.showTip(getContext(), R.string.lease_remaining_number_not_enough);
                            return;
                        }
                        deviceInfo.setLeaseCount(deviceInfo.getLeaseCount() - 1);
                    }
                    // Locks the settings, ranking, inflate and level buttons for the length of the
                    // game.
                    setMyClickable(false);

                    // Only the non-inflation type counts down before starting
                    if (isStressType()) {
                        startTraining(true);
                    } else {
                        // Clears values left from an earlier countdown, and turns on the device
                        // stream whose event 2008 values are collected while isCountDown is true.
                        mJdValueList.clear();
                        isCountDown = true;
                        CommandUtils.drill(4, true);
                        new DrillCountDownDialog.Builder(getContext())
                                .addOnDismissListener(dialog -> {
                                    // When the countdown closes, the drill is switched off and the
                                    // collection stops. If any value arrived, the lower strength
                                    // is set to 2 before play starts.
                                    CommandUtils.drill(isStressType() ? 0 : 4, false);
                                    isCountDown = false;
                                    for (int value : mJdValueList) {
                                    }
                                    if (!mJdValueList.isEmpty()) {
                                        mmkGame.setLowStrength(2);
                                    }
                                    startTraining(true);
                                })
                                .setListener((dialog, count) -> {
                                    if (settingBean.getSoundOpen()) {
                                        GameSoundUtils.playCountDownSound(settingBean);
                                    }
                                })
                                .show();
                    }
                });
            }
        } else if (id == R.id.shark_delete) {
            // Asks for confirmation only when a running game has used some time; otherwise the
            // screen just closes.
            if (mmkGame.getTime() > 0 && mmkGame.isRunState()) {
                getDialogHelper().isStopTrain(new NormalTipsDialog.INormaiDialog() {
                    @Override
                    public void leftClick(View view, Dialog dialog) {
                        dialog.dismiss();
                    }

                    @Override
                    public void rightClick(View view, Dialog dialog) {
                        // Makes the score dialog treat this game as closed by the user.
                        isClose = true;
                        showGameOver(NOT_NEED_FINISH);
                        dialog.dismiss();
                    }
                });
            } else {
                finish();
            }
        }
    }

    public boolean isDrilling() {
        return mmkGame.isRunState();
    }

    /**
     * Updates the level icon and returns whether play may start; level 0 means no level has been
     * chosen.
     */
    private boolean initLevel() {
        int level = AppSPUtils.readGameLevel(mGameType);
        updateLevelIcon(level);
        if (level == 0) {
            sharkLevel.callOnClick();
            return false;
        }
        return true;
    }

    /**
     * Level 1 selects the low-level icon. Every value other than 0 and 1 selects the high-level
     * icon.
     */
    private void updateLevelIcon(int level) {
        int resId;
        if (level == 0) {
            resId = R.drawable.ic_shark_level;
        } else if (level == 1) {
            resId = R.drawable.ic_shark_low_level;
        } else {
            resId = R.drawable.ic_shark_height_level;
        }
        sharkLevel.setBackground(ResourceUtils.getDrawable(resId));
    }

    private void initMMKClick() {
        // The callbacks post UI work to the main thread with post or runOnUiThread, because the
        // game view may call them from its own thread.
        mmkGame.setMmkCallBack(isStressType(), new SharkSurfaceView.MmkCallBack() {
            @Override
            public void countdown(String timeTxt) {
                post(() -> tvTime.setText(timeTxt));
            }

            @Override
            public void score(int score) {
                // The sound plays only for a non-zero score, but the score text is updated either
                // way.
                if (score != 0) {
                    if (settingBean.getSoundOpen()) {
                        GameSoundUtils.playSound(settingBean);
                    }
                }
                runOnUiThread(() -> tvScoreNow.setText(String.valueOf(score)));
            }

            @Override
            public void end() {
                // Time ran out: the device drill and gas check are switched off before the result
                // dialogs appear.
                boolean isAir = isStressType();
                CommandUtils.drill(isAir ? 0 : 4, false);
                CommandUtils.gasCheckSwitch(false);
                LogUtils.e("游戏时间结束了");
                runOnUiThread(() -> showGameOver(NOT_NEED_FINISH));
            }

            @Override
            public void air() {
                // For type 0 this starts a new inflation sequence, because startTraining(false)
                // calls startCommond.
                startTraining(false);
            }
        });
    }

    /**
     * Returns false while an inflation countdown is running and only logs the remaining seconds,
     * so the tap is ignored.
     */
    private boolean isContinue() {
        if (isAirOFF) {
            LogUtils.e("请" + airnumber + "s后再操作");
            return false;
        }
        return true;
    }

    /**
     * With isStart true, this stamps the start times, applies the stored level and strength
     * baseline, and starts the game view. With false it resumes: type 0 re-inflates, which pauses
     * the view until inflation ends. Other types unpause and re-enable the drill in both cases.
     * Nothing happens if the connection check fails.
     */
    private void startTraining(boolean isStart) {
        if (!MyUtils.checkConnect(getContext())) {
            return;
        }
        // The pause button shows as selected when a new game starts or one is already running.
        sharkPause.setSelected(isStart || mmkGame.isRunState());
        if (isStart) {
            mStartDrillDate = TimeUtils.getNowMills();
            mStartDrillTime = TimeUtils.getNowMills();
            LogUtils.e("游戏设置数值：" + mCurrentAir);
            if (isStressType()) {
                mmkGame.setLowStrength(mCurrentAir);
            }
            mmkGame.setLevel(AppSPUtils.readGameLevel(mGameType));
            mmkGame.initStart();
            mmkGame.setPause(false);
        } else {
            if (isStressType()) {
                startCommond();
            }
        }

        if (!isStressType()) {
            mmkGame.setPause(false);
            CommandUtils.drill(4, true);
        }
        isNormalPress = true;
    }

    /**
     * Resets the inflation state first, then switches the device off for the current type and
     * pauses the view.
     */
    private void stopTraining() {
        stopClose();

        LogUtils.e("游戏已停止");
        boolean isAir = isStressType();
        if (isAir) {
            CommandUtils.drill(0, false);
            CommandUtils.gasCheckSwitch(false);
        } else {
            CommandUtils.drill(4, false);
        }
        mmkGame.setPause(true);
    }

    /**
     * For type 0 this forgets the finished inflation, so the next resume must inflate again. It
     * also cancels the pending countdown tick and the 120 second window, but not
     * startCommondrunable.
     */
    private void stopClose() {
        isNormalPress = false;
        if (isStressType()) {
            isAirOFF = false;
            airnumber = 0;
            areadyAir = false;
            mIsAirInflation = false;
        }
        sharkPause.setSelected(false);
        handler.removeCallbacks(mIsAirOFFRun);
        handler.removeCallbacks(mIsAirInflationRun);
    }

    /**
     * Fully leaves the running state and unlocks the buttons; showScore and alarm 3 use it.
     */
    private void errorClose() {
        mmkGame.setRunState(false);
        setMyClickable(true);
        LogUtils.e("runState调用了暂停状态");
        stopClose();
    }

    Runnable mIsAirInflationRun = () -> mIsAirInflation = true;

    /**
     * Only the settings, ranking, inflate and level views are affected; the pause and close
     * buttons stay usable.
     */
    public void setMyClickable(boolean b) {
        View[] viewAr = new View[]{sharkSetting, sharkCup, sharkInflate, sharkLevel};
        for (View view : viewAr) {
            if (view != null) {
                if (!b) {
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
     * Runs once per second while inflating. For example, airnumber 15 is counted down to 0 over 15
     * ticks, and the next run takes the else branch, which finishes inflation.
     */
    Runnable mIsAirOFFRun = new Runnable() {
        @Override
        public void run() {
            if (airnumber > 0 && isAirOFF) {
                --airnumber;
                if (!isDestroyed()) {
                    if (normalTipsDialog != null && normalTipsDialog.isShowing()) {
                        normalTipsDialog.setContent(!mmkGame.isRunState(), airnumber, mmkGame.isRunState());
                    }
                }
                handler.postDelayed(mIsAirOFFRun, 1000);
            } else {
                // Applies the last device reading as the game's lower strength now that inflation
                // is complete.
                normalTipsDialog.dismiss();
                mmkGame.setLowStrength(mCurrentAir);
                LogUtils.e("充气完成，设置数值：" + mCurrentAir);
                // On the first inflation, the tip dialog holds isAirOFF true until the user taps
                // it, so the buttons stay blocked until then; later inflations clear it at once.
                if (gameSettingBean.isFristSharkPress()) {
                    getDialogHelper().startTrain((v, dialog) -> {
                        areadyAir = true;
                        isAirOFF = false;
                        handler.removeCallbacks(mIsAirOFFRun);
                        dialog.dismiss();
                    });
                    gameSettingBean.setFristSharkPress(false);
                } else {
                    isAirOFF = false;
                    areadyAir = true;
                    handler.removeCallbacks(mIsAirOFFRun);
                }
                // Inflation paused the view in step 1; a running game resumes here.
                if (mmkGame.isRunState()) {
                    mmkGame.setPause(false);
                }
            }
        }
    };

    /**
     * Runs on the main looper, so every runnable and message here touches views on the UI thread.
     */
    Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case NEED_FINISH:
                    finish();
                    break;
                case BLUETOOTH_DISCONNECT_CLOSE_MACHIE:
                    // msg.obj holds the top ranking score from queryRecord, or 0 if the request
                    // failed or returned no entries.
                    int num = 0;
                    if (msg.obj != null) {
                        num = (int) msg.obj;
                    }
                    // A current score equal to the ranking counts as a new record. For example, a
                    // ranking of 120 and a score of 95 shows a non-record result, while a ranking
                    // of 0 and a score of 40 saves a new record for the current quarter.
                    if (num > mmkGame.getScore()) {
                        showScore(mmkGame.getScore(), num, false, isClose);
                    } else {
                        showScore(mmkGame.getScore(), num, true, isClose);
                        int[] quarter = CalendarUtil.getQuarter();
                        AppSPUtils.saveGameRecord(mGameType, new GameRecordBean(quarter[0], quarter[1], mmkGame.getScore()));
                    }
                    break;
            }
        }
    };
    /**
     * Step index for startCommondrunable: 0 closes the gas valve, and 1 inflates and starts the
     * countdown.
     */
    int startCommondrunableNum = 0;
    Runnable startCommondrunable = new Runnable() {
        @Override
        public void run() {
            switch (startCommondrunableNum) {
                case 0:
                    //关闭气阀
                    if (BleUtils.getInstance().isConnected()) {
                        CommandUtils.gasCheckSwitch(false);
                        LogUtils.d("关闭气阀");
                    }
                    // Waits 300 ms after closing the valve before inflating.
                    startCommondrunableNum = 1;
                    handler.postDelayed(startCommondrunable, 300);
                    break;
                case 1:
                    //充气
                    CommandUtils.inflate(50);
                    isAirOFF = true;
                    airnumber = 15;
                    // The game view stays paused until mIsAirOFFRun finishes the countdown.
                    mmkGame.setPause(true);
                    handler.post(mIsAirOFFRun);
                    // Dismisses any earlier inflation dialog before a new one is created.
                    closeLoading();
                    normalTipsDialog = new NormalTipsDialog.Builder(SharkGameActivity.this)
                            .setText("")
                            .setBg(1)
                            .build();
                    normalTipsDialog.show();
                    normalTipsDialog.setContent(!mmkGame.isRunState(), airnumber, mmkGame.isRunState());
                    LogUtils.e("充气50");
                    break;
            }
        }
    };

    /**
     * Always starts at step 0, and restarts the 120 second window after which a low reading may
     * trigger a new inflation automatically.
     */
    private void startCommond() {
        startCommondrunableNum = 0;
        handler.post(startCommondrunable);
        handler.removeCallbacks(mIsAirInflationRun);
        handler.postDelayed(mIsAirInflationRun, 120 * 1000);
    }

    public void closeLoading() {
        if (normalTipsDialog != null && normalTipsDialog.isShowing()) {
            normalTipsDialog.dismiss();
        }
    }

    /**
     * After the grade dialog, the game leaves the running state through errorClose, so the next
     * pause tap starts a new game.
     */
    public void showScore(int curScore, int rankScore, boolean isNewScore, boolean isClose) {
        getDialogHelper().showGrade(curScore, rankScore, isNewScore, isClose);
        setMyClickable(true);
        errorClose();
    }

    /**
     * The two requests run in parallel: one feeds the score dialog through the handler, the other
     * saves the record.
     */
    public void showGameOver(int state) {
        queryRecord();
        updateScore(state);
    }

    private void queryRecord() {
        Message msg = handler.obtainMessage();
        msg.what = GET_RANK_SCORE;
        // Starts at 0 so that a failed request still delivers a ranking value.
        msg.obj = 0;
        EasyHttp.post(AppApplication.getInstance())
                .api(new LoadGameRecordApi(mGameType, false))
                .request(new HttpCallback<HttpData<List<LoadGameRecordApi.Bean>>>(null) {
                    @Override
                    public void onSucceed(HttpData<List<LoadGameRecordApi.Bean>> result) {
                        if (result.getData() != null && !result.getData().isEmpty()) {
                            msg.obj = result.getData().get(0).getTbidocmentscoreValue();
                        }
                    }

                    @Override
                    public void onEnd(Call call) {
                        // onEnd sends the message whether the request succeeded or failed, so the
                        // score dialog always appears.
                        handler.sendMessage(msg);
                    }
                });
    }

    public void updateScore(int action) {
        // A game with zero elapsed time is not saved; the screen only finishes if that was
        // requested.
        if (mmkGame.getTime() == 0) {
            if (action == NEED_FINISH) {
                handler.sendEmptyMessage(NEED_FINISH);
            }
            return;
        }
        gameTime = mmkGame.getTime();
        gameScore = mmkGame.getScore();
        UserInfoBean userInfo = LoginUtils.readUserInfo();
        int tbidocmentidx = userInfo.getDocmentidx();
        // The cast applies before the division, so an AMOUNT_TIME of 90500 gives 90.
        int docmentrecordrealalltime = (int) SharkSurfaceView.AMOUNT_TIME / 1000;
        int docmentrecordrealtime = (int) mmkGame.getTime();
        String docmentrecordstartdate = String.valueOf(mStartDrillDate);
        String docmentrecordstarttime = String.valueOf(mStartDrillTime);
        mEndDrillDate = TimeUtils.getNowMills();
        mEndDrillTime = TimeUtils.getNowMills();
        String docmentrecordenddate = String.valueOf(mEndDrillDate);
        String docmentrecordendtime = String.valueOf(mEndDrillTime);
        // The saved strength is capped, so a peak of 172 is stored as 150.
        int docmentrecordmaxstrength = Math.min(mMaxStrength, 150);
        Map<String, String> docmentrecordstartnext = new HashMap<>();
        String docmentrecordstartnextString = GsonUtils.toJson(docmentrecordstartnext);
        Map<String, String> docmentrecordextspare = new HashMap<>();
        docmentrecordextspare.put("strength", String.valueOf(docmentrecordmaxstrength));
        String docmentrecordextspareString = GsonUtils.toJson(docmentrecordextspare);
        Map<String, String> docmentrecordjoinusergroup = new HashMap<>();
        docmentrecordjoinusergroup.put("usernick", userInfo.getUsernick());
        docmentrecordjoinusergroup.put("userphone", userInfo.getPersonphone());
        docmentrecordjoinusergroup.put("docmentrecordlongtime", String.valueOf(docmentrecordrealtime));
        docmentrecordjoinusergroup.put("docmentrecorddatetime", String.valueOf(mEndDrillDate));
        String docmentrecordjoinusergroupString = GsonUtils.toJson(docmentrecordjoinusergroup);

        EasyHttp.post((AppApplication) Utils.getApp())
                .api(new SaveRecordGameApi(tbidocmentidx,
                        mDrillParam.getProjectKind(),
                        mDrillParam.getProjectTypeId(),
                        Long.parseLong(mDrillParam.getProjectCode()),
                        mDrillParam.getDrillName(),
                        docmentrecordrealalltime,
                        docmentrecordrealtime,
                        docmentrecordstartdate,
                        docmentrecordstarttime,
                        docmentrecordenddate,
                        docmentrecordendtime,
                        mDrillParam.getSchemeCode(),
                        mDrillParam.getSchemeStageCode(),
                        mDrillParam.getSchemeStageProjectCode(),
                        mDrillParam.getSchemeTcocomparitionCode(),
                        mmkGame.getLastTime() <= 0,
                        0L,
                        docmentrecordstartnextString,
                        docmentrecordextspareString,
                        gameScore,
                        MyUtils.getGameScoreKind(mGameType),
                        docmentrecordjoinusergroupString))
                .request(new HttpCallback<HttpData<SaveRecordGameApi.Bean>>(this) {
                    @Override
                    public void onSucceed(HttpData<SaveRecordGameApi.Bean> data) {
                        if (data.getData() != null) {
                            // Sends the server's record code to the device after a successful
                            // save.
                            BleModel.getBleModel(mActivity).uploadDrillCommand(String.valueOf(data.getData().getTbidocmentrecordcode()));
                        }
                        // Every call in this class passes NOT_NEED_FINISH, so here the screen
                        // finishes only for callers outside this class.
                        if (action == NEED_FINISH) {
                            handler.sendEmptyMessage(NEED_FINISH);
                        }
                    }
                });
    }

    public SharkDialogHelper getDialogHelper() {
        return SharkDialogHelper.getInstance(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes every pending runnable and message so that no inflation step or countdown runs
        // after the screen is gone.
        handler.removeCallbacksAndMessages(null);
        GameSoundUtils.destroy();
        getDialogHelper().dismissDialog();
        getDialogHelper().dropInstance();

        // Stores the first-run tip flags cleared during this session.
        UserSPUtils.saveUserGameSetting(gameSettingBean);
        if (normalTipsDialog != null && normalTipsDialog.isShowing()) {
            normalTipsDialog.dismiss();
        }
    }

    /**
     * Type 0 is the only type that uses the inflation flow and the inflate button.
     */
    private boolean isStressType() {
        return mGameType == 0;
    }

    @Override
    protected ImmersionBar createStatusBarConfig() {
        return super.createStatusBarConfig()
                .navigationBarColor(R.color.black);
    }

    @Override
    protected boolean isUseEventBus() {
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // The events arrive on the main thread, so this handler can change views and handler state
        // directly.
        int tag = event.type;
        switch (tag) {
            case 2004:
                // Each reading is kept even while paused, so inflation and startTraining can use
                // it as the lower strength.
                mCurrentAir = (int) event.data;
                if (mmkGame.isRunState() && !mmkGame.isPause()) {
                    int value = mCurrentAir;
                    mmkGame.setStrength(value);
                    // Re-inflate when the pressure drops too low
                    if (value < 35) {
                        // A low reading restarts inflation only after the 120 second window and
                        // only if no inflation is running. It skips straight to step 1 without
                        // closing the valve again, and that step pauses the view.
                        if (mIsAirInflation) {
                            if (!isAirOFF) {
                                startCommondrunableNum = 1;
                                mmkGame.setPause(false);
                                handler.post(startCommondrunable);
                            }
                        }
                    }
                    if (value > mMaxStrength) {
                        mMaxStrength = value;
                    }
                }
                break;
            case 2008:
                // During the pre-start countdown, values are only collected; afterwards they drive
                // the game like event 2004.
                if (isCountDown) {
                    int value = (int) event.data;
                    mJdValueList.add(value);
                } else if (mmkGame.isRunState() && !mmkGame.isPause()) {
                    int value = (int) event.data;
                    mmkGame.setStrength(value);
                    if (value > mMaxStrength) {
                        mMaxStrength = value;
                    }
                }
                break;
            case 2002:
                AlarmData alarmData = (AlarmData) event.data;
                switch (alarmData.getB()) {//1漏气，2过压 3压力通道
                    case 1:
                        LogUtils.e("漏气" + isNormalPress);
                        // The leak dialog either resumes with a new inflation or, if a game is
                        // running, ends it and records the result.
                        if (isNormalPress) {
                            isNormalPress = false;
                            stopTraining();
                            setMyClickable(true);
                            closeLoading();
                            getDialogHelper().blowing(new NormalTipsDialog.INormaiDialog() {
                                @Override
                                public void leftClick(View view, Dialog dialog) { //充气
                                    dialog.dismiss();
                                    startTraining(false);
                                    setMyClickable(!mmkGame.isRunState());
                                }

                                @Override
                                public void rightClick(View view, Dialog dialog) { //关闭
                                    //游戏仍然运行中
                                    if (mmkGame.isRunState()) {
                                        showGameOver(NOT_NEED_FINISH);
                                    }
                                    dialog.dismiss();
                                }
                            });
                        }
                        break;
                    case 3://压力通道校准出错
                        LogUtils.e("压力通道校准出错" + isNormalPress);
                        setMyClickable(true);
                        errorClose();
                        break;
                    case 2://过压
                        LogUtils.e("过压，自动放气" + isNormalPress);
                        // When the dialog is closed and no game is running, isNormalPress is set
                        // again so that later alarms can show a dialog.
                        if (isNormalPress) {
                            isNormalPress = false;
                            stopTraining();
                            closeLoading();
                            setMyClickable(true);
                            getDialogHelper().pressureError(new NormalTipsDialog.INormaiDialog() {
                                @Override
                                public void leftClick(View view, Dialog dialog) {
                                    dialog.dismiss();
                                    startTraining(false);
                                    setMyClickable(false);
                                }

                                @Override
                                public void rightClick(View view, Dialog dialog) {
                                    dialog.dismiss();
                                    if (mmkGame.isRunState()) {
                                        showGameOver(NOT_NEED_FINISH);
                                        return;
                                    }
                                    isNormalPress = true;
                                }
                            });
                        }
                        break;
                }
                break;
            case 1005:
                // A running game is stopped and its result recorded; otherwise the same inflation
                // flags as in stopClose are reset, but no pending callbacks are cancelled.
                if (mmkGame.isRunState()) {
                    getDialogHelper().dismissDialog();
                    stopTraining();
                    showGameOver(NOT_NEED_FINISH);
                    return;
                }
                mmkGame.setRunState(false);
                setMyClickable(true);
                isNormalPress = false;
                if (isStressType()) {
                    isAirOFF = false;
                    airnumber = 0;
                    areadyAir = false;
                    mIsAirInflation = false;
                }
                sharkPause.setSelected(false);
                break;
        }
    }

    /**
     * Picking a level only changes the icon here; the level itself is read from AppSPUtils when
     * the game starts.
     */
    private void showLevelDialog() {
        getDialogHelper().showLevel(mGameType, new LevelDialog.ILevelDialogClickListener() {
            @Override
            public void levelChange(int level) {
                updateLevelIcon(level);
            }

            @Override
            public void start(View v, Dialog dialog) {

            }
        });
    }
}
