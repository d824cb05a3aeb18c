/*
 * Entry screen with two timed EMG assessments, one and three minutes, plus a record list. initData
 * loads the project and sets each timed bar from the connected device's function flags: hidden,
 * enabled-looking or greyed. A timed click goes through the explanation screen. On RESULT_OK it
 * checks the matching device function and then opens the drill with fixed codes for that length.
 * startDrill does nothing here, so the click handler does all the starting.
 */
package com.selviro.ysframework.ui.drill.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.StringUtils;
import com.hjq.widget.layout.SettingBar;
import com.selviro.ysframework.R;
import com.selviro.ysframework.activity.TrainIllustrateActivity;
import com.selviro.ysframework.aop.SingleClick;
import com.selviro.ysframework.bean.DeviceInfo;
import com.selviro.ysframework.bean.EMGDrillParam;
import com.selviro.ysframework.bean.ProjectBean;
import com.selviro.ysframework.http.api.DeviceFunctionApi;
import com.selviro.ysframework.other.BleUtils;
import com.selviro.ysframework.other.MyUtils;
import com.selviro.ysframework.ui.drill.activity.EMGDrillActivity;
import com.selviro.ysframework.ui.drill.base.BaseNormalDrillEnterFragment;
import com.selviro.ysframework.ui.record.activity.RecordActivity;

import java.util.ArrayList;

public final class JdpdjpgEnterFragment extends BaseNormalDrillEnterFragment {


    /**
     * The code given here is what loadDrillProject fetches; the timed drills use their own fixed
     * codes below.
     */
    public static JdpdjpgEnterFragment newInstance(){
        JdpdjpgEnterFragment fragment = new JdpdjpgEnterFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", "11111");
        bundle.putString("code", "374947268358307840");
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    protected void initView() {
        super.initView();
        setOnClickListener( R.id.sb_1_min, R.id.sb_3_min, R.id.sb_record);
    }
    @Override
    protected void initData() {
        loadDrillProject();

        DeviceInfo deviceInfo = BleUtils.getInstance().getDeviceInfo();
        // With no device info a default TbideviceParam is used, so the two bars get its default
        // status values.
        DeviceFunctionApi.TbideviceParam tbideviceParam = deviceInfo == null ? new DeviceFunctionApi.TbideviceParam() : deviceInfo.getFunction();

        setBarTextColor(tbideviceParam.statusJdpg1,R.id.sb_1_min);
        setBarTextColor(tbideviceParam.statusJdpg3,R.id.sb_3_min);

    }

    /**
     * Left empty; starting runs from onClick, so the base auto start after a late load opens
     * nothing.
     */
    @Override
    protected void startDrill() {

    }

    @Override
    protected String getDrillProjectCode() {
        return "1101";
    }

    @SingleClick
    @Override
    public void onClick(View v) {

        if (v.getId() == R.id.sb_record){
            startRecordList();
            return;
        }

        // No project yet: a load is requested and this click returns without opening any screen.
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
        // The title defaults to the project description and is replaced by the label of whichever
        // timed bar was clicked.
        String title = mPdjxlProject.tbaprojectDesc;

        switch (v.getId()){
            case R.id.sb_1_min ->{
                projectBean.setProjectName(getString(R.string.dppdjpg_1_min));
                title = projectBean.getProjectName();
            }
            case R.id.sb_3_min ->{
                projectBean.setProjectName(getString(R.string.dppdjpg_3_min));
                title = projectBean.getProjectName();
            }
        }
        // The lambda keeps v, so after the explanation screen the same button choice selects the
        // drill settings.
        startActivityForResult(TrainIllustrateActivity.startIntent(getContext(),mPdjxlProject.tbaprojectTypeid,projectBean,title),(resultCode, data) -> {
            if (resultCode != Activity.RESULT_OK ) return;

            EMGDrillParam emgDrillParam = new EMGDrillParam(false);

            // The project kind is fixed here rather than taken from mPdjxlProject.
            emgDrillParam.setProjectKind("BAPJKDSS");
            // If the device function check fails, the lambda returns and no drill starts. For
            // example, sb_3_min passing the 1102 check gives drill type 5 and type id 1102.
            switch (v.getId()){
                case R.id.sb_1_min ->{
                    if (MyUtils.checkConnectFunction("1101")){
                        emgDrillParam.setProjectCode("347761506470854656");
                        emgDrillParam.setProjectTypeId(Integer.parseInt("1101"));
                        emgDrillParam.setTitle(getString(R.string.dppdjpg_1_min));
                        emgDrillParam.setDrillType(4);
                    }else {
                        return;
                    }
                }
                case R.id.sb_3_min ->{
                    if (MyUtils.checkConnectFunction("1102")){
                        emgDrillParam.setProjectCode("381817549035143168");
                        emgDrillParam.setProjectTypeId(Integer.parseInt("1102"));
                        emgDrillParam.setTitle(getString(R.string.dppdjpg_3_min));
                        emgDrillParam.setDrillType(5);
                    }else {
                        return;
                    }
                }
            }

            EMGDrillActivity.start(getContext(),emgDrillParam);

        });

    }

    private void startRecordList() {
        // The record screen is opened with an empty list as its last argument.
        RecordActivity.start(getContext(),StringUtils.getString(R.string.pdjxl_jdpdjpg),"77777" ,new ArrayList<>());

    }

    /**
     * Status -1 hides the bar and 1 gives the normal text color. Any other value, such as 0,
     * leaves the bar visible with the disabled color.
     */
    private void setBarTextColor(int status,int id) {
        SettingBar settingBar = findViewById(id);
        settingBar.setVisibility(status == -1? View.GONE:View.VISIBLE);
        settingBar.setLeftTextColor(status == 1 ? ContextCompat.getColor(getAttachActivity(), R.color.setting_bar_left_text_color) : ContextCompat.getColor(getAttachActivity(), R.color.text_disable_color));

    }

    @Override
    protected int getChildLayoutId() {
        return R.layout.jdpdjpg_enter_fragment;
    }
}
