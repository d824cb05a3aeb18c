/*
 * Entry screen for the EMG fruit-frenzy drills and their two games. initData loads the drill
 * project and uses the connected device's function flags to show, hide and colour the template and
 * game bars. onClick handles the record bar on its own. Every other bar needs mPdjxlProject to be
 * loaded: template bars fill the shared mParam, and each drill bar passes its type code to
 * clickStartDrill. startDrill then branches on mCurrentSelectDrillProjectCode to start a game
 * directly, or to show TrainIllustrateActivity first and open EMGDrillActivity only after it
 * returns RESULT_OK.
 */
package com.selviro.ysframework.ui.drill.fragment;

import android.app.Activity;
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
import com.selviro.ysframework.bean.EMGDrillParam;
import com.selviro.ysframework.bean.ProjectBean;
import com.selviro.ysframework.http.api.DeviceFunctionApi;
import com.selviro.ysframework.http.api.LoadRecordCountApi;
import com.selviro.ysframework.http.model.HttpData;
import com.selviro.ysframework.other.BleUtils;
import com.selviro.ysframework.other.MyUtils;
import com.selviro.ysframework.ui.drill.activity.EMGDrillActivity;
import com.selviro.ysframework.ui.drill.base.BaseNormalDrillEnterFragment;
import com.selviro.ysframework.ui.game.activity.BearGameActivity;
import com.selviro.ysframework.ui.game.activity.SharkGameActivity;

import okhttp3.Call;

/**
 * 肌电水果疯狂训练
 */
public final class JdswfkxlEnterFragment extends BaseNormalDrillEnterFragment {

    /**
     * One instance serves every template click. onClick sets title, name and type id. The
     * illustrate callback in startDrill adds project code, kind and drill type before handing it
     * to EMGDrillActivity. Game clicks leave it untouched.
     */
    private final EMGDrillParam mParam = new EMGDrillParam(false);

