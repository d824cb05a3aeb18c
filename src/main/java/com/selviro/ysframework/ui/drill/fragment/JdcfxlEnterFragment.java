/*
 * Entry screen for one EMG drill. It loads its fixed project code through the base class.
 * Starting, or an auto start after a late load, goes through an explanation screen, and a
 * RESULT_OK from it opens the drill activity. A second button opens the record list for type 3401.
 */
package com.selviro.ysframework.ui.drill.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.blankj.utilcode.util.StringUtils;
import com.selviro.ysframework.R;
import com.selviro.ysframework.activity.TrainIllustrateActivity;
import com.selviro.ysframework.aop.SingleClick;
import com.selviro.ysframework.bean.EMGDrillParam;
import com.selviro.ysframework.bean.ProjectBean;
import com.selviro.ysframework.ui.drill.activity.EMGDrillActivity;
import com.selviro.ysframework.ui.drill.base.BaseNormalDrillEnterFragment;
import com.selviro.ysframework.ui.record.activity.RecordListActivity;

public final class JdcfxlEnterFragment extends BaseNormalDrillEnterFragment {


    /**
     * The code put here is the one loadDrillProject parses and the one the start button passes to
     * clickStartDrill.
     */
    public static JdcfxlEnterFragment newInstance(){
        JdcfxlEnterFragment fragment = new JdcfxlEnterFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", "11111");
        bundle.putString("code", "374947006348525568");
        fragment.setArguments(bundle);

        return fragment;
    }
    @Override
    protected void initView() {
        super.initView();
        setOnClickListener( R.id.sb_record, R.id.btn_start);
    }
    @Override
    protected void initData() {
        loadDrillProject();
    }

    @Override
    protected void startDrill() {
        // With no project yet, the base load callback calls this method again once the project
        // arrives.
        if (mPdjxlProject == null){
            mIsAutoStartDrill = true;
            loadDrillProject();
            return;
        }

        ProjectBean projectBean = new ProjectBean();
        projectBean.setProjectCode(String.valueOf(mPdjxlProject.tbaprojectCode));
        projectBean.setProjectName(mPdjxlProject.tbaprojectDesc);
        String param = mPdjxlProject.tbaprojectParam ;
        projectBean.setTbaprojectParam(param);

        // The drill starts only after the explanation screen returns RESULT_OK; any other result
        // ends the flow with nothing started.
        startActivityForResult(TrainIllustrateActivity.startIntent(getContext(),mPdjxlProject.tbaprojectTypeid,projectBean,mPdjxlProject.tbaprojectDesc),(resultCode, data) -> {
            if (resultCode != Activity.RESULT_OK ) return;

            EMGDrillParam emgDrillParam = new EMGDrillParam(false);
            emgDrillParam.setProjectCode(String.valueOf(mPdjxlProject.tbaprojectCode));
            emgDrillParam.setProjectKind(mPdjxlProject.tbaprojectKind);
            // Drill type 2 with type id 3401, the same value getDrillProjectCode and the record
            // list use.
            emgDrillParam.setDrillType(2);
            emgDrillParam.setTitle(getString( R.string.pdjxl_jdcfxl ));
            emgDrillParam.setProjectTypeId(Integer.parseInt( "3401"));
            EMGDrillActivity.start(getContext(),emgDrillParam);

        });
    }

    @Override
    protected String getDrillProjectCode() {
        return "3401";
    }

    @SingleClick
    @Override
    public void onClick(View v) {
        // Arrow cases do not fall through, so each click runs only its own branch.
        switch (v.getId()) {
            case R.id.sb_record->{
                startRecordList();
            }
            case R.id.btn_start -> {
                String FOCUSDRILL_ID = "374947006348525568";
                clickStartDrill(FOCUSDRILL_ID);
            }

        }
    }

    private void startRecordList() {
        RecordListActivity.start(getContext(),StringUtils.getString(R.string.pdjxl_jdcfxl),"3401" , "3401");
    }
    @Override
    protected int getChildLayoutId() {
        return R.layout.jdcfxl_enter_fragment;
    }
}
