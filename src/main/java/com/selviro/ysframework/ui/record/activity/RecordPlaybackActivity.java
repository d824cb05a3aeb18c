/*
 * Plays back a recorded drill as one or two animated line charts, next to a panel of result values
 * taken from the launch parameter. start packs a RecordPlaybackParam into the intent, and initData
 * reads it back, builds both charts and requests the chart series by record code. When the
 * response arrives, initLineChat fills the charts and decides whether the second chart is shown;
 * only then does showInfo fill the text rows, because several rows depend on that visibility.
 * Play, pause, stop and speed come from the buttons or from EventBus messages. A self-reposting
 * runnable advances one point index on both charts, while status, speed and progress are published
 * through RecordPlaybackData.
 */
package com.selviro.ysframework.ui.record.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.StringUtils;
import com.github.mikephil.charting.charts.LineChart;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.toast.ToastUtils;
import com.selviro.ysframework.R;
import com.selviro.ysframework.app.AppActivity;
import com.selviro.ysframework.bean.RecordPlaybackParam;
import com.selviro.ysframework.databinding.RecordPlaybackActivityBinding;
import com.selviro.ysframework.http.api.LoadDrillChartDataApi;
import com.selviro.ysframework.http.model.HttpData;
import com.selviro.ysframework.manager.LineChartsManager;
import com.selviro.ysframework.other.MyUtils;
import com.selviro.ysframework.other.RecordPlayBaseChart;
import com.selviro.ysframework.other.RecordPlaybackData;
import com.selviro.ysframework.other.event.MessageEvent;
import com.selviro.ysframework.utils.TimeUtils;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Description: <记录回放>
 */
public final class RecordPlaybackActivity extends AppActivity {
    /** 最大播放速度 */
    private static final int MAX_SPEED = 5;
    /** 最小播放速度 */
    private static final int MIN_SPEED = 1;
    /** 播放状态：正在播放、重新播放 */
    public static final int STATUS_PLAYING = 1;
    /** 播放状态：恢复播放 */
    public static final int STATUS_RESUME_PLAYING = 2;
    /** 播放状态：暂停播放 */
    public static final int STATUS_PAUSE = 3;
    /** 播放状态：停止播放 */
    public static final int STATUS_STOP = 4;

    /**
     * Read from the "data" extra in initData; chart setup, showInfo and the playback runnable all
     * read it without a null check, relying on initData to finish the activity when it is missing.
     */
    RecordPlaybackParam mPlaybackParam;

    /** 主线 chart */
    private RecordPlayBaseChart mChart = null;
    /** 第二个 chart */
    private Chart2 mChart2 = null;

    /** 播放状态 */
    private int mPlayStatus = STATUS_STOP;
    /** 播放速度 */
    private int mPlaySpeed = 1;
    /** 当前播放的数据点 chart1主线 chart2次线 */
    private int mCurrentPlayDataIndex1 = 0;

    /** 当前点为模板最大值时记录该值，用于判断是否高亮 */
    private float tempValue = 0;


    /**
     * Bound in initView from the first child of the content view; the click handlers and
     * onMessageEvent reach the playback controls through it.
     */
    private RecordPlaybackActivityBinding mBinding=null;

    /**
     * A null parameter only shows a toast and opens nothing; otherwise the parameter travels as
     * the "data" extra that initData reads back with getSerializable.
     */
    public static void start(Context context, RecordPlaybackParam param) {
        if (param == null) {
            ToastUtils.show(R.string.no_support);
            return;
        }
        Intent intent = new Intent(context, RecordPlaybackActivity.class);
        intent.putExtra("data", param);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.record_playback_activity;
    }

    @Override
    protected boolean isUseEventBus() {
        return true;
    }

    @Override
    protected void initView() {
        // The binding is attached to the existing first child of the content view instead of
        // inflating a new layout, so its views are the same ones the findViewById calls in
        // initData and Chart2 reach.
        mBinding= RecordPlaybackActivityBinding.bind(getContentView().getChildAt(0));
        // All three controls route to onClick, which is also what onMessageEvent invokes.
        setOnClickListener(mBinding.ivPlayStop,mBinding.ivPlayStartPause,mBinding.tvPlaySpeed);
    }

