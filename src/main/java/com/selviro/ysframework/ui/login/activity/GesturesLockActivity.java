/*
 * Handles the pattern lock in three modes chosen by the "type" extra. In verify mode, used when
 * clearing or when logging in with an existing pattern, the drawn pattern is compared with the
 * saved one. Otherwise the user draws a new pattern twice, and it is saved once both drawings
 * match. Each finished drawing goes from the lock view's listener to onPatternComplete. Every
 * success path ends in onSucceed, which opens the home page after login, or otherwise returns
 * RESULT_OK, and then finishes.
 */
package com.selviro.ysframework.ui.login.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;

import com.selviro.ysframework.R;
import com.selviro.ysframework.aop.SingleClick;
import com.selviro.ysframework.app.AppActivity;
import com.selviro.ysframework.other.DialogUtils;
import com.selviro.ysframework.other.LoginUtils;
import com.selviro.ysframework.other.UserSPUtils;
import com.selviro.ysframework.ui.main.activity.HomeActivity;
import com.selviro.ysframework.ui.main.fragment.HomeFragment;
import com.selviro.ysframework.widget.lock.LockPatternIndicator;
import com.selviro.ysframework.widget.lock.LockPatternView;

import java.util.ArrayList;
import java.util.List;

/**
 * 手势密码：登录后解锁，或在设置中设置 / 关闭
 */
public final class GesturesLockActivity extends AppActivity {

    /** 登录后解锁（没有密码时先设置），成功进入首页 */
    public static final int TYPE_LOGIN = 0;
    /** 设置新的手势密码，成功返回 RESULT_OK */
    public static final int TYPE_SET = 1;
    /** 验证后关闭手势密码，成功返回 RESULT_OK */
    public static final int TYPE_CLEAR = 2;

    /**
     * The fewest cells accepted for a new pattern; verification does not apply this check.
     */
    private static final int MIN_POINT_COUNT = 4;

    /**
     * Starts the login mode; hasPwd chooses between verifying a pattern and setting a new one.
     */
    public static void start(Activity activity, boolean hasPwd) {
        activity.startActivity(new Intent(activity, GesturesLockActivity.class)
                .putExtra("type", TYPE_LOGIN)
                .putExtra("hasPwd", hasPwd));
    }

    private LockPatternIndicator mIndicatorView;
    private LockPatternView mLockView;
    private TextView mTipView;

    private int mType;
    /** true：与已保存的密码比对；false：绘制两次设置新密码 */
    private boolean mVerify;
    /**
     * The first drawing while setting a pattern; it stays null until a drawing of at least
     * MIN_POINT_COUNT cells is accepted.
     */
    private String mFirstPattern;

    /**
     * Posted after an error and removed when a new drawing starts, so a pending clear cannot wipe
     * the new stroke.
     */
    private final Runnable mClearRunnable = () -> mLockView.clearPattern();

    @Override
    protected int getLayoutId() {
        return R.layout.gestures_lock_activity;
    }

    @Override
    protected void initView() {
        mIndicatorView = findViewById(R.id.lockPatternIndicator);
        mLockView = findViewById(R.id.lockPatternView);
        mTipView = findViewById(R.id.tv_tip);
        mLockView.setOnPatternListener(new LockPatternView.OnPatternListener() {
            @Override
            public void onStart() {
                removeCallbacks(mClearRunnable);
                // Drops the error look left by showError as soon as drawing starts again.
                mLockView.setError(false);
            }

            @Override
            public void onComplete(List<Integer> cells) {
                onPatternComplete(cells);
            }
        });
        setOnClickListener(R.id.tv_action);
    }

    @Override
    protected void initData() {
        mType = getInt("type");
        // Both login without a saved pattern and TYPE_SET fall through to the two-drawing setup.
        mVerify = mType == TYPE_CLEAR || (mType == TYPE_LOGIN && getBoolean("hasPwd"));
        // The forget link only appears when unlocking at login.
        findViewById(R.id.tv_action).setVisibility(mVerify && mType == TYPE_LOGIN ? View.VISIBLE : View.GONE);
        if (mType == TYPE_CLEAR) {
            // With no saved pattern there is nothing to verify, so clearing succeeds at once.
            if (TextUtils.isEmpty(UserSPUtils.readLockPassword())) {
                onSucceed();
                return;
            }
            setTip(R.string.gesture_lock_verify, false);
        }
    }

    private void onPatternComplete(List<Integer> cells) {
        // Cell indices are joined without separators, e.g. cells 0, 1, 2, 5 give "0125"; this
        // string is what gets saved and compared.
        StringBuilder builder = new StringBuilder();
        for (Integer cell : cells) {
            builder.append(cell);
        }
        String pattern = builder.toString();

        if (mVerify) {
            if (pattern.equals(UserSPUtils.readLockPassword())) {
                onSucceed();
            } else {
                showError(R.string.gesture_lock_error);
            }
        } else if (mFirstPattern == null) {
            if (cells.size() < MIN_POINT_COUNT) {
                showError(R.string.gesture_lock_point_less);
                return;
            }
            // Kept until the second drawing, while the indicator shows its shape as a guide.
            mFirstPattern = pattern;
            mIndicatorView.setIndicator(cells);
            mLockView.clearPattern();
            setTip(R.string.gesture_lock_draw_again, false);
        } else if (!mFirstPattern.equals(pattern)) {
            // 两次不一致，从第一次重新开始
            mFirstPattern = null;
            mIndicatorView.setIndicator(new ArrayList<>());
            showError(R.string.gesture_lock_not_same);
        } else {
            // The second drawing needs no length check, since it equals the first one, which
            // passed that check.
            UserSPUtils.saveLockPassword(pattern);
            UserSPUtils.saveIsLock(true);
            toast(R.string.gesture_lock_set_ok);
            onSucceed();
        }
    }

    private void onSucceed() {
        if (mType == TYPE_LOGIN) {
            HomeActivity.start(this, HomeFragment.class);
        } else {
            if (mType == TYPE_CLEAR) {
                // Clearing wipes the saved pattern and turns the lock off before the result is
                // returned.
                UserSPUtils.saveLockPassword("");
                UserSPUtils.saveIsLock(false);
            }
            setResult(RESULT_OK);
        }
        finish();
    }

    private void showError(@StringRes int id) {
        setTip(id, true);
        mLockView.setError(true);
        // The error pattern stays visible for one second before the view is cleared.
        postDelayed(mClearRunnable, 1000);
    }

    private void setTip(@StringRes int id, boolean error) {
        mTipView.setText(id);
        mTipView.setTextColor(ContextCompat.getColor(this, error ? R.color.common_accent_red_color : R.color.common_text_color));
    }

    @SingleClick
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tv_action) {
            // 忘记手势密码：重新登录（退出登录会清除手势密码）
            DialogUtils.showConfirm(this, R.string.gesture_lock_forget_hint, dialog -> LoginUtils.loginOut());
        }
    }
}
