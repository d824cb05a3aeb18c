/*
 * Shows six record cards with counts and opens the record list screen for the card that is tapped.
 * On each resume, loadData runs three steps in turn on an IO thread: the record-count request,
 * then the Kfq login and drill count, then the Tjy login and count request. Card counts are set on
 * the UI thread. The fetched bean and mTjyList are shared with onClick, which builds each card's
 * type code and sub-item list from them. The Tjy step reuses the analgesia count from the first
 * request, so the order of the steps matters.
 */
package com.selviro.ysframework.ui.main.fragment;

import android.view.View;

import com.blankj.utilcode.util.ThreadUtils;
import com.hjq.http.EasyHttp;
import com.hjq.http.model.ResponseClass;
import com.selviro.ysframework.R;
import com.selviro.ysframework.aop.SingleClick;
import com.selviro.ysframework.app.AppApplication;
import com.selviro.ysframework.app.TitleBarFragment;
import com.selviro.ysframework.http.api.LoadRecordCountApi;
import com.selviro.ysframework.http.kfq.KfqHttpUtils;
import com.selviro.ysframework.http.kfq.api.TjyRecordCountApi;
import com.selviro.ysframework.http.model.HttpData;
import com.selviro.ysframework.ui.main.activity.HomeActivity;
import com.selviro.ysframework.ui.record.activity.RecordActivity;
import com.selviro.ysframework.ui.record.adapter.RecordAdapter;
import com.selviro.ysframework.widget.HomeTitleView;
import com.selviro.ysframework.widget.RecordItemView;

import java.util.ArrayList;
import java.util.List;

public final class RecordFragment extends TitleBarFragment<HomeActivity> {

    public static RecordFragment newInstance() {
        return new RecordFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.record_fragment;
    }

    @Override
    public boolean isStatusBarEnabled() {
        // Returns the opposite of the base class default, so this tab reverses the status bar
        // setting used elsewhere.
        return !super.isStatusBarEnabled();
    }

    @Override
    protected void initView() {
        recordJqzt = findViewById(R.id.recordJqzt);
        recordPdjxl = findViewById(R.id.recordPdjxl);
        recordKfqxl = findViewById(R.id.recordKfqxl);
        recordPdjkf = findViewById(R.id.recordPdjkf);
        recordStkf = findViewById(R.id.recordStkf);
        recordPdjpg = findViewById(R.id.recordPdjpg);
        setOnClickListener(recordJqzt, recordPdjxl, recordKfqxl, recordPdjkf, recordStkf, recordPdjpg);

    }

    @Override
    protected void initData() {
    }

    @Override
    public void onStart() {
        super.onStart();
        // The title is looked up and refreshed each time the fragment starts, so a changed user
        // name shows when the tab comes back.
        HomeTitleView record_title = findViewById(R.id.recordTitle);
        record_title.refreshUserName();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Counts are reloaded on every resume, so returning from RecordActivity shows the new
        // totals.
        loadData();
    }

    @SingleClick
    @Override
    public void onClick(View view) {
        ArrayList<RecordAdapter.Bean> list = new ArrayList<>();
        String type = "";
        String name = "";
        // If the count request has not finished, or returned no data, an empty bean stands in so
        // the getters below can be called without a null check.
        if (mLoadRecordCountBean == null) {
            mLoadRecordCountBean = new LoadRecordCountApi.Bean();
        }
        if (view == recordJqzt) {
            type = "11111";
            name = recordJqzt.getName();
            // Copies the Tjy sub-items. This list stays empty until the Tjy login has succeeded at
            // least once.
            list.addAll(mTjyList);
        } else if (view == recordPdjxl) {
            type = "11111";
            name = recordPdjxl.getName();
            list.add(new RecordAdapter.Bean(R.mipmap.ic_record_item_yl, R.string.pdjxl_ylswfkxl, mLoadRecordCountBean.getStressbiofeedbackcount(), "374944849490608128"));
            list.add(new RecordAdapter.Bean(R.mipmap.ic_record_item_jd, R.string.pdjxl_jdswfkxl, mLoadRecordCountBean.getEmgbiofeedbackcount(), "374946750315626496"));
            list.add(new RecordAdapter.Bean(R.mipmap.ic_record_item_jd, R.string.pdjxl_jdcfxl, mLoadRecordCountBean.getMyoelectrictriggeringcount(), "3401"));
            list.add(new RecordAdapter.Bean(R.mipmap.ic_record_item_jd, R.string.pdjxl_pnxl, mLoadRecordCountBean.getUrinationcount(), "374947262222041088"));
        } else if (view == recordKfqxl) {
            type = "22222";
            name = recordKfqxl.getName();
        } else if (view == recordPdjkf) {
            type = "2201";
            name = recordPdjkf.getName();
        } else if (view == recordStkf) {
            type = "88888";
            name = recordStkf.getName();
            // These two items carry the same chest and abdomen counts that loadData adds together
            // for this card's total.
            list.add(new RecordAdapter.Bean(R.mipmap.ic_record_item_xb, R.string.xbkf_record, mLoadRecordCountBean.getChestcount(), "2001"));
            list.add(new RecordAdapter.Bean(R.mipmap.ic_record_item_fb, R.string.fbkf_record, mLoadRecordCountBean.getAbdomencount(), "2101"));
        } else if (view == recordPdjpg) {
            type = "33333";
            name = recordPdjpg.getName();
        }
        RecordActivity.start(getContext(), name, type, list);
    }