    @Override
    protected void initData() {

        this.mPlaybackParam = getSerializable("data");
        // Without a parameter nothing can be labelled or requested, so the activity closes before
        // either chart exists.
        if (mPlaybackParam == null) {
            toast("数据有误");
            finish();
            return;
        }
        String title = StringUtils.getString(R.string.s_drill_playback, mPlaybackParam.drillName);
        // Upper Y bound handed to both chart managers: "1001" and "1002" give 69, "1101" gives 80,
        // and any other id keeps 60. initLineChat later passes its own bounds to initData on each
        // chart.
        int yAxisMax = 60;
        switch (mPlaybackParam.projectTypeId) {
            case "1001":
            case "1002":
                yAxisMax = 69;
                break;
            case "1101":
                yAxisMax = 80;
                break;
        }
        // Primary chart, wired to the first set of title, unit, time and seek-bar views; both
        // managers receive the same 150 and yAxisMax arguments.
        mChart = new RecordPlayBaseChart(
                mPlaybackParam.planTime,
                mPlaybackParam.useTime,
                (TextView) findViewById(R.id.tv_title_chart),
                (TextView) findViewById(R.id.unit),
                (TextView) findViewById(R.id.tv_play_time_current),
                (AppCompatSeekBar) findViewById(R.id.seek_bar_play),
                (TextView) findViewById(R.id.tv_play_time_total),
                new LineChartsManager((LineChart) findViewById(R.id.line_chart), true, true, 150, yAxisMax)
        );
        // The second chart starts hidden; initLineChat shows it only when a second drill line has
        // points, and every playback step checks isVisible before touching it.
        mChart2 = new Chart2(
                mPlaybackParam.planTime,
                mPlaybackParam.useTime,
                this,
                new LineChartsManager((LineChart) findViewById(R.id.line_chart2), true, true, 150, yAxisMax));
        mChart2.setVisibility(false);

        setTitle(title);
        // The request is started last, so both charts already exist when its callback reaches
        // initLineChat.
        startLoadChartData();
    }

