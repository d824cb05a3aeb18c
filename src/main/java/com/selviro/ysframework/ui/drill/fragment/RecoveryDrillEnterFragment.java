/*
 * Shows the entry screen for a recovery drill project, where the caller supplies the project
 * through setProject() and the drill type through setDrillType(), and initData() then shows the
 * project's slideshow and requests the user's recovery treatment plan. Tapping start checks the
 * connection and the isSupport flag, sends a switch-project command with the first parameter
 * group, and calls startDrill() after a short delay. startDrill() needs mRecoveryTreatmentBean;
 * while it is missing, startDrill() sets mIsAutoStartDrill and loads it, and the success callback
 * calls startDrill() again. The plan bar text is rebuilt whenever the plan loads or the user picks
 * the same plan in the list.
 */
package com.selviro.ysframework.ui.drill.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.StringUtils;
import com.hjq.base.BaseActivity;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.widget.layout.SettingBar;
import com.selviro.ysframework.R;
import com.selviro.ysframework.activity.TrainIllustrateActivity;
import com.selviro.ysframework.aop.SingleClick;
import com.selviro.ysframework.bean.ProjectBean;
import com.selviro.ysframework.bean.ProjectParamBean;
import com.selviro.ysframework.bean.RecoveryDrillParam;
import com.selviro.ysframework.bean.UserInfoBean;
import com.selviro.ysframework.http.api.LoadDrillProjectListApi;
import com.selviro.ysframework.http.api.LoadRecoveryTreatmentApi;
import com.selviro.ysframework.http.api.LoadRecoveryTreatmentListApi;
import com.selviro.ysframework.http.model.HttpData;
import com.selviro.ysframework.other.CommandUtils;
import com.selviro.ysframework.other.DialogUtils;
import com.selviro.ysframework.other.LoginUtils;
import com.selviro.ysframework.other.MyUtils;
import com.selviro.ysframework.ui.drill.activity.RecoveryDrillActivity;
import com.selviro.ysframework.ui.drill.activity.RecoveryTreatmentListActivity;
import com.selviro.ysframework.ui.drill.base.BaseNormalDrillEnterFragment;
import com.selviro.ysframework.ui.record.activity.RecordListActivity;

import java.util.List;

/**
 * desc   : 康复训练
 */
public final class RecoveryDrillEnterFragment extends BaseNormalDrillEnterFragment {

    /**
     * Bar that opens the plan list and shows the current plan name with its progress; it is hidden
     * for drill type "2301".
     */
    private SettingBar mSbRecoveryTreatment;

    // 康复治疗方案信息
    LoadRecoveryTreatmentApi.Bean mRecoveryTreatmentBean;
    /**
     * Set by the caller through setProject(); onClick() refuses every button while it is null, and
     * initData() loads the plan only when it is already set.
     */
    LoadDrillProjectListApi.Bean mDrillProject;
    /**
     * Read from the "data3" argument in initData(), defaulting to true; when false, start shows a
     * tip instead of switching project.
     */
    private boolean isSupport = true;// 当前项目是否支持