    private RecordItemView recordJqzt, recordPdjxl, recordKfqxl, recordPdjkf, recordStkf, recordPdjpg;
    /**
     * Written on the IO thread by loadData and read on the UI thread by onClick. It can be set
     * back to null when a response has no data.
     */
    LoadRecordCountApi.Bean mLoadRecordCountBean;
    /**
     * Changed only inside runOnUiThread, so onClick reads it on the same thread that fills it.
     */
    private final List<RecordAdapter.Bean> mTjyList = new ArrayList<>();

    private void loadData() {
        // The EasyHttp execute calls and the Kfq helpers used here run synchronously, so the whole
        // sequence runs off the main thread.
        ThreadUtils.getIoPool().execute(() -> {
            try {
                HttpData model = EasyHttp.post(RecordFragment.this).api(new LoadRecordCountApi()).execute(new ResponseClass<HttpData<LoadRecordCountApi.Bean>>() {
                });
                int analgesiacount = 0;
                // With no data, the count stays 0 and the cards keep their earlier values.
                if (((LoadRecordCountApi.Bean) model.getData()) != null) {
                    // The lambda reads model.getData() again when it runs on the UI thread. It
                    // does not use a copy taken here.
                    getAttachActivity().runOnUiThread(() -> {
                        recordPdjxl.setCount(((LoadRecordCountApi.Bean) model.getData()).getTrainingcount());
                        recordPdjpg.setCount(((LoadRecordCountApi.Bean) model.getData()).getAssessmentcount());
                        // This card shows the sum of both counts. For example, chest 3 and abdomen
                        // 4 display as 7.
                        recordStkf.setCount(((LoadRecordCountApi.Bean) model.getData()).getChestcount() + ((LoadRecordCountApi.Bean) model.getData()).getAbdomencount());
                        recordPdjkf.setCount(((LoadRecordCountApi.Bean) model.getData()).getRecoverycount());
                    });
                    analgesiacount = ((LoadRecordCountApi.Bean) model.getData()).analgesiacount;
                }
                // This is assigned even when the data is null, which is why onClick has its
                // empty-bean fallback.
                mLoadRecordCountBean = ((LoadRecordCountApi.Bean) model.getData());
                // Publishes the same bean through the application object for use outside this
                // fragment.
                AppApplication.getInstance().mRecordCountBean = mLoadRecordCountBean;

                //黔启通数量
                int canLogin = KfqHttpUtils.loginSync(getAttachActivity());
                // If the login result is not positive, the drill count is not requested and the
                // card keeps its previous count.
                if (canLogin > 0) {
                    int totalCount = KfqHttpUtils.readDrillCountSync(getAttachActivity()).getTotalCount();
                    getAttachActivity().runOnUiThread(() -> {
                        recordKfqxl.setCount(totalCount);
                    });
                }
                //特教仪
                int canTjyLogin = KfqHttpUtils.loginTjySync(getAttachActivity());
                if (canTjyLogin > 0) {
                    // This is a synchronous call on the IO thread. Its response class is the bean
                    // itself, not a HttpData wrapper.
                    TjyRecordCountApi.Bean execute = EasyHttp.post(RecordFragment.this).api(new TjyRecordCountApi()).execute(new ResponseClass<TjyRecordCountApi.Bean>() {
                    });
                    List<TjyRecordCountApi.DataBean> data = execute.data;
                    List<RecordAdapter.Bean> tjyList = new ArrayList<>();
                    int sum = 0;
                    for (TjyRecordCountApi.DataBean datum : data) {
                        sum += datum.count;
                    }
                    tjyList.add(new RecordAdapter.Bean(R.mipmap.ic_record_item_pdj, R.string.pdjxl_pdy, analgesiacount, "2301"));
                    tjyList.add(new RecordAdapter.Bean(R.mipmap.ic_record_item_tjy, R.string.pdjxl_tjy, sum, "444"));
                    // The first card totals both sources. For example, Tjy counts 2 and 5 give a
                    // sum of 7, and adding an analgesia count of 1 gives 8.
                    int allTrainingcount = sum + analgesiacount;
                    getAttachActivity().runOnUiThread(() -> {
                        // Clearing first keeps repeated resumes from piling up duplicate entries.
                        mTjyList.clear();
                        mTjyList.addAll(tjyList);
                        recordJqzt.setCount(allTrainingcount);
                    });
                }

            } catch (Exception e) {
                // An exception at any step skips every later step. For example, a failed Kfq login
                // leaves the Tjy counts and mTjyList unchanged.
                e.printStackTrace();
            }
        });
    }
}
