/*
 * Shows a list of period parameter sets, one row per PeriodParamBean, through
 * BaseRecyclerAdapter's onCreate and onBind hooks. Each bind paints the selection background, maps
 * the numeric mode and waveform codes to fixed labels, and writes the numeric fields, scaling
 * frequency and pulse width for display.
 */
package com.selviro.ysframework.ui.drill.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.selviro.ysframework.R;
import com.selviro.ysframework.app.BaseRecyclerAdapter;
import com.selviro.ysframework.bean.PeriodParamBean;

import java.util.List;

/**
 * The item list is passed to the BaseRecyclerAdapter constructor, which hands each bean to onBind.
 */
public class PeriodParamSettingAdapter extends BaseRecyclerAdapter<PeriodParamBean> {

    public PeriodParamSettingAdapter(Context context, List<PeriodParamBean> datas) {
        super(context, datas);
    }

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int type) {

        // Inflated with a null parent, so the row is not attached to the RecyclerView at creation
        // time.
        return new ViewHolder(View.inflate(mContext, R.layout.item_period_param_setting, null));
    }


    @Override
    public void onBind(RecyclerView.ViewHolder holder, int position, PeriodParamBean bean) {

        ViewHolder holder1 = (ViewHolder) holder;
        // A selected bean gets a grey background and any other bean a white one. Both colors are
        // set on every bind, so recycled rows never keep a stale highlight.
        holder1.itemView.setBackgroundColor(ContextCompat.getColor(mContext, bean.isSelected ? R.color.color_CCCCCC : R.color.white));

        holder1.itemParamName.setText(bean.name);

        // Only funType values 0 to 3 have a label. Any other value leaves the text unchanged.
        switch (bean.funType) {

            case 0:
                holder1.itemParamFun.setText("低频模式");
                break;

            case 1:
                holder1.itemParamFun.setText("低频温热");
                break;

            case 2:
                holder1.itemParamFun.setText("低频温热Pro");
                break;

            case 3:
                holder1.itemParamFun.setText("温热模式");
                break;
        }

        // Only squareType values 0 and 1 are mapped. Other values leave the text unchanged.
        switch (bean.squareType) {

            case 0:
                holder1.itemParamSquare.setText("对称双向");
                break;

            case 1:
                holder1.itemParamSquare.setText("单边");
                break;
        }

        // The cast happens before the division, so 25 shows as "2.5". Integer division would give
        // "2".
        holder1.itemParamFrequency.setText(String.valueOf((double) bean.frequency / 10));

        // The stored value is multiplied by ten for display, so 20 shows as "200".
        holder1.itemParamWidth.setText(String.valueOf(bean.pulseWidth * 10));

        // Wave, run and rest times are shown as stored, without any scaling.
        holder1.itemParamWaveTime.setText(String.valueOf(bean.waveTime));


        holder1.itemParamRunTime.setText(String.valueOf(bean.runTime));

        holder1.itemParamRestTime.setText(String.valueOf(bean.restTime));

    }


    /**
     * Static holder that caches the eight text views, looked up once when the row is created.
     */
    static class ViewHolder extends Holder {

        TextView itemParamName, itemParamFun, itemParamSquare, itemParamFrequency, itemParamWidth, itemParamWaveTime, itemParamRunTime, itemParamRestTime;

        public ViewHolder(View itemView) {
            super(itemView);

            itemParamName = itemView.findViewById(R.id.itemParamName);
            itemParamFun = itemView.findViewById(R.id.itemParamFun);
            itemParamSquare = itemView.findViewById(R.id.itemParamSquare);
            itemParamFrequency = itemView.findViewById(R.id.itemParamFrequency);
            itemParamWidth = itemView.findViewById(R.id.itemParamWidth);
            itemParamWaveTime = itemView.findViewById(R.id.itemParamWaveTime);
            itemParamRunTime = itemView.findViewById(R.id.itemParamRunTime);
            itemParamRestTime = itemView.findViewById(R.id.itemParamRestTime);

        }
    }
}
