/*
 * Shows a menu of drill modes and two games, hiding or greying each entry according to the
 * connected device's function status, and routes taps to a preset-entry screen, the inherited
 * start-drill flow, or a record-count request. The inherited click handling leads to startDrill.
 * If the project has not been loaded yet, startDrill sets an auto-start flag, triggers a load and
 * returns. Once loaded, game codes open a game activity directly, and every other mode first
 * passes through an illustration screen whose OK result launches the stress drill.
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
import com.selviro.ysframework.ui.drill.activity.StressDrillActivity;
import com.selviro.ysframework.ui.drill.activity.YlswfkxlPresetEnterActivity;
import com.selviro.ysframework.ui.drill.base.BaseNormalDrillEnterFragment;
import com.selviro.ysframework.ui.game.activity.BearGameActivity;
import com.selviro.ysframework.ui.game.activity.SharkGameActivity;

import okhttp3.Call;

public final class YlswfkxlEnterFragment extends BaseNormalDrillEnterFragment {
    /**
     * Stores fixed "type" and "code" strings in the fragment arguments so they are available after
     * the fragment is recreated by the system.
     */
    public static YlswfkxlEnterFragment newInstance() {
        YlswfkxlEnterFragment fragment = new YlswfkxlEnterFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", "11111");
        bundle.putString("code", "374944849490608128");
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getChildLayoutId() {
        return R.layout.ylswfkxl_enter_fragment;
    }

    @Override
    protected void initView() {
        super.initView();
        // Every listed view routes into onClick, so any id added here also needs a case there.
        setOnClickListener(
                R.id.sb_preset_drill_mode,
                R.id.sb_fast_mode,
                R.id.sb_slow_mode,
                R.id.sb_fast_slow_mode,
                R.id.sb_pnxl_low_mode,
                R.id.sb_pnxl_height_mode,
                R.id.tv_game_bear,
                R.id.tv_game_shark,
                R.id.sb_record);
    }

    @Override
    protected void initData() {
        // Starts loading the drill project before styling the bars, so startDrill can usually find
        // mPdjxlProject already set.
        loadDrillProject();
        DeviceInfo deviceInfo = BleUtils.getInstance().getDeviceInfo();
        DeviceFunctionApi.TbideviceParam function =
                deviceInfo == null ? new DeviceFunctionApi.TbideviceParam() : deviceInfo.getFunction();
        setBarTextColor(function.statusYlswfkJd, R.id.sb_preset_drill_mode);
        setBarTextColor(function.statusYlswfkK, R.id.sb_fast_mode);
        setBarTextColor(function.statusYlswfkM, R.id.sb_slow_mode);
        setBarTextColor(function.statusYlswfkKM, R.id.sb_fast_slow_mode);
        setBarTextColor(function.statusYlswfkKncj, R.id.sb_pnxl_low_mode);
        setBarTextColor(function.statusYlswfkKngj, R.id.sb_pnxl_height_mode);
        setBarTextColor(function.statusYlswfkBear, R.id.tv_game_bear);
        setBarTextColor(function.statusYlswfkShark, R.id.tv_game_shark);
    }

    // Status -1 hides the bar; 1 shows it enabled, anything else shows it greyed out
    private void setBarTextColor(int statusYlswfkJd, int id) {
        SettingBar settingBar = findViewById(id);
        settingBar.setVisibility(statusYlswfkJd == -1 ? View.GONE : View.VISIBLE);
        // Only the exact value 1 gives the normal colour; for example, 0 or 2 both get the
        // disabled colour while staying visible.
        settingBar.setLeftTextColor(statusYlswfkJd == 1 ? ContextCompat.getColor(getAttachActivity(), R.color.setting_bar_left_text_color) : ContextCompat.getColor(getAttachActivity(), R.color.text_disable_color));
    }

    @SingleClick
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.sb_preset_drill_mode:
                // The preset entry is gated by a connection/function check and opens its own
                // screen, bypassing clickStartDrill and startDrill.
                if (MyUtils.checkConnectFunction("3101"))
                    YlswfkxlPresetEnterActivity.start(getContext(), "3101");
                break;
            case R.id.sb_fast_mode:
                clickStartDrill("3105");
                break;
            case R.id.sb_slow_mode:
                clickStartDrill("3106");
                break;
            case R.id.sb_fast_slow_mode:
                clickStartDrill("3107");
                break;

            case R.id.sb_pnxl_low_mode:
                clickStartDrill("3108");
                break;
            case R.id.sb_pnxl_height_mode:
                clickStartDrill("3109");
                break;
            // The game entries pass their long codes to clickStartDrill, and startDrill matches
            // those same strings to pick the game activity.
            case R.id.tv_game_bear:
                clickStartDrill("348115352548278272");
                break;
            case R.id.tv_game_shark:
                clickStartDrill("348115212630491136");
                break;
            case R.id.sb_record:
                clickRecord();
                break;
        }
    }

    private void clickRecord() {
        // Requests the record count before opening the record screen, tying the request to this
        // fragment's lifecycle.
        EasyHttp.post(this)
                .api(new LoadRecordCountApi())
                .request(new HttpCallback<HttpData<LoadRecordCountApi.Bean>>(this) {
                    @Override
                    public void onSucceed(HttpData<LoadRecordCountApi.Bean> data) {
                        // The shared count bean is replaced only on success; after a failure it
                        // keeps whatever value it held before.
                        AppApplication.getInstance().mRecordCountBean = data.getData();
                    }

                    /**
                     * 结束请求
                     */
                    @Override
                    public void onEnd(Call call) {
                        super.onEnd(call);
                        // Runs in onEnd, so the record screen opens whether the count request
                        // succeeded or failed.
                        MyUtils.startRecordYlswfkxl(YlswfkxlEnterFragment.this.getContext(), "11111");
                    }
                });

    }

    @Override
    protected void startDrill() {
        // When the project has not arrived yet, setting mIsAutoStartDrill before loading lets the
        // drill resume once loading completes instead of failing on a null project.
        if (mPdjxlProject == null) {
            mIsAutoStartDrill = true;
            loadDrillProject();
            return;
        }
        if ("348115212630491136".equals(mCurrentSelectDrillProjectCode)) {
            // The numeric code passed to the game ("3103" parsed to 3103) differs from the
            // selection code string used to match this branch.
            SharkGameActivity.start(getContext(), 0, new BaseDrillParam(false, 0, 0, "压力鲨鱼游戏训练", "348115212630491136", String.valueOf(mPdjxlProject.tbaprojectKind), Integer.parseInt("3103"), 0L, 0L, 0L, 0L));
            return;
        } else if ("348115352548278272".equals(mCurrentSelectDrillProjectCode)) {
            BearGameActivity.start(getContext(), 2, new BaseDrillParam(false, 0, 0, "压力水果游戏训练", "348115352548278272", String.valueOf(mPdjxlProject.tbaprojectKind), Integer.parseInt("3104"), 0L, 0L, 0L, 0L));
            return;
        }

        // Stays empty when the selected code matches none of the five cases, and then the OK
        // result below also starts nothing.
        String projectName ="";
        switch (mCurrentSelectDrillProjectCode){
            case "3105":
                projectName = StringUtils.getString(R.string.template_fast_mode);
                break;
            case "3106":
                projectName = StringUtils.getString(R.string.template_slow_mode);
                break;
            case "3107":
                projectName = StringUtils.getString(R.string.template_fast_slow_mode);
                break;
            case "3108":
                projectName = StringUtils.getString(R.string.pnxl_low_stage);
                break;
            case "3109":
                projectName = StringUtils.getString(R.string.pnxl_height_stage);
                break;
        }

        ProjectBean projectBean = new ProjectBean();
        // The project code, parameters and type id come from the loaded project and not from the
        // selected mode, so every mode shares them and only the name differs.
        projectBean.setProjectCode(String.valueOf(mPdjxlProject.tbaprojectCode));
        projectBean.setProjectName(projectName);
        projectBean.setTbaprojectParam(mPdjxlProject.tbaprojectParam);
        Intent intent = TrainIllustrateActivity.startIntent(getContext(), mPdjxlProject.tbaprojectTypeid, projectBean,projectName);
        // The stress drill starts only when the illustration screen returns RESULT_OK; cancelling
        // or backing out leaves the user on this menu.
        startActivityForResult(intent, (resultCode, data) -> {
            if (resultCode == Activity.RESULT_OK) {
                switch (mCurrentSelectDrillProjectCode) {
                    case "3105":
                        // The second-to-last argument steps with the mode: 3105 gives 3, 3106
                        // gives 4, and so on up to 3109, which gives 7.
                        StressDrillActivity.start(getContext(), new StressDrillParam(false, 0, 0, StringUtils.getString(R.string.template_fast_mode), "", String.valueOf(mPdjxlProject.tbaprojectKind), Integer.parseInt("3105"), 0, 0L, 0L, 0L, 0L, 3, null));
                        break;
                    case "3106":
                        StressDrillActivity.start(getContext(), new StressDrillParam(false, 0, 0, StringUtils.getString(R.string.template_slow_mode), "", String.valueOf(mPdjxlProject.tbaprojectKind), Integer.parseInt("3106"), 0, 0L, 0L, 0L, 0L, 4, null));
                        break;
                    case "3107":
                        StressDrillActivity.start(getContext(), new StressDrillParam(false, 0, 0, StringUtils.getString(R.string.template_fast_slow_mode), "", String.valueOf(mPdjxlProject.tbaprojectKind), Integer.parseInt("3107"), 0, 0L, 0L, 0L, 0L, 5, null));
                        break;
                    case "3108":
                        StressDrillActivity.start(getContext(), new StressDrillParam(false, 0, 0, StringUtils.getString(R.string.pnxl_low_stage), "", String.valueOf(mPdjxlProject.tbaprojectKind), Integer.parseInt("3108"), 0, 0L, 0L, 0L, 0L, 6, null));
                        break;
                    case "3109":
                        StressDrillActivity.start(getContext(), new StressDrillParam(false, 0, 0, StringUtils.getString(R.string.pnxl_height_stage), "", String.valueOf(mPdjxlProject.tbaprojectKind), Integer.parseInt("3109"), 0, 0L, 0L, 0L, 0L, 7, null));
                        break;
                }
            }
        });
    }

    @Override
    protected String getDrillProjectCode() {
        // Returns the same code that the preset entry checks and passes to its screen.
        return "3101";
    }
}
