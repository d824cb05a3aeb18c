/*
 * Builds the entry screen for the pressure pelvic-floor assessment, offering a basic entry, an
 * advanced entry and a record bar. The device's function flags decide whether each entry bar shows
 * and which colour its text uses. A click on an entry stores which one was chosen in isClickPg and
 * calls clickStartDrill. startDrill then reads that flag to name the project, open the
 * illustration screen and, on RESULT_OK, launch either the stress or the stress-EMG drill
 * activity.
 */
package com.selviro.ysframework.ui.drill.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.hjq.widget.layout.SettingBar;
import com.selviro.ysframework.R;
import com.selviro.ysframework.activity.TrainIllustrateActivity;
import com.selviro.ysframework.aop.SingleClick;
import com.selviro.ysframework.bean.DeviceInfo;
import com.selviro.ysframework.bean.ProjectBean;
import com.selviro.ysframework.bean.StressDrillParam;
import com.selviro.ysframework.http.api.DeviceFunctionApi;
import com.selviro.ysframework.other.BleUtils;
import com.selviro.ysframework.ui.drill.activity.StressDrillActivity;
import com.selviro.ysframework.ui.drill.activity.StressEMGDrillActivity;
import com.selviro.ysframework.ui.drill.base.BaseNormalDrillEnterFragment;
import com.selviro.ysframework.ui.record.activity.RecordActivity;

import java.util.ArrayList;

public final class YlpdjpgEnterFragment extends BaseNormalDrillEnterFragment {


    // true for the basic assessment entry, false for the advanced one
    private boolean isClickPg = false;

    /**
     * Factory that puts fixed "type" and "code" strings into the argument Bundle, so use it
     * instead of the bare constructor.
     */
    public static YlpdjpgEnterFragment newInstance() {
        YlpdjpgEnterFragment fragment = new YlpdjpgEnterFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", "11111");
        bundle.putString("code", "347674030309900288");
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initView() {
        super.initView();

        // Registers the record bar and both entry bars, so one onClick switch handles all three.
        setOnClickListener(R.id.sb_record,R.id.enterPdjpg,R.id.enterPdjpg2);


    }

    @Override
    protected void initData() {

        loadDrillProject();
        DeviceInfo deviceInfo = BleUtils.getInstance().getDeviceInfo();
        // With no connected device info, a default TbideviceParam is used, so both bars are styled
        // from its default status values.
        DeviceFunctionApi.TbideviceParam param = deviceInfo == null ? new DeviceFunctionApi.TbideviceParam() : deviceInfo.getFunction();
        setBarTextColor(param.statusYlpg, R.id.enterPdjpg);
        setBarTextColor(param.statusYlpg2, R.id.enterPdjpg2);


    }

    @SingleClick
    @Override
    public void onClick(View v)  {

            // isClickPg must be set before clickStartDrill, because startDrill and its result
            // callback read it to choose the project name and the activity.
            switch (v.getId()) {
                case R.id.enterPdjpg:
                    isClickPg = true;
                    clickStartDrill("1001");
                    break;
                case R.id.enterPdjpg2:
                    isClickPg = false;
                    LogUtils.d("id打印：" + v.getId() + "，2131296592，2131296593");
                    clickStartDrill("1002");


                    break;
                // Opens the record list and returns without starting any drill.
                case R.id.sb_record:
                    RecordActivity.start(getContext(), StringUtils.getString(R.string.pdjxl_ylpdjpg), "44444", new ArrayList<>());
                    return;
            }


    }


    @Override
    protected void startDrill() {
        // If the project has not loaded yet, mIsAutoStartDrill records the pending start and the
        // project is requested again instead of launching.
        if (null == mPdjxlProject) {
            mIsAutoStartDrill = true;
            loadDrillProject();
            return;
        }

        ProjectBean projectBean = new ProjectBean();
        projectBean.setProjectCode(String.valueOf(mPdjxlProject.tbaprojectCode));
        // The basic entry uses the loaded project's description, while the advanced entry uses a
        // fixed name.
        projectBean.setProjectName(isClickPg ? mPdjxlProject.tbaprojectDesc : "压力盆底肌评估(进阶版)");
        projectBean.setTbaprojectParam(mPdjxlProject.tbaprojectParam);

        startActivityForResult(TrainIllustrateActivity.startIntent(getContext(),
                mPdjxlProject.tbaprojectTypeid, projectBean, isClickPg ? mPdjxlProject.tbaprojectDesc : "压力盆底肌评估(进阶版)"), (resultCode, data) -> {
            // Only RESULT_OK continues, so backing out of the illustration screen starts nothing.
            if (resultCode == Activity.RESULT_OK) {
                // isClickPg is read when the result arrives, so it reflects whichever entry was
                // clicked last.
                if (isClickPg) {
                    StressDrillActivity.start(getContext(), new StressDrillParam(false, 0, 0,
                            "压力盆底肌评估", "347674030309900288", mPdjxlProject.tbaprojectKind, 1001,
                            0, 0L, 0L, 0L, 0L, 2, null));

                } else {
                    StressEMGDrillActivity.start(getContext(), new StressDrillParam(false, 0, 0,
                            "压力盆底肌评估(进阶版)", "607291492586749952", mPdjxlProject.tbaprojectKind, 1002,
                            0, 0L, 0L, 0L, 0L, 2, null));

                }

            }

        });


    }




    /**
     * A status of -1 hides the bar and 1 gives the normal text colour. Any other value, for
     * example 0, leaves the bar visible with the disabled colour, and clicks on it are not blocked
     * here.
     */
    private void setBarTextColor(int i, int id) {
        SettingBar sbRecord = findViewById(id);
        sbRecord.setVisibility(i==-1?View.GONE:View.VISIBLE);
        sbRecord.setLeftTextColor(i==1?ContextCompat.getColor(getAttachActivity(), R.color.setting_bar_left_text_color):ContextCompat.getColor(getAttachActivity(), R.color.text_disable_color));
    }


    @Override
    protected int getChildLayoutId() {
        return R.layout.ylpdjpg_enter_fragment;
    }

    /**
     * Returns the same project code whichever entry is chosen.
     */
    @Override
    protected String getDrillProjectCode() {
        return "1001";
    }
}
