package com.selviro.ysframework.app;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gyf.immersionbar.ImmersionBar;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.selviro.ysframework.R;

/**
 * 带标题栏的 Fragment，可单独设置沉浸式状态栏
 */
public abstract class TitleBarFragment<A extends AppActivity> extends AppFragment<A> implements OnTitleBarListener {

    private TitleBar mTitleBar;
    private ImmersionBar mImmersionBar;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TitleBar titleBar = getTitleBar();
        if (titleBar != null) {
            titleBar.setOnTitleBarListener(this);
        }
        if (isStatusBarEnabled()) {
            getStatusBarConfig().init();
            if (titleBar != null) {
                ImmersionBar.setTitleBar(this, titleBar);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isStatusBarEnabled()) {
            getStatusBarConfig().init();
        }
    }

    /**
     * 是否由 Fragment 设置沉浸式状态栏
     */
    public boolean isStatusBarEnabled() {
        return false;
    }

    protected boolean isStatusBarDarkFont() {
        return getAttachActivity().isStatusBarDarkFont();
    }

    @NonNull
    protected ImmersionBar getStatusBarConfig() {
        if (mImmersionBar == null) {
            mImmersionBar = ImmersionBar.with(this)
                    .statusBarDarkFont(isStatusBarDarkFont())
                    .navigationBarColor(R.color.white);
        }
        return mImmersionBar;
    }

    @Nullable
    public TitleBar getTitleBar() {
        if (mTitleBar == null && getView() != null) {
            mTitleBar = AppActivity.findTitleBar(getView());
        }
        return mTitleBar;
    }

    @Override
    public void onLeftClick(View view) {
        if (getAttachActivity() != null) {
            getAttachActivity().onBackPressed();
        }
    }
}
