/*
 * Shows one stage of a staged drill programme and decides whether the user may start it.
 * newInstance packs the type id, stage index and both drill counts into the arguments, and
 * initData reads them back under the same keys. updateDrillCount then fills the progress views and
 * unlocks the start button once the previous stage has all its days. A click re-checks that unlock
 * flag and asks the server for records from the last eight hours before startDrill opens the
 * preparation screen.
 */
package com.selviro.ysframework.ui.drill.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.constant.TimeConstants;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ResourceUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.hjq.http.listener.HttpCallback;
import com.selviro.ysframework.R;
import com.selviro.ysframework.aop.SingleClick;
import com.selviro.ysframework.app.AppConstant;
import com.selviro.ysframework.app.TitleBarFragment;
import com.selviro.ysframework.bean.KfqDrillParam;
import com.selviro.ysframework.http.kfq.KfqHttpUtils;
import com.selviro.ysframework.http.kfq.api.KfqReadRecordApi;
import com.selviro.ysframework.other.AppConfig;
import com.selviro.ysframework.ui.drill.activity.KfqxlPrepareActivity;
import com.selviro.ysframework.ui.drill.activity.KfqxlStageEnterActivity;
import com.selviro.ysframework.widget.DrawableTextView;
import com.selviro.ysframework.widget.ProgressStepView;

public final class KfqxlStageEnterFragment extends TitleBarFragment<KfqxlStageEnterActivity> {
    /**
     * Set only by updateDrillCount, so the start button stays locked until that method has run.
     */
    boolean mIsCompleteBeforeStage;

    int mDrillCount;
    TextView tv_title;
    TextView tv_content;
    TextView tv_current_day;
    TextView tv_total_day;
    TextView tv_drill_progress;
    ProgressStepView set_view;
    TextView tv_ball_num;
    DrawableTextView btn_start;
    int mStageIndex;
    int mBeforeDrillCount;
    private String typeId;

    /**
     * Keys "type", "data", "data2" and "data3" must match the getString/getInt reads in initData.
     */
    public static KfqxlStageEnterFragment newInstance(String typeId, int stageIndex, int drillCount, int beforeDrillCount) {
        KfqxlStageEnterFragment fragment = new KfqxlStageEnterFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", typeId);
        bundle.putInt("data", stageIndex);
        bundle.putInt("data2", drillCount);
        bundle.putInt("data3", beforeDrillCount);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.kfqxl_stage_enter_fragment;
    }

    @Override
    protected boolean isOnCreateViewInitData() {
        return true;
    }

    @Override
    protected void initView() {
        tv_title = findViewById(R.id.tv_title);
        tv_content = findViewById(R.id.tv_content);
        tv_current_day = findViewById(R.id.tv_current_day);
        tv_total_day = findViewById(R.id.tv_total_day);
        tv_drill_progress = findViewById(R.id.tv_drill_progress);
        set_view = findViewById(R.id.step_view);
        tv_ball_num = findViewById(R.id.tv_ball_num);
        btn_start = findViewById(R.id.btn_start);

        setOnClickListener(R.id.btn_start);

    }

    @Override
    protected void initData() {
        typeId = getString("type");
        mStageIndex = getInt("data");
        mDrillCount = getInt("data2");
        mBeforeDrillCount = getInt("data3");

        // The title resource is looked up by name, e.g. stage 3 resolves the string named
        // "stage_3".
        tv_title.setText(StringUtils.getString(ResourceUtils.getStringIdByName("stage_" + mStageIndex)));

        tv_ball_num.setText(StringUtils.getString(R.string.select_ball_num_d, mStageIndex));

        // Must run after initView has bound the views and after mStageIndex is set, since
        // updateDrillCount uses both.
        updateDrillCount(mDrillCount, mBeforeDrillCount);
    }

