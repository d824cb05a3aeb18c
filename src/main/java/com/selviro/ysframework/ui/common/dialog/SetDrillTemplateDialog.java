/*
 * Lets the user choose a training template for one training type, add a new one and delete their
 * own. setData stores the type and parameter mode and loads the list from the server. Tapping a
 * row marks it and colors it, and confirm hands the marked template's code, name and parameters to
 * the listener. Adding opens an InputDialog and fetches the type's default command parameters,
 * which can be stamped with the mode. They are saved as a new template, or over a custom one with
 * the same name, and the list reloads. Long-pressing a custom row asks for confirmation, deletes
 * it on the server, reloads and notifies the listener. The dialog's activity must be an
 * AppActivity, since every request and toast goes through it.
 */
package com.selviro.ysframework.ui.common.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.StringUtils;
import com.hjq.base.BaseAdapter;
import com.hjq.base.BaseDialog;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.selviro.ysframework.R;
import com.selviro.ysframework.aop.SingleClick;
import com.selviro.ysframework.app.AppActivity;
import com.selviro.ysframework.app.AppAdapter;
import com.selviro.ysframework.bean.ProjectParamBean;
import com.selviro.ysframework.databinding.SetDrillTemplateDialogBinding;
import com.selviro.ysframework.http.api.DeleteDrillProjectApi;
import com.selviro.ysframework.http.api.LoadDrillProjectListApi;
import com.selviro.ysframework.http.api.LoadProjectCommandParamApi;
import com.selviro.ysframework.http.api.SaveDrillProjectApi;
import com.selviro.ysframework.http.api.SaveUpdateDrillProjectApi;
import com.selviro.ysframework.http.model.HttpData;
import com.selviro.ysframework.other.DialogUtils;

import java.util.List;

/**
 * 训练模板选择：列出该训练类型的模板，添加（同名则更新）、长按删除自定义模板，确定后回调选中的模板
 */
public final class SetDrillTemplateDialog {

