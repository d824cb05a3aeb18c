/*
 * Shows a list of groups, each with an optional header (name and icon), a divider and a nested
 * list of HomeTypeAdapter rows. Each group holder owns a copy of its group's rows and a child
 * adapter, created on the holder's first bind and only refreshed on later binds. Clicks on child
 * rows are passed to the listeners set through the "2" setters, with the row's index turned into a
 * flat index across all groups by adding the holder's current offset.
 */
package com.selviro.ysframework.ui.main.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.selviro.ysframework.R;
import com.selviro.ysframework.app.BaseRecyclerAdapter;

import java.util.ArrayList;
import java.util.List;

public class HomeTypeGroupAdapter extends BaseRecyclerAdapter<HomeTypeGroupAdapter.Bean> {


    public static class Bean {
        public String groupName;
        public @DrawableRes int drawableId;
        /**
         * Final but mutable: callers fill it after construction, and the rows reach the screen
         * only when onBind copies them into a holder.
         */
        public final List<HomeTypeAdapter.Bean> dataList;

        public Bean(String groupName, @DrawableRes int drawableId) {
            this.dataList = new ArrayList<>();
            this.groupName = groupName;
            this.drawableId = drawableId;
        }
    }

    public HomeTypeGroupAdapter(Context context, List<Bean> datas) {
        super(context, datas);
    }

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        final View view = View.inflate(mContext, R.layout.item_home_type_group, null);
        return new HomeTypeGroupHolder(view);
    }

    @Override
    public void onBind(RecyclerView.ViewHolder holder, int position, Bean item) {
        final HomeTypeGroupHolder viewHolder = ((HomeTypeGroupHolder) holder);
        //横线
        viewHolder.viewLine.setVisibility(getAllDatas().size() - 1 == position ? View.GONE : View.VISIBLE);
        // A null or empty name hides both header views, so such a group shows only its rows.
        if (TextUtils.isEmpty(item.groupName)) {
            viewHolder.groupName.setVisibility(View.GONE);
            viewHolder.groupIcon.setVisibility(View.GONE);
        } else {
            viewHolder.groupName.setVisibility(View.VISIBLE);
            viewHolder.groupIcon.setVisibility(View.VISIBLE);
            viewHolder.groupName.setText(item.groupName);
            Glide.with(mContext).load(item.drawableId).into(viewHolder.groupIcon);
        }

        // Refilled in place rather than replaced because the child adapter was constructed with
        // this same list object.
        viewHolder.mList.clear();
        viewHolder.mList.addAll(item.dataList);
        // Sum of item counts in all earlier groups, computed on every bind so a recycled holder
        // reports indexes for its current group. With groups of sizes 3 and 2, item 1 of the
        // third group is reported as 3 + 2 + 1 = 6.
        int offsetPosition = 0;
        for (int i = 0; i < position; i++) {
            offsetPosition += getAllDatas().get(i).dataList.size();
        }
        viewHolder.mOffset = offsetPosition;
        // The adapter and its listeners are set up once per holder. The lambdas read
        // viewHolder.mOffset when a click happens, not when they are created, so a recycled holder
        // reports indexes for the group it now shows.
        if (viewHolder.mAdapter == null) {
            viewHolder.mAdapter = new HomeTypeAdapter(mContext, viewHolder.mList);
            viewHolder.mAdapter.setOnItemClickListener((position1, item1) -> {
                if (mListener != null) mListener.onItemClick(position1 + viewHolder.mOffset, item1);
            });
            viewHolder.mAdapter.setOnItemLongClickListener((position1, item1) -> {
                // Consumes the long press only when an outer listener is set; otherwise returns
                // false so the event is not treated as handled.
                if (mLongListener != null) {
                    mLongListener.onItemLongClick(position1 + viewHolder.mOffset, item1);
                    return true;
                }
                return false;
            });
            viewHolder.groupRecycler.setAdapter(viewHolder.mAdapter);
        } else {
            // A reused holder already has its adapter attached, so only the changed list contents
            // need redrawing.
            viewHolder.mAdapter.notifyDataSetChanged();
        }
    }


    static class HomeTypeGroupHolder extends Holder {
        /**
         * Owned by the holder and shared with its child adapter; onBind clears and refills it for
         * each group bound.
         */
        final List<HomeTypeAdapter.Bean> mList = new ArrayList<>();
        ImageView groupIcon;
        TextView groupName;
        RecyclerView groupRecycler;
        View viewLine;
        HomeTypeAdapter mAdapter;
        int mOffset;

        public HomeTypeGroupHolder(View itemView) {
            super(itemView);
            this.groupIcon = itemView.findViewById(R.id.groupIcon);
            this.groupName = itemView.findViewById(R.id.groupName);
            this.groupRecycler = itemView.findViewById(R.id.groupRecycler);
            this.viewLine = itemView.findViewById(R.id.viewLine);
        }
    }

    /**
     * Both start null; while unset, clicks and long presses on child rows are ignored.
     */
    private OnItemClickListener<HomeTypeAdapter.Bean> mListener = null;
    private OnItemLongClickListener<HomeTypeAdapter.Bean> mLongListener = null;

    /**
     * Separate from the base class's listener setter: the listener set here receives child-row
     * beans and flat indexes across all groups, not group beans.
     */
    public void setOnItemClickListener2(OnItemClickListener<HomeTypeAdapter.Bean> mListener) {
        this.mListener = mListener;
    }

    public void setOnItemLongClickListener2(OnItemLongClickListener<HomeTypeAdapter.Bean> mLongListener) {
        this.mLongListener = mLongListener;
    }

}
