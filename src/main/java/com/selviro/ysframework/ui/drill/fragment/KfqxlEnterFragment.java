/*
 * Entry screen for rehabilitation-device training. Every bar except the record bar first calls
 * KfqHttpUtils.login and continues only when the callback reports a userId above zero. Stage mode
 * reads the saved stage setting: it opens the stage drill directly when a project code exists, and
 * otherwise asks for one through SelectKfqStageDialog. The stage-setting bar always opens that
 * dialog, preset with the current code. The dialog saves the choice and then either starts the
 * drill or shows a toast.
 */
package com.selviro.ysframework.ui.drill.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.StringUtils;
import com.hjq.widget.layout.SettingBar;
import com.selviro.ysframework.R;
import com.selviro.ysframework.aop.SingleClick;
import com.selviro.ysframework.http.kfq.KfqHttpUtils;
import com.selviro.ysframework.other.DialogUtils;
import com.selviro.ysframework.ui.common.dialog.SelectKfqStageDialog;
import com.selviro.ysframework.ui.drill.activity.KfqxlFreeEnterActivity;
import com.selviro.ysframework.ui.drill.activity.KfqxlSceneEnterActivity;
import com.selviro.ysframework.ui.drill.activity.KfqxlShareActivity;
import com.selviro.ysframework.ui.drill.activity.KfqxlStageEnterActivity;
import com.selviro.ysframework.ui.drill.base.BaseNormalDrillEnterFragment;
import com.selviro.ysframework.ui.record.activity.RecordActivity;

/**
 * 康复器训练入口界面
 */
public final class KfqxlEnterFragment extends BaseNormalDrillEnterFragment {


    /**
     * Unlike the fruit-frenzy screen, getDrillProjectCode here returns the "code" argument rather
     * than the "type".
     */
    public static KfqxlEnterFragment newInstance() {
        KfqxlEnterFragment fragment = new KfqxlEnterFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", "11111");
        bundle.putString("code", "374946586196705280");
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getChildLayoutId() {
        return R.layout.kfqxl_enter_fragment;
    }

    @Override
    protected void initView() {
        super.initView();
        setOnClickListener(
                R.id.sb_stage_drill_mode,
                R.id.sb_free_drill_mode,
                R.id.sb_scene_drill_mode,
                R.id.sb_stage_setting,
                R.id.sb_share_have_gift,
                R.id.sb_record
        );
    }

    @Override
    protected void initData() {
        // Only the project is loaded. This screen reads no device flags.
        loadDrillProject();
    }

    @Override
    @SingleClick
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.sb_stage_drill_mode:
                // The empty if branch means any userId of zero or below stops the flow before the
                // stage setting is read.
                KfqHttpUtils.login(getAttachActivity(), userId -> {
                    if (userId > 0) {
                    } else {
                        return;
                    }
                    KfqHttpUtils.readStageSetting(getAttachActivity(), api -> {
                        // An empty project code means no stage is saved. The dialog opens in
                        // to-drill mode with nothing preselected. Otherwise the stage drill starts
                        // with code "3001" and the saved setting.
                        if (TextUtils.isEmpty(api.getProjectcode())) {
                            showSelectKfqStageDialog(true, "");
                        } else {
                            KfqxlStageEnterActivity.start(getContext(), "3001", api);
                        }
                    });
                });
                break;

            case R.id.sb_stage_setting:
                KfqHttpUtils.login(getAttachActivity(), userId -> {
                    if (userId > 0) {
                    } else {
                        return;
                    }
                    KfqHttpUtils.readStageSetting(getAttachActivity(), api -> {
                        // Setting mode passes false, so saving shows a toast instead of starting a
                        // drill. The current code, possibly empty, is handed to the dialog as its
                        // preset.
                        showSelectKfqStageDialog(false, api.getProjectcode());
                    });
                });
                break;

            case R.id.sb_free_drill_mode:
                checkLoginStart(KfqxlFreeEnterActivity.class);
                break;
            case R.id.sb_scene_drill_mode:
                checkLoginStart(KfqxlSceneEnterActivity.class);
                break;
            case R.id.sb_share_have_gift:
                checkLoginStart(KfqxlShareActivity.class);
                break;
            case R.id.sb_record:
                // Records open without a login check, using code "22222" and a null last argument.
                RecordActivity.start(getContext(), StringUtils.getString(R.string.kfqxl_record), "22222", null);
                break;
        }
    }

    /**
     * isToDrill decides what a successful save does: start the stage drill, or show a confirmation
     * toast. When the dialog reports isDeleteSetting, the user must confirm first. Cancel and then
     * save are nested in each other's callbacks, so the save begins only after the cancel has
     * called back.
     */
    private void showSelectKfqStageDialog(boolean isToDrill, String stageId) {
        new SelectKfqStageDialog.Builder(getContext())
                .setData(stageId)
                .setListener((dialog, projectcode_training, isDeleteSetting) -> {
                    if (isDeleteSetting) {
                        DialogUtils.showConfirm(getContext(), R.string.kfqxl_stage_select_hint, dialog1 -> {
                            KfqHttpUtils.cancelStageSetting(getAttachActivity(), api -> {
                                KfqHttpUtils.saveStageSetting(getAttachActivity(), projectcode_training, api1 -> {
                                    if (isToDrill) {
                                        KfqxlStageEnterActivity.start(getContext(), "3001", api1);
                                    } else {
                                        toast(R.string.kfqxl_save_stage_ok);
                                    }
                                });
                            });
                        });
                    } else {
                        KfqHttpUtils.saveStageSetting(getAttachActivity(), projectcode_training, api -> {
                            if (isToDrill) {
                                KfqxlStageEnterActivity.start(getContext(), "3001", api);
                            } else {
                                toast(R.string.kfqxl_save_stage_ok);
                            }
                        });
                    }
                }).show();

    }

    /**
     * Starts the given activity only for a userId above zero. Any other result does nothing.
     */
    private void checkLoginStart(Class<? extends Activity> clazz) {
        KfqHttpUtils.login(getAttachActivity(), userId -> {
            if (userId > 0) {
                startActivity(clazz);
            }
        });
    }

    /**
     * Status -1 hides the bar, status 1 gives the normal text colour, and any other value gives
     * the disabled colour.
     */
    private void setBarTextColor(int status, int id) {
        SettingBar tv_template_fast = findViewById(id);
        tv_template_fast.setVisibility(status == -1 ? View.GONE : View.VISIBLE);
        tv_template_fast.setLeftTextColor(status == 1 ?
                ContextCompat.getColor(getAttachActivity(), R.color.setting_bar_left_text_color) :
                ContextCompat.getColor(getAttachActivity(), R.color.text_disable_color));
    }

    @Override
    protected String getDrillProjectCode() {
        return "374946586196705280";
    }

    @Override
    protected void startDrill() {

    }
}
