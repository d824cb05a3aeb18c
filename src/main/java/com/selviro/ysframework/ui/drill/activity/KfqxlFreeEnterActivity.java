/*
 * Lists five preset free-training plans, loaded in initData from AppConstant.KfqDrill.getFreeParam
 * under the keys F1 to F5, plus a custom entry. Each preset card shows its total duration and
 * count, and its progress ring is set to 20. All five parameter objects are given typeId "3002"
 * after loading. Tapping a card opens KfqxlSelectBallActivity with that card's title and parameter
 * object, or with null for the custom entry.
 */
package com.selviro.ysframework.ui.drill.activity;

import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.selviro.ysframework.R;
import com.selviro.ysframework.aop.SingleClick;
import com.selviro.ysframework.app.AppActivity;
import com.selviro.ysframework.app.AppConstant;
import com.selviro.ysframework.bean.KfqDrillParam;
import com.selviro.ysframework.utils.TimeUtils;
import com.selviro.ysframework.widget.ProgressCircleView;

/**
 * 自由训练--训练计划选择
 */

public final class KfqxlFreeEnterActivity extends AppActivity {


    @Override
    protected int getLayoutId() {
        return R.layout.kfqxl_free_enter_activity;
    }

    /**
     * One ring and one text per preset card, in the same order as the plan keys F1 to F5.
     */
    ProgressCircleView progress_bar_nljc;
    ProgressCircleView progress_bar_nljq;
    ProgressCircleView progress_bar_bfl;
    ProgressCircleView progress_bar_kmjjc;
    ProgressCircleView progress_bar_kmjjq;

    TextView tv_time_count_nljc;
    TextView tv_time_count_nljq;
    TextView tv_time_count_bfl;
    TextView tv_time_count_kmjjc;
    TextView tv_time_count_kmjjq;


    /**
     * 难搂进出训练参数
     */
    KfqDrillParam freeParamF1;
    /**
     * 难搂全出训练参数
     */
    KfqDrillParam freeParamF2;
    /**
     * 爆发力训练参数
     */
    KfqDrillParam freeParamF3;
    /**
     * 快慢节奏进训练参数
     */
    KfqDrillParam freeParamF4;
    /**
     * 快慢节奏出训练参数
     */
    KfqDrillParam freeParamF5;

    @Override
    protected void initView() {
        progress_bar_nljc = findViewById(R.id.progress_bar_nljc);
        progress_bar_nljq = findViewById(R.id.progress_bar_nljq);
        progress_bar_bfl = findViewById(R.id.progress_bar_bfl);
        progress_bar_kmjjc = findViewById(R.id.progress_bar_kmjjc);
        progress_bar_kmjjq = findViewById(R.id.progress_bar_kmjjq);

        tv_time_count_nljc= findViewById(R.id.tv_time_count_nljc);
        tv_time_count_nljq= findViewById(R.id.tv_time_count_nljq);
        tv_time_count_bfl= findViewById(R.id.tv_time_count_bfl);
        tv_time_count_kmjjc= findViewById(R.id.tv_time_count_kmjjc);
        tv_time_count_kmjjq= findViewById(R.id.tv_time_count_kmjjq);

        // These six layouts are exactly the ids handled in onClick, so a new card needs both a
        // registration here and a matching case there.
        setOnClickListener(R.id.layout_nljc, R.id.layout_nljq, R.id.layout_bfl, R.id.layout_kmjjc, R.id.layout_kmjjq, R.id.layout_custom);
    }

    @Override
    protected void initData() {
        //难搂进出训练参数
        progress_bar_nljc.setProgress(20);
        // Each card's ring is set to 20 in initData, independent of the plan that is loaded.
        freeParamF1 = AppConstant.KfqDrill.getFreeParam("F1");
        // The card text is the duration line, a newline, then the count line; for example, a total
        // time of 125000 gives second2Duration(125) above the count_d_ text built from
        // getTotalCount.
        tv_time_count_nljc.setText(TimeUtils.INSTANCE.second2Duration((int) (freeParamF1.getTotalTime() / 1000))+"\n"+StringUtils.getString(R.string.count_d_,freeParamF1.getTotalCount()));
        //难搂全出训练参数
        progress_bar_nljq.setProgress(20);
        freeParamF2 = AppConstant.KfqDrill.getFreeParam("F2");
        tv_time_count_nljq.setText(TimeUtils.INSTANCE.second2Duration((int) (freeParamF2.getTotalTime() / 1000))+"\n"+StringUtils.getString(R.string.count_d_,freeParamF2.getTotalCount()));
        //爆发力训练参数
        progress_bar_bfl.setProgress(20);
        freeParamF3 = AppConstant.KfqDrill.getFreeParam("F3");
        tv_time_count_bfl.setText(TimeUtils.INSTANCE.second2Duration((int) (freeParamF3.getTotalTime() / 1000))+"\n"+StringUtils.getString(R.string.count_d_,freeParamF3.getTotalCount()));
        //快慢节奏进训练参数
        progress_bar_kmjjc.setProgress(20);
        freeParamF4 = AppConstant.KfqDrill.getFreeParam("F4");
        tv_time_count_kmjjc.setText(TimeUtils.INSTANCE.second2Duration((int) (freeParamF4.getTotalTime() / 1000))+"\n"+StringUtils.getString(R.string.count_d_,freeParamF4.getTotalCount()));
        //快慢节奏出训练参数
        progress_bar_kmjjq.setProgress(20);
        freeParamF5 = AppConstant.KfqDrill.getFreeParam("F5");
        tv_time_count_kmjjq.setText(TimeUtils.INSTANCE.second2Duration((int) (freeParamF5.getTotalTime() / 1000))+"\n"+StringUtils.getString(R.string.count_d_,freeParamF5.getTotalCount()));

        // Set after all five plans are loaded, replacing any typeId they arrived with, so every
        // preset object handed to KfqxlSelectBallActivity carries "3002".
        freeParamF1.typeId = freeParamF2.typeId = freeParamF3.typeId = freeParamF4.typeId = freeParamF5.typeId = "3002";
    }

    @SingleClick
    @Override
    public void onClick(View view) {
        // Relies on initData having loaded freeParamF1 to F5, because each preset case passes its
        // object on as it is.
        switch (view.getId()) {
            case R.id.layout_nljc://难搂进出训练
                // The title is a localized string resource and travels alongside the parameter
                // object rather than inside it.
                KfqxlSelectBallActivity.start(getContext(), StringUtils.getString(R.string.kfqxl_nljcxl), freeParamF1);
                break;
            case R.id.layout_nljq://难搂全出训练
                KfqxlSelectBallActivity.start(getContext(), StringUtils.getString(R.string.kfqxl_nljqxl), freeParamF2);
                break;
            case R.id.layout_bfl://爆发力
                KfqxlSelectBallActivity.start(getContext(), StringUtils.getString(R.string.kfqxl_bflxl), freeParamF3);
                break;
            case R.id.layout_kmjjc://快慢节奏进
                KfqxlSelectBallActivity.start(getContext(), StringUtils.getString(R.string.kfqxl_kmjjcxl), freeParamF4);
                break;
            case R.id.layout_kmjjq://快慢节奏出
                KfqxlSelectBallActivity.start(getContext(), StringUtils.getString(R.string.kfqxl_kmjjqxl), freeParamF5);
                break;
            case R.id.layout_custom://自定义
                // The custom entry is the only case that passes no preset parameter object; its
                // title comes from the custom_drill string.
                KfqxlSelectBallActivity.start(getContext(), StringUtils.getString(R.string.custom_drill), null);
                break;
        }

    }
}
