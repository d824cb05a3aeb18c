/*
 * Base for drill entry screens: it keeps the drill type and project code across recreation, puts a
 * subclass layout under a shared image pager, and loads the project by code. initView must run
 * before any load, because showImages uses the pager, indicator and adapter it creates.
 * loadDrillProject stores the first returned project in mPdjxlProject and then shows its
 * slideshow. If a subclass asked to start while the project was missing, the load then calls
 * startDrill once. Message events of type 2005 go to the loadRecoveryTreatment hook.
 */
package com.selviro.ysframework.ui.drill.base;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewpager2.widget.ViewPager2;

import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.selviro.ysframework.R;
import com.selviro.ysframework.http.api.LoadDrillProjectApi;
import com.selviro.ysframework.http.api.LoadDrillProjectListApi;
import com.selviro.ysframework.http.model.HttpData;
import com.selviro.ysframework.other.MyUtils;
import com.selviro.ysframework.other.event.MessageEvent;
import com.selviro.ysframework.ui.drill.adapter.DrillEnterImageAdapter;
import com.selviro.ysframework.ui.main.activity.HomeTypeActivity;

import java.util.List;

import me.relex.circleindicator.CircleIndicator3;

public abstract class BaseNormalDrillEnterFragment  extends BaseDrillEnterFragment<HomeTypeActivity> {

    private CircleIndicator3 mIndicatorView;
    private ViewPager2 mViewPager;

    private FrameLayout mLayoutContainer;

    /**
     * Drill type from the "type" key; kept by onSaveInstanceState under the same key.
     */
    protected String mDrillType;

    /**
     * Project code from the "code" key; loadDrillProject parses it as a long.
     */
    protected String mProjectCode;

    private DrillEnterImageAdapter mAdapter;

    /**
     * First project of the last successful load; stays null until one returns data, so subclasses
     * check it before starting.
     */
    protected  LoadDrillProjectListApi.Bean mPdjxlProject;

    /**
     * Set by a subclass when a start is asked for before mPdjxlProject exists; the load callback
     * clears it and calls startDrill.
     */
    protected boolean mIsAutoStartDrill;

    @Override
    protected int getLayoutId() {
        return R.layout.drill_enter_fragment;
    }

    @Override
    protected void initView() {
        // Values already set are kept; otherwise both are read back by the keys that newInstance
        // and onSaveInstanceState use.
        if ( TextUtils.isEmpty(mDrillType) ||TextUtils.isEmpty(mProjectCode)) {
            mDrillType = getString("type");
            mProjectCode = getString("code");
        }
        mViewPager = findViewById(R.id.view_pager);
        mIndicatorView = findViewById(R.id.indicator_dot);
        mLayoutContainer = findViewById(R.id.layout_container);
        mAdapter = new DrillEnterImageAdapter(getContext());

        // Each subclass supplies its own controls through getChildLayoutId, added into the shared
        // container.
        mLayoutContainer.addView(View.inflate(getContext(), getChildLayoutId(), null));
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView( inflater,  container,  savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString( "type", mDrillType);
        outState.putString("code", mProjectCode);
    }

    protected abstract int getChildLayoutId();

    /**
     * The adapter is attached before the indicator is bound, so the dots match the pages.
     */
    protected void showImages(String slideshow){
        mAdapter.setData(MyUtils.str2List(slideshow));
        mViewPager.setAdapter(mAdapter);
        mIndicatorView.setViewPager(mViewPager);
    }

    /**
     * Empty hook for subclasses, run on a type 2005 message event.
     */
    protected void loadRecoveryTreatment(){

    }

    protected void loadDrillProject(){
        // mProjectCode must be a decimal number that fits in a long, or parseLong throws before
        // any request is sent.
        EasyHttp.post(this)
                .api(new LoadDrillProjectApi("",Long.parseLong(mProjectCode)))
                .request(new HttpCallback<HttpData<List<LoadDrillProjectApi.Bean>>>(this) {

                    @Override
                    public void onSucceed(HttpData<List<LoadDrillProjectApi.Bean>> result) {
                        // A null or empty list leaves mPdjxlProject unchanged and any pending auto
                        // start stays pending.
                        if (result.getData() == null || result.getData().isEmpty()) return;
                        mPdjxlProject = result.getData().get(0);

                        showImages(mPdjxlProject.getProjectParam().slideshow);
                        // a drill requested before the project had loaded starts now
                        if (mIsAutoStartDrill){
                            mIsAutoStartDrill = false;
                            startDrill();
                        }
                    }
                });
    }

    @Override
    public void onMessageEvent(MessageEvent event) {
        super.onMessageEvent(event );
        if (event.type == 2005){
            loadRecoveryTreatment();
        }
    }
}
