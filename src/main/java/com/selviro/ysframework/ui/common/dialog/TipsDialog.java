/*
 * Shows a toast-style dialog with an icon and a message that is not dimmed behind and cannot be
 * cancelled by the user. Each time it is shown, it schedules its own dismissal mDuration
 * milliseconds later.
 */
package com.selviro.ysframework.ui.common.dialog;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

import com.hjq.base.BaseDialog;
import com.hjq.base.action.AnimAction;
import com.selviro.ysframework.R;

/**
 * 提示对话框：图标加文字，显示一段时间后自动关闭
 */
public final class TipsDialog {

    public static final class Builder extends BaseDialog.Builder<Builder> {

        private final ImageView mIconView;
        private final TextView mMessageView;

        /**
         * Display time in milliseconds, 2000 unless setDuration changes it.
         */
        private int mDuration = 2000;

        public Builder(Context context) {
            super(context);
            setContentView(R.layout.tips_dialog);
            setAnimStyle(AnimAction.ANIM_TOAST);
            setBackgroundDimEnabled(false);
            setCancelable(false);
            mIconView = findViewById(R.id.iv_tips_icon);
            mMessageView = findViewById(R.id.tv_tips_message);
            // The lambda reads mDuration when the dialog is shown, not when it is built, so
            // setDuration works at any point before show.
            addOnShowListener(dialog -> postDelayed(this::dismiss, mDuration));
        }

        public Builder setIcon(@DrawableRes int id) {
            mIconView.setImageResource(id);
            return this;
        }

        public Builder setMessage(@StringRes int id) {
            mMessageView.setText(id);
            return this;
        }

        public Builder setDuration(int duration) {
            mDuration = duration;
            return this;
        }
    }
}
