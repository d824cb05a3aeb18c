/*
 * Entry screen for a two-level EMG drill plus a record view, built on the shared drill-entry base
 * fragment. initData loads the drill project and shows or greys each level's bar from the
 * connected device's function flags. A level click goes through the base class's clickStartDrill
 * with a project code. startDrill then opens an illustration screen and, only on an OK result,
 * launches the EMG drill with that level's title and type id. mCurrentSelectDrillProjectCode links
 * the click to the later launch.
 */
package com.selviro.ysframework.ui.drill.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.widget.layout.SettingBar;
import com.selviro.ysframework.R;
import com.selviro.ysframework.activity.TrainIllustrateActivity;
import com.selviro.ysframework.app.AppApplication;
import com.selviro.ysframework.aop.SingleClick;
import com.selviro.ysframework.bean.DeviceInfo;
import com.selviro.ysframework.bean.EMGDrillParam;
import com.selviro.ysframework.bean.ProjectBean;
import com.selviro.ysframework.http.api.DeviceFunctionApi;
import com.selviro.ysframework.http.api.LoadRecordCountApi;
import com.selviro.ysframework.http.model.HttpData;
import com.selviro.ysframework.other.BleUtils;
import com.selviro.ysframework.other.MyUtils;
import com.selviro.ysframework.ui.drill.activity.EMGDrillActivity;
import com.selviro.ysframework.ui.drill.base.BaseNormalDrillEnterFragment;

import okhttp3.Call;

/**
 * 盆底肌
 */
public final class PnxlEnterFragment extends BaseNormalDrillEnterFragment {
    /**
     * The "type" and "code" arguments are fixed values read by the base class, not parameters of
     * this method.
     */
    public static PnxlEnterFragment newInstance() {
        PnxlEnterFragment fragment = new PnxlEnterFragment();

        Bundle bundle = new Bundle();
        bundle.putString("type", "11111");
        bundle.putString("code", "374947262222041088");
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    protected void initView() {
        super.initView();

        setOnClickListener(R.id.sb_low_stage, R.id.sb_height_stage, R.id.sb_record);
    }

    @Override
    protected void initData() {
        loadDrillProject();

        // With no device connected, a default TbideviceParam is used, so the bars take whatever
        // state values that object holds by default.
        DeviceInfo deviceInfo = BleUtils.getInstance().getDeviceInfo();
        DeviceFunctionApi.TbideviceParam entity;
        if (deviceInfo == null) {
            entity = new DeviceFunctionApi.TbideviceParam();
        } else {
            entity = deviceInfo.getFunction();
        }
        setBarTextColor(entity.statusJdknCj, R.id.sb_low_stage);
        setBarTextColor(entity.statusJdknGj, R.id.sb_height_stage);
    }

    @SingleClick
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.sb_record) {
            // Record counts are cached on the application object on success. onEnd opens the
            // record screen whether the request succeeded or failed.
            EasyHttp.post(this)
                    .api(new LoadRecordCountApi())
                    .request(new HttpCallback<HttpData<LoadRecordCountApi.Bean>>(this) {
                        @Override
                        public void onSucceed(HttpData<LoadRecordCountApi.Bean> data) {
                            AppApplication.getInstance().mRecordCountBean = data.getData();
                        }

                        @Override
                        public void onEnd(Call call) {
                            super.onEnd(call);
                            MyUtils.startRecordYlswfkxl(getContext(), "66666");
                        }
                    });
            return;
        }

        // If the project has not loaded yet, the click is not acted on here. It sets
        // mIsAutoStartDrill for the base class and reloads the project.
        if (mPdjxlProject == null) {
            mIsAutoStartDrill = true;
            loadDrillProject();
            return;
        }

        switch (v.getId()) {
            case R.id.sb_height_stage:
                clickStartDrill("3302");
                break;

            case R.id.sb_low_stage:
                clickStartDrill("3301");
                break;
        }
    }

    @Override
    protected void startDrill() {
        // Starts from the loaded project's code, description and parameters; the name is then
        // replaced for the two known levels.
        ProjectBean info = new ProjectBean();
        info.setProjectCode(String.valueOf(mPdjxlProject.tbaprojectCode));
        info.setProjectName(mPdjxlProject.tbaprojectDesc);
        info.setTbaprojectParam(mPdjxlProject.tbaprojectParam);

        String title = mPdjxlProject.tbaprojectDesc;
        switch (mCurrentSelectDrillProjectCode) {
            case "3301": {
                title = "肌电控尿训练-初阶";
                info.setProjectName("肌电控尿训练-初阶");
            }
            break;

            case "3302": {
                title = "肌电控尿训练-高阶";
                info.setProjectName("肌电控尿训练-高阶");

            }
            break;

        }

        // The drill only starts if the illustration screen returns RESULT_OK; cancelling it does
        // nothing.
        startActivityForResult(TrainIllustrateActivity.startIntent(getContext(), mPdjxlProject.tbaprojectTypeid, info, title), (resultCode, data) -> {
            if (resultCode == Activity.RESULT_OK) {

                EMGDrillParam projectInfo = new EMGDrillParam(false);
                projectInfo.setProjectCode(String.valueOf(mPdjxlProject.tbaprojectCode));
                projectInfo.setProjectKind(mPdjxlProject.tbaprojectKind);
                // For a code other than 3301 or 3302, the param keeps drill type 3 but gets no
                // title or project type id.
                projectInfo.setDrillType(3);

                switch (mCurrentSelectDrillProjectCode) {
                    case "3301": {
                        projectInfo.setTitle(getString(R.string.pnxl_low_stage));
                        projectInfo.setProjectTypeId(Integer.parseInt("3301"));
                    }
                    break;

                    case "3302": {
                        projectInfo.setTitle(getString(R.string.pnxl_height_stage));
                        projectInfo.setProjectTypeId(Integer.parseInt("3302"));
                    }
                    break;

                }
                EMGDrillActivity.start(getContext(), projectInfo);
            }
        });
    }

    /**
     * A state of -1 hides the bar. A state of 1 shows it in the normal colour, and any other value
     * shows it in the disabled colour.
     */
    private void setBarTextColor(int state, int viewId) {
        SettingBar settingBar = findViewById(viewId);
        settingBar.setVisibility(state != -1 ? View.VISIBLE : View.GONE);
        settingBar.setLeftTextColor(state == 1 ? ContextCompat.getColor(getAttachActivity(), R.color.setting_bar_left_text_color) : ContextCompat.getColor(getAttachActivity(), R.color.text_disable_color));
    }

    @Override
    protected int getChildLayoutId() {
        return R.layout.pnxl_enter_fragment;
    }

    @Override
    protected String getDrillProjectCode() {
        // The base class is given the low-level code 3301 as this screen's project code.
        return "3301";
    }
}
