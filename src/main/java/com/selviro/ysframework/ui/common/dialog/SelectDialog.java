/*
 * Shows a list in the common dialog shell and lets the user tick one row or several. The adapter
 * keeps the chosen positions in a set and redraws all rows after each change, and the builder's
 * setters write straight into that set and the adapter's limits. On confirm, the builder turns the
 * valid selected positions into a map from position to item and hands it to the listener. The
 * listener's type is raw, so its T has to match the element type given to setList.
 */
package com.selviro.ysframework.ui.common.dialog;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.hjq.base.BaseDialog;
import com.hjq.toast.ToastUtils;
import com.selviro.ysframework.R;
import com.selviro.ysframework.aop.SingleClick;
import com.selviro.ysframework.app.AppAdapter;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 单选或多选列表对话框，回调选中的下标和数据
 */
public final class SelectDialog {

    public static final class Builder extends CommonDialog.Builder<Builder> {

        @SuppressWarnings("rawtypes")
        private OnListener mListener;

        private final SelectAdapter mAdapter;

        public Builder(Context context) {
            super(context);
            setCustomView(R.layout.select_dialog);
            RecyclerView recyclerView = findViewById(R.id.rv_select_list);
            mAdapter = new SelectAdapter(context);
            recyclerView.setAdapter(mAdapter);
        }

        public Builder setList(String... data) {
            return setList(Arrays.asList(data));
        }

        @SuppressWarnings("unchecked")
        public Builder setList(List<?> data) {
            // The list is stored as List<Object> through an unchecked cast. Selected positions
            // survive when a new list is set; those past its end are dropped only at confirm.
            mAdapter.setData((List<Object>) data);
            return this;
        }

        /**
         * Adds the given positions to the selection as they are; neither the maximum nor single
         * mode is applied here.
         */
        public Builder setSelect(int... positions) {
            for (int position : positions) {
                mAdapter.mSelectSet.add(position);
            }
            mAdapter.notifyDataSetChanged();
            return this;
        }

        public Builder setMaxSelect(int count) {
            mAdapter.mMaxSelect = count;
            return this;
        }

        /**
         * Single mode also sets the maximum to 1. A tap on another row then replaces the chosen
         * row instead of being refused.
         */
        public Builder setSingleSelect() {
            mAdapter.mMaxSelect = 1;
            mAdapter.mSingle = true;
            return this;
        }

        @SuppressWarnings("rawtypes")
        public Builder setListener(OnListener listener) {
            mListener = listener;
            return this;
        }

        @SuppressWarnings("unchecked")
        @SingleClick
        @Override
        public void onClick(View view) {
            int viewId = view.getId();
            if (viewId == R.id.tv_ui_confirm) {
                autoDismiss();
                if (mListener == null) {
                    return;
                }
                // Positions outside the current list are skipped; for example, a preset 5 with a
                // three-item list is left out. HashMap keys come in no guaranteed order.
                HashMap<Integer, Object> data = new HashMap<>();
                for (Integer position : mAdapter.mSelectSet) {
                    if (position >= 0 && position < mAdapter.getItemCount()) {
                        data.put(position, mAdapter.getItem(position));
                    }
                }
                mListener.onSelected(getDialog(), data);
            } else if (viewId == R.id.tv_ui_cancel) {
                autoDismiss();
                if (mListener != null) {
                    mListener.onCancel(getDialog());
                }
            }
        }
    }

    private static final class SelectAdapter extends AppAdapter<Object> {

        private final Set<Integer> mSelectSet = new HashSet<>();
        /**
         * Starts with no limit; setMaxSelect and setSingleSelect lower it.
         */
        private int mMaxSelect = Integer.MAX_VALUE;
        private boolean mSingle;

        private SelectAdapter(Context context) {
            super(context);
            setOnItemClickListener((recyclerView, itemView, position) -> {
                // A tap on a selected row clears it only in multi mode; in single mode it stays
                // selected. A tap on an unselected row replaces the selection in single mode, and
                // in multi mode adds it while under the limit. Otherwise it shows a toast with the
                // limit and leaves the rows unchanged: with a limit of 2 and rows 0 and 1 chosen,
                // tapping row 3 only shows the toast.
                if (mSelectSet.contains(position)) {
                    if (!mSingle) {
                        mSelectSet.remove(position);
                    }
                } else if (mSingle) {
                    mSelectSet.clear();
                    mSelectSet.add(position);
                } else if (mSelectSet.size() < mMaxSelect) {
                    mSelectSet.add(position);
                } else {
                    ToastUtils.show(getString(R.string.dialog_select_max_hint, mMaxSelect));
                    return;
                }
                notifyDataSetChanged();
            });
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ViewHolder();
        }

        private final class ViewHolder extends AppAdapter<?>.ViewHolder {

            private final TextView mTextView;
            private final CheckBox mCheckBox;

            ViewHolder() {
                super(R.layout.select_item);
                mTextView = findViewById(R.id.tv_select_text);
                mCheckBox = findViewById(R.id.tv_select_checkbox);
            }

            @Override
            public void onBindView(int position) {
                // String.valueOf turns any item type into text, and null into the text null.
                mTextView.setText(String.valueOf(getItem(position)));
                mCheckBox.setChecked(mSelectSet.contains(position));
            }
        }
    }

    public interface OnListener<T> {

        /**
         * 选择完成，键为列表下标
         */
        void onSelected(BaseDialog dialog, HashMap<Integer, T> data);

        /**
         * 取消选择
         */
        default void onCancel(BaseDialog dialog) {}
    }
}
