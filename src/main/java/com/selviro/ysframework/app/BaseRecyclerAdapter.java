/*
 * Wraps a typed data list for a RecyclerView and places registered header views before it and
 * footer views after it, so adapter positions run headers, then data rows, then footers.
 * getItemViewType turns a position into a header or footer key or TYPE_NORMAL. onCreateViewHolder
 * uses that key either to return a holder around the registered view or to call the subclass's
 * onCreate. onBindViewHolder binds only data rows through onBind, with the position shifted past
 * the headers. Grid and staggered-grid layouts are made to give header and footer rows the full
 * width.
 */
package com.selviro.ysframework.app;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.collection.SparseArrayCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * A header's view type is 1000 plus its index when added, and a footer's is one above the
     * last footer key, starting at 2000. The view type is also the key in mHeaderViews and mFootViews.
     */
    private static final int BASE_ITEM_TYPE_HEADER = 1000;
    private static final int BASE_ITEM_TYPE_FOOTER = 2000;
    //用来放Header 和 Footer 的容器
    public SparseArrayCompat<View> mHeaderViews = new SparseArrayCompat<>();
    public SparseArrayCompat<View> mFootViews = new SparseArrayCompat<>();
    /**
     * Shared view type of every data row; onCreate receives it unless a subclass overrides
     * getItemViewType.
     */
    private static final int TYPE_NORMAL = 3000;
    private List<T> mDatas = new ArrayList<>();
    public Context mContext;
    private OnItemClickListener<T> mListener = null;
    private OnItemLongClickListener<T> mLongListener = null;

    /**
     * A null list keeps the empty ArrayList. A non-null list is kept by reference, so the caller's
     * later edits to it show up once the adapter is refreshed.
     */
    public BaseRecyclerAdapter(Context context, List<T> list) {
        mContext = context;
        if (list != null) {
            mDatas = list;
        }
    }

    public void setOnItemClickListener(OnItemClickListener<T> listener) {
        mListener = listener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener<T> longListener) {
        mLongListener = longListener;
    }

    // 根据当前的position 返回不同的类型；
    // 如果是添加的HeaderView 就返回添加时的类型
    // 如果是添加的FootView 就返回添加时的类型
    // 如果不是添加的View 就返回默认的类型
    @Override
    public int getItemViewType(int position) {
        if (isHeaderViewPos(position)) {
            // keyAt follows ascending key order, and header keys grow with each add, so index i is
            // the i-th header added. With 2 headers, 5 data rows and 1 footer, positions 0 and 1
            // give 1000 and 1001, positions 2 to 6 give TYPE_NORMAL, and position 7 gives footer
            // index 7 - 2 - 5 = 0, which is key 2000.
            return mHeaderViews.keyAt(position);
        } else if (isFooterViewPos(position)) {
            return mFootViews.keyAt(position - getHeadersCount()
                    - getRealItemCount());
        }
        return TYPE_NORMAL;
    }

    /**
     * Replaces the list without any notify call, so the caller must refresh the adapter
     * afterwards.
     */
    public void setDatas(List<T> datas) {
        mDatas = datas;
    }

    // 获得到实际的item数量
    public int getRealItemCount() {
        return mDatas.size();
    }

    // 根据Position 判断是不是HeaderView
    public boolean isHeaderViewPos(int position) {
        return position < getHeadersCount();
    }

    // 根据Position 判断是不是FooterView
    public boolean isFooterViewPos(int position) {
        return position >= getHeadersCount() + getRealItemCount();
    }

    // 返回添加的所有HeaderView
    public SparseArrayCompat<View> getHeaderViews() {
        return mHeaderViews;
    }

    // 返回添加的所有FooterView
    public SparseArrayCompat<View> getFootViews() {
        return mFootViews;
    }

    // 添加HeaderView
    public void addHeaderView(View view) {
        mHeaderViews.put(mHeaderViews.size() + BASE_ITEM_TYPE_HEADER, view);
    }

    // 添加FooterView
    public void addFootView(View view) {
        // The next footer key is one above the current largest, so footers left after
        // removeFootView keep their keys and order. For example, with keys 2000 and 2001, removing
        // the first and adding a new footer gives key 2002.
        int key = mFootViews.size() == 0 ? BASE_ITEM_TYPE_FOOTER
                : mFootViews.keyAt(mFootViews.size() - 1) + 1;
        mFootViews.put(key, view);
    }

    public void removeFootView(View view) {
        // Removes only the first match; a view that was never added is ignored.
        int index = mFootViews.indexOfValue(view);
        if (index >= 0) {
            mFootViews.removeAt(index);
        }
    }

    // 返回HeaderViews 的数量
    public int getHeadersCount() {
        return mHeaderViews.size();
    }

    // 返回FooterViews 的数量
    public int getFootersCount() {
        return mFootViews.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup,
                                                      int viewType) {

        // 如果是HeaderView的话 就直接返回一个Holder，该Holder布局就是添加的View
        if (mHeaderViews.get(viewType) != null) {
            // The view type is checked against the header map first and then the footer map; any
            // other type, including a subclass type equal to neither key, goes to onCreate.
            return new Holder(mHeaderViews.get(viewType));
        } else if (mFootViews.get(viewType) != null) {
            return new Holder(mFootViews.get(viewType));
        }
        return onCreate(viewGroup, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int pos) {
        if (isHeaderViewPos(pos)) {
            return;
        }
        if (isFooterViewPos(pos)) {
            return;
        }
        // The data index is the adapter position minus the header count; copying it into position
        // gives the lambdas an effectively final value.
        pos = pos - getHeadersCount();
        int position = pos;
        T item = mDatas.get(position);
        onBind(viewHolder, position, item);
        // Listeners are attached at bind time and capture this row's index and item. A listener
        // set after rows are bound reaches only rows bound later, and each rebind of a recycled
        // view replaces the lambda with one for its new row.
        if (mListener != null) {
            viewHolder.itemView.setOnClickListener(view -> mListener.onItemClick(position, item));
        }
        if (mLongListener != null) {
            // The long-click listener's boolean is passed straight back as the view's long-click
            // result.
            viewHolder.itemView.setOnLongClickListener(view -> mLongListener.onItemLongClick(position, item));
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // The lookup is installed only if a GridLayoutManager is already set on the RecyclerView
        // when the adapter is attached.
        final RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager gridManager = ((GridLayoutManager) manager);
            gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // Header and footer rows take every span and data rows take one; with 3 spans,
                    // each header fills its own row and data rows sit three to a row.
                    return (mHeaderViews.get(getItemViewType(position)) != null
                            ? gridManager.getSpanCount()
                            : (mFootViews.get(getItemViewType(position)) != null
                            ? gridManager.getSpanCount()
                            : 1));
                }
            });
        }
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
        // For staggered grids, header and footer views are made full span.
        if (lp != null
                && lp instanceof StaggeredGridLayoutManager.LayoutParams
                && (mHeaderViews.get(holder.getItemViewType()) != null
                || mFootViews.get(holder.getItemViewType()) != null)) {
            StaggeredGridLayoutManager.LayoutParams p = (StaggeredGridLayoutManager.LayoutParams) lp;
            p.setFullSpan(true);
        }
    }

    /**
     * RealPosition is the data index after the headers are subtracted, and data is the list item
     * at that index.
     */
    public abstract void onBind(RecyclerView.ViewHolder viewHolder, int RealPosition, T data);

    public abstract RecyclerView.ViewHolder onCreate(ViewGroup viewGroup,
                                                     int viewType);

    @Override
    public int getItemCount() {
        // The count includes headers and footers, so positions passed to the overridden methods
        // are adapter positions, not data indices.
        return getHeadersCount() + getFootersCount() + getRealItemCount();
    }

    /**
     * Returns the adapter's own list, not a copy.
     */
    public List<T> getAllDatas() {
        return mDatas;
    }

    public String getString(int id) {
        return mContext.getResources().getString(id);
    }

    public final String getString(int id, Object... formatArgs) {
        return mContext.getResources().getString(id, formatArgs);
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public Holder(View itemView) {
            super(itemView);
            // Layout params are replaced so header and footer views fill the width and wrap their
            // height.
            itemView.setLayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    public interface OnItemClickListener<T> {
        void onItemClick(int position, T detail);
    }

    public interface OnItemLongClickListener<T> {
        boolean onItemLongClick(int position, T detail);
    }
}
