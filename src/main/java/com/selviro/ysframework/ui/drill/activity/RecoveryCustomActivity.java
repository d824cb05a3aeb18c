/*
 * Editor for custom recovery projects, built on the shared template layout with the slow and fast
 * muscle parts hidden. One form serves both new and edited projects. Tapping a row copies its name
 * and first parameter set into mName and mParam; tapping the same row again returns to a new
 * project. Value pickers write straight into mParam. Saving posts the name, drill type, mode id
 * and the parameters as a one-element JSON list, with code 0 for a new project. Save and delete
 * both set RESULT_OK, reset the form and reload the list.
 */
package com.selviro.ysframework.ui.drill.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.StringUtils;
import com.hjq.base.BaseActivity;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.selviro.ysframework.R;
import com.selviro.ysframework.aop.SingleClick;
import com.selviro.ysframework.app.AppActivity;
import com.selviro.ysframework.app.AppAdapter;
import com.selviro.ysframework.bean.ProjectParamBean;
import com.selviro.ysframework.databinding.ItemRecoveryCustomBinding;
import com.selviro.ysframework.databinding.TemplateActivityBinding;
import com.selviro.ysframework.http.api.DeleteDrillProjectApi;
import com.selviro.ysframework.http.api.LoadDrillProjectListApi;
import com.selviro.ysframework.http.api.SaveDrillProjectApi;
import com.selviro.ysframework.http.model.HttpData;
import com.selviro.ysframework.other.DialogUtils;
import com.selviro.ysframework.ui.common.dialog.InputDialog;
import com.selviro.ysframework.ui.common.dialog.Select1Dialog;
import com.selviro.ysframework.widget.TemplateItemView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 自定义康复项目：新建、编辑（点选列表项）、删除（标题栏右侧），有改动时返回 RESULT_OK
 */
public final class RecoveryCustomActivity extends AppActivity {

    private TemplateActivityBinding mBinding;
    private CustomAdapter mAdapter;
    /**
     * Drill type from the "type" extra; sent with both the list load and the save.
     */
    private String mDrillType;
    /**
     * Mode id from the "mode" extra; copied into mParam.modeid and also sent as a string on save.
     */
    private int mModeId;
    /** 正在编辑的项目，null 为新建 */
    private LoadDrillProjectListApi.Bean mEditProject;
    /**
     * Name shown in the name row; null or empty blocks saving.
     */
    private String mName;
    /**
     * Parameters being edited; assigned by resetForm in initData and replaced on each row click,
     * so pickers always have a bean to write to.
     */
    private ProjectParamBean mParam;

    /**
     * Opened for a result: once anything is saved or deleted the result stays RESULT_OK, even if
     * the user later backs out.
     */
    public static void start(AppActivity activity, String drillType, int modeId, BaseActivity.OnActivityCallback callback) {
        Intent intent = new Intent(activity, RecoveryCustomActivity.class);
        intent.putExtra("type", drillType);
        intent.putExtra("mode", modeId);
        activity.startActivityForResult(intent, callback);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.template_activity;
    }

    @Override
    protected void initView() {
        mBinding = TemplateActivityBinding.bind(getContentView().getChildAt(0));
        // The slow and fast sections are hidden and the tmpJdcfLl parameter block is shown, so
        // only the five parameter rows remain editable.
        mBinding.layoutSlow.setVisibility(View.GONE);
        mBinding.layoutFast.setVisibility(View.GONE);
        // 快慢肌汇总块没有 id，经由其中的文本找到
        ((View) mBinding.tvItemSlowAmplitude.getParent().getParent()).setVisibility(View.GONE);
        mBinding.tmpJdcfLl.setVisibility(View.VISIBLE);
        setTitle(R.string.recovery_custom_project);

        mAdapter = new CustomAdapter(this);
        mAdapter.setOnItemClickListener((recyclerView, itemView, position) -> {
            LoadDrillProjectListApi.Bean project = mAdapter.getItem(position);
            // Compared by reference, so tapping the row being edited leaves edit mode; after a
            // reload the beans are new objects and no old selection matches.
            if (project == mEditProject) {
                resetForm();
                return;
            }
            mEditProject = project;
            mName = project.tbaprojectDesc;
            List<ProjectParamBean> params = project.getParamBean();
            // Copies the first parameter set through a JSON round trip, so picker edits touch only
            // the copy and the row keeps its saved values until a save succeeds. A project without
            // parameters starts from an empty bean with the rows shown blank.
            mParam = params.isEmpty() ? new ProjectParamBean() : GsonUtils.fromJson(GsonUtils.toJson(params.get(0)), ProjectParamBean.class);
            showForm(!params.isEmpty());
        });
        mBinding.recyclerView.setAdapter(mAdapter);

        setOnClickListener(mBinding.editName, mBinding.tmpRepeatRate, mBinding.tmpPulseWidth, mBinding.tmpQuickenTime,
                mBinding.tmpRunTime, mBinding.tmpRestTime, mBinding.btnSave);
    }

