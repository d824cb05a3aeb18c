/*
 * Plan list screen. It loads the user's plans by phone number into MyPlanAdapter, shows the empty
 * view when there are none, and reloads on every onRestart. Tapping a row fetches that plan's
 * details and opens MyPlanDetailsActivity, falling back to the list row when the details body is
 * empty. The select button offers the plans that are not completed; picking one saves it on the
 * server, marks it as the only selected plan in the main list and opens it. The question button
 * only shows a tip.
 */
package com.selviro.ysframework.ui.drill.activity;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.StringUtils;
import com.hjq.base.BaseDialog;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.selviro.ysframework.R;
import com.selviro.ysframework.aop.SingleClick;
import com.selviro.ysframework.app.AppActivity;
import com.selviro.ysframework.app.AppAdapter;
import com.selviro.ysframework.databinding.ItemSelectPlanBinding;
import com.selviro.ysframework.databinding.MyPlanActivityBinding;
import com.selviro.ysframework.databinding.SelectPlanDialogBinding;
import com.selviro.ysframework.http.api.LoadMyPlanDetailsApi;
import com.selviro.ysframework.http.api.LoadMyPlanListApi;
import com.selviro.ysframework.http.api.SaveUserPlanApi;
import com.selviro.ysframework.http.model.HttpData;
import com.selviro.ysframework.other.DialogUtils;
import com.selviro.ysframework.other.LoginUtils;
import com.selviro.ysframework.ui.drill.adapter.MyPlanAdapter;
import com.selviro.ysframework.utils.TimeUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的方案：方案列表，选择当前执行的方案，进入方案详情
 */
public final class MyPlanActivity extends AppActivity {

    private MyPlanActivityBinding mBinding;
    /**
     * Created with the activity, so the list, showSelectPlanDialog and the save callback all work
     * on the same bean objects and their isSelected flags.
     */
    private final MyPlanAdapter mAdapter = new MyPlanAdapter();

    @Override
    protected int getLayoutId() {
        return R.layout.my_plan_activity;
    }

    @Override
    protected void initView() {
        mBinding = MyPlanActivityBinding.bind(getContentView().getChildAt(0));
        mBinding.recyclerView.setAdapter(mAdapter);
        // The position is resolved to a bean at click time, so a reload between taps uses the
        // current list.
        mAdapter.setOnItemClickListener((adapter, view, position) -> openPlan(mAdapter.getItem(position)));
        setOnClickListener(mBinding.planSelected, mBinding.planQuestion);
    }

    @Override
    protected void initData() {
        loadPlanList();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        loadPlanList();
    }

    private void loadPlanList() {
        EasyHttp.post(this)
                .api(new LoadMyPlanListApi(LoginUtils.readUserInfo().getPersonphone()))
                .request(new HttpCallback<HttpData<List<LoadMyPlanListApi.Bean>>>(this) {
                    @Override
                    public void onSucceed(HttpData<List<LoadMyPlanListApi.Bean>> data) {
                        // A null data list is treated as empty, so setList and the isEmpty checks
                        // below never see null.
                        List<LoadMyPlanListApi.Bean> list = data.getData() == null ? new ArrayList<>() : data.getData();
                        mAdapter.setList(list);
                        // Exactly one of the list and the empty view is visible after each load.
                        mBinding.recyclerView.setVisibility(list.isEmpty() ? View.GONE : View.VISIBLE);
                        mBinding.viewEmpty.getRoot().setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
                    }
                });
    }

    private void openPlan(LoadMyPlanListApi.Bean plan) {
        EasyHttp.post(this)
                .api(new LoadMyPlanDetailsApi(LoginUtils.readUserInfo().getPersonphone(), plan.getTbidocmentschemeCode()))
                .request(new HttpCallback<HttpData<LoadMyPlanDetailsApi.Bean>>(this) {
                    @Override
                    public void onSucceed(HttpData<LoadMyPlanDetailsApi.Bean> data) {
                        // Falls back to the list bean when the details response has no data, so
                        // the details page still opens with the summary the row already holds.
                        MyPlanDetailsActivity.start(MyPlanActivity.this, data.getData() != null ? data.getData() : plan);
                    }
                });
    }

