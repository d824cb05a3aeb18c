/*
 * A `FrameLayout` that builds a status overlay (icon, hint and retry text) the first time `show`,
 * `setIcon` or `setHint` needs it. `show` makes the overlay visible above the content, and `hide`
 * only hides it. The retry text is shown only while a listener is set, and tapping it passes this
 * layout to the listener.
 */
package com.selviro.ysframework.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;

import com.selviro.ysframework.R;

/**
 * 状态布局：在内容之上显示加载中、空数据或错误（可重试）的提示
 */
public final class StatusLayout extends FrameLayout {

    private LinearLayout mMainLayout;
    private ImageView mIconView;
    private TextView mHintView;
    private TextView mRetryView;
    private OnRetryListener mListener;

    public StatusLayout(Context context) {
        this(context, null);
    }

    public StatusLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void show() {
        init();
        // Visibility of the retry text is rechecked on each show, in case the listener changed
        // while the overlay did not exist.
        mRetryView.setVisibility(mListener == null ? GONE : VISIBLE);
        mMainLayout.setVisibility(VISIBLE);
        // Keeps the overlay above children added after it was created.
        mMainLayout.bringToFront();
    }

    private void init() {
        // Built once. The null check makes repeated calls reuse the same views.
        if (mMainLayout == null) {
            Context context = getContext();
            int padding = (int) (16 * getResources().getDisplayMetrics().density);
            mMainLayout = new LinearLayout(context);
            mMainLayout.setOrientation(LinearLayout.VERTICAL);
            mMainLayout.setGravity(Gravity.CENTER);
            mMainLayout.setBackgroundColor(0xFFFFFFFF);
            // Clickable so taps on the overlay do not reach the content beneath.
            mMainLayout.setClickable(true);
            mIconView = new ImageView(context);
            mHintView = new TextView(context);
            mHintView.setGravity(Gravity.CENTER);
            mHintView.setPadding(padding, padding, padding, padding);
            mHintView.setTextColor(ContextCompat.getColor(context, R.color.no_data_text_color));
            mRetryView = new TextView(context);
            mRetryView.setText(R.string.status_layout_retry);
            mRetryView.setTextColor(ContextCompat.getColor(context, R.color.common_accent_color));
            mRetryView.setPadding(padding, padding / 2, padding, padding / 2);
            mRetryView.setOnClickListener(v -> {
                if (mListener != null) {
                    mListener.onRetry(this);
                }
            });
            mMainLayout.addView(mIconView);
            mMainLayout.addView(mHintView);
            mMainLayout.addView(mRetryView);
            // Starts hidden, so setting an icon or hint before `show` does not reveal it.
            mMainLayout.setVisibility(GONE);
            addView(mMainLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
    }

    public void hide() {
        if (mMainLayout != null) {
            mMainLayout.setVisibility(GONE);
        }
    }

    public boolean isShow() {
        return mMainLayout != null && mMainLayout.getVisibility() == VISIBLE;
    }

    public void setIcon(@DrawableRes int id) {
        // Resource id 0 maps to null, which hides the icon.
        setIcon(id == 0 ? null : ContextCompat.getDrawable(getContext(), id));
    }

    public void setIcon(Drawable drawable) {
        init();
        mIconView.setImageDrawable(drawable);
        mIconView.setVisibility(drawable == null ? GONE : VISIBLE);
    }

    public void setHint(@StringRes int id) {
        setHint(id == 0 ? null : getResources().getString(id));
    }

    public void setHint(CharSequence text) {
        init();
        mHintView.setText(text);
    }

    public void setOnRetryListener(OnRetryListener listener) {
        mListener = listener;
        // The retry view may not exist yet; `show` applies the listener state once it does.
        if (mRetryView != null) {
            mRetryView.setVisibility(listener == null ? GONE : VISIBLE);
        }
    }

    public interface OnRetryListener {

        /**
         * 点击了重试
         */
        void onRetry(StatusLayout layout);
    }
}
