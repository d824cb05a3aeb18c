/*
 * Lets the user manage saved period parameter projects on a server: it lists them, edits one, and
 * saves or deletes it. loadProjectList fills mList, and the RecyclerView adapter draws the rows
 * from it. Selecting a row copies that item into the working bean mParamBean, and showData redraws
 * every setting row from that bean. Each picker or input dialog writes one field of mParamBean and
 * updates its own row. After a successful save or delete the selection state and the bean are
 * reset and RESULT_OK is set for the caller.
 */
package com.selviro.ysframework.ui.drill.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.StringUtils;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.hjq.base.BaseActivity;
import com.hjq.base.BaseDialog;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.widget.layout.SettingBar;
import com.selviro.ysframework.R;
import com.selviro.ysframework.aop.SingleClick;
import com.selviro.ysframework.app.AppActivity;
import com.selviro.ysframework.bean.DeviceInfo;
import com.selviro.ysframework.bean.PeriodParamBean;
import com.selviro.ysframework.http.api.CheckTextApi;
import com.selviro.ysframework.http.api.DeviceFunctionApi;
import com.selviro.ysframework.http.kfq.api.TjyProjectDeleteApi;
import com.selviro.ysframework.http.kfq.api.TjyProjectListApi;
import com.selviro.ysframework.http.kfq.api.TjyProjectSaveApi;
import com.selviro.ysframework.http.model.HttpData;
import com.selviro.ysframework.other.BleUtils;
import com.selviro.ysframework.other.DialogUtils;
import com.selviro.ysframework.ui.common.dialog.InputDialog;
import com.selviro.ysframework.ui.common.dialog.Select1Dialog;
import com.selviro.ysframework.ui.drill.adapter.PeriodParamSettingAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * initView binds the views and creates mAdapter, which initData and the callbacks below then use,
 * so it must run first.
 */
public class PeriodParamSettingActivity extends AppActivity {
    SettingBar mEditName;
    private SettingBar paramFunction;
    private SettingBar paramSquare;
    private SettingBar paramFrequency;
    private SettingBar paramWidth;
    private SettingBar paramWaveTime;
    private SettingBar paramRunTime;
    private SettingBar paramRestTime;

    private RecyclerView mRecycler;

    /**
     * Opens the screen for a result: the callback sees RESULT_OK after any successful save or
     * delete during the visit.
     */
    public static void start(AppActivity activity, BaseActivity.OnActivityCallback callback) {
        activity.startActivityForResult(new Intent(activity, PeriodParamSettingActivity.class), callback);
    }

    /**
     * The index in this array is the value stored in funType, and showData indexes it directly.
     * The strings are resolved once, when the class is initialised.
     */
    private static final String[] ARR_FUN = new String[]{
            StringUtils.getString(R.string.period_low_mode),
            StringUtils.getString(R.string.period_low_tepidity_mode),
            StringUtils.getString(R.string.period_low_tepidity_pro_mode)
    };

    /**
     * Index 0 or 1 here is the value stored in squareType.
     */
    private static final String[] ARR_SQUARE = new String[]{StringUtils.getString(R.string.period_double_wave), StringUtils.getString(R.string.period_single_wave)};

    /**
     * Each builder is created on the first click of its row and reused afterwards, so its option
     * list is fixed from that first opening.
     */
    private Select1Dialog.Builder mDialogFun = null;
    private Select1Dialog.Builder mDialogSquare = null;
    private Select1Dialog.Builder mDialogFrequency = null;
    private Select1Dialog.Builder mDialogWidth = null;
    private Select1Dialog.Builder mDialogWaveTime = null;
    private Select1Dialog.Builder mDialogRunTime = null;
    private Select1Dialog.Builder mDialogRestTime = null;
    private InputDialog.Builder nameDialog = null;
    private PeriodParamSettingAdapter mAdapter = null;

