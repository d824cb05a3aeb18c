// Stand-in for the AndroidProject base module's BaseFragment (com.hjq.base): layout template bound to its BaseActivity.
package com.hjq.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.hjq.base.action.ActivityAction;
import com.hjq.base.action.BundleAction;
import com.hjq.base.action.ClickAction;
import com.hjq.base.action.HandlerAction;
import com.hjq.base.action.KeyboardAction;
import com.hjq.base.action.ResourcesAction;

public abstract class BaseFragment<A extends BaseActivity> extends Fragment
        implements ActivityAction, ResourcesAction, HandlerAction, ClickAction, BundleAction, KeyboardAction {

    private A mActivity;
    private View mRootView;
    private boolean mLoading;

    @SuppressWarnings("unchecked")
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mActivity = (A) requireActivity();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mActivity = null;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mLoading = false;
        mRootView = getLayoutId() > 0 ? inflater.inflate(getLayoutId(), container, false) : null;
        if (mRootView != null && isOnCreateViewInitData()) {
            mLoading = true;
            initFragment();
        }
        return mRootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mLoading = false;
        mRootView = null;
        removeCallbacks();
    }

    @Override
    public void onStart() {
        super.onStart();
        if (!mLoading) {
            // Initialised on the first start, before a subclass's own onStart work.
            mLoading = true;
            initFragment();
        }
    }

    protected void initFragment() {
        initView();
        initData();
    }

    /** True to run initView/initData in onCreateView instead of on the first start. */
    protected boolean isOnCreateViewInitData() {
        return false;
    }

    protected abstract int getLayoutId();

    protected abstract void initView();

    protected abstract void initData();

    public A getAttachActivity() {
        return mActivity;
    }

    @Override
    public <V extends View> V findViewById(int id) {
        return mRootView.findViewById(id);
    }

    @Nullable
    @Override
    public Bundle getBundle() {
        return getArguments();
    }

    public void startActivityForResult(Intent intent, BaseActivity.OnActivityCallback callback) {
        mActivity.startActivityForResult(intent, callback);
    }
}