    /**
     * Runs on the main thread and turns message types 3001, 3002 and 3003 into the same clicks as
     * the play/pause, stop and speed controls. Another component can therefore drive playback
     * through the identical state machine; other types are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        switch (event.type) {
            case 3001:
                onClick(mBinding.ivPlayStartPause);
                break;
            case 3002:
                onClick(mBinding.ivPlayStop);
                break;
            case 3003:
                onClick(mBinding.tvPlaySpeed);
                break;
        }
    }

    /** 显示详情 */
    private void showInfo() {
        // First maps the project type id to a local index, then groups indexes that share a panel
        // layout. An id not listed here keeps -1, which falls to the default branch and only sets
        // a generic title.
        int typeId = -1;
        switch (mPlaybackParam.projectTypeId) {
            case "1001":
                typeId = 0;
                break;
            case "1002":
                typeId = 1;
                break;
            case "1101":
                typeId = 2;
                break;
            case "1102":
                typeId = 3;
                break;
            case "3101":
                typeId = 4;
                break;
            case "3105":
                typeId = 5;
                break;
            case "3106":
                typeId = 6;
                break;
            case "3107":
                typeId = 7;
                break;
            case "3108":
                typeId = 8;
                break;
            case "3109":
                typeId = 9;
                break;
            case "3201":
                typeId = 10;
                break;
            case "3202":
                typeId = 11;
                break;
            case "3203":
                typeId = 12;
                break;
            case "3204":
                typeId = 13;
                break;
            case "3301":
                typeId = 14;
                break;
            case "3302":
                typeId = 15;
                break;
            case "3401":
                typeId = 16;
                break;
            case "3501":
                typeId = 17;
                break;
            case "3505":
                typeId = 18;
                break;
            case "3506":
                typeId = 19;
                break;
            case "3507":
                typeId = 20;
                break;
            case "3508":
                typeId = 21;
                break;
            case "3509":
                typeId = 22;
                break;
        }
        switch (typeId) {
            case 0:
            case 1: {
                showDataText(mBinding.tvData1, StringUtils.getString(R.string.duration_), TimeUtils.INSTANCE.second2Duration(mPlaybackParam.useTime));
                showDataText(mBinding.tvData2, R.string.text_zhjg, mPlaybackParam.reportResult);
                showDataText(mBinding.tvData3, R.string.i_level, mPlaybackParam.reportLevel1);
                showDataText(mBinding.tvData4, R.string.ii_level, mPlaybackParam.reportLevel2);
                showDataText(mBinding.tvData5, R.string.text_jxy, mPlaybackParam.rpressure + StringUtils.getString(R.string.mmhg));
                showDataText(mBinding.tvData6, R.string.text_pdssy, mPlaybackParam.reportPdssy + StringUtils.getString(R.string.mmhg));

                mChart.setUnit("单位：mmHg");
                mChart2.setUnit("单位：μVr.m.s.");

                ((TextView) findViewById(R.id.textView)).setText("评估曲线");
                // Depends on initLineChat having already called setVisibility on the second chart;
                // these extra rows describe the second line and appear only when it is shown.
                if (mChart2.isVisible) {
                    showDataText(mBinding.tvData7, R.string.text_fj_max, mPlaybackParam.maxAmthreshold);
                    try {
                        // exceedCount is a string, and each counted unit adds 0.2 s, so "15"
                        // becomes "3.0s". A null or non-numeric value is caught and shown as
                        // "0.0s".
                        int exceedCenti = Integer.parseInt(mPlaybackParam.exceedCount);
                        showDataText(mBinding.tvData8, R.string.text_cgyzcs, String.format("%.1fs", exceedCenti * 0.2f));
                    } catch (Exception e) {
                        e.printStackTrace();
                        showDataText(mBinding.tvData8, R.string.text_cgyzcs, String.format("%.1fs", 0 * 0.2f));
                    }
                    showDataText(mBinding.tvData9, R.string.text_fjyz, mPlaybackParam.amthreshold);
                    mChart.setTitle(R.string.pdj_chart);
                } else {
                    mChart.setTitle(R.string.pdjxl_ylpdjpg);
                }
            }
            break;

            // Only the duration row and one more row are filled here, and both charts use the
            // amplitude unit.
            case 2:
            case 3: {

                showDataText(mBinding.tvData1, StringUtils.getString(R.string.duration_), TimeUtils.INSTANCE.second2Duration(mPlaybackParam.useTime));
                showDataText(mBinding.tvData2, R.string.assess_date, mPlaybackParam.reportPdssy);

                mChart.setUnit("幅值：μVr.m.s.");
                mChart2.setUnit("幅值：μVr.m.s.");

                ((TextView) findViewById(R.id.textView)).setText("评估曲线");
                ((TextView) findViewById(R.id.textView4)).setText("评估曲线");
                mChart.setTitle(R.string.pdj_chart);
            }
            break;

            // Same shape as the first group, but with pressure and two muscle values. The title is
            // ylswfk_chart_line whether or not the second chart is shown.
            case 4:
            case 17: {
                showDataText(mBinding.tvData1, StringUtils.getString(R.string.duration_), TimeUtils.INSTANCE.second2Duration(mPlaybackParam.useTime));
                showDataText(mBinding.tvData2, R.string.text_yljxz, mPlaybackParam.rpressure);
                showDataText(mBinding.tvData3, R.string.text_iljzgz, mPlaybackParam.maxMuscle1);
                showDataText(mBinding.tvData4, R.string.text_iiljzgz, mPlaybackParam.maxMuscle2);

                mChart.setUnit("单位：mmHg");
                mChart2.setUnit("单位：μVr.m.s.");

                if (mChart2.isVisible) {
                    showDataText(mBinding.tvData5, R.string.text_fj_max, mPlaybackParam.maxAmthreshold);
                    try {
                        int exceedCenti = Integer.parseInt(mPlaybackParam.exceedCount);
                        showDataText(mBinding.tvData6, R.string.text_cgyzcs, String.format("%.1fs", exceedCenti * 0.2f));
                    } catch (Exception e) {
                        e.printStackTrace();
                        showDataText(mBinding.tvData6, R.string.text_cgyzcs, String.format("%.1fs", 0 * 0.2f));
                    }
                    showDataText(mBinding.tvData7, R.string.text_fjyz, mPlaybackParam.amthreshold);
                    mChart.setTitle(R.string.ylswfk_chart_line);
                } else {
                    mChart.setTitle(R.string.ylswfk_chart_line);
                }
            }
            break;

            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 18:
            case 19:
            case 20:
            case 21:
            // These types share the duration, pressure and maximum-strength rows; when the second
            // chart is visible, its extra rows move up to tvData4 through tvData6.
            case 22: {
                showDataText(mBinding.tvData1, StringUtils.getString(R.string.duration_), TimeUtils.INSTANCE.second2Duration(mPlaybackParam.useTime));
                showDataText(mBinding.tvData2, R.string.text_yljxz, mPlaybackParam.rpressure);
                showDataText(mBinding.tvData3, R.string.max_value, mPlaybackParam.maxStrength);

                mChart.setUnit("单位：mmHg");
                mChart2.setUnit("单位：μVr.m.s.");


                if (mChart2.isVisible) {
                    showDataText(mBinding.tvData4, R.string.text_fj_max, mPlaybackParam.maxAmthreshold);
                    try {
                        int exceedCenti = Integer.parseInt(mPlaybackParam.exceedCount);
                        showDataText(mBinding.tvData5, R.string.text_cgyzcs, String.format("%.1fs", exceedCenti * 0.2f));
                    } catch (Exception e) {
                        e.printStackTrace();
                        showDataText(mBinding.tvData5, R.string.text_cgyzcs, String.format("%.1fs", 0 * 0.2f));
                    }
                    showDataText(mBinding.tvData6, R.string.text_fjyz, mPlaybackParam.amthreshold);
                    mChart.setTitle(R.string.pdj_chart);
                } else {
                    mChart.setTitle(R.string.ylswfk_chart_line);
                }
            }
            break;

            case 10:
            case 11:
            case 12:
            case 13:
            case 14:
            // These rows are filled whatever the second chart's visibility. Unlike the groups
            // above, a failed parse of exceedCount only logs, leaving tvData6 untouched.
            case 15: {
                showDataText(mBinding.tvData1, R.string.drill_template, mPlaybackParam.projectName);
                showDataText(mBinding.tvData2, StringUtils.getString(R.string.duration_), TimeUtils.INSTANCE.second2Duration(mPlaybackParam.useTime));
                showDataText(mBinding.tvData4, R.string.text_pdj_max, mPlaybackParam.maxPfmuscle);
                showDataText(mBinding.tvData5, R.string.text_fj_max, mPlaybackParam.maxAmthreshold);
                try {
                    int exceedCenti = Integer.parseInt(mPlaybackParam.exceedCount);
                    showDataText(mBinding.tvData6, R.string.text_cgyzcs, String.format("%.1fs", exceedCenti * 0.2f));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                showDataText(mBinding.tvData3, R.string.text_fjyz, mPlaybackParam.amthreshold);

                mChart.setUnit("幅值：μVr.m.s.");
                mChart2.setUnit("幅值：μVr.m.s.");

                mChart.setTitle(R.string.pdj_chart);
            }
            break;

            // Like the group above but without the exceed count, and with a maximum-strength row
            // in tvData6.
            case 16: {
                showDataText(mBinding.tvData1, R.string.drill_template, mPlaybackParam.projectName);
                showDataText(mBinding.tvData2, StringUtils.getString(R.string.duration_), TimeUtils.INSTANCE.second2Duration(mPlaybackParam.useTime));
                showDataText(mBinding.tvData3, R.string.text_pdj_max, mPlaybackParam.maxPfmuscle);
                showDataText(mBinding.tvData4, R.string.text_fj_max, mPlaybackParam.maxAmthreshold);
                showDataText(mBinding.tvData5, R.string.text_fjyz, mPlaybackParam.amthreshold);
                showDataText(mBinding.tvData6, R.string.max_strength, mPlaybackParam.maxStrength);

                mChart.setUnit("幅值：μVr.m.s.");
                mChart2.setUnit("幅值：μVr.m.s.");

                mChart.setTitle(R.string.pdj_chart);
            }
            break;

            default:
                mChart.setTitle(R.string.chart_line);
                break;
        }

        // The second chart's title is set for every type, even when that chart stays hidden.
        mChart2.setTitle(R.string.fj_chart);
    }

    /**
     * Drives a small state machine in mPlayStatus: play moves STOP to PLAYING, the same button
     * moves PLAYING to PAUSE and PAUSE back to PLAYING, and stop returns any state to STOP. Each
     * change is published to RecordPlaybackData.playStatus.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // 停止 按钮
            case R.id.iv_play_stop:
                // Stopping clears the highlight value, cancels the pending tick before the charts
                // are told to stop, and resets the shared progress to 0. The point index itself is
                // only reset on the next start.
                tempValue = 0;
                removeCallbacks(playRunnable);
                mBinding.ivPlayStartPause.setImageResource(R.mipmap.ic_chart_play_start);
                mChart.stopPlay();
                if (mChart2.isVisible) {
                    mChart2.stopPlay();
                }
                mPlayStatus = STATUS_STOP;
                RecordPlaybackData.playProgress.setValue(0);
                RecordPlaybackData.playStatus.postValue(mPlayStatus);
                break;

            // 暂停/开始/重播 按钮
            case R.id.iv_play_start_pause:
                switch (mPlayStatus) {
                    case STATUS_STOP: {
                        // 开始播放
                        if (mChart.isDataEmpty()) {
                            toast(R.string.data_error_no_play);
                            mPlayStatus = STATUS_STOP;
                            return;
                        }
                        // 切换图标
                        mBinding.ivPlayStartPause.setImageResource(R.mipmap.ic_chart_play_pause);
                        // 从头开始播放
                        mCurrentPlayDataIndex1 = 0;
                        // The index is reset before the first tick is posted, so playback after a
                        // stop always restarts from point 0; resume below keeps the index.
                        post(playRunnable);
                        // 各chart开始播放
                        mChart.startPlay();
                        if (mChart2.isVisible) {
                            mChart2.startPlay();
                        }
                        mPlayStatus = STATUS_PLAYING;
                        RecordPlaybackData.playStatus.postValue(mPlayStatus);
                    }
                    break;
                    case STATUS_PLAYING: {
                        // 暂停播放
                        mBinding.ivPlayStartPause.setImageResource(R.mipmap.ic_chart_play_start);
                        // Removing the pending callback freezes mCurrentPlayDataIndex1 at the next
                        // point to draw, and resume continues from there.
                        removeCallbacks(playRunnable);
                        mPlayStatus = STATUS_PAUSE;
                            // 各chart暂停播放
                        mChart.pausePlay();
                        if (mChart2.isVisible) {
                            mChart2.pausePlay();
                        }
                        RecordPlaybackData.playStatus.postValue(mPlayStatus);
                    }
                    break;
                    case STATUS_PAUSE: {
                        // 在暂停的基础上恢复播放
                        mBinding.ivPlayStartPause.setImageResource(R.mipmap.ic_chart_play_pause);
                        post(playRunnable);
                        mPlayStatus = STATUS_PLAYING;
                        // 各chart恢复播放
                        mChart.resumePlay();
                        if (mChart2.isVisible) {
                            mChart2.resumePlay();
                        }
                        // Observers receive STATUS_RESUME_PLAYING, which tells a resume apart from
                        // a fresh start. The local status becomes STATUS_PLAYING, so the next
                        // press pauses again.
                        RecordPlaybackData.playStatus.postValue(STATUS_RESUME_PLAYING);
                    }
                    break;
                }

                break;

            // 修改播放速度
            case R.id.tv_play_speed: {
                // Cycles 1, 2, 3, 4, 5, then back to 1. A new speed only changes the delay of the
                // next scheduled tick; the one already pending keeps its delay.
                if (mPlaySpeed < MAX_SPEED) {
                    mPlaySpeed++;
                } else if (mPlaySpeed == MAX_SPEED) {
                    // 达到最大速度恢复最小速度
                    mPlaySpeed = MIN_SPEED;
                }
                mBinding.tvPlaySpeed.setText(String.valueOf(mPlaySpeed));
                RecordPlaybackData.playSpeed.postValue(mPlaySpeed);
            }
            break;
        }
    }

    /**
     * 加载数据
     */
    private void startLoadChartData() {
        // Requests the series for mPlaybackParam.recordCode. Only the success callback is handled
        // here, and it fills the charts and the panel.
        EasyHttp.post(this)
            .api(new LoadDrillChartDataApi(mPlaybackParam.recordCode))
            .request(new HttpCallback<HttpData<LoadDrillChartDataApi.Bean>>(this) {

                @Override
                public void onSucceed(HttpData<LoadDrillChartDataApi.Bean> data) {
                    initLineChat(data.getData());
                }

            });
    }

    /** 初始化图表信息 */
    private void initLineChat(LoadDrillChartDataApi.Bean data) {
        List<Float> drillLine1 = data.getDrillLine1();
        List<Float> drillLine2 = data.getDrillLine2();
        LoadDrillChartDataApi.DataParam param = data.getDataParam();
        // When the server sends axis limits, the first chart uses yaxlemax1 and yaxlemin1, and the
        // second chart is shown only if drillLine2 has points. A yaxlemax2 of zero or less falls
        // back to 100.
        if (param != null) {
            mChart.initData(data.getTemplateLine1(), data.getDrillLine1(), param.yaxlemax1, param.yaxlemin1);
            if (!drillLine2.isEmpty()) {
                mChart2.setVisibility(true);
                int yaxlemax = param.yaxlemax2 > 0 ? param.yaxlemax2 : 100;
                mChart2.initData(data.getTemplateLine2(), data.getDrillLine2(), yaxlemax, param.yaxlemin2);
            }
        } else {
            // Without limits, a single line gets the fixed bounds 150 and 0, while two lines pass
            // -1 as both bounds to each chart.
            if (drillLine2.isEmpty()) {
                mChart.initData(data.getTemplateLine1(), drillLine1, 150, 0);
            } else {
                mChart.initData(data.getTemplateLine1(), drillLine1, -1, -1);
                mChart2.setVisibility(true);
                mChart2.initData(data.getTemplateLine2(), drillLine2, -1, -1);
            }
        }
        // Called after the visibility decision above, because showInfo reads mChart2.isVisible to
        // choose which rows to fill.
        showInfo();
    }

    /** 展示数据 */
    private void showDataText(TextView view, int titleRes, String data) {
        // Resolves the label resource through MyUtils.getStringColon and reuses the string
        // overload.
        String title = MyUtils.getStringColon(titleRes);
        showDataText(view, title, data);
    }

    /** 展示数据 */
    private void showDataText(TextView view, String title, String data) {
        // An empty label hides the row. Otherwise the label and value are drawn as one span, with
        // the accent color set right after the value so it colors the value. A null value prints
        // as nothing.
        if (!TextUtils.isEmpty(title)) {
            SpanUtils.with(view)
                    .append(title)
                    .append(data == null ? "" : data)
                    .setForegroundColor(ColorUtils.getColor(R.color.common_accent_color))
                    .create();
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // RecordPlaybackData's holders are reached through the class rather than an instance.
        // Clearing them here keeps this playback's progress, status and speed from carrying over
        // to the next reader.
        RecordPlaybackData.clear();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Landscape hides the data panel, the buttons and the second chart's layout without
        // changing isVisible. Portrait shows the panel and buttons again and restores the second
        // chart only if isVisible is still true. Both charts then move back to the current point.
        switch (newConfig.orientation) {
            case Configuration.ORIENTATION_PORTRAIT://竖屏
                findViewById(R.id.layout_data).setVisibility(View.VISIBLE);
                findViewById(R.id.playBtnCv).setVisibility(View.VISIBLE);
                if (mChart2.isVisible) {
                    mChart2.setVisibility(true);
                }
                mChart2.moveToCurrent();
                break;
            case Configuration.ORIENTATION_LANDSCAPE://横屏
                findViewById(R.id.layout_data).setVisibility(View.GONE);
                findViewById(R.id.playBtnCv).setVisibility(View.GONE);
                // 只隐藏布局，保留 isVisible 以便竖屏时恢复显示
                findViewById(R.id.group2).setVisibility(View.GONE);
                break;
        }
        mChart.moveToCurrent();
        if (mChart2.isVisible) {
            mChart2.moveToCurrent();
        }
    }

    /**
     * One playback tick, posted on play or resume, which reposts itself. It draws the current
     * index on both charts and publishes it as progress. It then either stops or schedules the
     * next tick after 200 / mPlaySpeed ms in integer division: 200 at speed 1, 66 at speed 3, 40
     * at speed 5.
     */
    Runnable playRunnable = new Runnable() {
        @Override
        public void run() {
            // 默认不在规定的线上
            boolean isSee = false;
            // Only for type "3401". When the template point equals the template's maximum,
            // tempValue takes that value, and the point is flagged for highlight if the drill
            // value is above it. For example, a maximum of 30, a template point of 30 and a drill
            // value of 32 give isSee true. Any other template point resets tempValue to 0, so
            // nothing is flagged.
            if ("3401".equals(mPlaybackParam.projectTypeId)) {
                float data1 = mChart.getDrillData(mCurrentPlayDataIndex1);
                float data2 = mChart.getTemplateData(mCurrentPlayDataIndex1);
                if (data2 == mChart.getMaxTemplateValue()) {
                    tempValue = data2;
                } else {
                    tempValue = 0;
                }
                if (tempValue != 0 && data1 > tempValue) {
                    isSee = true;
                }
            }
            mChart.setProgress(mCurrentPlayDataIndex1, isSee);
            if (mChart2.isVisible) {
                mChart2.setProgress(mCurrentPlayDataIndex1, false);
            }
            RecordPlaybackData.playProgress.setValue(mCurrentPlayDataIndex1);
            // A drill value of -1 is treated as past the end of the series. The stop branch
            // cancels callbacks and resets progress; the increment below still runs, but the next
            // start discards it.
            if (mChart.getDrillData(mCurrentPlayDataIndex1) == -1) {
                // 已经是末尾
                RecordPlaybackActivity.this.onClick(mBinding.ivPlayStop);
            } else {
                // 接着播放
                RecordPlaybackActivity.this.postDelayed(playRunnable, 200 / mPlaySpeed);
            }
            // Incremented after rescheduling. The delayed tick cannot run before this method
            // returns, so it always sees the new index.
            mCurrentPlayDataIndex1++;
        }
    };

    // **************************************************************************************************************

    static class Chart2 extends RecordPlayBaseChart {

        /** 外层布局 */
        private final View group2;
        /** 是否显示布局 */
        public boolean isVisible;

        /**
         * Second chart, bound to the views suffixed 2 and to group2, the layout that wraps them.
         */
        public Chart2(int planTime, int useTime, Activity activity, LineChartsManager manager) {
            super(planTime,
                    useTime,
                    (TextView) activity.findViewById(R.id.tv_title_chart2),
                    (TextView) activity.findViewById(R.id.unit2),
                    (TextView) activity.findViewById(R.id.tv_play_time_current2),
                    (AppCompatSeekBar) activity.findViewById(R.id.seek_bar_play2),
                    (TextView) activity.findViewById(R.id.tv_play_time_total2),
                    manager);
            group2 = activity.findViewById(R.id.group2);

        }

        /**
         * isVisible keeps the intended state even while onConfigurationChanged hides group2
         * directly, so the activity checks this flag rather than the view's visibility.
         */
        public void setVisibility(boolean visible) {
            isVisible = visible;
            group2.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }
}
