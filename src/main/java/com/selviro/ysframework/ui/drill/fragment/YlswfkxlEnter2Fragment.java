/*
 * Shows the entry screen for a group of drill modes and two games, hides or greys each entry
 * according to the connected device's function flags, and launches whichever one the user picks.
 * initData loads the drill project and applies the flags. onClick turns each bar into a code
 * string. startDrill needs the loaded project in mPdjxlProject and the selected code: it opens a
 * game activity directly, or opens an illustration screen whose OK result starts the EMG stress
 * drill. The record bar first fetches a record count and then opens the record screen.
 */
package com.selviro.ysframework.ui.drill.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.StringUtils;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.widget.layout.SettingBar;
import com.selviro.ysframework.R;
import com.selviro.ysframework.activity.TrainIllustrateActivity;
import com.selviro.ysframework.aop.SingleClick;
import com.selviro.ysframework.app.AppApplication;
import com.selviro.ysframework.bean.BaseDrillParam;
import com.selviro.ysframework.bean.DeviceInfo;
import com.selviro.ysframework.bean.ProjectBean;
import com.selviro.ysframework.bean.StressDrillParam;
import com.selviro.ysframework.http.api.DeviceFunctionApi;
import com.selviro.ysframework.http.api.LoadRecordCountApi;
import com.selviro.ysframework.http.model.HttpData;
import com.selviro.ysframework.other.BleUtils;
import com.selviro.ysframework.other.MyUtils;
import com.selviro.ysframework.ui.drill.activity.StressEMGDrillActivity;
import com.selviro.ysframework.ui.drill.activity.YlswfkxlPresetEnterActivity;
import com.selviro.ysframework.ui.drill.base.BaseNormalDrillEnterFragment;
import com.selviro.ysframework.ui.game.activity.BearGameActivity;
import com.selviro.ysframework.ui.game.activity.SharkGameActivity;

import okhttp3.Call;

