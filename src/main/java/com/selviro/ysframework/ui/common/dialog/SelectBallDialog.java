/*
 * Shows a dialog for choosing one of up to six preset options in a RadioGroup, plus optional
 * custom values for shrink time, relax time and count. setData seeds both the radio selection and
 * the stored custom values; tapping a custom row opens a ListPopup whose pick updates both the
 * label and the matching field. On confirm the checked radio id is turned into a number from 1 to
 * 6 and sent to OnListener.onConfirm together with the three current values. On cancel only
 * onCancel is called.
 */
package com.selviro.ysframework.ui.common.dialog;

import android.content.Context;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.hjq.base.BaseDialog;
import com.selviro.ysframework.R;
import com.selviro.ysframework.aop.SingleClick;
import com.selviro.ysframework.ui.common.popup.ListPopup;

import java.util.ArrayList;
import java.util.List;

public final class SelectBallDialog {

    public static final class Builder
            extends CommonDialog.Builder<MessageDialog.Builder> {

        /**
         * 按钮点击监听器
         */
        private OnListener mListener;

        private final RadioGroup radio_group;

        private final View layout_custom;
        private final TextView tv_shrink_time;
        private final TextView tv_relax_time;
        private final TextView tv_count;

        /**
         * These fields hold the values sent back on confirm; they are set by setData and changed
         * by popup picks, and are returned even when the custom section is hidden.
         */
        private boolean isCustom;
        private int shrinkTime;
        private int relaxTime;
        private int count;

        public Builder(Context context) {
            super(context);
            setCustomView(R.layout.select_ball_dialog);


            radio_group = findViewById(R.id.radio_group);

            layout_custom = findViewById(R.id.layout_custom);
            tv_shrink_time = findViewById(R.id.tv_shrink_time);
            tv_relax_time = findViewById(R.id.tv_relax_time);
            tv_count = findViewById(R.id.tv_count);

            setOnClickListener(R.id.layout_shrink, R.id.layout_relax, R.id.layout_count);
        }

        /**
         * defaultSelect is a 1-based child position in the RadioGroup, for example 3 checks the
         * third child; 0 or a negative value leaves the current selection as it is.
         */
        public Builder setData(boolean isCustom, int defaultSelect, int shrinkTime, int relaxTime, int count) {
            this.isCustom = isCustom;
            this.shrinkTime = shrinkTime;
            this.relaxTime = relaxTime;
            this.count = count;

            if (defaultSelect > 0) {
                RadioButton radioButton = (RadioButton) radio_group.getChildAt(defaultSelect - 1);
                radioButton.setChecked(true);
            }
            // The custom section is hidden rather than disabled, and its labels are filled only
            // when it is shown, so non-custom mode leaves the labels blank while the fields still
            // keep the values passed in.
            layout_custom.setVisibility(isCustom ? View.VISIBLE : View.GONE);

            if (isCustom) {
                tv_shrink_time.setText(shrinkTime + "s");
                tv_relax_time.setText(relaxTime + "s");
                tv_count.setText(String.valueOf(count));
            }

            return this;
        }

        /**
         * 设置按钮点击监听器
         */
        public Builder setListener(OnListener listener) {
            mListener = listener;
            return this;
        }

        @SingleClick
        @Override
        public void onClick(View view) {
            int viewId = view.getId();

            if (viewId == R.id.layout_shrink) {
                // The popup is as wide as the tapped row and four row-heights tall, so it shows
                // about four entries at a time and scrolls for the rest of the nine values from 2
                // to 10.
                new ListPopup.Builder(getContext())
                        .setWidth(view.getWidth())
                        .setHeight(view.getHeight() * 4)
                        .setList("2", "3", "4", "5", "6", "7", "8", "9", "10")
                        .setListener((ListPopup.OnListener<String>) (popup, position, data) -> {
                            tv_shrink_time.setText(data + "s");
                            // Every list entry is a plain decimal string, so parsing cannot fail;
                            // the label shows the value with an "s" suffix while the field keeps
                            // the bare number.
                            shrinkTime = Integer.valueOf(data);
                        }).showAsDropDown(view);

            } else if (viewId == R.id.layout_relax) {
                new ListPopup.Builder(getContext())
                        .setWidth(view.getWidth())
                        .setHeight(view.getHeight() * 4)
                        .setList("2", "3", "4", "5", "6", "7", "8", "9", "10")
                        .setListener((ListPopup.OnListener<String>) (popup, position, data) -> {
                            tv_relax_time.setText(data + "s");
                            relaxTime = Integer.valueOf(data);
                        }).showAsDropDown(view);

            } else if (viewId == R.id.layout_count) {
                // Builds the 81 choices from 20 to 100 inclusive for the count popup.
                List<String> list = new ArrayList<>();
                for (int i = 20; i <= 100; i++) {
                    list.add(String.valueOf(i));
                }
                new ListPopup.Builder(getContext())
                        .setWidth(view.getWidth())
                        .setHeight(view.getHeight() * 4)
                        .setList(list)
                        .setListener((ListPopup.OnListener<String>) (popup, position, data) -> {
                            tv_count.setText(data);
                            count = Integer.valueOf(data);
                        }).showAsDropDown(view);

            } else if (viewId == R.id.tv_ui_confirm) {
                // autoDismiss runs before the listener check, so confirming closes the dialog even
                // when no listener is set.
                autoDismiss();
                if (mListener == null) {
                    return;
                }
                // The option number is taken from the checked view's id, not from its position in
                // the group: radio_1 to radio_6 map to 1 to 6, and no checked button (or any other
                // id) leaves 0.
                int radio = 0;
                switch (radio_group.getCheckedRadioButtonId()) {
                    case R.id.radio_1:
                        radio = 1;
                        break;
                    case R.id.radio_2:
                        radio = 2;
                        break;
                    case R.id.radio_3:
                        radio = 3;
                        break;
                    case R.id.radio_4:
                        radio = 4;
                        break;
                    case R.id.radio_5:
                        radio = 5;
                        break;
                    case R.id.radio_6:
                        radio = 6;
                        break;

                }
                // The time and count values are sent as stored, whether they came from setData or
                // from a later popup pick.
                mListener.onConfirm(getDialog(), radio, shrinkTime, relaxTime, count);

            } else if (viewId == R.id.tv_ui_cancel) {
                // Cancel also closes the dialog first and then calls onCancel only if a listener
                // exists; the stored values are not reported.
                autoDismiss();
                if (mListener == null) {
                    return;
                }
                mListener.onCancel(getDialog());
            }
        }
    }

    /**
     * 事件监听器
     */
    public interface OnListener {

        /**
         * 点击确定时回调
         */
        void onConfirm(BaseDialog dialog, int radio, int shrinkTime, int relaxTime, int count);

        /**
         * 点击取消时回调，默认空实现
         */
        default void onCancel(BaseDialog dialog) {
        }
    }
}
