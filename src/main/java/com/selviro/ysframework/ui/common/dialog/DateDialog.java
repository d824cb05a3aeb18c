/*
 * Lets the user pick a year, month and day from three scrolling pickers that cover the current
 * year and the hundred years before it. The constructor builds the year and month lists once and
 * leaves the day list empty, then calls setYear, setMonth and setDay with today's date. Every year
 * or month change, whether from a setter or from onPicked, goes through refreshDays, which sizes
 * the day list to that month. On confirm, the values reported come from the pickers' positions,
 * not from the cached mYear and mMonth.
 */
package com.selviro.ysframework.ui.common.dialog;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.hjq.base.BaseDialog;
import com.selviro.ysframework.R;
import com.selviro.ysframework.aop.SingleClick;
import com.selviro.ysframework.app.AppAdapter;
import com.selviro.ysframework.manager.PickerLayoutManager;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 日期选择对话框：年、月、日三个滚轮，最近一百年
 */
public final class DateDialog {

    public static final class Builder extends CommonDialog.Builder<Builder>
            implements PickerLayoutManager.OnPickerListener {

        /**
         * Lowest selectable year. Year index i holds mStartYear + i, so index 100 is the current
         * year.
         */
        private final int mStartYear = Calendar.getInstance().get(Calendar.YEAR) - 100;

        private final RecyclerView mYearView;
        private final RecyclerView mMonthView;
        private final RecyclerView mDayView;
        private final PickerLayoutManager mYearManager;
        private final PickerLayoutManager mMonthManager;
        private final PickerLayoutManager mDayManager;
        private final PickerAdapter mDayAdapter;

        private OnListener mListener;
        /**
         * Cached year and month, 1 to 12, which refreshDays uses to size the day list.
         */
        private int mYear;
        private int mMonth;

        public Builder(Context context) {
            super(context);
            setCustomView(R.layout.date_dialog);
            mYearView = findViewById(R.id.rv_date_year);
            mMonthView = findViewById(R.id.rv_date_month);
            mDayView = findViewById(R.id.rv_date_day);

            List<String> years = new ArrayList<>();
            for (int i = 0; i <= 100; i++) {
                years.add(getString(R.string.dialog_date_year, mStartYear + i));
            }
            List<String> months = new ArrayList<>();
            for (int i = 1; i <= 12; i++) {
                months.add(getString(R.string.dialog_date_month, i));
            }
            mYearManager = newPicker(mYearView, years, this);
            mMonthManager = newPicker(mMonthView, months, this);
            // The day picker gets no listener, so onPicked only ever sees the year or month view.
            // It also gets no data until refreshDays fills it.
            mDayManager = newPicker(mDayView, null, null);
            mDayAdapter = (PickerAdapter) mDayView.getAdapter();

            Calendar calendar = Calendar.getInstance();
            // mMonth is still 0 here, so this first refreshDays asks the lenient Calendar for
            // month -1. That rolls over to December of the previous year and gives 31 days;
            // setMonth on the next line then works out the real count.
            setYear(calendar.get(Calendar.YEAR));
            setMonth(calendar.get(Calendar.MONTH) + 1);
            setDay(calendar.get(Calendar.DAY_OF_MONTH));
        }

        static PickerLayoutManager newPicker(RecyclerView view, List<String> data, PickerLayoutManager.OnPickerListener listener) {
            PickerLayoutManager manager = new PickerLayoutManager.Builder(view.getContext())
                    .setMaxItem(5)
                    .setOnPickerListener(listener)
                    .build();
            PickerAdapter adapter = new PickerAdapter(view.getContext());
            adapter.setData(data);
            view.setLayoutManager(manager);
            view.setAdapter(adapter);
            return manager;
        }

        public Builder setListener(OnListener listener) {
            mListener = listener;
            return this;
        }

        public Builder setYear(int year) {
            // Clamps into the listed range, so a year outside it selects the nearest end. The
            // scroll position is the offset from mStartYear.
            mYear = Math.max(mStartYear, Math.min(year, mStartYear + 100));
            mYearView.scrollToPosition(mYear - mStartYear);
            refreshDays();
            return this;
        }

        /**
         * @param month 1 到 12
         */
        public Builder setMonth(int month) {
            mMonth = Math.max(1, Math.min(month, 12));
            mMonthView.scrollToPosition(mMonth - 1);
            refreshDays();
            return this;
        }

        public Builder setDay(int day) {
            // Day numbers start at 1 and positions at 0. The day is clamped to the current month's
            // length, and 0 or a negative day lands on the first row; for example, day 31 in a
            // 30-day month scrolls to position 29.
            mDayView.scrollToPosition(Math.max(0, Math.min(day, mDayAdapter.getItemCount()) - 1));
            return this;
        }

        public Builder setIgnoreDay() {
            mDayView.setVisibility(View.GONE);
            return this;
        }

        private void refreshDays() {
            Calendar calendar = Calendar.getInstance();
            calendar.set(mYear, mMonth - 1, 1);
            int count = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
            // If the length is unchanged, the day list and its current position are left as they
            // are.
            if (mDayAdapter.getItemCount() == count) {
                return;
            }
            // Read before the data is replaced, so the old choice can be checked against the new
            // length.
            int picked = mDayManager.getPickedPosition();
            List<String> days = new ArrayList<>();
            for (int i = 1; i <= count; i++) {
                days.add(getString(R.string.dialog_date_day, i));
            }
            mDayAdapter.setData(days);
            // If the picked day no longer exists, the picker moves to the last day. For example,
            // day 31 (position 30) after a switch to a 28-day February moves to position 27.
            if (picked >= count) {
                mDayView.scrollToPosition(count - 1);
            }
        }

        @Override
        public void onPicked(RecyclerView recyclerView, int position) {
            // Anything other than the year view is the month view, because only those two pickers
            // were given this listener.
            if (recyclerView == mYearView) {
                mYear = mStartYear + position;
            } else {
                mMonth = position + 1;
            }
            refreshDays();
        }

        @SingleClick
        @Override
        public void onClick(View view) {
            int viewId = view.getId();
            if (viewId == R.id.tv_ui_confirm) {
                autoDismiss();
                if (mListener != null) {
                    // Month and day positions start at 0, hence the +1. The day is reported even
                    // when setIgnoreDay has hidden its picker.
                    mListener.onSelected(getDialog(), mStartYear + mYearManager.getPickedPosition(),
                            mMonthManager.getPickedPosition() + 1, mDayManager.getPickedPosition() + 1);
                }
            } else if (viewId == R.id.tv_ui_cancel) {
                autoDismiss();
                if (mListener != null) {
                    mListener.onCancel(getDialog());
                }
            }
        }
    }

    static final class PickerAdapter extends AppAdapter<String> {

        PickerAdapter(Context context) {
            super(context);
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ViewHolder();
        }

        private final class ViewHolder extends AppAdapter<?>.ViewHolder {

            private final TextView mPickerView;

            ViewHolder() {
                super(R.layout.picker_item);
                mPickerView = findViewById(R.id.tv_picker_name);
            }

            @Override
            public void onBindView(int position) {
                mPickerView.setText(getItem(position));
            }
        }
    }

    public interface OnListener {

        /**
         * 选择完成，月份从 1 开始
         */
        void onSelected(BaseDialog dialog, int year, int month, int day);

        default void onCancel(BaseDialog dialog) {}
    }
}