    @Override
    protected void initData() {
        mDrillType = getString("type");
        mModeId = getInt("mode");
        // Resets before loading, so mParam exists before any picker can write to it.
        resetForm();
        loadProjectList();
    }

    private void loadProjectList() {
        EasyHttp.post(this)
                .api(new LoadDrillProjectListApi(mDrillType, "", ""))
                .request(new HttpCallback<HttpData<List<LoadDrillProjectListApi.Bean>>>(this) {
                    @Override
                    public void onSucceed(HttpData<List<LoadDrillProjectListApi.Bean>> data) {
                        List<LoadDrillProjectListApi.Bean> list = new ArrayList<>();
                        // 与项目列表相同：第一个之后的非固定项目为自定义项目
                        for (int i = 1; data.getData() != null && i < data.getData().size(); i++) {
                            if (data.getData().get(i).isCustom()) {
                                list.add(data.getData().get(i));
                            }
                        }
                        mAdapter.setData(list);
                    }
                });
    }

    private void resetForm() {
        mEditProject = null;
        mName = null;
        mParam = new ProjectParamBean();
        // Blanks every parameter row and, since mEditProject is now null, removes the delete
        // button from the title bar.
        showForm(false);
    }

    private void showForm(boolean filled) {
        mBinding.editName.setContent(mName);
        // When not filled, each row gets null content, which saveProject treats as missing; a new
        // project therefore needs every value picked once. uptime is cast to int for display, so a
        // value of 2.5 would show as "2s".
        mBinding.tmpRepeatRate.setContent(filled ? mParam.freq + "Hz" : null);
        mBinding.tmpPulseWidth.setContent(filled ? mParam.pulsewidth + "μs" : null);
        mBinding.tmpQuickenTime.setContent(filled ? (int) mParam.uptime + "s" : null);
        mBinding.tmpRunTime.setContent(filled ? mParam.ontime + "s" : null);
        mBinding.tmpRestTime.setContent(filled ? mParam.offtime + "s" : null);
        // The right-title delete action exists only while a project is being edited.
        setRightTitle(mEditProject == null ? null : getString(R.string.delete));
    }

    @Override
    public void onRightClick(View view) {
        // Nothing to delete in new-project mode.
        if (mEditProject == null) {
            return;
        }
        // mEditProject is read when the delete is confirmed, not when the dialog opens.
        DialogUtils.showConfirm(this, getString(R.string.delete_s, mEditProject.tbaprojectDesc), dialog ->
                EasyHttp.post(this)
                        .api(new DeleteDrillProjectApi(mEditProject.tbaprojectCode))
                        .request(new HttpCallback<HttpData<Void>>(this) {
                            @Override
                            public void onSucceed(HttpData<Void> data) {
                                toast(R.string.delete_ok);
                                setResult(Activity.RESULT_OK);
                                resetForm();
                                loadProjectList();
                            }
                        }));
    }

    @SingleClick
    @Override
    public void onClick(View view) {
        if (view == mBinding.editName) {
            new InputDialog.Builder(this)
                    .setTitle(mBinding.editName.getName())
                    .setHint(R.string.input_name)
                    .setInputMaxLength(10)
                    .setListener((dialog, content) -> {
                        // Empty input is ignored and the previous name is kept; the input is
                        // capped at 10 characters.
                        if (!TextUtils.isEmpty(content)) {
                            mName = content;
                            mBinding.editName.setContent(content);
                        }
                    })
                    .setText(R.id.tv_input_message, mName)
                    .show();
        } else if (view == mBinding.tmpRepeatRate) {
            showSelect(mBinding.tmpRepeatRate, 1, 100, 1, "Hz");
        } else if (view == mBinding.tmpPulseWidth) {
            // Pulse width runs from 50 to 450 in steps of 10, giving 41 choices: 50, 60, …, 450.
            showSelect(mBinding.tmpPulseWidth, 50, 450, 10, "μs");
        } else if (view == mBinding.tmpQuickenTime) {
            showSelect(mBinding.tmpQuickenTime, 0, 9, 1, "s");
        } else if (view == mBinding.tmpRunTime) {
            showSelect(mBinding.tmpRunTime, 1, 99, 1, "s");
        } else if (view == mBinding.tmpRestTime) {
            showSelect(mBinding.tmpRestTime, 0, 99, 1, "s");
        } else if (view == mBinding.btnSave) {
            saveProject();
        }
    }

