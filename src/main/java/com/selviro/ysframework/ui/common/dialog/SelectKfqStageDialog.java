/*
 * Shows a dialog of three radio choices standing for stage codes B4, B5 and B6, and reports the
 * user's pick through OnListener. setData checks the button for a given code and records that code
 * as the previous one. On confirm the dialog dismisses itself and maps the checked button to a
 * code. onConfirm is called only when a code was picked that differs from the previous one. Cancel
 * dismisses the dialog and calls onCancel.
 */
package com.selviro.ysframework.ui.common.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.hjq.base.BaseDialog;
import com.selviro.ysframework.R;
import com.selviro.ysframework.aop.SingleClick;

public final class SelectKfqStageDialog {

    public static final class Builder
            extends CommonDialog.Builder<MessageDialog.Builder> {

        private OnListener mListener;

        /**
         * Its first three children are cast to RadioButton and matched to B4, B5 and B6 by
         * position.
         */
        private final RadioGroup radio_group;

        /**
         * Stays null until setData is called; confirm compares the picked code against it.
         */
        private String oldProjectCode;


        public Builder(Context context) {
            super(context);
            setCustomView(R.layout.select_kfq_stage_dialog);
            radio_group = findViewById(R.id.radio_group);
            setTitle(R.string.kfqxl_stage_select_title);
        }


        public Builder setData(String projectCode) {
            // Null becomes "" because a switch on a null String throws; any other unknown code
            // leaves no button checked.
            oldProjectCode = projectCode == null ? "" : projectCode;
            switch (oldProjectCode) {
                case "B4":
                    ((RadioButton) radio_group.getChildAt(0)).setChecked(true);
                    break;
                case "B5":
                    ((RadioButton) radio_group.getChildAt(1)).setChecked(true);
                    break;
                case "B6":
                    ((RadioButton) radio_group.getChildAt(2)).setChecked(true);
                    break;
            }

            return this;
        }

        public Builder setListener(OnListener listener) {
            mListener = listener;
            return this;
        }

        @SingleClick
        @Override
        public void onClick(View view) {
            int id = view.getId();
            if (id == R.id.tv_ui_confirm) {

                // Dismissal happens before the listener check, so the dialog closes even with no
                // listener set.
                autoDismiss();
                if (mListener == null) {
                    return;
                }

                String code = "";
                // Example: previous "B4", radio_2 checked gives "B5", which differs and has a
                // non-empty previous code, so onConfirm gets "B5" with true; with previous "" it
                // gets false.
                switch (radio_group.getCheckedRadioButtonId()) {
                    case R.id.radio_1:
                        code = "B4";
                        break;
                    case R.id.radio_2:
                        code = "B5";
                        break;
                    case R.id.radio_3:
                        code = "B6";
                        break;
                }

                // Nothing selected or the same stage as before: no callback
                if (TextUtils.isEmpty(code) || code.equals(oldProjectCode)) {
                    return;
                }

                // Flag a change only when a previous stage had been set
                if (!TextUtils.isEmpty(code) && !TextUtils.isEmpty(oldProjectCode)
                        && !oldProjectCode.equals(code)) {
                    mListener.onConfirm(getDialog(), code, true);
                } else {
                    mListener.onConfirm(getDialog(), code, false);
                }
            } else if (id == R.id.tv_ui_cancel) {
                autoDismiss();
                if (mListener == null) {
                    return;
                }
                mListener.onCancel(getDialog());
            }
        }


    }

    public interface OnListener {

        void onConfirm(BaseDialog dialog, String projectCode, boolean changed);


        /**
         * Empty default, so implementers need only onConfirm.
         */
        default void onCancel(BaseDialog dialog) {
        }
    }

}
