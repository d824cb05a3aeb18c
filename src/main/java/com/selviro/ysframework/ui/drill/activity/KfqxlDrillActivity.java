/*
 * Runs a timed exercise session. The parameter's commands are expanded into a flat list of Steps,
 * one for each phase with a positive duration in each repetition, and a self-reposting one-second
 * mTick walks through them. Each tick adds elapsed time to the total and to the current command,
 * and the score is recomputed. Entering a counted step raises the repetition counters. Pause
 * removes the pending tick and resume posts it again. Stop and back ask for confirmation, and
 * endDrill runs at most once: it saves the record, then the score if it is positive, and then
 * opens the result screen and finishes.
 */
package com.selviro.ysframework.ui.drill.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.WindowManager;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.hjq.http.listener.HttpCallback;
import com.selviro.ysframework.R;
import com.selviro.ysframework.aop.SingleClick;
import com.selviro.ysframework.app.AppActivity;
import com.selviro.ysframework.app.AppConstant;
import com.selviro.ysframework.bean.KfqDrillParam;
import com.selviro.ysframework.bean.KfqDrillResult;
import com.selviro.ysframework.databinding.KfqxlDrillActivityBinding;
import com.selviro.ysframework.http.kfq.KfqHttpUtils;
import com.selviro.ysframework.http.kfq.api.KfqSaveRecordApi;
import com.selviro.ysframework.http.kfq.api.KfqSaveScoreApi;
import com.selviro.ysframework.other.DialogUtils;
import com.selviro.ysframework.other.SoundUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import okhttp3.Call;

/**
 * 康复器训练：按参数逐秒执行收缩、保持、放松、休息等动作，计数计分，结束后保存并显示结果
 */
public final class KfqxlDrillActivity extends AppActivity {

    private KfqxlDrillActivityBinding mBinding;
    private KfqDrillParam mDrillParam;

    /**
     * Filled once by buildSteps in initData; mStepIndex always points into it while the session
     * runs.
     */
    private final List<Step> mSteps = new ArrayList<>();
    private int mStepIndex;
    /** 当前动作剩余秒数 */
    private int mStepRemain;
    /** 已训练毫秒数（总计 / 每组指令） */
    private long mElapsed;
    /**
     * Indexed by command position in the parameter's command list and sized by buildSteps. Time is
     * in milliseconds and the counts are counted repetitions.
     */
    private long[] mCommandTime;
    private int[] mCommandCount;
    /**
     * Counted repetitions across all commands, shown as count/total.
     */
    private int mCount;
    private int mScore;
    private boolean mIsRunning;
    /**
     * Set only by endDrill; after that, clicks are ignored and back works normally.
     */
    private boolean mIsEnd;
    /**
     * Session start in seconds, sent with the record.
     */
    private long mBeginTime;

    /**
     * A single Runnable instance, so removeCallbacks in setRunning can find and cancel the pending
     * tick.
     */
    private final Runnable mTick = this::tick;

