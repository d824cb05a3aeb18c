/*
 * Shark game tip dialog. Builder inflates one binding and shares it with the dialog in
 * createDialog, so setContent can later rewrite the text of a dialog already shown. Left and right
 * clicks go to a CancelClick, an INormaiDialog listener or a plain dismiss, in that order of
 * preference. The dialog is not cancelable; the back view dismisses through its own handler.
 */
package com.selviro.ysframework.ui.game.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.StringRes;

import com.hjq.base.BaseDialog;
import com.selviro.ysframework.R;
import com.selviro.ysframework.databinding.DialogSharkTipsBinding;

/**
 * 鲨鱼游戏的提示框：一段文字加左右两个按钮，或（setBg(1)）只显示文字的充气提示
 */
public final class NormalTipsDialog extends BaseDialog {

    /**
     * Set by Builder.createDialog right after construction and null before that, so setContent
     * only works on instances built through Builder.
     */
    private DialogSharkTipsBinding mBinding;

    private NormalTipsDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * 充气倒计时：游戏未开始时提示等待充气，游戏中提示正在补气
     */
    public void setContent(boolean beforeStart, int seconds, boolean running) {
        // running picks the refill message, otherwise the wait-for-inflation message; seconds
        // fills the number in the chosen format string.
        mBinding.text.setText(getContext().getString(running
                ? R.string.game_air_refill_d : R.string.d_second_wait_air_inflate_end, seconds));
    }

    public interface INormaiDialog {

        void leftClick(View view, Dialog dialog);

        void rightClick(View view, Dialog dialog);
    }

    public interface CancelClick {

        void cancelCallback(View view, Dialog dialog);
    }

    public static final class Builder extends BaseDialog.Builder<Builder> {

        private final DialogSharkTipsBinding mBinding;
        private INormaiDialog mListener;
        private CancelClick mCancelClick;

        public Builder(Context context) {
            super(context);
            mBinding = DialogSharkTipsBinding.inflate(LayoutInflater.from(context), new FrameLayout(context), false);
            setContentView(mBinding.getRoot());
            // The back key and outside taps cannot close it; only the buttons or the back view do.
            setCancelable(false);
            mBinding.back.setOnClickListener(v -> dismiss());
            // The back view has its own dismiss lambda, so onClick only ever sees left or right.
            setOnClickListener(mBinding.left, mBinding.right);
        }

        public Builder setText(String text) {
            mBinding.text.setText(text);
            return this;
        }

        public Builder setText(@StringRes int id) {
            mBinding.text.setText(id);
            return this;
        }

        /**
         * 1：只有文字的提示（充气中），没有按钮，不能手动关闭
         */
        public Builder setBg(int bg) {
            // Any value other than 1 leaves the buttons as they are.
            if (bg == 1) {
                mBinding.left.setVisibility(View.GONE);
                mBinding.right.setVisibility(View.GONE);
                mBinding.back.setVisibility(View.GONE);
            }
            return this;
        }

        public Builder setLeft(@StringRes int id) {
            mBinding.left.setText(id);
            return this;
        }

        /**
         * 0 隐藏右侧按钮
         */
        public Builder setRight(@StringRes int id) {
            // Zero serves as the no-string marker because it is not a valid resource id.
            if (id == 0) {
                mBinding.right.setVisibility(View.GONE);
            } else {
                mBinding.right.setText(id);
            }
            return this;
        }

        public Builder setListener(INormaiDialog listener) {
            mListener = listener;
            return this;
        }

        /**
         * 单按钮的确认框：左侧按钮回调，其余按钮隐藏
         */
        public Builder setCancelClick(CancelClick cancelClick) {
            mCancelClick = cancelClick;
            // With right and back hidden, the left button is the only way out once this is set.
            mBinding.right.setVisibility(View.GONE);
            mBinding.back.setVisibility(View.GONE);
            return this;
        }

        @Override
        protected BaseDialog createDialog(Context context, int themeId) {
            NormalTipsDialog dialog = new NormalTipsDialog(context, themeId);
            dialog.mBinding = mBinding;
            return dialog;
        }

        /**
         * The cast holds because createDialog always returns a NormalTipsDialog.
         */
        public NormalTipsDialog build() {
            return (NormalTipsDialog) create();
        }

        @Override
        public void onClick(View view) {
            Dialog dialog = getDialog();
            // Left prefers the CancelClick over the listener and dismisses when neither is set;
            // right goes to the listener or dismisses.
            if (view == mBinding.left) {
                if (mCancelClick != null) {
                    mCancelClick.cancelCallback(view, dialog);
                } else if (mListener != null) {
                    mListener.leftClick(view, dialog);
                } else {
                    dismiss();
                }
            } else if (mListener != null) {
                mListener.rightClick(view, dialog);
            } else {
                dismiss();
            }
        }
    }
}
