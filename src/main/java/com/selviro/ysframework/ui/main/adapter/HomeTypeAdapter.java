/*
 * Renders each entry as one text row whose colour shows its state: the accent colour when
 * selected, the normal text colour otherwise, and a disabled colour that overrides both when the
 * entry is not enabled. Each Bean holds the label, the selection and enable flags, an optional
 * project (null by default) and a Fragment.
 */
package com.selviro.ysframework.ui.main.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ColorUtils;
import com.selviro.ysframework.R;
import com.selviro.ysframework.app.BaseRecyclerAdapter;
import com.selviro.ysframework.http.api.LoadDrillProjectListApi;

import java.util.List;

public class HomeTypeAdapter extends BaseRecyclerAdapter<HomeTypeAdapter.Bean> {

    public HomeTypeAdapter(Context context, List<Bean> datas) {
        super(context, datas);
    }

    public static class Bean {
        public boolean isSelected = false;
        public String name;
        public boolean isEnable;
        public LoadDrillProjectListApi.Bean project = null;
        public Fragment fragment;

        public Bean(String name, boolean isEnable, Fragment fragment) {
            this.name = name;
            this.isEnable = isEnable;
            this.fragment = fragment;
        }

        /**
         * Defaults isEnable to true, so entries made this way are never drawn in the disabled
         * colour.
         */
        public Bean(String name, Fragment fragment) {
            this(name, true, fragment);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent,
                                            int viewType) {
        // Inflating with a null parent drops the layout_* attributes of the row's root, so the
        // next statement sets explicit params to make each row fill the list width.
        View itemView = View.inflate(mContext, R.layout.item_home_type, null);
        itemView.setLayoutParams(
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
        return new HomeTypeHolder(itemView);
    }

    @Override
    public void onBind(RecyclerView.ViewHolder holder, int position, Bean item) {
        final HomeTypeHolder viewHolder = ((HomeTypeHolder) holder);
        viewHolder.tv_name.setText(item.name);
        // Selection is also set on the view itself, so any state-list background or colour in the
        // layout follows isSelected as well as the explicit colour below.
        viewHolder.tv_name.setSelected(item.isSelected);
        viewHolder.tv_name.setTextColor(ColorUtils.getColor(item.isSelected ?
                R.color.common_accent_color : R.color.common_text_color));
        // Runs after the selection colour so the disabled colour wins: an item with isSelected
        // true and isEnable false gets text_disable_color, though the view stays marked selected.
        if (!item.isEnable) viewHolder.tv_name.setTextColor(ColorUtils.getColor(R.color.text_disable_color));
    }

    static class HomeTypeHolder extends Holder {

        TextView tv_name;

        public HomeTypeHolder(View itemView) {
            super(itemView);
            this.tv_name = itemView.findViewById(R.id.tv_name);
        }
    }
}