    /**
     * Stores the flag under "data3" so initData() can read it back from the arguments, which
     * Android keeps when it re-creates the fragment.
     */
    public static RecoveryDrillEnterFragment newInstance(boolean support) {
        RecoveryDrillEnterFragment fragment = new RecoveryDrillEnterFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("data3", support);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Keeps the type both in mDrillType and in the arguments under "type"; reusing the existing
     * bundle keeps the "data3" flag from newInstance() intact.
     */
    public void setDrillType(String drillType) {
        this.mDrillType = drillType;
        Bundle arguments = getArguments();
        if (arguments == null) {
            arguments = new Bundle();
        }
        arguments.putString("type", drillType);
        setArguments(arguments);
    }

    public void setProject(LoadDrillProjectListApi.Bean drillProject) {
        this.mDrillProject = drillProject;
    }

    public LoadDrillProjectListApi.Bean getProject() {
        return mDrillProject;
    }

    /**
     * The drill type itself is passed as the project code when RecoveryDrillActivity is started.
     */
    @Override
    protected String getDrillProjectCode() {
        return mDrillType;
    }


    @Override
    protected void initView() {
        super.initView();
        mSbRecoveryTreatment = findViewById(R.id.sb_recovery_treatment);
        // Clicks on the plan bar, the record bar and the start button all go to onClick().
        setOnClickListener(R.id.sb_recovery_treatment,
                R.id.sb_record, R.id.btn_start);
    }

    @Override
    protected void initData() {
        isSupport = getBoolean("data3", true);
        // For type "2301" the bar is hidden and the project is loaded by a fixed code instead, so
        // the block below is skipped because it requires the bar to be visible.
        if ("2301".equals(mDrillType)) {
            mSbRecoveryTreatment.setVisibility(View.GONE);
            mProjectCode = "466915637189423355";
            loadDrillProject();
        }

        // Runs only when setProject() was called before initData(); otherwise the slideshow is not
        // shown and the plan is first loaded by startDrill().
        if (mDrillProject != null && mSbRecoveryTreatment.getVisibility() == View.VISIBLE) {
            showImages(mDrillProject.getProjectParam().slideshow);
            loadRecoveryTreatment();// 加载康复训练方案
        }
    }

    @SingleClick
    @Override
    public void onClick(View v) {
        // Guards all three buttons, since each of them reads fields of the project.
        if (mDrillProject == null) {
            toast("数据不存在");
            return;
        }

        switch (v.getId()) {
            // The current plan code is passed to the list, or 0 when no plan has loaded yet.
            case R.id.sb_recovery_treatment: // 【康复方案】
                // 跳转到康复训练方案列表
                RecoveryTreatmentListActivity.start(this, mDrillType,
                        mDrillProject.tbaprojectCode,
                        mRecoveryTreatmentBean != null ? mRecoveryTreatmentBean.getOoptionParamInfo().getPlancode() : 0,
                        new BaseActivity.OnActivityCallback() {
                            @Override
                            public void onActivityResult(int resultCode, Intent data) {
                                // A cancelled or empty result leaves the current plan untouched.
                                if (resultCode != Activity.RESULT_OK || data == null) {
                                    return;
                                }

                                LoadRecoveryTreatmentListApi.Bean bean = (LoadRecoveryTreatmentListApi.Bean) data.getSerializableExtra("data");
                                // 选中的方案与当前方案一致则直接更新，否则重新加载
                                if (bean != null && mRecoveryTreatmentBean != null && mRecoveryTreatmentBean.getOoptionParamInfo().getPlancode() == bean.getTbaprojectplanCode()) {
                                    mRecoveryTreatmentBean.getOoptionParamInfo().setPlancode(bean.getTbaprojectplanCode());
                                    mRecoveryTreatmentBean.getOoptionParamInfo().setPlandesc(bean.getTbaprojectplanDesc());
                                    mRecoveryTreatmentBean.getOoptionParamInfo().setTotalquantity(bean.getPlanParamInfo().getTotalquantity());
                                    updateRecoveryTreatmentText();
                                } else {
                                    // 刷新康复方案数据
                                    loadRecoveryTreatment();
                                }
                            }
                        });
                break;
            case R.id.sb_record: // 【训练记录】
                // 跳转到训练记录列表
                RecordListActivity.start(getContext(), mDrillProject.tbaprojectDesc, mDrillType, String.valueOf(mDrillProject.tbaprojectCode));
                break;
            case R.id.btn_start: // 【开始训练】
                // When checkConnect() returns false the start tap does nothing here.
                if (MyUtils.checkConnect(getContext())) {

                    // 设备不支持当前功能
                    if (!isSupport) {
                        DialogUtils.showTip(ActivityUtils.getTopActivity(), R.string.device_no_support_function);
                        return;
                    }

                    showDialog();

                    // 切换项目
                    List<ProjectParamBean> bean = mDrillProject.getParamBean();
                    if (!bean.isEmpty()) {
                        ProjectParamBean projectParamBean = bean.get(0);
                        CommandUtils.sendSwitchProject(projectParamBean.channel, projectParamBean.wavemode, projectParamBean.preset);
                    }

                    // The progress dialog stays up for the 800 ms between the switch command and
                    // startDrill().
                    postDelayed(() -> {
                        hideDialogAndStartDrill();
                    }, 800);
                }
                break;
            default:
                break;
        }
    }


    private void hideDialogAndStartDrill() {
        hideDialog();
        startDrill();
    }

    @Override
    protected void startDrill() {
        // 没有加载到康复方案
        if (mRecoveryTreatmentBean == null) {
            // The flag makes the success callback of loadRecoveryTreatment() call startDrill()
            // again, so one tap is enough even before the plan has loaded.
            mIsAutoStartDrill = true;
            loadRecoveryTreatment();
            return;
        }

        // 检查当前项目是否是自定义项目
        if (mDrillProject.isCustom()) {

            // 取第一组参数
            List<ProjectParamBean> bean = mDrillProject.getParamBean();
            // Besides the project fields and the plan code, the other arguments are fixed false
            // and zero values, and the first parameter group, or null when there is none, goes
            // last.
            RecoveryDrillActivity.start(getContext(), getDrillProjectCode(), new RecoveryDrillParam(
                    false, 0, 0,
                    mDrillProject.tbaprojectDesc,
                    String.valueOf(mDrillProject.tbaprojectCode),
                    mDrillProject.tbaprojectKind,
                    mDrillProject.tbaprojectTypeid, 0,
                    mRecoveryTreatmentBean.getOoptionParamInfo().getPlancode(),
                    0, 0, 0, 0,
                    bean.isEmpty() ? null : bean.get(0)
            ));
        } else {

            // 跳转到训练介绍页面
            ProjectBean projectBean = new ProjectBean();
            projectBean.setProjectCode(String.valueOf(mDrillProject.tbaprojectCode));
            projectBean.setProjectName(mDrillProject.tbaprojectDesc);
            projectBean.setTbaprojectParam(mDrillProject.tbaprojectParam);

            // 介绍页面返回成功后开始训练
            startActivityForResult(TrainIllustrateActivity.startIntent(getContext(), mDrillProject.tbaprojectTypeid, projectBean, mDrillProject.tbaprojectDesc)
                    , (resultCode, data) -> {
                        // Any other result, such as backing out of the introduction, starts no
                        // drill.
                        if (resultCode == Activity.RESULT_OK) {
                            List<ProjectParamBean> bean = mDrillProject.getParamBean();
                            RecoveryDrillActivity.start(getContext(), getDrillProjectCode(), new RecoveryDrillParam(
                                    false,
                                    0,
                                    0,
                                    mDrillProject.tbaprojectDesc,
                                    String.valueOf(mDrillProject.tbaprojectCode),
                                    mDrillProject.tbaprojectKind,
                                    mDrillProject.tbaprojectTypeid,
                                    0,
                                    mRecoveryTreatmentBean.getOoptionParamInfo().getPlancode(),
                                    0, 0, 0, 0,
                                    bean.isEmpty() ? null : bean.get(0)
                            ));
                        }
                    });
        }
    }

    // 加载康复训练方案数据
    @Override
    protected void loadRecoveryTreatment() {
        // 带入用户信息
        UserInfoBean userInfoBean = LoginUtils.readUserInfo();
        // The request carries the stored user's document index, the option kind derived from
        // mDrillType, and the project's code and type id.
        EasyHttp.post(this)
                .api(new LoadRecoveryTreatmentApi(
                        userInfoBean.getDocmentidx(),
                        MyUtils.getOptionKindByDrillType(mDrillType),
                        mDrillProject.tbaprojectCode,
                        mDrillProject.tbaprojectTypeid // 分类
                ))
                .request(new HttpCallback<HttpData<LoadRecoveryTreatmentApi.Bean>>(this) {
                    @Override
                    public void onSucceed(HttpData<LoadRecoveryTreatmentApi.Bean> data) {
                        // The plan is stored before the text update and the pending auto start,
                        // because startDrill() checks it.
                        mRecoveryTreatmentBean = data.getData();
                        updateRecoveryTreatmentText();

                        if (mIsAutoStartDrill) {
                            // Cleared before calling startDrill() so that a later successful load
                            // does not start another drill.
                            mIsAutoStartDrill = false;
                            startDrill();
                        }
                    }
                });
    }

    // 设置方案信息
    void updateRecoveryTreatmentText() {
        // The plan is null before its first load, and the bar is null before initView().
        if (mRecoveryTreatmentBean == null || mSbRecoveryTreatment == null) {
            return;
        }
        LoadRecoveryTreatmentApi.Bean.OptionParamInfo ooptionParamInfo = mRecoveryTreatmentBean.getOoptionParamInfo();
        // With plandesc "A", a finished count of 3 and totalquantity 10 the bar reads "A（3/10）";
        // an empty description shows only the R.string.not text without counts, because the
        // conditional wraps the whole concatenation.
        mSbRecoveryTreatment.setRightText(TextUtils.isEmpty(ooptionParamInfo.getPlandesc()) ? StringUtils.getString(R.string.not) : ooptionParamInfo.getPlandesc()
                + "（" + mRecoveryTreatmentBean.getTwlprojectplanFncount() + "/" + ooptionParamInfo.getTotalquantity() + "）");
    }

    @Override
    protected int getChildLayoutId() {
        return R.layout.recovery_drill_enter_fragment;
    }
}