    /**
     * The "type" argument matches the value getDrillProjectCode returns, "55555". The "code"
     * argument is a separate long identifier.
     */
    public static JdswfkxlEnterFragment newInstance() {
        JdswfkxlEnterFragment fragment = new JdswfkxlEnterFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", "55555");
        bundle.putString("code", "374946750315626496");
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getChildLayoutId() {
        return R.layout.jdswfkxl_enter_fragment;
    }

    @Override
    protected void initView() {
        super.initView();
        // All seven bars route to onClick. A bar left out here would never react to taps.
        setOnClickListener(
                R.id.sb_template_fast,
                R.id.sb_template_slow,
                R.id.sb_template_fast_slow,
                R.id.sb_template_height_stage,
                R.id.tv_game_bear,
                R.id.tv_game_shark,
                R.id.sb_record);
    }

    @Override
    protected void initData() {
        loadDrillProject();
        DeviceInfo deviceInfo = BleUtils.getInstance().getDeviceInfo();
        // When BleUtils has no device info, a fresh TbideviceParam is used, so every flag below
        // takes that class's defaults.
        DeviceFunctionApi.TbideviceParam tbideviceParam = deviceInfo == null ? new DeviceFunctionApi.TbideviceParam() : deviceInfo.getFunction();

        // The game bars use isShow for visibility and isSupport for text colour. The template bars
        // below pass the raw status ints to setBarTextColor.
        findViewById(R.id.tv_game_bear).setVisibility(tbideviceParam.isShow(tbideviceParam.statusJdswfkBear) ? View.VISIBLE : View.GONE);
        findViewById(R.id.tv_game_shark).setVisibility(tbideviceParam.isShow(tbideviceParam.statusJdswfkShark) ? View.VISIBLE : View.GONE);

        setBarTextColor(tbideviceParam.statusJdswfkK, R.id.sb_template_fast);
        setBarTextColor(tbideviceParam.statusJdswfkM, R.id.sb_template_slow);
        setBarTextColor(tbideviceParam.statusJdswfkKM, R.id.sb_template_fast_slow);
        setBarTextColor(tbideviceParam.statusJdswfkG, R.id.sb_template_height_stage);


        ((SettingBar) findViewById(R.id.tv_game_bear)).setLeftTextColor(tbideviceParam.isSupport(tbideviceParam.statusJdswfkBear) ?
                ContextCompat.getColor(getAttachActivity(), R.color.setting_bar_left_text_color) :
                ContextCompat.getColor(getAttachActivity(), R.color.text_disable_color));

        ((SettingBar) findViewById(R.id.tv_game_shark)).setLeftTextColor(tbideviceParam.isSupport(tbideviceParam.statusJdswfkShark) ?
                ContextCompat.getColor(getAttachActivity(), R.color.setting_bar_left_text_color) :
                ContextCompat.getColor(getAttachActivity(), R.color.text_disable_color));
    }

    @Override
    @SingleClick
    public void onClick(View view) {
        // The record bar skips the project check. It first refreshes the record count, then opens
        // the record screen.
        if (view.getId() == R.id.sb_record) {
            EasyHttp.post(this)
                    .api(new LoadRecordCountApi())
                    .request(new HttpCallback<HttpData<LoadRecordCountApi.Bean>>(this) {

                        @Override
                        public void onSucceed(HttpData<LoadRecordCountApi.Bean> result) {
                            // The count is stored on the application object rather than in this
                            // fragment, so later screens can read it from there.
                            AppApplication.getInstance().mRecordCountBean = result.getData();

                        }

                        @Override
                        public void onEnd(Call call) {
                            super.onEnd(call);
                            // onEnd runs when the request finishes, so the record screen opens
                            // whether or not onSucceed stored a new count.
                            MyUtils.startRecordYlswfkxl(getContext(), getDrillProjectCode());
                        }
                    });

            // This return keeps record clicks out of the project check and the drill switch.
            return;

        }

        // If the project has not loaded yet, the fragment sets mIsAutoStartDrill and reloads
        // instead of starting anything. Which bar was tapped is not stored here.
        if (mPdjxlProject == null) {
            this.mIsAutoStartDrill = true;
            loadDrillProject();
            return;
        }


        switch (view.getId()) {
            // Each template uses one code twice: as an int for mParam's project type id (for
            // example "3201" becomes 3201) and as the string given to clickStartDrill.
            case R.id.sb_template_fast:
                mParam.setTitle(getString(R.string.jdswfkxl_template_fast));
                mParam.setDrillName(StringUtils.getString(R.string.template_fast_mode));
                mParam.setProjectTypeId(Integer.parseInt("3201"));
                clickStartDrill("3201");
                break;
            case R.id.sb_template_slow:
                mParam.setTitle(getString(R.string.jdswfkxl_template_slow));
                mParam.setDrillName(StringUtils.getString(R.string.template_slow_mode));
                mParam.setProjectTypeId(Integer.parseInt("3202"));
                clickStartDrill("3202");
                break;
            case R.id.sb_template_fast_slow:
                mParam.setTitle(getString(R.string.jdswfkxl_template_fast_slow));
                mParam.setDrillName(StringUtils.getString(R.string.template_fast_slow_mode));
                mParam.setProjectTypeId(Integer.parseInt("3203"));
                clickStartDrill("3203");
                break;
            case R.id.sb_template_height_stage:
                mParam.setTitle(getString(R.string.jdswfkxl_template_height_stage));
                mParam.setDrillName(StringUtils.getString(R.string.template_height_mode));
                mParam.setProjectTypeId(Integer.parseInt("3204"));
                clickStartDrill("3204");
                break;

            // The game cases set no mParam fields, because startDrill builds their parameters from
            // scratch.
            case R.id.tv_game_shark:
                clickStartDrill("3205");
                break;
            case R.id.tv_game_bear:
                clickStartDrill("3206");
                break;
        }
    }

    @Override
    protected String getDrillProjectCode() {
        return "55555";
    }

    /**
     * Status -1 hides the bar. Status 1 shows it in the normal colour. Any other value, such as 0,
     * shows it in the disabled colour.
     */
    private void setBarTextColor(int status, int id) {
        SettingBar tv_template_fast = findViewById(id);
        tv_template_fast.setVisibility(status == -1 ? View.GONE : View.VISIBLE);
        tv_template_fast.setLeftTextColor(status == 1 ? ContextCompat.getColor(getAttachActivity(), R.color.setting_bar_left_text_color) : ContextCompat.getColor(getAttachActivity(), R.color.text_disable_color));
    }

    @Override
    protected void startDrill() {
        // Both guards make startDrill do nothing until a project is loaded and a code has been
        // selected.
        if (mPdjxlProject == null) {
            return;
        }
        if (mCurrentSelectDrillProjectCode == null) {
            return;
        }
        switch (mCurrentSelectDrillProjectCode) {
            case "3205":

                // The shark game starts in mode 1 with a fixed title and code, the loaded
                // project's kind, type id 3205 and four zero longs.
                SharkGameActivity.start(getContext(), 1, new BaseDrillParam(false, 0, 0, "肌电鲨鱼游戏训练",
                        "348115990384476160", String.valueOf(mPdjxlProject.tbaprojectKind), Integer.parseInt("3205"),
                        0L, 0L, 0L, 0L));

                break;

            case "3206":

                // The bear game follows the same pattern, but starts in mode 3 with its own title,
                // code and type id 3206.
                BearGameActivity.start(getContext(), 3, new BaseDrillParam(false, 0, 0, "肌电水果游戏训练",
                        "348116109808893952", String.valueOf(mPdjxlProject.tbaprojectKind), Integer.parseInt("3206"),
                        0L, 0L, 0L, 0L));
                break;

            default:

                // Any other code is a template drill. Its name comes from mParam, which was set by
                // the template click that selected this code.
                ProjectBean projectBean = new ProjectBean();
                projectBean.setProjectCode(String.valueOf(mPdjxlProject.tbaprojectCode));
                projectBean.setProjectName(mParam.getDrillName());
                projectBean.setTbaprojectParam(mPdjxlProject.tbaprojectParam);

                // EMGDrillActivity opens only when the illustrate screen returns RESULT_OK. A
                // cancel or back press leaves mParam only partly filled and starts nothing.
                startActivityForResult(TrainIllustrateActivity.startIntent(getContext(), mPdjxlProject.tbaprojectTypeid, projectBean, mParam.getDrillName()), (resultCode, data) -> {
                    if (resultCode != Activity.RESULT_OK) {
                        return;
                    }
                    // These fields are filled only here, after confirmation, so they always
                    // reflect the project loaded at that moment.
                    mParam.setProjectCode(String.valueOf(mPdjxlProject.tbaprojectCode));
                    mParam.setProjectKind(mPdjxlProject.tbaprojectKind);
                    mParam.setDrillType(1);
                    EMGDrillActivity.start(getContext(), mParam);
                });
        }


    }
}
