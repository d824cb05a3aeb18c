/*
 * Bear game tip dialog, built like the shark one. The Builder owns one binding and hands it to the
 * dialog in createDialog, so setContent can update the text later; the dialog is not cancelable.
 * Buttons start hidden: setListener shows the button group and back view, and setCancelClick shows
 * only the left button. onClick sends any button to the CancelClick when one is set, otherwise
 * left or right to the listener.
 */
package com.selviro.ysframework.ui.game.dialog.bear;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.StringRes;

import com.hjq.base.BaseDialog;
import com.selviro.ysframework.R;
import com.selviro.ysframework.databinding.DialogBearGameNormalBinding;

/**
 * 小熊游戏的提示框：一段文字加左右两个按钮；只设文字时（充气中）没有按钮，不能手动关闭
 */
public final class BearNormalDialog extends BaseDialog {

    /**
     * Assigned in createDialog; setContent relies on it.
     */
    private DialogBearGameNormalBinding mBinding;

    private BearNormalDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * 充气倒计时：游戏未开始时提示等待充气，游戏中提示正在补气
     */
    public void setContent(boolean beforeStart, int seconds, boolean running) {
        // running selects the refill text over the wait text, with seconds formatted in.
        mBinding.content.setText(getContext().getString(running
                ? R.string.game_air_refill_d : R.string.d_second_wait_air_inflate_end, seconds));
    }

    public interface INormaiDialog {

        void leftClick(View v, Dialog dialog);

        void rightClick(View v, Dialog dialog);
    }

    public interface CancelClick {

        void cancelCallback(View v, Dialog dialog);
    }

    public static final class Builder extends BaseDialog.Builder<Builder> {

        private final DialogBearGameNormalBinding mBinding;
        private INormaiDialog mListener;
        private CancelClick mCancelClick;

        public Builder(Context context) {
            super(context);
            mBinding = DialogBearGameNormalBinding.inflate(LayoutInflater.from(context), new FrameLayout(context), false);
            setContentView(mBinding.getRoot());
            setCancelable(false);
            // 没有设置回调时是纯提示（充气中）
            mBinding.ll.setVisibility(View.GONE);
            mBinding.back.setVisibility(View.GONE);
            // The back view dismisses on its own and never reaches onClick.
            mBinding.back.setOnClickListener(v -> dismiss());
            setOnClickListener(mBinding.left, mBinding.right);
        }

        public Builder setText(String text) {
            mBinding.content.setText(text);
            return this;
        }

        public Builder setText(@StringRes int id) {
            mBinding.content.setText(id);
            return this;
        }

        public Builder setLeft(@StringRes int id) {
            mBinding.left.setText(id);
            return this;
        }

        public Builder setRight(@StringRes int id) {
            mBinding.right.setText(id);
            return this;
        }

        public Builder setListener(INormaiDialog listener) {
            mListener = listener;
            // Showing the group makes both buttons visible again, along with the back view.
            mBinding.ll.setVisibility(View.VISIBLE);
            mBinding.back.setVisibility(View.VISIBLE);
            return this;
        }

        /**
         * 单按钮的确认框：左侧按钮回调
         */
        public Builder setCancelClick(CancelClick cancelClick) {
            mCancelClick = cancelClick;
            // Group 会把自己的可见性套到引用的按钮上，所以把右侧按钮移出 Group 再隐藏
            mBinding.ll.setReferencedIds(new int[]{R.id.left});
            mBinding.ll.setVisibility(View.VISIBLE);
            mBinding.right.setVisibility(View.GONE);
            return this;
        }

        @Override
        protected BaseDialog createDialog(Context context, int themeId) {
            BearNormalDialog dialog = new BearNormalDialog(context, themeId);
            dialog.mBinding = mBinding;
            return dialog;
        }

        public BearNormalDialog build() {
            return (BearNormalDialog) create();
        }

        @Override
        public void onClick(View view) {
            Dialog dialog = getDialog();
            // A CancelClick takes precedence whichever button was tapped.
            if (mCancelClick != null) {
                mCancelClick.cancelCallback(view, dialog);
            } else if (view == mBinding.left) {
                // This branch assumes setListener was called; that call is also what makes these
                // buttons visible.
                mListener.leftClick(view, dialog);
            } else {
                mListener.rightClick(view, dialog);
            }
        }
    }
}
