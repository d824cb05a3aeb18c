/*
 * Links a set of text views to one main view: build attaches the manager as a watcher to every
 * view, and after each edit it rechecks all of them and updates the main view's enabled state.
 */
package com.selviro.ysframework.manager;

import android.app.Activity;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 输入框联动：所有输入框都有内容时主按钮才可点击
 */
public final class InputTextManager implements TextWatcher {

    private final View mMainView;
    private final List<TextView> mViewSet;

    private InputTextManager(View mainView, List<TextView> viewSet) {
        mMainView = mainView;
        mViewSet = viewSet;
        for (TextView view : viewSet) {
            view.addTextChangedListener(this);
        }
        // Runs once at build so the state is right before any typing.
        notifyChanged();
    }

    public static Builder with(Activity activity) {
        return new Builder();
    }

    private void notifyChanged() {
        boolean enabled = true;
        for (TextView view : mViewSet) {
            // Stops at the first empty view; with no views added, the main view stays enabled.
            if (TextUtils.isEmpty(view.getText())) {
                enabled = false;
                break;
            }
        }
        // setMain must be called before build, since the constructor already reaches this line.
        mMainView.setEnabled(enabled);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {}

    @Override
    public void afterTextChanged(Editable s) {
        notifyChanged();
    }

    public static final class Builder {

        private final List<TextView> mViewSet = new ArrayList<>();
        private View mMainView;

        public Builder addView(TextView... views) {
            // A view added twice gets the watcher twice.
            mViewSet.addAll(Arrays.asList(views));
            return this;
        }

        public Builder setMain(View view) {
            mMainView = view;
            return this;
        }

        public InputTextManager build() {
            return new InputTextManager(mMainView, mViewSet);
        }
    }
}
