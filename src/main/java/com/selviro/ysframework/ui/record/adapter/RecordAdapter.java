/*
 * Binds each `Bean` to a `record_item` row, putting the name on the left of its `SettingBar` and a
 * formatted record count on the right. `Bean` is `Serializable` and also carries the icon, type id
 * and project code, which are not shown in the row.
 */
package com.selviro.ysframework.ui.record.adapter;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hjq.widget.layout.SettingBar;
import com.selviro.ysframework.R;

import java.io.Serializable;

/**
 * 训练记录分类列表：名称和记录条数
 */
public final class RecordAdapter extends BaseQuickAdapter<RecordAdapter.Bean, BaseViewHolder> {

    public RecordAdapter() {
        super(R.layout.record_item);
    }

    /**
     * The count goes through `record_count_d`, so the string resource must accept one integer
     * argument.
     */
    @Override
    protected void convert(@NonNull BaseViewHolder holder, Bean item) {
        ((SettingBar) holder.getView(R.id.sb_item))
                .setLeftText(item.name)
                .setRightText(getContext().getString(R.string.record_count_d, item.count));
    }

    public static class Bean implements Serializable {

        public int icon;
        public long typeId;
        public String name;
        public int count;
        public String projectCode;

        /**
         * 类型与项目码相同（数字项目码），名称取字符串资源
         */
        public Bean(@DrawableRes int icon, @StringRes int nameRes, int count, String projectCode) {
            // The type id is the project code read as a number, so "12" gives 12. The name is
            // resolved from the string resource once, when the bean is built.
            this(icon, toTypeId(projectCode), StringUtils.getString(nameRes), count, projectCode);
        }

        public Bean(@DrawableRes int icon, long typeId, String name, int count, String projectCode) {
            this.icon = icon;
            this.typeId = typeId;
            this.name = name;
            this.count = count;
            this.projectCode = projectCode;
        }

        /**
         * `Long.parseLong` throws `NumberFormatException` for null, empty or non-numeric codes
         * such as "A1", and each of these maps to type id 0.
         */
        private static long toTypeId(String projectCode) {
            try {
                return Long.parseLong(projectCode);
            } catch (NumberFormatException e) {
                return 0;
            }
        }
    }
}