    public static void start(Context context, String title, KfqDrillParam drillParam) {
        Intent intent = new Intent(context, KfqxlDrillActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("data", drillParam);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.kfqxl_drill_activity;
    }

    @Override
    protected void initView() {
        // The generated binding is attached to the first child of the content view.
        mBinding = KfqxlDrillActivityBinding.bind(getContentView().getChildAt(0));
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setOnClickListener(mBinding.tvStartPause, mBinding.tvStop);
    }

    @Override
    protected void initData() {
        mBinding.tvDrillContent.setText(getString("title"));
        mDrillParam = (KfqDrillParam) getSerializable("data");
        int drillType = mDrillParam.getDrillType();
        mBinding.ivDrillImage.setImageResource(drillType == AppConstant.KfqDrill.DRILL_TYPE_STAGE ? R.mipmap.ic_record_item_kfq_jd :
                drillType == AppConstant.KfqDrill.DRILL_TYPE_SCENE ? R.mipmap.ic_record_item_kfq_cj : R.mipmap.ic_record_item_kfq_zy);

        buildSteps();
        // No commands, or only zero-length phases, give an empty list; finishing here avoids
        // mSteps.get(0) in enterStep.
        if (mSteps.isEmpty()) {
            finish();
            return;
        }
        mBeginTime = TimeUtils.getNowMills() / 1000L;
        SoundUtils.getInstance().play(R.raw.drill_start);
        enterStep(0);
        updateScore();
        setRunning(true);
    }

    /**
     * 把每组指令展开为逐个动作：收缩、保持收缩、放松、快速收缩、快速收缩放松、休息、行走、组间休息
     */
    private void buildSteps() {
        List<KfqDrillParam.Command> commands = mDrillParam.getCommandList();
        int size = commands == null ? 0 : commands.size();
        mCommandTime = new long[size];
        mCommandCount = new int[size];
        for (int c = 0; c < size; c++) {
            KfqDrillParam.Command command = commands.get(c);
            int type = command.getCountConsumeType();
            for (int i = 0; i < command.getCount(); i++) {
                // A SHRINK-type repetition is counted on its shrink step. Once that step exists,
                // count is cleared so the quick-shrink step does not count it again, and when the
                // shrink time is 0 the count moves to the quick-shrink step. A QUICK_SHRINK_RELAX
                // type is counted on the quick-shrink-relax step instead.
                boolean count = type == AppConstant.KfqDrill.CountConsumeType.SHRINK;
                if (addStep(c, command.getShrinkTime(), R.string.shrink, R.raw.frag, count)) {
                    count = false;
                }
                addStep(c, command.getKeepShrinkTime(), R.string.kfq_keep_shrink, 0, false);
                addStep(c, command.getRelaxTime(), R.string.relax, R.raw.relax, false);
                addStep(c, command.getQuickShrinkTime(), R.string.kfq_quick_shrink, R.raw.quick_shirk, count);
                addStep(c, command.getQuickShrinkRelaxTime(), R.string.quick_shrink_relax, R.raw.quick_shirk_relax,
                        type == AppConstant.KfqDrill.CountConsumeType.QUICK_SHRINK_RELAX);
                addStep(c, command.getRestTime(), R.string.kfq_rest, R.raw.rest, false);
                addStep(c, command.getWalkTime(), R.string.kfq_walk, 0, false);
                addStep(c, command.getMiddleRestTime(), R.string.kfq_middle_rest, R.raw.rest, false);
            }
        }
    }

    /**
     * Phases with zero or negative seconds create no step. The return value tells the caller
     * whether a step was added.
     */
    private boolean addStep(int command, int seconds, int name, int sound, boolean count) {
        if (seconds <= 0) {
            return false;
        }
        mSteps.add(new Step(command, seconds, name, sound, count));
        return true;
    }

    /**
     * Entering a step resets the countdown to its full length and plays its sound unless it is 0.
     * A counted step raises both counters here, so a repetition counts when it starts, not when it
     * ends.
     */
    private void enterStep(int index) {
        mStepIndex = index;
        Step step = mSteps.get(index);
        mStepRemain = step.seconds;
        mBinding.tvActionTimeName.setText(step.name);
        if (step.sound != 0) {
            SoundUtils.getInstance().play(step.sound);
        }
        if (step.count) {
            mCount++;
            mCommandCount[step.command]++;
        }
        mBinding.tvDrillCount.setText(StringUtils.getString(R.string.count_d, mCount + "/" + mDrillParam.getTotalCount()));
        showTime();
    }

    /**
     * Each tick credits one second before counting down. A 3-second step shows 00:03 on entry,
     * then 00:02 and 00:01, and the third tick enters the next step, so each step lasts exactly
     * its seconds. On the last step, that third tick shows 00:00 and ends the session as complete
     * without reposting.
     */
    private void tick() {
        mElapsed += 1000;
        mCommandTime[mSteps.get(mStepIndex).command] += 1000;
        updateScore();
        if (--mStepRemain > 0) {
            showTime();
        } else if (mStepIndex + 1 < mSteps.size()) {
            enterStep(mStepIndex + 1);
        } else {
            showTime();
            endDrill(true);
            return;
        }
        postDelayed(mTick, 1000);
    }

    private void showTime() {
        // Remaining seconds shown as minutes:seconds: 75 becomes 01:15.
        mBinding.tvDrillTime.setText(String.format(Locale.getDefault(), "%02d:%02d", mStepRemain / 60, mStepRemain % 60));
    }

    /**
     * 训练时长按分数段等分，每完成一段得该段分数
     */
    private void updateScore() {
        // Segment i is earned once elapsed reaches total*(i+1)/n milliseconds, and the loop stops
        // at the first unmet threshold. With a total of 600000 and splits {20,30,50}, the score is
        // 20 at 200000, 50 at 400000 and 100 at 600000. An empty split gives 0.
        int[] split = mDrillParam.getScoreSplit();
        long total = mDrillParam.getTotalTime();
        int score = 0;
        for (int i = 0; i < split.length && mElapsed >= total * (i + 1) / split.length; i++) {
            score += split[i];
        }
        mScore = score;
        mBinding.tvScore.setText(StringUtils.getString(R.string.score_d, mScore));
    }

    private void setRunning(boolean running) {
        mIsRunning = running;
        mBinding.tvStartPause.setText(running ? R.string.kfq_pause : R.string.continues);
        // Any pending tick is removed first, so at most one is ever queued even if this is called
        // twice.
        removeCallbacks(mTick);
        if (running) {
            postDelayed(mTick, 1000);
        }
    }

    @SingleClick
    @Override
    public void onClick(View view) {
        if (mIsEnd) {
            return;
        }
        if (view == mBinding.tvStartPause) {
            SoundUtils.getInstance().play(mIsRunning ? R.raw.drill_pause : R.raw.drill_agaiin);
            setRunning(!mIsRunning);
        } else if (view == mBinding.tvStop) {
            // The tick keeps running while the confirmation is shown; only confirming ends the
            // session, as incomplete.
            DialogUtils.showConfirm(this, R.string.confirm_stop, dialog -> endDrill(false));
        }
    }

    @Override
    public void onBackPressed() {
        if (mIsEnd) {
            super.onBackPressed();
            return;
        }
        DialogUtils.showConfirm(this, R.string.quit_end_drill, dialog -> endDrill(false));
    }

    /**
     * The mIsEnd guard makes this run once, even if the natural end and a confirmation both call
     * it.
     */
    private void endDrill(boolean complete) {
        if (mIsEnd) {
            return;
        }
        mIsEnd = true;
        setRunning(false);
        SoundUtils.getInstance().play(R.raw.drill_end);
        // When stopped before the first tick, nothing has elapsed, so nothing is saved and the
        // screen just closes.
        if (mElapsed <= 0) {
            finish();
            return;
        }
        long endTime = TimeUtils.getNowMills() / 1000L;
        String typeId = mDrillParam.typeId;
        // typeId is parsed as an int, with null sent as 0. Durations are converted from
        // milliseconds to seconds.
        KfqHttpUtils.saveDrillRecord(this, typeId == null ? 0 : Integer.parseInt(typeId), mBeginTime, mBeginTime,
                mDrillParam.getProjectkind(), mDrillParam.getProjectcode(), getString("title"),
                mDrillParam.getTotalTime() / 1000L, mElapsed / 1000L, mDrillParam.getStageIndex(), mDrillParam.getBallNum(),
                endTime, endTime, complete, new HttpCallback<KfqSaveRecordApi.Bean>(this) {
                    @Override
                    public void onSucceed(KfqSaveRecordApi.Bean result) {
                        // The score is saved only when positive. If saving the record fails, the
                        // result is still shown but the score is not saved.
                        if (mScore > 0) {
                            saveScore(complete);
                        } else {
                            showResult(complete);
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                        showResult(complete);
                    }
                });
    }

    private void saveScore(boolean complete) {
        KfqHttpUtils.saveDrillScore(this, mDrillParam.getProjectcode(), mDrillParam.getStageIndex(), mScore,
                new HttpCallback<KfqSaveScoreApi.Bean>(this) {
                    @Override
                    public void onEnd(Call call) {
                        super.onEnd(call);
                        showResult(complete);
                    }
                });
    }

    private void showResult(boolean complete) {
        KfqDrillResult result = new KfqDrillResult();
        result.setDrillType(mDrillParam.getDrillType());
        result.setDrillName(getString("title"));
        // A completed session counts one more training day.
        result.setDrillDay(mDrillParam.getCurrentDrillDay() + (complete ? 1 : 0));
        // Percent of the planned time, e.g. 450000 of 600000 ms gives 75.
        result.setPercent((int) (mElapsed * 100 / mDrillParam.getTotalTime()));
        result.setScore(mScore);
        // Stage training with at least four commands reports commands 0 and 1 separately and
        // merges 2 and 3 into the third figure. Any other session reports only the totals.
        if (mDrillParam.getDrillType() == AppConstant.KfqDrill.DRILL_TYPE_STAGE && mCommandTime.length >= 4) {
            // 阶段训练分三段：慢收缩、快收缩、行走（含行走中收缩）
            result.setTime1(mCommandTime[0]);
            result.setCount1(mCommandCount[0]);
            result.setTime2(mCommandTime[1]);
            result.setCount2(mCommandCount[1]);
            result.setTime3(mCommandTime[2] + mCommandTime[3]);
            result.setCount3(mCommandCount[2] + mCommandCount[3]);
        } else {
            result.setTime1(mElapsed);
            result.setCount1(mCount);
        }
        KfqxlDrillResultActivity.start(this, result);
        finish();
    }

    /**
     * One immutable phase: the index of its command, its length in seconds, a string resource for
     * its name, a raw sound resource or 0 for silence, and whether entering it counts a
     * repetition.
     */
    private static final class Step {
        final int command;
        final int seconds;
        final int name;
        final int sound;
        final boolean count;

        Step(int command, int seconds, int name, int sound, boolean count) {
            this.command = command;
            this.seconds = seconds;
            this.name = name;
            this.sound = sound;
            this.count = count;
        }
    }
}
