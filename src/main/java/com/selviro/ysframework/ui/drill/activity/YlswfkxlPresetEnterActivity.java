/*
 * Shows one pager page per drill project of the chosen type, marks progress on each page, then
 * opens the first unfinished stage. start passes the type id as the "type" extra. initData reads
 * it, requests the project list, builds one fragment per project with a tab title, and links the
 * pager to the indicator. Only then does it call loadCountData, which needs the filled adapter.
 * Record counts are matched to pages by project code and set mNoCompleteStageIndex, while event
 * bus messages refresh the counts and reach the visible page.
 */
package com.selviro.ysframework.ui.drill.activity;

import android.content.Context;
import android.content.Intent;

import androidx.viewpager.widget.ViewPager;

import com.hjq.base.FragmentPagerAdapter;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.selviro.ysframework.R;
import com.selviro.ysframework.app.AppActivity;
import com.selviro.ysframework.bean.UserInfoBean;
import com.selviro.ysframework.http.api.LoadDrillProjectListApi;
import com.selviro.ysframework.http.api.LoadRecordListCountApi;
import com.selviro.ysframework.http.model.HttpData;
import com.selviro.ysframework.other.LoginUtils;
import com.selviro.ysframework.other.event.MessageEvent;
import com.selviro.ysframework.ui.drill.base.BaseDrillEnterFragment;
import com.selviro.ysframework.ui.drill.fragment.YlswfkxlPresetEnterFragment;
import com.selviro.ysframework.widget.IndicatorView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public final class YlswfkxlPresetEnterActivity extends AppActivity {

    public static void start(Context context, String type) {
        Intent intent = new Intent(context, YlswfkxlPresetEnterActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    ViewPager mViewPager;
    IndicatorView mIndicatorView;
    FragmentPagerAdapter mPagerAdapter;
    /**
     * Page index the pager should open; 999 means not yet set, which the fallback in loadCountData
     * tests for.
     */
    int mNoCompleteStageIndex = 999;
    private String mTypeId = "";


    @Override
    protected int getLayoutId() {
        return R.layout.ylswfkxl_preset_enter_activity;
    }

    @Override
    protected boolean isUseEventBus() {
        return true;
    }

    @Override
    protected void initView() {
        mViewPager = (ViewPager) findViewById(R.id.view_pager);
        mIndicatorView = (IndicatorView) findViewById(R.id.indicator_view);

    }

    @Override
    protected void initData() {
        setTitle(R.string.preset_drill_mode);
        mTypeId = getIntent().getStringExtra("type");
        // Until this request succeeds mPagerAdapter stays null, so no count data or events can
        // reach pages before then.
        EasyHttp.post(this).api(new LoadDrillProjectListApi(mTypeId, "", "")).request(new HttpCallback<HttpData<List<LoadDrillProjectListApi.Bean>>>(this) {

            @Override
            public void onSucceed(HttpData<List<LoadDrillProjectListApi.Bean>> result) {
                mPagerAdapter = new FragmentPagerAdapter(YlswfkxlPresetEnterActivity.this);
                for (int i = 0; i < result.getData().size(); i++) {
                    LoadDrillProjectListApi.Bean bean = result.getData().get(i);
                    // Each fragment gets its page position and the type id, and the project's
                    // description becomes its tab title.
                    YlswfkxlPresetEnterFragment fragment = YlswfkxlPresetEnterFragment.newInstance(i, mTypeId);
                    fragment.setProject(bean);
                    mPagerAdapter.addFragment(fragment, bean.tbaprojectDesc);
                }
                mViewPager.setAdapter(mPagerAdapter);
                mIndicatorView.setViewPager(mViewPager);
                loadCountData(true);
            }
        });
    }

    private void loadCountData(boolean needSelectStage) {
        UserInfoBean user = LoginUtils.readUserInfo();
        List<Integer> list = new ArrayList<>();
        // The type id must be a decimal integer string or Integer.valueOf throws
        // NumberFormatException; it is sent as a one-element list.
        list.add(Integer.valueOf(mTypeId));
        EasyHttp.post(this).api(new LoadRecordListCountApi(user.getUseraccode(), user.getDocmentidx(), list)).request(new HttpCallback<HttpData<List<LoadRecordListCountApi.Bean>>>(this) {

            @Override
            public void onSucceed(HttpData<List<LoadRecordListCountApi.Bean>> result) {
                if (result.getData() != null) {
                    for (int i = 0; i < result.getData().size(); i++) {
                        for (int j = 0; j < mPagerAdapter.getCount(); j++) {
                            // A record belongs to the page whose project code equals the record's
                            // code as a string; the break stops at the first match.
                            if (String.valueOf(result.getData().get(i).twlprojectProjectcode).equals(((YlswfkxlPresetEnterFragment) mPagerAdapter.getItem(j)).getDrillProjectCode())) {
                                if (((YlswfkxlPresetEnterFragment) mPagerAdapter.getItem(j)).updateCountData(result.getData().get(i))) {
                                    // A page answering true moves the target to the next page,
                                    // clamped to the last: with 3 pages, a match on page 0 gives
                                    // 1, and one on page 2 gives 3, cut to 2.
                                    mNoCompleteStageIndex = j + 1;
                                    if (mNoCompleteStageIndex >= mPagerAdapter.getCount()) {
                                        mNoCompleteStageIndex = mPagerAdapter.getCount() - 1;
                                    }
                                }
                                break;
                            }
                        }
                        // This check runs after every record, so the pager ends on the last
                        // in-range value; refreshes pass false and leave the current page alone.
                        if (needSelectStage && mNoCompleteStageIndex >= 0 && mNoCompleteStageIndex <= mPagerAdapter.getCount() - 1) {
                            mViewPager.setCurrentItem(mNoCompleteStageIndex);
                        }
                        //索引仍未设置时，按记录数设置
                        if (mNoCompleteStageIndex == 999 && !result.getData().isEmpty() && result.getData().size() <= mPagerAdapter.getCount()) {
                            // With no page answering true, the index becomes the record count: 2
                            // records on 3 pages give 2. If the count equals the page count, the
                            // value is past the last page and the range check skips selecting it.
                            mNoCompleteStageIndex = result.getData().size();
                        }
                    }
                }
            }
        });
    }

    /**
     * 获取还未完成的阶段
     */
    public int getNoCompleteStageIndex() {
        // Returns 999 until a count response has set the index.
        return mNoCompleteStageIndex;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // Events that arrive before the project list has loaded are dropped.
        if (mPagerAdapter == null) {
            return;
        }
        if (event.type == 2005) {//刷新统计数据
            // Type 2005 reloads counts without moving the pager; every event, this one included,
            // then goes to the visible page's fragment, which must extend BaseDrillEnterFragment.
            loadCountData(false);
        }
        ((BaseDrillEnterFragment) mPagerAdapter.getItem(mViewPager.getCurrentItem())).onMessageEvent(event);
    }
}