    public static final class Builder extends BaseDialog.Builder<Builder>
            implements BaseAdapter.OnItemClickListener {

        private final TemplateAdapter mAdapter;
        private OnListener mListener;
        private String mProjectTypeId;
        private int mTemplateType;
        /**
         * Adapter index of the marked row, -1 for none. It is reset to -1 on each reload because
         * positions from the old list no longer apply.
         */
        private int mSelectPosition = -1;

        public Builder(Context context) {
            super(context);
            SetDrillTemplateDialogBinding binding = SetDrillTemplateDialogBinding.inflate(
                    LayoutInflater.from(context), new FrameLayout(context), false);
            setContentView(binding.getRoot());
            mAdapter = new TemplateAdapter(context);
            mAdapter.setOnItemClickListener(this);
            binding.recyclerView.setAdapter(mAdapter);
            setOnClickListener(binding.tvAddTemplate, binding.tvUiCancel, binding.tvUiConfirm);
        }

        /**
         * @param projectTypeId 训练类型
         * @param templateType  新模板的参数模式（modeid），0 为按默认参数
         */
        public Builder setData(String projectTypeId, int templateType) {
            mProjectTypeId = projectTypeId;
            mTemplateType = templateType;
            // The list is loaded only here, so the dialog shows nothing until setData has been
            // called.
            loadTemplateList();
            return this;
        }

        public Builder setListener(OnListener listener) {
            mListener = listener;
            return this;
        }

        private AppActivity getAppActivity() {
            // Needs the dialog's activity to be an AppActivity; any other type throws
            // ClassCastException here.
            return (AppActivity) getActivity();
        }

        private void loadTemplateList() {
            // The list and the marked row change only in onSucceed, which replaces the whole list.
            EasyHttp.post(getAppActivity())
                    .api(new LoadDrillProjectListApi(mProjectTypeId, "", ""))
                    .request(new HttpCallback<HttpData<List<LoadDrillProjectListApi.Bean>>>(getAppActivity()) {

                        @Override
                        public void onSucceed(HttpData<List<LoadDrillProjectListApi.Bean>> result) {
                            mSelectPosition = -1;
                            mAdapter.setData(result.getData());
                        }
                    });
        }

        /**
         * 用该类型的默认参数保存模板；与已有自定义模板同名时更新它
         */
        private void saveTemplate(String name) {
            EasyHttp.post(getAppActivity())
                    .api(new LoadProjectCommandParamApi(mProjectTypeId))
                    .request(new HttpCallback<HttpData<List<LoadProjectCommandParamApi.Bean>>>(getAppActivity()) {

                        @Override
                        public void onSucceed(HttpData<List<LoadProjectCommandParamApi.Bean>> result) {
                            List<LoadProjectCommandParamApi.Bean> data = result.getData();
                            // Stops with an error toast when the server returns no parameter set
                            // or an empty first set; only the first set is used.
                            if (data == null || data.isEmpty() || data.get(0).getProjectParamList().isEmpty()) {
                                getAppActivity().toast(R.string.error_null_param);
                                return;
                            }
                            List<ProjectParamBean> params = data.get(0).getProjectParamList();
                            // Mode 0 keeps each parameter's own modeid. Any other value overwrites
                            // modeid on every parameter before they are serialized.
                            if (mTemplateType != 0) {
                                for (ProjectParamBean param : params) {
                                    param.modeid = mTemplateType;
                                }
                            }
                            String paramJson = GsonUtils.toJson(params);
                            // The name is matched against the list currently shown. A same-named
                            // custom template is updated by its project code; a same-named
                            // built-in template doesn't match, so a new template is created beside
                            // it.
                            LoadDrillProjectListApi.Bean old = findCustomTemplate(name);
                            EasyHttp.post(getAppActivity())
                                    .api(old == null ? new SaveDrillProjectApi(0, name, mProjectTypeId, true, null, paramJson)
                                            : new SaveUpdateDrillProjectApi(old.tbaprojectCode, name, mProjectTypeId, true, null, paramJson))
                                    .request(new HttpCallback<HttpData<Void>>(getAppActivity()) {

                                        @Override
                                        public void onSucceed(HttpData<Void> result) {
                                            getAppActivity().toast(R.string.save_ok);
                                            // Reloading refreshes the list and clears the marked
                                            // row.
                                            loadTemplateList();
                                        }
                                    });
                        }
                    });
        }

        private LoadDrillProjectListApi.Bean findCustomTemplate(String name) {
            if (mAdapter.getData() != null) {
                for (LoadDrillProjectListApi.Bean bean : mAdapter.getData()) {
                    // Exact, case-sensitive match on the description; entries that aren't custom
                    // never match.
                    if (bean.isCustom() && name.equals(bean.tbaprojectDesc)) {
                        return bean;
                    }
                }
            }
            return null;
        }

        private void deleteTemplate(int position) {
            // A holder that has lost its item position reports NO_POSITION, which is ignored.
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            LoadDrillProjectListApi.Bean bean = mAdapter.getItem(position);
            // A long press on a built-in template does nothing, and no confirmation is shown.
            if (!bean.isCustom()) {
                return;
            }
            DialogUtils.showConfirm(getContext(), StringUtils.getString(R.string.delete_s, bean.tbaprojectDesc), dialog ->
                    EasyHttp.post(getAppActivity())
                            .api(new DeleteDrillProjectApi(bean.tbaprojectCode))
                            .request(new HttpCallback<HttpData<Void>>(getAppActivity()) {

                                @Override
                                public void onSucceed(HttpData<Void> result) {
                                    getAppActivity().toast(R.string.delete_ok);
                                    // The listener hears of the deletion only after the server has
                                    // confirmed it. The reload has been requested by then but may
                                    // not have finished.
                                    loadTemplateList();
                                    if (mListener != null) {
                                        mListener.onDelete(bean.tbaprojectCode);
                                    }
                                }
                            }));
        }

        @Override
        public void onItemClick(RecyclerView recyclerView, View itemView, int position) {
            // Tapping marks the row without confirming it. notifyDataSetChanged redraws every row,
            // so the previously marked row loses its accent color.
            mSelectPosition = position;
            mAdapter.notifyDataSetChanged();
        }

        @SingleClick
        @Override
        public void onClick(View view) {
            int viewId = view.getId();
            if (viewId == R.id.tv_add_template) {
                new InputDialog.Builder(getContext())
                        .setTitle(R.string.drill_template)
                        .setInputMaxLength(20)
                        .setListener((dialog, content) -> {
                            // Blank or whitespace-only names are ignored; other names are trimmed
                            // before saving, and input is capped at 20 characters.
                            if (!StringUtils.isTrimEmpty(content)) {
                                saveTemplate(content.trim());
                            }
                        })
                        .show();
            } else if (viewId == R.id.tv_ui_confirm) {
                // Confirm with no marked row keeps the dialog open and shows a hint.
                if (mSelectPosition < 0) {
                    getAppActivity().toast(R.string.please_set_template);
                    return;
                }
                // Dismisses before notifying; unlike the common shell, there is no auto-dismiss
                // switch here.
                dismiss();
                LoadDrillProjectListApi.Bean bean = mAdapter.getItem(mSelectPosition);
                if (mListener != null) {
                    // The numeric project code is passed here as a string, while onDelete receives
                    // it as a long.
                    mListener.onSelected(getDialog(), String.valueOf(bean.tbaprojectCode), bean.tbaprojectDesc, bean.getParamBean());
                }
            } else if (viewId == R.id.tv_ui_cancel) {
                dismiss();
            }
        }

        private final class TemplateAdapter extends AppAdapter<LoadDrillProjectListApi.Bean> {

            private TemplateAdapter(Context context) {
                super(context);
            }

            @NonNull
            @Override
            public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                return new ViewHolder();
            }

            private final class ViewHolder extends AppAdapter<?>.ViewHolder {

                private final TextView mNameView;

                ViewHolder() {
                    super(R.layout.item_set_drill_template);
                    mNameView = findViewById(R.id.tv_name);
                    // The long press is set once per holder. getItemPosition is read at press
                    // time, so a recycled holder deletes the row it currently shows.
                    getItemView().setOnLongClickListener(v -> {
                        deleteTemplate(getItemPosition());
                        return true;
                    });
                }

                @Override
                public void onBindView(int position) {
                    mNameView.setText(getItem(position).tbaprojectDesc);
                    // The marked row uses the accent color and every other row the normal text
                    // color; this is the only visible sign of the selection.
                    mNameView.setTextColor(ContextCompat.getColor(getContext(), position == mSelectPosition
                            ? R.color.common_accent_color : R.color.common_text_color));
                }
            }
        }
    }

    /**
     * onSelected fires on confirm when a row is marked; onDelete fires after a successful delete
     * on the server.
     */
    public interface OnListener {

        void onSelected(BaseDialog dialog, String projectCode, String name, List<ProjectParamBean> params);

        void onDelete(long projectCode);
    }
}
