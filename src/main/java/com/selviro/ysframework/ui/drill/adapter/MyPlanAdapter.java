/*
 * Binds a plan record to a list row: a status label with colour and icon, the plan's name, its
 * duration, its first and last drill times, and a divider line. Every field is reset or set on
 * each bind, so recycled rows carry nothing over from an earlier item.
 */
package com.selviro.ysframework.ui.drill.adapter;

import android.graphics.Color;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.selviro.ysframework.R;
import com.selviro.ysframework.http.api.LoadMyPlanListApi;
import com.selviro.ysframework.other.MyUtils;
import com.selviro.ysframework.utils.TimeUtils;

public final class MyPlanAdapter extends BaseQuickAdapter<LoadMyPlanListApi.Bean, BaseViewHolder> {

    public MyPlanAdapter() {
        super(R.layout.my_plan_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, LoadMyPlanListApi.Bean item) {
        // Empty or unlisted states skip this block and show no status text and no icon.
        helper.setText(R.id.tv_status, "").setGone(R.id.iv_status, true);
        // The status codes are matched as exact strings; only the finished state shows the status
        // icon, and every other case hides it.
        if (!TextUtils.isEmpty(item.getTbidocmentschemeState())) {
            switch (item.getTbidocmentschemeState()) {
                case "BISCSTNM"://未完成
                    helper.setText(R.id.tv_status, R.string.completed_no)
                            .setTextColor(R.id.tv_status, ContextCompat.getColor(getContext(), R.color.common_accent_color))
                            .setGone(R.id.iv_status, true);
                    break;
                case "BISCSTFN"://已完成
                    helper.setText(R.id.tv_status, R.string.completed_yes)
                            .setTextColor(R.id.tv_status, Color.parseColor("#B2C98F"))
                            .setGone(R.id.iv_status, false);
                    break;
                case "BISCSTBT"://中止
                    helper.setText(R.id.tv_status, R.string.completed_stop)
                            .setTextColor(R.id.tv_status, ContextCompat.getColor(getContext(), R.color.text_disable_color))
                            .setGone(R.id.iv_status, true);
                    break;
            }
        }
        // The duration comes from the plan's long-time value through TimeUtils.second2Duration and
        // is formatted into a resource string, as are both dates after MyUtils.checkNullStrNo.
        helper.setText(R.id.tv_name, item.getTbidocmentschemeDesc())
                .setText(R.id.tv_duration, StringUtils.getString(R.string.duration_s, TimeUtils.INSTANCE.second2Duration(item.getTbidocmentschemeLongtime())))
                .setText(R.id.tv_first_drill_time, StringUtils.getString(R.string.first_drill_time_s, MyUtils.checkNullStrNo(item.getTbidocmentschemeFirstdate())))
                .setText(R.id.tv_last_drill_time, StringUtils.getString(R.string.last_drill_time_s, MyUtils.checkNullStrNo(
                        TextUtils.isEmpty(item.getTbidocmentschemeLastdate()) ? item.getTbidocmentschemeFirstdate() : item.getTbidocmentschemeLastdate())))
                .setGone(R.id.view_line, getItemPosition(item) == getItemCount() - 1);
    }

}
