/*
 * Shows a string list in a drop-down PopupWindow. The builder collects size, items and listener,
 * and showAsDropDown builds a RecyclerView inside a focusable popup with a white, rounded,
 * bordered background below the anchor. A click on an item dismisses the popup first and then
 * reports its position and string. The adapter is created once per builder, so each new
 * showAsDropDown reuses the same data and replaces the click handler.
 */
package com.selviro.ysframework.ui.common.popup;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selviro.ysframework.R;
import com.selviro.ysframework.app.AppAdapter;

import java.util.Arrays;
import java.util.List;

/**
 * 下拉列表弹窗
 */
public final class ListPopup {

    public static final class Builder {

        private final Context mContext;
        private final ListAdapter mAdapter;
        /**
         * Width and height default to WRAP_CONTENT and go straight to the PopupWindow constructor,
         * so pixel sizes or layout constants are both accepted.
         */
        private int mWidth = ViewGroup.LayoutParams.WRAP_CONTENT;
        private int mHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
        /**
         * Raw type, so a listener of any T can be set; the data it receives is always the
         * adapter's String item.
         */
        @SuppressWarnings("rawtypes")
        private OnListener mListener;

        public Builder(Context context) {
            mContext = context;
            mAdapter = new ListAdapter(context);
        }

        public Builder setWidth(int width) {
            mWidth = width;
            return this;
        }

        public Builder setHeight(int height) {
            mHeight = height;
            return this;
        }

        public Builder setList(String... data) {
            // Arrays.asList wraps the varargs array as a fixed-size list.
            return setList(Arrays.asList(data));
        }

        public Builder setList(List<String> data) {
            mAdapter.setData(data);
            return this;
        }

        @SuppressWarnings("rawtypes")
        public Builder setListener(OnListener listener) {
            mListener = listener;
            return this;
        }

        @SuppressWarnings("unchecked")
        public PopupWindow showAsDropDown(View anchor) {
            RecyclerView recyclerView = new RecyclerView(mContext);
            recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            recyclerView.setAdapter(mAdapter);
            GradientDrawable background = new GradientDrawable();
            background.setColor(0xFFFFFFFF);
            background.setStroke(1, 0xFFECECEC);
            // 8 dp corner radius converted to pixels: at density 3.0 this is 24 px.
            background.setCornerRadius(8 * mContext.getResources().getDisplayMetrics().density);
            // Focusable, so the popup takes key events; together with setOutsideTouchable, a touch
            // outside or the back key closes it.
            PopupWindow popup = new PopupWindow(recyclerView, mWidth, mHeight, true);
            popup.setBackgroundDrawable(background);
            popup.setOutsideTouchable(true);
            // setElevation takes pixels, so this is 8 px and not 8 dp.
            popup.setElevation(8);
            // Set on every show so the handler closes over the popup created in this call.
            mAdapter.setOnItemClickListener((view, itemView, position) -> {
                popup.dismiss();
                if (mListener != null) {
                    mListener.onSelected(popup, position, mAdapter.getItem(position));
                }
            });
            popup.showAsDropDown(anchor);
            return popup;
        }
    }

    private static final class ListAdapter extends AppAdapter<String> {

        private ListAdapter(Context context) {
            super(context);
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ViewHolder();
        }

        /**
         * Holds one row built from list_pop_item and binds the string at the position into
         * tv_text.
         */
        private final class ViewHolder extends AppAdapter<?>.ViewHolder {

            private final TextView mTextView;

            ViewHolder() {
                super(R.layout.list_pop_item);
                mTextView = findViewById(R.id.tv_text);
            }

            @Override
            public void onBindView(int position) {
                mTextView.setText(getItem(position));
            }
        }
    }

    public interface OnListener<T> {

        /**
         * 选中某一项
         */
        void onSelected(PopupWindow popupWindow, int position, T data);
    }
}
