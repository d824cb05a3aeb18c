/*
 * Picker for the recovery treatment plan of one project. It loads the project's plans and marks
 * the one whose code equals the current plan code passed in. A tap saves the picked plan as the
 * user's recovery option, a JSON object holding the plan's code, description and total quantity.
 * Only after the server accepts does it return RESULT_OK with the picked plan under "data" and
 * finish. On failure the screen stays open.
 */
package com.selviro.ysframework.ui.drill.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.StringUtils;
import com.hjq.base.BaseActivity;
import com.hjq.base.BaseFragment;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.selviro.ysframework.R;
import com.selviro.ysframework.app.AppActivity;
import com.selviro.ysframework.app.AppAdapter;
import com.selviro.ysframework.databinding.ItemSelectPlanBinding;
import com.selviro.ysframework.databinding.SelectPlanDialogBinding;
import com.selviro.ysframework.databinding.ViewEmptyBinding;
import com.selviro.ysframework.http.api.LoadRecoveryTreatmentApi;
import com.selviro.ysframework.http.api.LoadRecoveryTreatmentListApi;
import com.selviro.ysframework.http.api.SaveRecoveryTreatmentApi;
import com.selviro.ysframework.http.model.HttpData;
import com.selviro.ysframework.other.LoginUtils;
import com.selviro.ysframework.other.MyUtils;

import java.util.List;

/**
 * 康复方案列表：选择后保存为当前项目的康复处方，结果 "data" 为所选方案
 */
public final class RecoveryTreatmentListActivity extends AppActivity {

    private String mDrillType;
    private long mProjectCode;
    /**
     * Code of the plan currently in use; used only to highlight a row, so a value matching no plan
     * highlights nothing.
     */
    private long mPlanCode;
    private TreatmentAdapter mAdapter;
    private ViewEmptyBinding mEmptyBinding;

    /**
     * Started from a fragment so the result returns to it; the extras "type", "code" and "plan"
     * are the ones read in initData.
     */
    public static void start(BaseFragment<?> fragment, String drillType, long projectCode, long currentPlanCode,
                             BaseActivity.OnActivityCallback callback) {
        Intent intent = new Intent(fragment.getContext(), RecoveryTreatmentListActivity.class);
        intent.putExtra("type", drillType);
        intent.putExtra("code", projectCode);
        intent.putExtra("plan", currentPlanCode);
        fragment.startActivityForResult(intent, callback);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.recovery_treatment_list_activity;
    }

    @Override
    protected void initView() {
        mAdapter = new TreatmentAdapter(this);
        mAdapter.setOnItemClickListener((recyclerView, itemView, position) -> saveTreatment(mAdapter.getItem(position)));
        // The list lives in an included layout bound by its id with SelectPlanDialogBinding; only
        // the adapter is attached, and the binding is not kept.
        SelectPlanDialogBinding.bind(findViewById(R.id.layout_plan)).planList.setAdapter(mAdapter);
        mEmptyBinding = ViewEmptyBinding.bind(findViewById(R.id.view_empty));
    }

    @Override
    protected void initData() {
        mDrillType = getString("type");
        mProjectCode = getLong("code");
        mPlanCode = getLong("plan");
        EasyHttp.post(this)
                .api(new LoadRecoveryTreatmentListApi(mProjectCode))
                .request(new HttpCallback<HttpData<List<LoadRecoveryTreatmentListApi.Bean>>>(this) {
                    @Override
                    public void onSucceed(HttpData<List<LoadRecoveryTreatmentListApi.Bean>> data) {
                        mAdapter.setData(data.getData());
                        // The empty view is driven by the item count after setData, so an empty
                        // list shows it.
                        mEmptyBinding.getRoot().setVisibility(mAdapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
                    }
                });
    }

    private void saveTreatment(LoadRecoveryTreatmentListApi.Bean plan) {
        // Only the code, description and total quantity are copied from the chosen list bean into
        // the saved option.
        LoadRecoveryTreatmentApi.Bean.OptionParamInfo option = new LoadRecoveryTreatmentApi.Bean.OptionParamInfo();
        option.setPlancode(plan.getTbaprojectplanCode());
        option.setPlandesc(plan.getTbaprojectplanDesc());
        option.setTotalquantity(plan.getPlanParamInfo().getTotalquantity());
        EasyHttp.post(this)
                .api(new SaveRecoveryTreatmentApi(LoginUtils.readUserInfo().getDocmentidx(), Integer.parseInt(mDrillType),
                        mProjectCode, MyUtils.getOptionKindByDrillType(mDrillType), GsonUtils.toJson(option)))
                .request(new HttpCallback<HttpData<Void>>(this) {
                    @Override
                    public void onSucceed(HttpData<Void> data) {
                        // The chosen bean goes back as an extra, so its type must be Serializable
                        // or Parcelable.
                        setResult(Activity.RESULT_OK, new Intent().putExtra("data", plan));
                        finish();
                    }
                });
    }

    /**
     * Not static, because rows read the activity's mPlanCode to decide which one is highlighted.
     */
    private final class TreatmentAdapter extends AppAdapter<LoadRecoveryTreatmentListApi.Bean> {

        TreatmentAdapter(Context context) {
            super(context);
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ViewHolder();
        }

        private final class ViewHolder extends AppAdapter<LoadRecoveryTreatmentListApi.Bean>.ViewHolder {

            private final ItemSelectPlanBinding mItem;

            ViewHolder() {
                super(R.layout.item_select_plan);
                mItem = ItemSelectPlanBinding.bind(getItemView());
                // Hidden once per holder because these rows never show them; onBindView only fills
                // the name, count and selection views.
                mItem.planSuggest.setVisibility(View.GONE);
                mItem.planDuration.setVisibility(View.GONE);
                mItem.planDesc.setVisibility(View.GONE);
            }

            @Override
            public void onBindView(int position) {
                LoadRecoveryTreatmentListApi.Bean plan = getItem(position);
                // Highlights the row whose plan code equals the code passed in at start.
                boolean selected = plan.getTbaprojectplanCode() == mPlanCode;
                mItem.planName.setText(plan.getTbaprojectplanDesc());
                mItem.planCount.setText(StringUtils.getString(R.string.count_d_, plan.getPlanParamInfo().getTotalquantity()));
                mItem.planSelect.setVisibility(selected ? View.VISIBLE : View.INVISIBLE);
                mItem.planItem.setSelected(selected);
            }
        }
    }
}
