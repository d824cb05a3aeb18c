/*
 * Builds a bottom-anchored dialog that shows a list of strings in a picker-style RecyclerView and
 * reports the chosen index. The caller configures it through the Builder: setData fills the
 * PickerAdapter, then setDefault or scrollToPosition moves the list to a starting row. On confirm
 * the dialog closes and the position reported by the PickerLayoutManager is passed to
 * OnListener.onSelected; on cancel it closes and onCancel is called instead.
 */
package com.selviro.ysframework.ui.common.dialog;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.hjq.base.BaseDialog;
import com.hjq.base.action.AnimAction;
import com.selviro.ysframework.R;
import com.selviro.ysframework.aop.SingleClick;
import com.selviro.ysframework.app.AppAdapter;
import com.selviro.ysframework.manager.PickerLayoutManager;

import java.util.List;

public final class Select1Dialog {

    public static final class Builder
            extends BaseDialog.Builder<Builder> {

        private OnListener mListener;
        private final TextView mTitleView;
        private final RecyclerView mDataView;
        private final PickerAdapter mDataAdapter;
        private final PickerLayoutManager mDataManager;

        /**
         * The title, list and layout manager are bound once here, so every setter below only
         * changes content or scroll position on these same views.
         */
        public Builder(Context context) {
            super(context);
            setAnimStyle(AnimAction.ANIM_BOTTOM);
            setContentView(R.layout.select_1_dialog);
            mTitleView = findViewById(R.id.tv_ui_title);
            mDataView = findViewById(R.id.recycler_view);
            mDataAdapter = new PickerAdapter(context);
            mDataManager = new PickerLayoutManager.Builder(context)
                    .setMaxItem(5)
                    .build();
            mDataView.setLayoutManager(mDataManager);
            mDataView.setAdapter(mDataAdapter);

            // Only the cancel and confirm views are routed to onClick; taps on list rows produce
            // no callback of their own.
            setOnClickListener(R.id.tv_ui_cancel, R.id.tv_ui_confirm);
        }

        public Builder setListener(OnListener listener) {
            mListener = listener;
            return this;
        }

        public Builder setTitle(String text) {
            mTitleView.setText(text);
            return this;
        }

        public Builder setTitle(int id) {
            mTitleView.setText(id);
            return this;
        }

        /**
         * Scrolling back to position 0 makes new data start at its first row even if the list had
         * been scrolled before.
         */
        public Builder setData(List<String> data) {
            mDataAdapter.setData(data);
            mDataView.scrollToPosition(0);
            return this;
        }

        /**
         * 设置默认选中
         */
        public Builder setDefault(String select) {
            // This searches the data already in the adapter, so setData must be called first; the
            // first equal entry wins, and if nothing matches the list goes to row 0. For example,
            // with data A, B, C and select "C" the loop stops at i = 2.
            int position = 0;
            for (int i = 0; i < mDataAdapter.getData().size(); i++) {
                if (mDataAdapter.getData().get(i).equals(select)) {
                    position = i;
                    break;
                }
            }
            mDataView.scrollToPosition(position);
            return this;
        }

        public Builder scrollToPosition(int position) {
            mDataView.scrollToPosition(position);
            return this;
        }

        @Override
        @SingleClick
        public void onClick(View view) {
            int viewId = view.getId();
            // The dialog is dismissed before the listener check, so it closes whether or not a
            // listener was set.
            if (viewId == R.id.tv_ui_confirm) {
                dismiss();
                if (mListener == null) {
                    return;
                }
                // The index comes from the layout manager's picked position rather than from a row
                // click, so it is the row the picker has settled on at confirm time.
                mListener.onSelected(getDialog(), mDataManager.getPickedPosition());

            } else if (viewId == R.id.tv_ui_cancel) {
                dismiss();
                if (mListener == null) {
                    return;
                }
                mListener.onCancel(getDialog());
            }
        }

    }

    /**
     * Inflates picker_item for every row and shows the string at that position; all rows use a
     * single view type.
     */
    private static final class PickerAdapter extends AppAdapter<String> {

        private PickerAdapter(Context context) {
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

    /**
     * Only onSelected must be implemented; onCancel has an empty default so callers can ignore
     * cancellation.
     */
    public interface OnListener {

        /**
         * 选择完毕
         */
        void onSelected(BaseDialog dialog, int position);

        /**
         * 取消选择
         */
        default void onCancel(BaseDialog dialog) {}
    }
}