    @SingleClick
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_start: {
                // Blocks the start until updateDrillCount has found the previous stage's days
                // complete.
                if (!mIsCompleteBeforeStage) {
                    toast(R.string.please_first_complete_up_stage);
                    return;
                }
                // Look up drill records of the last 8 hours
                KfqHttpUtils.readDrillRecord(getAttachActivity(), (TimeUtils.getNowMills() - 28800000L) / 1000L, TimeUtils.getNowMills() / 1000L, "BP", "", 0, new HttpCallback<KfqReadRecordApi.Bean>(this) {
                    @Override
                    public void onSucceed(KfqReadRecordApi.Bean bean) {
                        if (bean.getData() != null && !bean.getData().isEmpty()) {
                            KfqReadRecordApi.Bean.Data data = bean.getData().get(0);
                            // Date and time come from separate fields and are joined as
                            // "yyyy-MM-dd HH:mm", so the rebuilt end time is only exact to the
                            // minute.
                            String datetime = TimeUtils.millis2String(data.getEnddate() * 1000L, "yyyy-MM-dd") + " " + TimeUtils.millis2String(data.getEndtime() * 1000L, "HH:mm");
                            long endTime = TimeUtils.string2Millis(datetime, "yyyy-MM-dd HH:mm");
                            LogUtils.d("last drill endTime", TimeUtils.millis2String(endTime));
                            // Only the first returned record is checked, and only outside debug
                            // builds. A completed drill that ended under eight hours ago blocks
                            // the start.
                            if (!AppConfig.isDebug() && data.isComplete() && TimeUtils.getNowMills() - endTime < TimeConstants.HOUR * 8) {
                                toast(R.string.stress_stage_drill_time_limit_tip);
                                return;
                            }
                        }
                        startDrill();
                    }

                    @Override
                    public void onFail(Exception e) {
                        // A failed lookup does not block the drill; it starts as if no recent
                        // record existed.
                        startDrill();
                    }
                });

            }
            break;
        }
    }

    final void startDrill() {
        // Drill parameters come from the host activity's project code plus this stage's index and
        // current drill count.
        KfqDrillParam stageParam = AppConstant.KfqDrill.getStageParam(getAttachActivity().mStageParam
                .getProjectcode(), mStageIndex, mDrillCount);
        stageParam.typeId = typeId;
        KfqxlPrepareActivity.start(getContext(), StringUtils.getString(ResourceUtils.getStringIdByName("stage_drill_" + mStageIndex)), stageParam);
    }

    /**
     * mDrillCount is updated here, but mStageIndex is not, so the text and day totals always refer
     * to the stage given at creation.
     */
    public void updateDrillCount(int drillCount, int beforeDrillCount) {
        mDrillCount = drillCount;
        tv_current_day.setText(StringUtils.getString(drillCount <= 0 ? R.string.no_start_stage_drill : R.string.yes_start_stage_drill));
        tv_total_day.setText(StringUtils.getString(R.string.all_day_d, getCurrentStageTotalDay()));
        // Remaining days are clamped at zero, e.g. stage 2 with 9 drills gives total 7 and
        // remaining 0 rather than -2.
        tv_drill_progress.setText(StringUtils.getString(R.string.complete_d_day_residue_d_day, mDrillCount, getCurrentStageTotalDay() - mDrillCount > 0 ? getCurrentStageTotalDay() - mDrillCount : 0));
        set_view.show(true, mDrillCount, getCurrentStageTotalDay());


        // Picks a content variant by progress. For stages up to 4, counts up to 3 use "_123" and
        // later counts use "_4567". For stage 5 the split is at 5. Other stages get no suffix,
        // e.g. stage 5 with 6 drills loads "kfqxl_stage_content_5_45678910".
        String code = "";
        if (mStageIndex <= 4) {
            code = drillCount <= 3 ? "123" : "4567";
        } else if (mStageIndex == 5) {
            code = drillCount <= 5 ? "12345" : "45678910";
        }

        tv_content.setText(StringUtils.getString(ResourceUtils.getStringIdByName("kfqxl_stage_content_" + mStageIndex + (TextUtils.isEmpty(code) ? "" : "_" + code))));

        // Stage 1 compares against stage 0's total of 0, so any non-negative count unlocks it.
        // Stage 5 needs at least 7 drills from stage 4.
        mIsCompleteBeforeStage = beforeDrillCount >= getStageTotalDay(mStageIndex - 1);

        // When locked, the button shows no text and only a lock icon at 25dp.
        btn_start.setText(mIsCompleteBeforeStage ? StringUtils.getString(R.string.me_prepare_yes_start) : "");
        btn_start.setDrawable(0, ResourceUtils.getDrawable(mIsCompleteBeforeStage ? R.mipmap.ic_prepare_yes : R.mipmap.ic_white_lock), SizeUtils.dp2px(25), SizeUtils.dp2px(25));
    }

    private int getCurrentStageTotalDay() {
        return getStageTotalDay(mStageIndex);
    }

    private int getStageTotalDay(int stage) {
        // Stages 1-4 last 7 days, stages 5 and up last 10, and stage 0 or below counts as 0 days.
        return stage <= 0 ? 0 : (stage <= 4 ? 7 : 10);
    }

}
