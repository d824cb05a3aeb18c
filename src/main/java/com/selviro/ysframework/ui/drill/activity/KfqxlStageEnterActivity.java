/*
 * Stage training entry screen. It reads the type id and stage parameters from its intent and
 * fetches the drill records of the stage project. From those records it builds one fragment page
 * per stage, each showing the number of distinct days that stage was completed. Records are loaded
 * again on every onRestart. The first result creates the pager and chooses the page to open; later
 * results only update the existing fragments with fresh counts. A failed request is shown as zero
 * days for every stage.
 */
package com.selviro.ysframework.ui.drill.activity;

import android.content.Context;
import android.content.Intent;

import com.blankj.utilcode.util.TimeUtils;
import com.hjq.base.FragmentPagerAdapter;
import com.hjq.http.listener.HttpCallback;
import com.selviro.ysframework.R;
import com.selviro.ysframework.app.AppActivity;
import com.selviro.ysframework.app.AppConstant;
import com.selviro.ysframework.databinding.KfqxlStageEnterActivityBinding;
import com.selviro.ysframework.http.kfq.KfqHttpUtils;
import com.selviro.ysframework.http.kfq.api.KfqReadRecordApi;
import com.selviro.ysframework.http.kfq.api.KfqReadStageApi;
import com.selviro.ysframework.ui.drill.fragment.KfqxlStageEnterFragment;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 阶段训练：每个阶段一页，显示已完成天数
 */
public final class KfqxlStageEnterActivity extends AppActivity {

    /**
     * Read in initData from the "data" extra; loadDrillCount and showStages both dereference it.
     */
    public KfqReadStageApi.Bean mStageParam;
    private String mTypeId;
    private KfqxlStageEnterActivityBinding mBinding;
    private FragmentPagerAdapter<KfqxlStageEnterFragment> mPagerAdapter;

    /**
     * The extra keys "type" and "data" must match those read in initData; stageParam is read back
     * with getSerializable, so it has to travel as a Serializable.
     */
    public static void start(Context context, String typeId, KfqReadStageApi.Bean stageParam) {
        Intent intent = new Intent(context, KfqxlStageEnterActivity.class);
        intent.putExtra("type", typeId);
        intent.putExtra("data", stageParam);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.kfqxl_stage_enter_activity;
    }

    @Override
    protected void initView() {
        mBinding = KfqxlStageEnterActivityBinding.bind(getContentView().getChildAt(0));
    }

    @Override
    protected void initData() {
        mTypeId = getString("type");
        mStageParam = (KfqReadStageApi.Bean) getSerializable("data");
        loadDrillCount();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Reloads when the user comes back from a stage so that days completed meanwhile appear;
        // the adapter already exists then, so only the counts change.
        loadDrillCount();
    }

    private void loadDrillCount() {
        // Passes 0 and the current time in seconds, the millisecond clock divided by 1000,
        // together with the stage project code.
        KfqHttpUtils.readDrillRecord(this, 0, TimeUtils.getNowMills() / 1000L, AppConstant.KfqDrill.ProjectKind.STAGE,
                mStageParam.getProjectcode(), 0, new HttpCallback<KfqReadRecordApi.Bean>(this) {
                    @Override
                    public void onSucceed(KfqReadRecordApi.Bean bean) {
                        showStages(bean.getData());
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                        // On failure null is passed, which leaves every count at zero but still
                        // builds or updates the pages.
                        showStages(null);
                    }
                });
    }

    /**
     * 每个阶段的完成天数：完成的训练按结束日期去重
     */
    private void showStages(List<KfqReadRecordApi.Bean.Data> records) {
        // B4、B5、B6 分别为 4、5、6 个阶段
        int stageCount = mStageParam.getProjectcode().charAt(1) - '0';
        // Index 0 stays zero and stands for the stage before stage 1, so dayCount[stage - 1] is
        // always valid; for example, B4 gives an array of 5 with entries for stages 1 to 4.
        int[] dayCount = new int[stageCount + 1];
        if (records != null) {
            for (int stage = 1; stage <= stageCount; stage++) {
                Set<String> days = new HashSet<>();
                for (KfqReadRecordApi.Bean.Data data : records) {
                    if (data.getStageindex() == stage && data.isComplete()) {
                        // Each record is keyed by its end date as yyyyMMdd (enddate is in seconds,
                        // hence the * 1000L), so two completed sessions on the same day count as
                        // one day.
                        days.add(TimeUtils.millis2String(data.getEnddate() * 1000L, "yyyyMMdd"));
                    }
                }
                dayCount[stage] = days.size();
            }
        }

        if (mPagerAdapter != null) {
            for (int i = 0; i < mPagerAdapter.getCount(); i++) {
                // Page i holds stage i + 1, so it gets its own count at i + 1 and the previous
                // stage's count at i.
                mPagerAdapter.getItem(i).updateDrillCount(dayCount[i + 1], dayCount[i]);
            }
            return;
        }

        mPagerAdapter = new FragmentPagerAdapter<>(this);
        // Defaults to the last page; it stays there only if no stage is below its day target.
        int current = stageCount - 1;
        for (int stage = 1; stage <= stageCount; stage++) {
            mPagerAdapter.addFragment(KfqxlStageEnterFragment.newInstance(mTypeId, stage, dayCount[stage], dayCount[stage - 1]));
            // Picks the first stage still below its target of 7 days for stages 1 to 4 or 10 days
            // after that. For example, counts 7, 7, 3, 0 stop at stage 3, which is page index 2.
            // The current == stageCount - 1 test keeps later stages from overwriting that choice.
            if (current == stageCount - 1 && dayCount[stage] < (stage <= 4 ? 7 : 10)) {
                current = stage - 1;
            }
        }
        // 所有页面保持视图，刷新天数时直接更新
        mBinding.viewPager.setOffscreenPageLimit(stageCount);
        mBinding.viewPager.setAdapter(mPagerAdapter);
        mBinding.indicatorView.setViewPager(mBinding.viewPager);
        // Set after setAdapter so that the chosen page exists.
        mBinding.viewPager.setCurrentItem(current);
    }
}
