/*
 * Builds a time-picker dialog from three wheel lists for hours, minutes and seconds, each filled
 * with zero-padded labels and turned into a picker through DateDialog.Builder.newPicker. The
 * constructor preselects the current hour and minute, and setHour and setMinute clamp their value
 * and scroll the matching list to it. On confirm, the picked position of each manager is reported
 * as the value, which works because every label list starts at 00. When setIgnoreSecond has hidden
 * the seconds wheel, the second is reported as 0.
 */
package com.selviro.ysframework.ui.common.dialog;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.hjq.base.BaseDialog;
import com.selviro.ysframework.R;
import com.selviro.ysframework.aop.SingleClick;
import com.selviro.ysframework.manager.PickerLayoutManager;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * 时间选择对话框：时、分、秒三个滚轮
 */
public final class TimeDialog {

    public static final class Builder extends CommonDialog.Builder<Builder> {

        private final RecyclerView mHourView;
        private final RecyclerView mMinuteView;
        private final RecyclerView mSecondView;
        private final PickerLayoutManager mHourManager;
        private final PickerLayoutManager mMinuteManager;
        private final PickerLayoutManager mSecondManager;

        private OnListener mListener;

        public Builder(Context context) {
            super(context);
            setCustomView(R.layout.time_dialog);
            mHourView = findViewById(R.id.rv_time_hour);
            mMinuteView = findViewById(R.id.rv_time_minute);
            mSecondView = findViewById(R.id.rv_time_second);
            // Position equals the number shown, because the labels start at 0: position 7 is "07",
            // so getPickedPosition can be reported as the hour with no lookup.
            mHourManager = DateDialog.Builder.newPicker(mHourView, numbers(24), null);
            mMinuteManager = DateDialog.Builder.newPicker(mMinuteView, numbers(60), null);
            mSecondManager = DateDialog.Builder.newPicker(mSecondView, numbers(60), null);

            Calendar calendar = Calendar.getInstance();
            setHour(calendar.get(Calendar.HOUR_OF_DAY));
            setMinute(calendar.get(Calendar.MINUTE));
        }

        /**
         * Builds the labels "00" up to count - 1 with two-digit padding, so numbers(24) gives
         * "00".."23". Digits follow the default locale's formatting.
         */
        private static List<String> numbers(int count) {
            List<String> list = new ArrayList<>();
            for (int i = 0; i < count; i++) {
                list.add(String.format(Locale.getDefault(), "%02d", i));
            }
            return list;
        }

        public Builder setListener(OnListener listener) {
            mListener = listener;
            return this;
        }

        public Builder setHour(int hour) {
            // Clamped to 0..23 so the scroll position is always inside the list: 25 scrolls to 23
            // and -1 scrolls to 0.
            mHourView.scrollToPosition(Math.max(0, Math.min(hour, 23)));
            return this;
        }

        public Builder setMinute(int minute) {
            // Same clamp for the 60 minute labels: 0..59.
            mMinuteView.scrollToPosition(Math.max(0, Math.min(minute, 59)));
            return this;
        }

        public Builder setIgnoreSecond() {
            mSecondView.setVisibility(View.GONE);
            return this;
        }

        @SingleClick
        @Override
        public void onClick(View view) {
            int viewId = view.getId();
            if (viewId == R.id.tv_ui_confirm) {
                autoDismiss();
                if (mListener != null) {
                    // Seconds are read only while their wheel is visible; otherwise 0 is passed,
                    // as onSelected documents.
                    mListener.onSelected(getDialog(), mHourManager.getPickedPosition(), mMinuteManager.getPickedPosition(),
                            mSecondView.getVisibility() == View.VISIBLE ? mSecondManager.getPickedPosition() : 0);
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
         * 选择完成，忽略秒时 second 为 0
         */
        void onSelected(BaseDialog dialog, int hour, int minute, int second);

        /**
         * Default no-op, so callers only have to implement onSelected.
         */
        default void onCancel(BaseDialog dialog) {}
    }
}
