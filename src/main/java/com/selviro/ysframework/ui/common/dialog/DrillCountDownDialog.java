/*
 * Runs a start countdown in a dialog that can't be cancelled. Showing it resets the counter to 3
 * and calls run, which reports the current number, displays it, decrements it and posts itself
 * again one second later. The listener therefore receives 3, 2, 1 and then 0, and at 0 the dialog
 * dismisses itself. Dismissal by any route removes the pending callback, so no further ticks fire.
 */
package com.selviro.ysframework.ui.common.dialog;

import android.content.Context;
import android.widget.TextView;

import com.hjq.base.BaseDialog;
import com.hjq.base.action.AnimAction;
import com.selviro.ysframework.R;

/**
 * 训练开始前的 3-2-1 倒计时，每秒回调一次，0 表示开始，随后自动关闭
 */
public final class DrillCountDownDialog {

    public static final class Builder extends BaseDialog.Builder<Builder> implements Runnable {

        private static final int COUNT = 3;

        private final TextView mNumView;
        private OnListener mListener;
        private int mCount;

        public Builder(Context context) {
            super(context);
            setContentView(R.layout.drill_count_down_dialog);
            setAnimStyle(AnimAction.ANIM_SCALE);
            setCancelable(false);
            mNumView = findViewById(R.id.tv_num);
            addOnShowListener(dialog -> {
                mCount = COUNT;
                run();
            });
            addOnDismissListener(dialog -> removeCallbacks(this));
        }

        public Builder setListener(OnListener listener) {
            mListener = listener;
            return this;
        }

        @Override
        public void run() {
            if (mListener != null) {
                mListener.onCount(getDialog(), mCount);
            }
            // The zero tick is reported but never displayed; the dialog closes instead.
            if (mCount == 0) {
                dismiss();
                return;
            }
            mNumView.setText(String.valueOf(mCount));
            mCount--;
            postDelayed(this, 1000);
        }
    }

    public interface OnListener {

        /**
         * 每秒回调剩余秒数，0 表示开始
         */
        void onCount(BaseDialog dialog, int second);
    }
}
