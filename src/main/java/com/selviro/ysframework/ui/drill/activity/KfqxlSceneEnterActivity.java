/*
 * Presents four training scenes, S1 to S4, each with a circular progress bar, its total duration
 * and its count, and lets the user pick one. initData loads each scene's KfqDrillParam from
 * AppConstant.KfqDrill, fills that scene's row, then gives all four the same typeId. A tap on a
 * scene's layout opens KfqxlSelectBallActivity with the scene's label and its parameter object, so
 * the values set in initData travel with it.
 */
package com.selviro.ysframework.ui.drill.activity;

import android.annotation.SuppressLint;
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

public final class KfqxlSceneEnterActivity extends AppActivity {

    TextView            tv_time_zuozi;
    TextView            tv_count_zuozi;
    TextView            tv_time_xingzou;
    TextView            tv_count_xingzou;
    TextView            tv_time_yangwo;
    TextView            tv_count_yangwo;
    TextView            tv_time_knfsxl;
    TextView            tv_count_knfsxl;

    ProgressCircleView  progress_bar_zuozi;
    ProgressCircleView  progress_bar_xingzou;
    ProgressCircleView  progress_bar_yangwo;
    ProgressCircleView  progress_bar_knfsxl;

    /**
     * Parameters of the four scenes, kept so onClick can pass the object loaded for the tapped
     * row; S1 goes with the zuozi row, S2 with xingzou, S3 with yangwo and S4 with knfsxl.
     */
    KfqDrillParam sceneParamS1;
    KfqDrillParam sceneParamS2;
    KfqDrillParam sceneParamS3;
    KfqDrillParam sceneParamS4;

    @Override
    protected void initView() {

        progress_bar_zuozi = findViewById(R.id.progress_bar_zuozi);
        progress_bar_xingzou = findViewById(R.id.progress_bar_xingzou);
        progress_bar_yangwo = findViewById(R.id.progress_bar_yangwo);
        progress_bar_knfsxl = findViewById(R.id.progress_bar_knfsxl);

        tv_time_zuozi = findViewById(R.id.tv_time_zuozi);
        tv_count_zuozi = findViewById(R.id.tv_count_zuozi);
        tv_time_xingzou = findViewById(R.id.tv_time_xingzou);
        tv_count_xingzou = findViewById(R.id.tv_count_xingzou);
        tv_time_yangwo = findViewById(R.id.tv_time_yangwo);
        tv_count_yangwo = findViewById(R.id.tv_count_yangwo);
        tv_time_knfsxl = findViewById(R.id.tv_time_knfsxl);
        tv_count_knfsxl = findViewById(R.id.tv_count_knfsxl);

        setOnClickListener(R.id.layout_zuozi, R.id.layout_xingzou, R.id.layout_yangwo, R.id.layout_knfsxl);
    }

    @Override
    protected void initData() {

        // Every bar is set to the same fixed value of 20 rather than a value taken from the scene.
        progress_bar_zuozi.setProgress(20);
        sceneParamS1 = AppConstant.KfqDrill.getSceneParam("S1");
        // The long total time is divided by 1000 before the int cast because second2Duration takes
        // whole seconds; 90500, for example, becomes 90 and the remainder is dropped.
        tv_time_zuozi.setText(TimeUtils.INSTANCE.second2Duration((int) (sceneParamS1.getTotalTime()/1000L)));
        tv_count_zuozi.setText(StringUtils.getString(R.string.count_d_, sceneParamS1.getTotalCount()));

        progress_bar_xingzou.setProgress(20);
        sceneParamS2 = AppConstant.KfqDrill.getSceneParam("S2");
        tv_time_xingzou.setText(TimeUtils.INSTANCE.second2Duration((int) (sceneParamS2.getTotalTime()/1000L)));
        tv_count_xingzou.setText(StringUtils.getString(R.string.count_d_, sceneParamS2.getTotalCount()));

        progress_bar_yangwo.setProgress(20);
        sceneParamS3 = AppConstant.KfqDrill.getSceneParam("S3");
        tv_time_yangwo.setText(TimeUtils.INSTANCE.second2Duration((int) (sceneParamS3.getTotalTime()/1000L)));
        tv_count_yangwo.setText(StringUtils.getString(R.string.count_d_, sceneParamS3.getTotalCount()));

        progress_bar_knfsxl.setProgress(20);
        sceneParamS4 = AppConstant.KfqDrill.getSceneParam("S4");
        tv_time_knfsxl.setText(TimeUtils.INSTANCE.second2Duration((int) (sceneParamS4.getTotalTime()/1000L)));
        tv_count_knfsxl.setText(StringUtils.getString(R.string.count_d_, sceneParamS4.getTotalCount()));

        // Runs after all four objects are loaded, so each object passed on through onClick carries
        // this typeId; S2 to S4 copy the value from S1, so the four cannot differ.
        sceneParamS1.typeId = "3003";
        sceneParamS2.typeId = sceneParamS1.typeId;
        sceneParamS3.typeId = sceneParamS1.typeId;
        sceneParamS4.typeId = sceneParamS1.typeId;
    }

    @SingleClick
    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View view) {
        // The cases differ only in the label string and the parameter object; a scene added here
        // also needs its layout id in the setOnClickListener call in initView.
        switch (view.getId()){
            case R.id.layout_zuozi:
                KfqxlSelectBallActivity.start(getContext(), StringUtils.getString(R.string.kfqxl_zuozi), sceneParamS1);
                break;
            case R.id.layout_xingzou:
                KfqxlSelectBallActivity.start(getContext(), StringUtils.getString(R.string.kfqxl_xingzou), sceneParamS2);
                break;
            case R.id.layout_yangwo:
                KfqxlSelectBallActivity.start(getContext(), StringUtils.getString(R.string.kfqxl_yangwo), sceneParamS3);
                break;
            case R.id.layout_knfsxl:
                KfqxlSelectBallActivity.start(getContext(), StringUtils.getString(R.string.kfqxl_knfsxl), sceneParamS4);
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.kfqxl_scene_enter_activity;
    }
}
