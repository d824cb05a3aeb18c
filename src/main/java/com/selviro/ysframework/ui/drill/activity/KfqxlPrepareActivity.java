/*
 * Runs a five-second countdown before a ball drill, then passes the title and drill parameters to
 * KfqxlDrillActivity and closes itself. start() puts them in the extras "title" and "data", which
 * initData reads back before starting the countdown. When the count reaches zero, or when the user
 * taps the start button, the drill is launched.
 */
package com.selviro.ysframework.ui.drill.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.StringUtils;
import com.selviro.ysframework.R;
import com.selviro.ysframework.aop.SingleClick;
import com.selviro.ysframework.app.AppActivity;
import com.selviro.ysframework.bean.KfqDrillParam;
import com.selviro.ysframework.other.SoundUtils;

public final class KfqxlPrepareActivity extends AppActivity {

    TextView              tv_drill_content;
    TextView              tv_count_down;
    TextView              tv_drill_hint;
    Button                btn_start;

    /**
     * Seconds left; starting from 5, the screen shows 05 down to 00 over six ticks, and each tick
     * plays the countdown sound.
     */
    int                   countDownTime = 5;
    KfqDrillParam         mDrillParam;

    @SuppressLint("NonConstantResourceId")
    @Override
    protected void initView() {
        tv_drill_content = findViewById(R.id.tv_drill_content);
        tv_count_down = findViewById(R.id.tv_count_down);
        tv_drill_hint = findViewById(R.id.tv_drill_hint);
        btn_start = findViewById(R.id.btn_start);

        setOnClickListener(btn_start);
    }

    @Override
    protected void initData() {

        tv_drill_content.setText(getString("title"));
        // Requires a launch through start(); without "data" there is no parameter object for the
        // ball-count hint below to read.
        mDrillParam = (KfqDrillParam) getSerializable("data");
        tv_drill_hint.setText(StringUtils.getString(R.string.drill_start_ball_hint_d, mDrillParam.getBallNum()));

        startCountDown();
    }

    // Ticks once per second; at zero the pending tick is cancelled and the drill starts
    private void startCountDown() {
        tv_count_down.setText("0" + countDownTime);
        SoundUtils.getInstance().play(R.raw.countdown);
        postDelayed(() -> {
            countDownTime--;
            startCountDown();
        }, 1000);
        // The next tick is posted before this check, so at zero it must be removed or counting
        // would go on to -1; the counter is reset to 5 before the click.
        if(countDownTime <= 0){
            removeCallbacks();
            countDownTime = 5;
            btn_start.callOnClick();
        }
    }

    @SingleClick
    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.btn_start:
                // Passes the displayed title and the same parameter object that this screen
                // received.
                KfqxlDrillActivity.start(getContext(), tv_drill_content.getText().toString(), mDrillParam);
                ActivityUtils.finishActivity(this);
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.kfqxl_prepare_activity;
    }

    public static void start(Context context, String title, KfqDrillParam drillParam) {
        Intent intent = new Intent(context, KfqxlPrepareActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("data", drillParam);
        context.startActivity(intent);
    }
}