    /**
     * Index in mList of the selected project, or -1 when none is selected; onRightClick uses it to
     * pick the project to delete.
     */
    private int mPosition = -1;
    /**
     * The one working copy that every dialog writes into and showData reads; selecting a row fills
     * it through copy(item) instead of pointing it at the list item.
     */
    final PeriodParamBean mParamBean = new PeriodParamBean();
    private final List<PeriodParamBean> mList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_period_param_setting;
    }

    @Override
    protected void initView() {
        mEditName = findViewById(R.id.edit_name);
        paramFunction = findViewById(R.id.paramFunction);
        paramSquare = findViewById(R.id.paramSquare);
        paramFrequency = findViewById(R.id.paramFrequency);
        paramWidth = findViewById(R.id.paramWidth);
        paramWaveTime = findViewById(R.id.paramWaveTime);
        paramRunTime = findViewById(R.id.paramRunTime);
        paramRestTime = findViewById(R.id.paramRestTime);

        mRecycler = findViewById(R.id.recyclerView);
        // The adapter shares mList, so every change to the list below is followed by a notify
        // call.
        mRecycler.setAdapter(mAdapter = new PeriodParamSettingAdapter(mContext, mList));

        // All setting rows and the save button go to the one onClick method, which tells them
        // apart by view.
        setOnClickListener(mEditName,
                paramFunction, paramSquare, paramFrequency, paramWidth, paramWaveTime, paramRunTime, paramRestTime
        );
        setOnClickListener(R.id.btnSave);
    }

    /**
     * Last row that was clicked, kept so it can be unselected when another row is clicked; unlike
     * mPosition it is not reset when a row is toggled off.
     */
    private int mLastSelectedPosition = -1;

    @Override
    protected void initData() {
        loadProjectList();

        mAdapter.setOnItemClickListener((position, item) -> {
            // Only one row stays selected. Example: with row 2 selected, a click on row 5 clears
            // row 2 and then selects row 5; a second click on row 5 unselects it.
            if (mLastSelectedPosition != -1 && mLastSelectedPosition != position) {
                //先取消上一个
                mList.get(mLastSelectedPosition).isSelected = false;
                mAdapter.notifyItemChanged(mLastSelectedPosition);
            }
            item.isSelected = !item.isSelected;
            mAdapter.notifyItemChanged(position);

            mLastSelectedPosition = position;

            // A selected row shows the delete action in the title bar and loads its values into
            // the form. Unselecting hides the action and resets the form to the values of a fresh
            // PeriodParamBean.
            if (item.isSelected) {
                this.mPosition = position;
                setRightTitle(R.string.delete);
                mParamBean.copy(item);
                showData();
            } else {
                this.mPosition = -1;
                setRightTitle(null);
                mParamBean.copy(new PeriodParamBean());
                showData();
            }
        });
    }

    @Override
    public void onRightClick(View view) {
        // The delete action is shown only while a row is selected, so mPosition is expected to be
        // a valid index here; it is read again when the request is built after confirmation.
        DialogUtils.showConfirm(mContext, getString(R.string.delete_s, mList.get(mPosition).name), dialog -> {
            EasyHttp.post(this)
                    .api(new TjyProjectDeleteApi(mList.get(mPosition).projectcode))
                    .request(new HttpCallback<Object>(this) {
                        @Override
                        public void onSucceed(Object data) {
                            toast(R.string.delete_ok);
                            // Both selection trackers are reset after the removal because the
                            // indices of the later rows have shifted.
                            if (mPosition != -1)
                                mList.remove(mPosition);
                            mAdapter.notifyDataSetChanged();

                            mPosition = -1;
                            mLastSelectedPosition = -1;
                            setRightTitle(null);
                            mParamBean.copy(new PeriodParamBean());
                            showData();
                            setResult(Activity.RESULT_OK);
                        }

                        @Override
                        public void onFail(Exception e) {
                            toast("删除失败：" + e.getMessage());
                        }
                    });
        });
    }

    @SingleClick
    @Override
    public void onClick(View view) {
        if (view == mEditName) {
            // Auto dismiss is off, so empty input leaves the dialog open. A non-empty name of at
            // most 5 characters is applied only after CheckTextApi succeeds.
            if (nameDialog == null)
                nameDialog = new InputDialog.Builder(this)
                        .setTitle(mEditName.getLeftText()).setHint(R.string.input_name).setInputMaxLength(5)
                        .setAutoDismiss(false)
                        .setListener(new InputDialog.OnListener() {
                            @Override
                            public void onConfirm(BaseDialog dialog, String content) {
                                if (!TextUtils.isEmpty(content)) {
                                    dialog.dismiss();

                                    EasyHttp.post(PeriodParamSettingActivity.this)
                                            .api(new CheckTextApi(content))
                                            .request(new HttpCallback<HttpData<Void>>(PeriodParamSettingActivity.this) {
                                                @Override
                                                public void onSucceed(HttpData<Void> result) {
                                                    mEditName.setRightText(content);
                                                    mParamBean.name = content;
                                                }
                                            });
                                }
                            }

                            @Override
                            public void onCancel(BaseDialog dialog) {
                                dialog.dismiss();
                            }

                        });
            // The dialog is reused, so the current name is set again before each show.
            nameDialog.setText(R.id.tv_input_message, mParamBean.name)
                    .show();
        } else if (view == paramFunction) {
            if (mDialogFun == null) {
                final List<String> list = new ArrayList<>();

                // Without a connected device a default TbideviceParam decides isHot.
                DeviceInfo deviceInfo = BleUtils.getInstance().getDeviceInfo();

                // A device that supports it gets all three modes, otherwise only the first. The
                // shorter list starts with the same entry, so a picked position still maps
                // straight into ARR_FUN.
                if ((null != deviceInfo ? deviceInfo.getFunction() : new DeviceFunctionApi.TbideviceParam()).isHot()) {
                    list.addAll(Arrays.asList(ARR_FUN));
                } else {
                    list.add(ARR_FUN[0]);
                }

                mDialogFun = new Select1Dialog.Builder(mContext).setData(list)
                        .setListener((dialog, position) -> {
                            mParamBean.funType = position;
                            ((SettingBar) view).setRightText(ARR_FUN[position]);
                        });
            }
            mDialogFun.show();
        } else if (view == paramSquare) {
            if (mDialogSquare == null) {
                mDialogSquare = new Select1Dialog.Builder(mContext).setData(Arrays.asList(ARR_SQUARE))
                        .setListener((dialog, position) -> {
                            mParamBean.squareType = position;
                            ((SettingBar) view).setRightText(ARR_SQUARE[position]);
                        });
            }
            mDialogSquare.show();
        } else if (view == paramFrequency) {
            if (mDialogFrequency == null) {
                final List<String> list = new ArrayList<>();
                // The list is "2.5" followed by 3 to 120, which is 119 entries.
                list.add("2.5");
                for (int i = 3; i <= 120; i++) {
                    list.add(String.valueOf(i));
                }

                mDialogFrequency = new Select1Dialog.Builder(mContext).setData(list)
                        .setListener((dialog, position) -> {
                            // Frequency is stored in tenths of a hertz: "2.5" becomes 25 and "60"
                            // becomes 600. showData divides by 10.0, so these show as "2.5Hz" and
                            // "60.0Hz".
                            mParamBean.frequency = (int) (Float.parseFloat(list.get(position)) * 10);
                            ((SettingBar) view).setRightText(list.get(position) + "Hz");
                        });
            }

            mDialogFrequency.show();
        } else if (view == paramWidth) {
            if (mDialogWidth == null) {
                final List<String> list = new ArrayList<>();
                // Pulse widths run from 100 to 330 in steps of 10, which is 24 entries; "300" is
                // preselected.
                for (int i = 100; i <= 330; i += 10) {
                    list.add(String.valueOf(i));
                }

                mDialogWidth = new Select1Dialog.Builder(mContext).setData(list)
                        .setDefault("300")
                        .setListener((dialog, position) -> {
                            // The width is stored divided by 10: "300" becomes 30 and is shown
                            // again as 30 * 10 = "300μs".
                            mParamBean.pulseWidth = Integer.parseInt(list.get(position)) / 10;
                            ((SettingBar) view).setRightText(mParamBean.pulseWidth * 10 + "μs");
                        });
            }

            mDialogWidth.show();
        } else if (view == paramWaveTime) {
            if (mDialogWaveTime == null) {
                final List<String> list = new ArrayList<>();
                // Wave time is offered in whole seconds from 0 to 9.
                for (int i = 0; i <= 9; i++) {
                    list.add(String.valueOf(i));
                }

                mDialogWaveTime = new Select1Dialog.Builder(mContext).setData(list)
                        .setListener((dialog, position) -> {
                            mParamBean.waveTime = Integer.parseInt(list.get(position));
                            ((SettingBar) view).setRightText(mParamBean.waveTime + "s");
                        });
            }

            mDialogWaveTime.show();
        } else if (view == paramRunTime) {
            if (mDialogRunTime == null) {
                final List<String> list = new ArrayList<>();
                for (int i = 0; i <= 99; i++) {
                    list.add(String.valueOf(i));
                }

                // "99" is only preselected in the picker; the bean changes only when the user
                // confirms a choice.
                mDialogRunTime = new Select1Dialog.Builder(mContext).setData(list)
                        .setDefault("99")
                        .setListener((dialog, position) -> {
                            mParamBean.runTime = Integer.parseInt(list.get(position));
                            ((SettingBar) view).setRightText(mParamBean.runTime + "s");
                        });
            }

            mDialogRunTime.show();
        } else if (view == paramRestTime) {
            if (mDialogRestTime == null) {
                final List<String> list = new ArrayList<>();
                for (int i = 0; i <= 99; i++) {
                    list.add(String.valueOf(i));
                }

                mDialogRestTime = new Select1Dialog.Builder(mContext).setData(list)
                        .setListener((dialog, position) -> {
                            mParamBean.restTime = Integer.parseInt(list.get(position));
                            ((SettingBar) view).setRightText(mParamBean.restTime + "s");
                        });
            }

            mDialogRestTime.show();
        } else if (view.getId() == R.id.btnSave) {
            // A name is required before saving; without one the request is not sent.
            if (TextUtils.isEmpty(mParamBean.name)) {
                toast(R.string.input_name);
                return;
            }

            // Only fields marked with @Expose go into the JSON. The project code and name are also
            // passed to TjyProjectSaveApi as separate arguments.
            Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().setPrettyPrinting().create();

            EasyHttp.post(this)
                    .api(new TjyProjectSaveApi(
                            mParamBean.projectcode,
                            mParamBean.name,
                            gson.toJson(mParamBean))
                    )
                    .request(new HttpCallback<Object>(this) {
                        @Override
                        public void onSucceed(Object data) {
                            // After saving, the form and selection are reset and the list is
                            // fetched again from the server rather than patched locally.
                            toast(R.string.save_ok);
                            mPosition = -1;
                            mLastSelectedPosition = -1;
                            setRightTitle(null);
                            mParamBean.copy(new PeriodParamBean());
                            showData();

                            setResult(Activity.RESULT_OK);

                            loadProjectList();
                        }

                        @Override
                        public void onFail(Exception e) {
                            toast("保存失败：" + e.getMessage());
                        }
                    });
        }
    }

    final void loadProjectList() {
        // The request is asynchronous. On success it replaces the whole of mList, and on failure
        // the current list is left as it was.
        EasyHttp.post(this)
                .api(new TjyProjectListApi("0"))
                .request(new HttpCallback<TjyProjectListApi.Bean>(this) {
                    @Override
                    public void onSucceed(TjyProjectListApi.Bean data) {
                        mList.clear();
                        for (TjyProjectListApi.DataBean dataBean : data.data) {
                            // Each entry's parameters come from getParamBean, and then its name
                            // and project code are overwritten with the server's projectdesc and
                            // projectcode.
                            PeriodParamBean n = dataBean.getParamBean();
                            n.name = dataBean.projectdesc;
                            n.projectcode = dataBean.projectcode;

                            mList.add(n);
                        }
                        mAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onFail(Exception e) {
                        toast("加载失败：" + e.getMessage());
                    }
                });
    }

    final void showData() {
        // Redraws every row from mParamBean. funType must be 0 to 2 and squareType 0 or 1, or the
        // array lookups throw. Frequency and pulse width are shown in the scaled forms the pickers
        // store.
        mEditName.setRightText(mParamBean.name);
        paramFunction.setRightText(ARR_FUN[mParamBean.funType]);
        paramSquare.setRightText(ARR_SQUARE[mParamBean.squareType]);
        paramFrequency.setRightText(mParamBean.frequency / 10.0 + "Hz");
        paramWidth.setRightText(mParamBean.pulseWidth * 10 + "μs");
        paramWaveTime.setRightText(mParamBean.waveTime + "s");
        paramRunTime.setRightText(mParamBean.runTime + "s");
        paramRestTime.setRightText(mParamBean.restTime + "s");
    }
}