public final class YlswfkxlEnter2Fragment extends BaseNormalDrillEnterFragment {
    public static YlswfkxlEnter2Fragment newInstance() {
        // Arguments go into a Bundle via setArguments so they survive the framework re-creating
        // the fragment; an argument-less constructor plus this factory is the pattern Android
        // expects.
        Bundle bundle = new Bundle();
        bundle.putString("type", "11111");
        bundle.putString("code", "617316025200803840");
        YlswfkxlEnter2Fragment fragment = new YlswfkxlEnter2Fragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initView() {
        super.initView();
        // Only the nine views registered here reach onClick, so a new entry needs its id both here
        // and in the onClick switch.
        setOnClickListener(R.id.sb_preset_drill_mode, R.id.sb_fast_mode, R.id.sb_slow_mode, R.id.sb_fast_slow_mode
                , R.id.sb_pnxl_low_mode, R.id.sb_pnxl_height_mode, R.id.tv_game_bear, R.id.tv_game_shark,R.id.sb_record);
    }

    @Override
    protected void initData() {
        loadDrillProject();

        // With no device info a default TbideviceParam is used, so the flag lookups below never
        // dereference null; the default's flags then decide what is shown.
        DeviceInfo deviceInfo = BleUtils.getInstance().getDeviceInfo();
        DeviceFunctionApi.TbideviceParam tbideviceParam = deviceInfo == null ? new DeviceFunctionApi.TbideviceParam() : deviceInfo.getFunction();
        // The game entries use isShow for visibility and isSupport for colour, separately, whereas
        // the mode bars below take both from one status value through setBarTextColor.
        findViewById(R.id.tv_game_bear).setVisibility(tbideviceParam.isShow(tbideviceParam.statusYlswfkBear2) ? View.VISIBLE : View.GONE);
        findViewById(R.id.tv_game_shark).setVisibility(tbideviceParam.isShow(tbideviceParam.statusYlswfkShark2) ? View.VISIBLE : View.GONE);
        // Each mode bar maps its own flag, so the preset bar depends on statusYlswfkJd2 and the
        // fast bar on statusYlswfkK2, and so on.
        setBarTextColor(tbideviceParam.statusYlswfkJd2, R.id.sb_preset_drill_mode);
        setBarTextColor(tbideviceParam.statusYlswfkK2, R.id.sb_fast_mode);
        setBarTextColor(tbideviceParam.statusYlswfkM2, R.id.sb_slow_mode);
        setBarTextColor(tbideviceParam.statusYlswfkKM2, R.id.sb_fast_slow_mode);
        setBarTextColor(tbideviceParam.statusYlswfkKncj2, R.id.sb_pnxl_low_mode);
        setBarTextColor(tbideviceParam.statusYlswfkKngj2, R.id.sb_pnxl_height_mode);
        ((SettingBar) findViewById(R.id.tv_game_bear)).setLeftTextColor(tbideviceParam.isSupport(tbideviceParam.statusYlswfkBear2) ? ContextCompat.getColor(getAttachActivity(), R.color.setting_bar_left_text_color) : ContextCompat.getColor(getAttachActivity(), R.color.text_disable_color));
        ((SettingBar) findViewById(R.id.tv_game_shark)).setLeftTextColor(tbideviceParam.isSupport(tbideviceParam.statusYlswfkShark2) ? ContextCompat.getColor(getAttachActivity(), R.color.setting_bar_left_text_color) : ContextCompat.getColor(getAttachActivity(), R.color.text_disable_color));
    }

    @Override
    protected String getDrillProjectCode() {
        // The same "3501" code is checked by MyUtils.checkConnectFunction and passed to the preset
        // screen when the preset bar is clicked.
        return "3501";
    }

    @Override
    protected int getChildLayoutId() {
        return R.layout.ylswfkxl_enter_fragment;
    }

    /** status: -1 hides the bar, 1 shows it enabled, anything else shows it disabled. */
    private void setBarTextColor(int status, int resId) {
        SettingBar settingBar = findViewById(resId);
        // Visibility and colour are set independently, so for example status 0 gives a visible bar
        // with the disabled colour, and a hidden bar still gets a colour.
        settingBar.setVisibility(status == -1 ? View.GONE : View.VISIBLE);
        settingBar.setLeftTextColor(status == 1 ? ContextCompat.getColor(getAttachActivity(), R.color.setting_bar_left_text_color) : ContextCompat.getColor(getAttachActivity(), R.color.text_disable_color));
    }

    @SingleClick
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.sb_preset_drill_mode:
                // The preset screen opens only when checkConnectFunction("3501") returns true;
                // otherwise the click does nothing here.
                if (MyUtils.checkConnectFunction("3501"))
                    YlswfkxlPresetEnterActivity.start(getContext(), "3501");
                break;
            case R.id.sb_fast_mode:
                // The codes passed here are the strings startDrill switches on, so a new mode
                // needs a matching case both in startDrill's name switch and in its result switch.
                clickStartDrill("3505");
                break;
            case R.id.sb_slow_mode:
                clickStartDrill("3506");
                break;
            case R.id.sb_fast_slow_mode:
                clickStartDrill("3507");
                break;
            case R.id.sb_pnxl_low_mode:
                clickStartDrill("3508");
                break;
            case R.id.sb_pnxl_height_mode:
                clickStartDrill("3509");
                break;
            case R.id.tv_game_bear:
                // The two game codes are caught by the early-return branches at the top of
                // startDrill, not by its mode switches.
                clickStartDrill("617310959563702272");
                break;
            case R.id.tv_game_shark:
                clickStartDrill("617310932808237056");
                break;
            case R.id.sb_record:
                clickRecord();
                break;
        }
    }
    private void clickRecord() {
        // Posts LoadRecordCountApi with this fragment as the request's lifecycle owner.
        EasyHttp.post(this)
                .api(new LoadRecordCountApi())
                .request(new HttpCallback<HttpData<LoadRecordCountApi.Bean>>(this) {
                    @Override
                    public void onSucceed(HttpData<LoadRecordCountApi.Bean> data) {
                        // The result is kept on the application instance, where it is shared
                        // beyond this fragment.
                        AppApplication.getInstance().mRecordCountBean = data.getData();

                    }

                    @Override
                    public void onEnd(Call call) {
                        super.onEnd(call);
                        // onEnd runs after either success or failure, so the record screen opens
                        // even when the request fails and mRecordCountBean was not updated by this
                        // call.
                        MyUtils.startRecordYlswfkxl(getContext(),"617316025200803840");
                    }
                });
    }
    @Override
    protected void startDrill() {
        // If the project has not loaded yet, the fragment sets mIsAutoStartDrill, requests the
        // project again and returns without launching anything.
        if (mPdjxlProject == null) {
            mIsAutoStartDrill = true;
            loadDrillProject();
            return;
        }

        if ("617310932808237056".equals(mCurrentSelectDrillProjectCode)) {
            // Integer.parseInt("3103") simply yields the int 3103; the game param is built from
            // fixed values plus the loaded project's tbaprojectKind.
            SharkGameActivity.start(getContext(), 0, new BaseDrillParam(false, 0, 0, "压力鲨鱼游戏训练", "348115212630491136", String.valueOf(mPdjxlProject.tbaprojectKind), Integer.parseInt("3103"), 0L, 0L, 0L, 0L));
            return;
        }
        if ("617310959563702272".equals(mCurrentSelectDrillProjectCode)) {
            BearGameActivity.start(getContext(), 2, new BaseDrillParam(false, 0, 0, "压力水果游戏训练", "348115352548278272", String.valueOf(mPdjxlProject.tbaprojectKind), Integer.parseInt("3104"), 0L, 0L, 0L, 0L));
            return;
        }
        // projectName stays the empty string for any code not listed below, and that empty name is
        // then passed on to the illustration screen.
        String projectName = "";
        switch (mCurrentSelectDrillProjectCode) {
            case "3505":
                projectName = StringUtils.getString(R.string.template_fast_mode);
                break;
            case "3506":
                projectName = StringUtils.getString(R.string.template_slow_mode);
                break;
            case "3507":
                projectName = StringUtils.getString(R.string.template_fast_slow_mode);
                break;
            case "3508":
                projectName = StringUtils.getString(R.string.pnxl_low_stage);
                break;
            case "3509":
                projectName = StringUtils.getString(R.string.pnxl_height_stage);
                break;
        }

        // The bean mixes the loaded project's code and parameters with the name of the selected
        // mode.
        ProjectBean projectBean = new ProjectBean();
        projectBean.setProjectCode(String.valueOf(mPdjxlProject.tbaprojectCode));
        projectBean.setProjectName(projectName);
        projectBean.setTbaprojectParam(mPdjxlProject.tbaprojectParam);

        // The illustration screen receives the project type id, the bean and the display name.
        Intent intent = TrainIllustrateActivity.startIntent(getContext(), mPdjxlProject.tbaprojectTypeid, projectBean, projectName);

        // The callback runs when the illustration screen returns; only RESULT_OK starts a drill,
        // so any other result leaves the user on this screen.
        startActivityForResult(intent, (resultCode, data) -> {
            if (resultCode == Activity.RESULT_OK) {
                StressDrillParam stressDrillParam = null;
                // The cases differ only in name, numeric code and the trailing int, which runs 3
                // through 7. For example, "3507" gives code 3507 and 5. A code not listed leaves
                // stressDrillParam null and starts nothing.
                switch (mCurrentSelectDrillProjectCode) {
                    case "3505":
                        stressDrillParam = new StressDrillParam(false, 0, 0, StringUtils.getString(R.string.template_fast_mode), "", String.valueOf(mPdjxlProject.tbaprojectKind), Integer.parseInt("3505"), 0, 0L, 0L, 0L, 0L, 3, null);
                        StressEMGDrillActivity.start(getContext(), stressDrillParam);
                        break;
                    case "3506":
                        stressDrillParam = new StressDrillParam(false, 0, 0, StringUtils.getString(R.string.template_slow_mode), "", String.valueOf(mPdjxlProject.tbaprojectKind), Integer.parseInt("3506"), 0, 0L, 0L, 0L, 0L, 4, null);
                        StressEMGDrillActivity.start(getContext(), stressDrillParam);
                        break;
                    case "3507":
                        stressDrillParam = new StressDrillParam(false, 0, 0, StringUtils.getString(R.string.template_fast_slow_mode), "", String.valueOf(mPdjxlProject.tbaprojectKind), Integer.parseInt("3507"), 0, 0L, 0L, 0L, 0L, 5, null);
                        StressEMGDrillActivity.start(getContext(), stressDrillParam);
                        break;
                    case "3508":
                        stressDrillParam = new StressDrillParam(false, 0, 0, StringUtils.getString(R.string.pnxl_low_stage), "", String.valueOf(mPdjxlProject.tbaprojectKind), Integer.parseInt("3508"), 0, 0L, 0L, 0L, 0L, 6, null);
                        StressEMGDrillActivity.start(getContext(), stressDrillParam);
                        break;
                    case "3509":
                        stressDrillParam = new StressDrillParam(false, 0, 0, StringUtils.getString(R.string.pnxl_height_stage), "", String.valueOf(mPdjxlProject.tbaprojectKind), Integer.parseInt("3509"), 0, 0L, 0L, 0L, 0L, 7, null);
                        StressEMGDrillActivity.start(getContext(), stressDrillParam);
                        break;
                }
            }
        });
    }


}
