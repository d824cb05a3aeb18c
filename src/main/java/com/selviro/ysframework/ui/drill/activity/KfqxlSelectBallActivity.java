/*
 * Prepares a session by choosing a ball. The activity receives a title and an optional parameter;
 * null means custom training, for which a free parameter with one shrink/relax command is built
 * from editable defaults. The screen shows total duration, count and the chosen ball. The ball
 * dialog updates the ball number and, in custom mode, rebuilds the command from the new times and
 * count. Start requires a ball greater than 0, then opens the prepare screen and closes this one.
 */
package com.selviro.ysframework.ui.drill.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.blankj.utilcode.util.StringUtils;
import com.selviro.ysframework.R;
import com.selviro.ysframework.aop.SingleClick;
import com.selviro.ysframework.app.AppActivity;
import com.selviro.ysframework.app.AppConstant;
import com.selviro.ysframework.bean.KfqDrillParam;
import com.selviro.ysframework.databinding.KfqxlSelectPrepareActivityBinding;
import com.selviro.ysframework.ui.common.dialog.SelectBallDialog;
import com.selviro.ysframework.utils.TimeUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 训练准备：选择康复球（自定义训练还可设置收缩、放松时间和次数）
 */
public final class KfqxlSelectBallActivity extends AppActivity {

    private KfqxlSelectPrepareActivityBinding mBinding;
    private KfqDrillParam mDrillParam;
    private boolean mIsCustom;
    /**
     * Defaults for the custom command, 5 s shrink, 5 s relax and 20 repetitions; they also seed
     * the dialog.
     */
    private int mShrinkTime = 5;
    private int mRelaxTime = 5;
    private int mCount = 20;

    /**
     * @param drillParam 为 null 时是自定义训练
     */
    public static void start(Context context, String title, KfqDrillParam drillParam) {
        Intent intent = new Intent(context, KfqxlSelectBallActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("data", drillParam);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.kfqxl_select_prepare_activity;
    }

    @Override
    protected void initView() {
        mBinding = KfqxlSelectPrepareActivityBinding.bind(getContentView().getChildAt(0));
        setOnClickListener(mBinding.layoutBall, mBinding.btnStart);
    }

    @Override
    protected void initData() {
        mBinding.tvTitle.setText(getString("title"));
        mDrillParam = (KfqDrillParam) getSerializable("data");
        // A missing parameter is what marks custom mode; the flag is fixed for the life of the
        // screen.
        mIsCustom = mDrillParam == null;
        if (mIsCustom) {
            mDrillParam = AppConstant.KfqDrill.getFreeParam(AppConstant.KfqDrill.ProjectCode.FREE_F6);
            mDrillParam.typeId = "3002";
            // Replaces the free parameter's command list with one built from the current custom
            // values.
            setCustomCommand();
        }
        // Scene training gets its own picture and every other type gets the general one.
        mBinding.ivImage.setImageResource(mDrillParam.getDrillType() == AppConstant.KfqDrill.DRILL_TYPE_SCENE ?
                R.mipmap.ic_record_item_kfq_cj : R.mipmap.ic_record_item_kfq_zy);
        showData();
    }

    private void setCustomCommand() {
        // Builds a fresh single-command list each time, so edits replace the command rather than
        // add another. SHRINK makes the drill count each repetition on its shrink step.
        KfqDrillParam.Command command = new KfqDrillParam.Command();
        command.setShrinkTime(mShrinkTime);
        command.setRelaxTime(mRelaxTime);
        command.setCount(mCount);
        command.setCountConsumeType(AppConstant.KfqDrill.CountConsumeType.SHRINK);
        List<KfqDrillParam.Command> list = new ArrayList<>();
        list.add(command);
        mDrillParam.setCommandList(list);
    }

    private void showData() {
        // Total time is converted from milliseconds to seconds for the duration text, and the
        // count goes on a second line.
        mBinding.tvContent.setText(StringUtils.getString(R.string.duration_s, TimeUtils.INSTANCE.second2Duration((int) (mDrillParam.getTotalTime() / 1000)))
                + "\n" + StringUtils.getString(R.string.count_d_, mDrillParam.getTotalCount()));
        // The text stays empty until a ball number above 0 is set.
        mBinding.tvBall.setText(mDrillParam.getBallNum() > 0 ? StringUtils.getString(R.string.kfq_ball_d, mDrillParam.getBallNum()) : "");
    }

    private void showSelectBallDialog() {
        // The dialog starts from the current ball and custom values. The listener gets the chosen
        // ball as radio, and the three custom values are used only in custom mode.
        SelectBallDialog.Builder builder = new SelectBallDialog.Builder(this)
                .setData(mIsCustom, mDrillParam.getBallNum(), mShrinkTime, mRelaxTime, mCount)
                .setListener((dialog, radio, shrinkTime, relaxTime, count) -> {
                    mDrillParam.setBallNum(radio);
                    if (mIsCustom) {
                        mShrinkTime = shrinkTime;
                        mRelaxTime = relaxTime;
                        mCount = count;
                        setCustomCommand();
                    }
                    showData();
                });
        builder.setTitle(R.string.kfq_select_ball);
        builder.show();
    }

    @SingleClick
    @Override
    public void onClick(View view) {
        if (view == mBinding.layoutBall) {
            showSelectBallDialog();
        } else if (view == mBinding.btnStart) {
            // Starting without a ball shows a prompt and opens the selection dialog instead.
            if (mDrillParam.getBallNum() <= 0) {
                toast(R.string.kfq_select_ball);
                showSelectBallDialog();
                return;
            }
            KfqxlPrepareActivity.start(this, getString("title"), mDrillParam);
            // Finished after handing the parameter on, so backing out of the prepare screen does
            // not return here.
            finish();
        }
    }
}
