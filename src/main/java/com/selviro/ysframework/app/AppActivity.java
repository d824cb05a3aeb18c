package com.selviro.ysframework.app;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.gyf.immersionbar.ImmersionBar;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.hjq.base.BaseActivity;
import com.hjq.base.BaseDialog;
import com.hjq.http.listener.OnHttpListener;
import com.hjq.toast.ToastUtils;
import com.selviro.ysframework.R;
import com.selviro.ysframework.databinding.WaitDialogBinding;

import org.greenrobot.eventbus.EventBus;

import okhttp3.Call;

/**
 * 业务 Activity 基类：标题栏、沉浸式状态栏、加载对话框、Toast、网络回调
 */
public abstract class AppActivity extends BaseActivity implements OnTitleBarListener, OnHttpListener<Object> {

    protected Context mContext;
    protected AppActivity mActivity;

    private TitleBar mTitleBar;
    private ImmersionBar mImmersionBar;

    private BaseDialog mDialog;
    private WaitDialogBinding mDialogBinding;
    private CharSequence mDialogDefaultMessage;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        mContext = this;
        mActivity = this;
        super.onCreate(savedInstanceState);
        if (isUseEventBus() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void initLayout() {
        super.initLayout();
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

    /**
     * 是否注册 EventBus（子类声明 @Subscribe 方法）
     */
    protected boolean isUseEventBus() {
        return false;
    }

    /**
     * 是否使用沉浸式状态栏
     */
    public boolean isStatusBarEnabled() {
        return true;
    }

    /**
     * 状态栏字体深色模式
     */
    protected boolean isStatusBarDarkFont() {
        return true;
    }

    @NonNull
    public ImmersionBar getStatusBarConfig() {
        if (mImmersionBar == null) {
            mImmersionBar = createStatusBarConfig();
        }
        return mImmersionBar;
    }

    @NonNull
    protected ImmersionBar createStatusBarConfig() {
        return ImmersionBar.with(this)
                .statusBarDarkFont(isStatusBarDarkFont())
                .navigationBarColor(R.color.white);
    }

    /**
     * 布局中的第一个 TitleBar（按类型查找）
     */
    @Nullable
    public TitleBar getTitleBar() {
        if (mTitleBar == null) {
            mTitleBar = findTitleBar(getContentView());
        }
        return mTitleBar;
    }

    static TitleBar findTitleBar(View view) {
        if (view instanceof TitleBar) {
            return (TitleBar) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TitleBar titleBar = findTitleBar(group.getChildAt(i));
                if (titleBar != null) {
                    return titleBar;
                }
            }
        }
        return null;
    }

    @Override
    public void setTitle(@StringRes int id) {
        setTitle(getString(id));
    }

    @Override
    public void setTitle(CharSequence title) {
        super.setTitle(title);
        if (getTitleBar() != null) {
            getTitleBar().setTitle(title);
        }
    }

    public void setRightTitle(@StringRes int id) {
        setRightTitle(getString(id));
    }

    public void setRightTitle(CharSequence title) {
        if (getTitleBar() != null) {
            getTitleBar().setRightTitle(title);
        }
    }

    @Override
    public void onLeftClick(View view) {
        onBackPressed();
    }

    @Override
    public void onRightClick(View view) {
    }

    public void toast(CharSequence text) {
        ToastUtils.show(text);
    }

    public void toast(@StringRes int id) {
        ToastUtils.show(id);
    }

    /* ------------------ 加载对话框 ------------------ */

    public void showDialog() {
        showDialog(null);
    }

    public void showDialog(String message) {
        if (isFinishing() || isDestroyed()) {
            return;
        }
        if (mDialog == null) {
            mDialogBinding = WaitDialogBinding.inflate(getLayoutInflater());
            mDialogDefaultMessage = mDialogBinding.tvWaitMessage.getText();
            mDialog = new BaseDialog(this);
            mDialog.setContentView(mDialogBinding.getRoot());
            mDialog.setCancelable(false);
        }
        mDialogBinding.tvWaitMessage.setText(message == null ? mDialogDefaultMessage : message);
        setDialogShowLoading(true);
        if (!mDialog.isShowing()) {
            mDialog.show();
        }
    }

    public void hideDialog() {
        if (mDialog != null && mDialog.isShowing() && !isDestroyed()) {
            mDialog.dismiss();
        }
    }

    protected void setDialogMessage(String message) {
        if (mDialogBinding != null) {
            mDialogBinding.tvWaitMessage.setText(message);
        }
    }

    protected void setDialogShowLoading(boolean show) {
        if (mDialogBinding != null) {
            mDialogBinding.waitLoading.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    /* ------------------ 网络请求回调（HttpCallback 默认转发到这里） ------------------ */

    @Override
    public void onStart(Call call) {
        showDialog();
    }

    @Override
    public void onSucceed(Object result) {
    }

    @Override
    public void onFail(Exception e) {
        toast(e.getMessage());
    }

    @Override
    public void onEnd(Call call) {
        hideDialog();
    }

    @Override
    protected void onDestroy() {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
        mDialog = null;
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }
}
