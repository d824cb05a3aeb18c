/*
 * Shows a home-screen tab whose entries mostly open web pages. Each web entry passes
 * MyUtils.startLoadWebUrl a title from string resources and a fixed code string. One entry opens
 * the questionnaire screen and one only shows a toast. Like the me tab, it refreshes the title
 * view's user name on each onStart and flips the base status-bar setting.
 */
package com.selviro.ysframework.ui.main.fragment;

import android.view.View;

import com.blankj.utilcode.util.StringUtils;
import com.selviro.ysframework.R;
import com.selviro.ysframework.aop.SingleClick;
import com.selviro.ysframework.app.TitleBarFragment;
import com.selviro.ysframework.other.MyUtils;
import com.selviro.ysframework.ui.main.activity.HomeActivity;
import com.selviro.ysframework.ui.mmk.activity.QuestionEvaluationActivity;
import com.selviro.ysframework.widget.HomeTitleView;

public final class MmkFragment extends TitleBarFragment<HomeActivity> {

    public static MmkFragment newInstance() {
        return new MmkFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.mmk_fragment;
    }

    @Override
    protected void initView() {

        // Nine ids are registered here, and each has a case in onClick; the row layouts and the
        // text items share that one handler.
        setOnClickListener(
                R.id.rl_mmk_pdjkfy, R.id.rl_mmk_pdjkfq,
                R.id.rl_mmk_video, R.id.rl_mmk_school,
                R.id.tv_use_manual, R.id.tv_common_problem,
                R.id.tv_questionnaire_evaluation, R.id.tv_how_buy, R.id.tv_menalgia);
    }

    /**
     * Left empty: this tab has no data to load or observe.
     */
    @Override
    protected void initData() {

    }

    @Override
    public void onStart() {
        super.onStart();

        ((HomeTitleView) findViewById(R.id.mmkTitle)).refreshUserName();
    }

    @Override
    public boolean isStatusBarEnabled() {
        // 使用不一样的顶部样式
        return !super.isStatusBarEnabled();
    }

    /**
     * @see View.OnClickListener
     */
    @SingleClick
    @Override
    public void onClick(View view) {
        // Each web case pairs a title resource with its own code string. The code is passed
        // unchanged next to the title, so two entries must not share a code unless they should get
        // the same result.
        switch (view.getId()) {
            case R.id.rl_mmk_pdjkfy:
                MyUtils.startLoadWebUrl(this, StringUtils.getString(R.string.text_pdjkfy), "26");
                break;

            case R.id.rl_mmk_pdjkfq:
                MyUtils.startLoadWebUrl(this, StringUtils.getString(R.string.text_pdjkfq), "27");
                break;
            case R.id.rl_mmk_video: // 视频介绍
                MyUtils.startLoadWebUrl(this, StringUtils.getString(R.string.text_mmk_video), "24");
                break;
            case R.id.rl_mmk_school:
                MyUtils.startLoadWebUrl(this, StringUtils.getString(R.string.text_mmk_school), "31");
                break;
            case R.id.tv_use_manual: // 使用说明书
                MyUtils.startLoadWebUrl(this, StringUtils.getString(R.string.use_manual), "21");
                break;
            case R.id.tv_common_problem: // 常见问题
                MyUtils.startLoadWebUrl(this, StringUtils.getString(R.string.common_problem), "23");
                break;
            case R.id.tv_how_buy: // 购买方式
                MyUtils.startLoadWebUrl(this, StringUtils.getString(R.string.how_buy), "22");
                break;
            case R.id.tv_menalgia:
                // This entry opens no screen and only shows a toast.
                toast("此功能未开放");
                break;
            // The only entry that starts a local activity rather than a web page.
            case R.id.tv_questionnaire_evaluation: // 问卷评估
                startActivity(QuestionEvaluationActivity.class);
                break;
        }
    }
}