    private void showSelect(TemplateItemView view, int from, int to, int step, String unit) {
        List<String> list = new ArrayList<>();
        // The options are decimal strings; the chosen value is recovered by parsing the picked
        // string rather than by index arithmetic.
        for (int i = from; i <= to; i += step) {
            list.add(String.valueOf(i));
        }
        new Select1Dialog.Builder(this)
                .setTitle(view.getName())
                .setData(list)
                .setListener((dialog, position) -> {
                    int value = Integer.parseInt(list.get(position));
                    view.setContent(value + unit);
                    // Any view other than the first four falls through to offtime, so only the
                    // five parameter rows may call this; the unit is used only for the displayed
                    // text.
                    if (view == mBinding.tmpRepeatRate) {
                        mParam.freq = value;
                    } else if (view == mBinding.tmpPulseWidth) {
                        mParam.pulsewidth = value;
                    } else if (view == mBinding.tmpQuickenTime) {
                        mParam.uptime = value;
                    } else if (view == mBinding.tmpRunTime) {
                        mParam.ontime = value;
                    } else {
                        mParam.offtime = value;
                    }
                })
                .show();
    }

    private void saveProject() {
        // The name is checked first, then every row must show content; the row contents, not the
        // mParam fields, decide whether a value was picked.
        if (TextUtils.isEmpty(mName)) {
            toast(R.string.input_name);
            return;
        }
        for (TemplateItemView item : new TemplateItemView[]{mBinding.tmpRepeatRate, mBinding.tmpPulseWidth,
                mBinding.tmpQuickenTime, mBinding.tmpRunTime, mBinding.tmpRestTime}) {
            if (TextUtils.isEmpty(item.getContent())) {
                toast(R.string.recovery_custom_param_hint);
                return;
            }
        }
        // modeid is set at save time, so an edited project is stored under the current mode as
        // well.
        mParam.modeid = mModeId;
        EasyHttp.post(this)
                .api(new SaveDrillProjectApi(mEditProject == null ? 0 : mEditProject.tbaprojectCode, mName, mDrillType,
                        true, String.valueOf(mModeId), GsonUtils.toJson(Collections.singletonList(mParam))))
                .request(new HttpCallback<HttpData<Void>>(this) {
                    @Override
                    public void onSucceed(HttpData<Void> data) {
                        toast(R.string.save_ok);
                        // The result is set before the form resets and stays in place until the
                        // activity finishes.
                        setResult(Activity.RESULT_OK);
                        resetForm();
                        loadProjectList();
                    }
                });
    }

    /**
     * Each row shows only the project's first parameter set, or an empty bean when it has none.
     */
    private static final class CustomAdapter extends AppAdapter<LoadDrillProjectListApi.Bean> {

        CustomAdapter(Context context) {
            super(context);
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ViewHolder();
        }

        private final class ViewHolder extends AppAdapter<LoadDrillProjectListApi.Bean>.ViewHolder {

            private final ItemRecoveryCustomBinding mItem;

            ViewHolder() {
                super(R.layout.item_recovery_custom);
                mItem = ItemRecoveryCustomBinding.bind(getItemView());
            }

            @Override
            public void onBindView(int position) {
                LoadDrillProjectListApi.Bean project = getItem(position);
                List<ProjectParamBean> params = project.getParamBean();
                ProjectParamBean param = params.isEmpty() ? new ProjectParamBean() : params.get(0);
                mItem.sutomName.setText(project.tbaprojectDesc);
                mItem.sutomFrequency.setText(StringUtils.getString(R.string.period_record_frequency, String.valueOf(param.freq)));
                mItem.sutomWidth.setText(StringUtils.getString(R.string.period_record_pulse_width, param.pulsewidth));
                // uptime is truncated to int here, the same way the form displays it.
                mItem.sutomWaveTime.setText(StringUtils.getString(R.string.period_record_wave_time, (int) param.uptime));
                mItem.sutomRunTime.setText(StringUtils.getString(R.string.period_record_run_time, param.ontime));
                mItem.sutomRestTime.setText(StringUtils.getString(R.string.period_record_rest_time, param.offtime));
            }
        }
    }
}