    @SingleClick
    @Override
    public void onClick(View view) {
        // Views are compared by identity; these two are the only views registered in initView.
        if (view == mBinding.planQuestion) {
            DialogUtils.showTip(this, R.string.my_plan_question_tip);
        } else if (view == mBinding.planSelected) {
            showSelectPlanDialog();
        }
    }

    /**
     * 未完成的方案中选择当前执行的方案
     */
    private void showSelectPlanDialog() {
        // Filters the adapter's current data, so the choices follow the latest load and completed
        // plans cannot be chosen.
        List<LoadMyPlanListApi.Bean> list = new ArrayList<>();
        for (LoadMyPlanListApi.Bean bean : mAdapter.getData()) {
            if (!bean.isCompleted()) {
                list.add(bean);
            }
        }
        // No dialog opens when the list is empty or every plan is completed; a no-data toast is
        // shown instead.
        if (list.isEmpty()) {
            toast(R.string.no_data);
            return;
        }
        SelectPlanDialogBinding binding = SelectPlanDialogBinding.inflate(getLayoutInflater());
        BaseDialog dialog = new BaseDialog(this);
        dialog.setContentView(binding.getRoot());
        SelectPlanAdapter adapter = new SelectPlanAdapter(this);
        adapter.setData(list);
        // The position indexes the filtered list captured here, not mAdapter's data.
        adapter.setOnItemClickListener((recyclerView, itemView, position) -> {
            LoadMyPlanListApi.Bean plan = list.get(position);
            EasyHttp.post(this)
                    .api(new SaveUserPlanApi(String.valueOf(plan.getTbidocmentschemeCode())))
                    .request(new HttpCallback<HttpData<Void>>(this) {
                        @Override
                        public void onSucceed(HttpData<Void> data) {
                            // Sets the picked bean and clears every other one by reference
                            // comparison, so at most one plan in the main list is marked selected.
                            for (LoadMyPlanListApi.Bean bean : mAdapter.getData()) {
                                bean.isSelected = bean == plan;
                            }
                            // The dialog closes before the details request starts, so the details
                            // screen opens over the list.
                            dialog.dismiss();
                            openPlan(plan);
                        }
                    });
        });
        binding.planList.setAdapter(adapter);
        dialog.show();
    }

    /**
     * Rows of the selection dialog reuse the item_select_plan layout, the same layout used for
     * treatment plans.
     */
    private static final class SelectPlanAdapter extends AppAdapter<LoadMyPlanListApi.Bean> {

        SelectPlanAdapter(Context context) {
            super(context);
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ViewHolder();
        }

        private final class ViewHolder extends AppAdapter<LoadMyPlanListApi.Bean>.ViewHolder {

            private final ItemSelectPlanBinding mItem;

            ViewHolder() {
                super(R.layout.item_select_plan);
                mItem = ItemSelectPlanBinding.bind(getItemView());
            }

            @Override
            public void onBindView(int position) {
                LoadMyPlanListApi.Bean plan = getItem(position);
                // The doctor text and its suggest badge appear only when the plan names a doctor;
                // otherwise the text is cleared so a recycled row shows no stale name.
                boolean hasDoctor = !TextUtils.isEmpty(plan.getTbidocmentschemeDoctor());
                mItem.planName.setText(plan.getTbidocmentschemeDesc());
                mItem.planSuggest.setVisibility(hasDoctor ? View.VISIBLE : View.GONE);
                mItem.planDesc.setText(hasDoctor ? StringUtils.getString(R.string.my_plan_doctor_s, plan.getTbidocmentschemeDoctor()) : "");
                // The plan's long time is run through second2Duration before being placed in the
                // duration string.
                mItem.planDuration.setText(StringUtils.getString(R.string.duration_s, TimeUtils.INSTANCE.second2Duration(plan.getTbidocmentschemeLongtime())));
                mItem.planCount.setText(StringUtils.getString(R.string.my_plan_stage_project_d_d, plan.getTbidocmentschemeStageqty(), plan.getTbidocmentschemeProjectqty()));
                // INVISIBLE rather than GONE keeps the row layout the same whether or not the
                // check mark shows.
                mItem.planSelect.setVisibility(plan.isSelected ? View.VISIBLE : View.INVISIBLE);
                mItem.planItem.setSelected(plan.isSelected);
            }
        }
    }
}
