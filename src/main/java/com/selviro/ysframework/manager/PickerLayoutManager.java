/*
 * Makes a vertical RecyclerView act as a wheel picker. Attaching stores the RecyclerView and hooks
 * a LinearSnapHelper to it; measuring sizes the view to mMaxItem rows of the first item's height
 * and pads top and bottom; each layout and scroll rescales the children by their distance from the
 * middle; when scrolling stops, the listener gets the snapped position.
 */
package com.selviro.ysframework.manager;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 滚轮选择器布局管理器：显示 maxItem 行，居中吸附，离中心越远越小越淡
 */
public final class PickerLayoutManager extends LinearLayoutManager {

    private final LinearSnapHelper mSnapHelper = new LinearSnapHelper();
    private final int mMaxItem;
    private final OnPickerListener mListener;
    /**
     * Set in onAttachedToWindow; until then onMeasure uses the default path.
     */
    private RecyclerView mRecyclerView;

    private PickerLayoutManager(Context context, int maxItem, OnPickerListener listener) {
        super(context, VERTICAL, false);
        mMaxItem = maxItem;
        mListener = listener;
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        mRecyclerView = view;
        // Lets items draw inside the padding, so rows above and below the middle stay visible.
        view.setClipToPadding(false);
        mSnapHelper.attachToRecyclerView(view);
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        // Off so that the onMeasure below, not auto-measure, sets the size.
        return false;
    }

    @Override
    public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
        if (getItemCount() == 0 || mRecyclerView == null) {
            super.onMeasure(recycler, state, widthSpec, heightSpec);
            return;
        }
        // Every row is taken to be as tall as the first item.
        View item = recycler.getViewForPosition(0);
        measureChildWithMargins(item, 0, 0);
        int itemWidth = item.getMeasuredWidth();
        int itemHeight = item.getMeasuredHeight();
        recycler.recycleView(item);

        // E.g. a 40 px item and 5 rows ask for 200 px, which heightSpec may replace or cap.
        int height = chooseSize(heightSpec, itemHeight * mMaxItem, 0);
        // The padding lets the first and the last item reach the middle row.
        int padding = (height - itemHeight) / 2;
        // Padding is set only when it differs, since setPadding asks for a new layout; 200 px with
        // a 40 px item gives 80 px each side.
        if (mRecyclerView.getPaddingTop() != padding || mRecyclerView.getPaddingBottom() != padding) {
            mRecyclerView.setPadding(0, padding, 0, padding);
        }
        setMeasuredDimension(chooseSize(widthSpec, itemWidth, 0), height);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        super.onLayoutChildren(recycler, state);
        scaleChildren();
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int scrolled = super.scrollVerticallyBy(dy, recycler, state);
        scaleChildren();
        return scrolled;
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state == RecyclerView.SCROLL_STATE_IDLE && mListener != null) {
            mListener.onPicked(mRecyclerView, getPickedPosition());
        }
    }

    private void scaleChildren() {
        // 0 before the first measure, when scaling is skipped.
        float middle = getHeight() / 2f;
        if (middle == 0) {
            return;
        }
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            float center = (getDecoratedTop(child) + getDecoratedBottom(child)) / 2f;
            // Distance from the middle as a share of half the height, capped at 1: 40 px off in a
            // 200 px view gives 0.4, so scale 0.88 and alpha 0.72.
            float offset = Math.min(1, Math.abs(middle - center) / middle);
            child.setScaleX(1 - offset * 0.3f);
            child.setScaleY(1 - offset * 0.3f);
            // At full distance a child reaches scale 0.7 and alpha 0.3.
            child.setAlpha(1 - offset * 0.7f);
        }
    }

    /**
     * 当前居中的条目位置
     */
    public int getPickedPosition() {
        View view = mSnapHelper.findSnapView(this);
        // Position 0 when no child can be found, as with an empty list.
        return view == null ? 0 : getPosition(view);
    }

    public static final class Builder {

        private final Context mContext;
        private int mMaxItem = 3;
        private OnPickerListener mListener;

        public Builder(Context context) {
            mContext = context;
        }

        public Builder setMaxItem(int count) {
            mMaxItem = count;
            return this;
        }

        public Builder setOnPickerListener(OnPickerListener listener) {
            mListener = listener;
            return this;
        }

        public PickerLayoutManager build() {
            return new PickerLayoutManager(mContext, mMaxItem, mListener);
        }
    }

    public interface OnPickerListener {

        /**
         * 滚动停止后回调居中的条目
         */
        void onPicked(RecyclerView recyclerView, int position);
    }
}
