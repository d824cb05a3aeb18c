/*
 * Wraps an EditText in the common dialog shell and returns its text on confirm. When the dialog
 * shows, it waits 300 ms, moves the cursor to the end of any preset text and opens the soft
 * keyboard. Dismissing it hides the keyboard again. Confirm passes the raw text to onConfirm,
 * untrimmed and possibly empty.
 */
package com.selviro.ysframework.ui.common.dialog;

import android.content.Context;
import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.StringRes;

import com.hjq.base.BaseDialog;
import com.selviro.ysframework.R;
import com.selviro.ysframework.aop.SingleClick;

import java.util.Arrays;

/**
 * 输入对话框
 */
public final class InputDialog {

    public static final class Builder extends CommonDialog.Builder<Builder> {

        private OnListener mListener;
        private final EditText mInputView;

        public Builder(Context context) {
            super(context);
            setCustomView(R.layout.input_dialog);
            mInputView = findViewById(R.id.tv_input_message);
            addOnShowListener(dialog -> postDelayed(() -> {
                mInputView.setSelection(mInputView.getText().length());
                showKeyboard(mInputView);
            }, 300));
            addOnDismissListener(dialog -> hideKeyboard(mInputView));
        }

        public Builder setHint(@StringRes int id) {
            mInputView.setHint(id);
            return this;
        }

        public Builder setInputMaxLength(int length) {
            // Appends a LengthFilter to the filters already set instead of replacing them. Calling
            // this twice leaves both limits in force and the smaller one wins; for example, 20
            // then 10 caps input at 10 characters.
            InputFilter[] filters = mInputView.getFilters();
            filters = Arrays.copyOf(filters, filters.length + 1);
            filters[filters.length - 1] = new InputFilter.LengthFilter(length);
            mInputView.setFilters(filters);
            return this;
        }

        public Builder setListener(OnListener listener) {
            mListener = listener;
            return this;
        }

        @SingleClick
        @Override
        public void onClick(View view) {
            int viewId = view.getId();
            if (viewId == R.id.tv_ui_confirm) {
                // The dialog closes before the listener runs, if auto-dismiss is on, so by default
                // the listener gets an already dismissed dialog.
                autoDismiss();
                if (mListener != null) {
                    mListener.onConfirm(getDialog(), mInputView.getText().toString());
                }
            } else if (viewId == R.id.tv_ui_cancel) {
                autoDismiss();
                if (mListener != null) {
                    mListener.onCancel(getDialog());
                }
            }
        }
    }

    public interface OnListener {

        /**
         * 点击确定时回调
         */
        void onConfirm(BaseDialog dialog, String content);

        /**
         * 点击取消时回调
         */
        default void onCancel(BaseDialog dialog) {}
    }
}
