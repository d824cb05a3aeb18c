/*
 * Shows the outcome of one finished drill from a KfqDrillResult that start passes in as the "data"
 * intent extra. initView binds the views and initData fills them from that result. A drill type of
 * 1 adds a completed-day line and two extra time/count rows. onResume redraws the progress circle
 * from the stored percentage.
 */
package com.selviro.ysframework.ui.drill.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.selviro.ysframework.R;
import com.selviro.ysframework.aop.SingleClick;
import com.selviro.ysframework.app.AppActivity;
import com.selviro.ysframework.bean.KfqDrillResult;
import com.selviro.ysframework.utils.TimeUtils;
import com.selviro.ysframework.widget.ProgressCircleView;

/**
 * 训练结果
 */

public final class KfqxlDrillResultActivity extends AppActivity {


    @Override
    protected int getLayoutId() {
        return R.layout.kfqxl_drill_result_activity;
    }

    /**
     * Bound once in initView; the views suffixed 2 and 3, layout_drill_type23 and tv_drill_day are
     * only filled and made visible when the drill type is 1.
     */
    ProgressCircleView progress_bar;
    TextView tv_drill_percent;
    TextView tv_drill_title;
    TextView tv_drill_type_title;
    TextView tv_drill_day;
    TextView tv_score;

    View layout_drill_type23;
    TextView tv_drill_type_title2;
    TextView tv_drill_type_title3;

    TextView tv_drill_type_time;
    TextView tv_drill_type_time2;
    TextView tv_drill_type_time3;

    TextView tv_drill_type_count;
    TextView tv_drill_type_count2;
    TextView tv_drill_type_count3;

    @Override
    protected void initView() {
        progress_bar = findViewById(R.id.progress_bar);
        tv_drill_percent = findViewById(R.id.tv_drill_percent);
        tv_drill_title = findViewById(R.id.tv_drill_title);
        tv_drill_type_title = findViewById(R.id.tv_drill_type_title);
        tv_drill_day = findViewById(R.id.tv_drill_day);
        tv_score = findViewById(R.id.tv_score);

        layout_drill_type23 = findViewById(R.id.layout_drill_type23);
        tv_drill_type_title2 = findViewById(R.id.tv_drill_type_title2);
        tv_drill_type_title3 = findViewById(R.id.tv_drill_type_title3);

        tv_drill_type_time = findViewById(R.id.tv_drill_type_time);
        tv_drill_type_time2 = findViewById(R.id.tv_drill_type_time2);
        tv_drill_type_time3 = findViewById(R.id.tv_drill_type_time3);

        tv_drill_type_count = findViewById(R.id.tv_drill_type_count);
        tv_drill_type_count2 = findViewById(R.id.tv_drill_type_count2);
        tv_drill_type_count3 = findViewById(R.id.tv_drill_type_count3);
    }

    /**
     * The result is stored under the "data" key, the same key initData reads back with
     * getSerializable, so the bean must be Serializable and the two keys must stay identical.
     */
    public static void start(Context context, KfqDrillResult result) {
        Intent intent = new Intent(context, KfqxlDrillResultActivity.class);
        intent.putExtra("data", result);
        context.startActivity(intent);
    }

    /**
     * Filled in initData and read again in onResume without a null check, so the activity expects
     * to be opened through start with a non-null result.
     */
    KfqDrillResult mDrillResult;

    @Override
    protected void initData() {
        mDrillResult = (KfqDrillResult) getSerializable("data");

        // The raw percentage is shown as text with a percent sign appended; the same number drives
        // the circle in onResume.
        tv_drill_percent.setText(mDrillResult.getPercent() + "%");
        tv_score.setText(StringUtils.getString(R.string.score_d, mDrillResult.getScore()));
        // The stored time is divided by 1000 and truncated to int before second2Duration formats
        // it, so 90500 becomes 90 and any remainder below 1000 is dropped; rows 2 and 3 use the
        // same conversion.
        tv_drill_type_time.setText(StringUtils.getString(R.string.duration_s, TimeUtils.INSTANCE.second2Duration((int) (mDrillResult.getTime1() / 1000))));
        tv_drill_type_count.setText(StringUtils.getString(R.string.count_d, mDrillResult.getCount1()));

        // Type 1 sets the day count and rows 2 and 3 and makes them visible; any other type leaves
        // their visibility as the layout defines it and instead puts the drill name in the first
        // row's title.
        if (mDrillResult.getDrillType() == 1) {
            tv_drill_day.setText(StringUtils.getString(R.string.complete_d_day, mDrillResult.getDrillDay()));
            tv_drill_day.setVisibility(View.VISIBLE);

            tv_drill_type_time2.setText(StringUtils.getString(R.string.duration_s, TimeUtils.INSTANCE.second2Duration((int) (mDrillResult.getTime2() / 1000))));
            tv_drill_type_count2.setText(StringUtils.getString(R.string.count_d, mDrillResult.getCount2()));

            tv_drill_type_time3.setText(StringUtils.getString(R.string.duration_s, TimeUtils.INSTANCE.second2Duration((int) (mDrillResult.getTime3() / 1000))));
            tv_drill_type_count3.setText(StringUtils.getString(R.string.count_d, mDrillResult.getCount3()));

            layout_drill_type23.setVisibility(View.VISIBLE);

        } else {
            tv_drill_type_title.setText(mDrillResult.getDrillName());
        }


    }

    @Override
    protected void onResume() {
        super.onResume();
        // Applied on every resume rather than once in initData, so the circle is set again
        // whenever the screen returns; it depends on mDrillResult already being filled.
        progress_bar.setProgress(mDrillResult.getPercent());
    }

    @SingleClick
    @Override
    public void onClick(View view) {
        switch (view.getId()) {

        }

    }
}
