/*
 * Shows the report for one assessment record. `start` puts the name, record code, project type,
 * used seconds and start time into extras, and `initData` reads them back, fills the header and
 * posts `LoadReportApi` with the record code. The chart request runs only from that request's
 * success callback, so the two requests run in sequence. The chart result is kept in `mChartData`,
 * which `showTrainChart` and the switch button read later. `showReport` parses one JSON string
 * into two beans and writes a grade, a remark and five stage values into the included table.
 */
package com.selviro.ysframework.ui.record.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.GsonUtils;
import com.github.mikephil.charting.charts.LineChart;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.selviro.ysframework.R;
import com.selviro.ysframework.aop.SingleClick;
import com.selviro.ysframework.app.AppActivity;
import com.selviro.ysframework.bean.RecordPlaybackParam;
import com.selviro.ysframework.bean.UserInfoBean;
import com.selviro.ysframework.databinding.JdpdjpgReportActivityBinding;
import com.selviro.ysframework.http.api.LoadDrillChartDataApi;
import com.selviro.ysframework.http.api.LoadReportApi;
import com.selviro.ysframework.http.kfq.api.KfqLoadJdpgReportLevelApi;
import com.selviro.ysframework.http.model.HttpData;
import com.selviro.ysframework.manager.LineChartsManager;
import com.selviro.ysframework.other.LoginUtils;
import com.selviro.ysframework.other.MyUtils;

import java.util.List;
import java.util.Locale;

/**
 * 肌电盆底肌评估报告：评估结果、各阶段数值和盆底肌、腹肌、训练曲线
 */
public final class JdpdjpgReportActivity extends AppActivity {

    /**
     * The extra keys here must match the keys read back in `initData` and `onClick`. `usedSeconds`
     * also sets the x range of every chart drawn by `showChart`.
     */
    public static void start(Context context, String drillName, long recordCode, int projectTypeId, int usedSeconds, String startTime) {
        Intent intent = new Intent(context, JdpdjpgReportActivity.class);
        intent.putExtra("name", drillName);
        intent.putExtra("code", recordCode);
        intent.putExtra("type", projectTypeId);
        intent.putExtra("time", usedSeconds);
        intent.putExtra("date", startTime);
        context.startActivity(intent);
    }

    /** 接口返回的报告原文，评估数值和服务器给出的等级都在里面 */
    private static final class Report {
        /**
         * Kept as a raw JSON string. `showReport` parses it both into the report parameters and
         * into the level bean.
         */
        String docmentreportparam;
    }

    private JdpdjpgReportActivityBinding mBinding;
    private long mRecordCode;
    private int mUsedSeconds;
    /**
     * Null until the chart request succeeds. `onClick` checks it, so the switch button does
     * nothing before then.
     */
    private LoadDrillChartDataApi.Bean mChartData;
    /** 训练曲线当前显示腹肌（否则盆底肌） */
    private boolean mShowLine2;

    @Override
    protected int getLayoutId() {
        return R.layout.jdpdjpg_report_activity;
    }

    @Override
    protected void initView() {
        // Binds the view tree already shown from `getLayoutId`, reached as the first child of the
        // content view, instead of inflating the layout a second time.
        mBinding = JdpdjpgReportActivityBinding.bind(getContentView().getChildAt(0));
        setOnClickListener(mBinding.btnPlayback, mBinding.btnChange);
    }

    @Override
    protected void initData() {
        mRecordCode = getLong("code");
        mUsedSeconds = getInt("time");

        UserInfoBean userInfo = LoginUtils.readUserInfo();
        mBinding.tvAssessName.setText(getString("name"));
        mBinding.tvUserName.setText(MyUtils.getStringColon(R.string.user_name) + userInfo.getShowUserNick());
        mBinding.tvAge.setText(getString(R.string.report_age_s, MyUtils.checkNullStr(userInfo.getPersonage(), R.string.no_set)));
        mBinding.tvAssessDate.setText(MyUtils.getStringColon(R.string.assess_date) + getString("date"));
        // Minutes are not capped at 59: 125 seconds gives "02:05" and 3725 seconds gives "62:05".
        mBinding.tvAssessDuration.setText(getString(R.string.duration_s,
                String.format(Locale.getDefault(), "%02d:%02d", mUsedSeconds / 60, mUsedSeconds % 60)));

        // Charts are requested only from this callback's `onSucceed`.
        EasyHttp.post(this).api(new LoadReportApi(String.valueOf(mRecordCode)))
                .request(new HttpCallback<HttpData<Report>>(this) {
                    @Override
                    public void onSucceed(HttpData<Report> result) {
                        if (result.getData() != null) {
                            showReport(result.getData().docmentreportparam);
                        }
                        // Runs even when the report data is null, so the curves can appear without
                        // the stage values.
                        loadChartData();
                    }
                });
    }

    private void showReport(String json) {
        LoadReportApi.Bean.ReportParam param = new LoadReportApi.Bean(json).getReportParam();
        // Parses the same JSON a second time to read the level fields. A null or empty string
        // skips Gson and leaves `level` null.
        KfqLoadJdpgReportLevelApi.Bean level = TextUtils.isEmpty(json) ? null : GsonUtils.fromJson(json, KfqLoadJdpgReportLevelApi.Bean.class);
        String rrlv = level == null ? null : level.rrlv;

        String grade = "--";
        // A null, blank or non-numeric `rrlv` throws here and is caught, so the grade stays "--".
        // A value such as " 3 " is trimmed and passed to `getLevelStr` as 3.
        try {
            grade = param.getLevelStr(Integer.parseInt(rrlv.trim()));
        } catch (Exception e) {
            // 服务器没有给出等级
        }
        mBinding.repAllGrade.setText(grade);
        // The server's `rrtext` wins when present. Otherwise the remark comes from
        // `getLevelRemark2` with the raw, untrimmed `rrlv` string.
        mBinding.repAllLevel.setText(level != null && !TextUtils.isEmpty(level.rrtext) ? level.rrtext : getString(param.getLevelRemark2(rrlv)));

        // 表格每行（第 0 行是表头）的内容列后追加该阶段的数值
        LinearLayout table = mBinding.viewInclude.getRoot();
        // Rows 1 to 5 must be the five stage rows under the header, in this order. Each format
        // string takes the two values given with it.
        appendRow(table, 1, getString(R.string.jdpdjpg_avg_cv, param.avg, param.byxs));
        appendRow(table, 2, getString(R.string.jdpdjpg_max_rest, param.kssMax, param.kssRestTime));
        appendRow(table, 3, getString(R.string.jdpdjpg_avg_cv, param.mssAvg, param.mssByxs));
        appendRow(table, 4, getString(R.string.jdpdjpg_fatigue, param.pdjFatigue, param.pdjFatigue2));
        appendRow(table, 5, getString(R.string.jdpdjpg_avg_cv, param.hjxAvg, param.hjxByxs));
    }

    private static void appendRow(LinearLayout table, int row, String value) {
        // Expects each row to be a `LinearLayout` whose second child is a `TextView`. Another
        // layout makes these casts throw. The value goes under the existing text after a newline.
        TextView content = (TextView) ((LinearLayout) table.getChildAt(row)).getChildAt(1);
        content.append("\n" + value);
    }

    private void loadChartData() {
        EasyHttp.post(this).api(new LoadDrillChartDataApi(mRecordCode))
                .request(new HttpCallback<HttpData<LoadDrillChartDataApi.Bean>>(this) {
                    @Override
                    public void onSucceed(HttpData<LoadDrillChartDataApi.Bean> result) {
                        // Stored before the null check, so a null result still leaves the switch
                        // button inert.
                        mChartData = result.getData();
                        if (mChartData == null) {
                            return;
                        }
                        LoadDrillChartDataApi.DataParam dataParam = mChartData.getDataParam();
                        // A missing `DataParam` is replaced by a fresh one, whose default axis
                        // bounds then apply to both charts.
                        if (dataParam == null) {
                            dataParam = new LoadDrillChartDataApi.DataParam();
                        }
                        showChart(mBinding.lineChart, mChartData.getDrillLine1(), null, dataParam.yaxlemin1, dataParam.yaxlemax1);
                        List<Float> line2 = mChartData.getDrillLine2();
                        // With no abdominal line, the second chart and the switch button are
                        // hidden, so the training chart cannot be toggled to the empty line.
                        if (line2.isEmpty()) {
                            mBinding.lineGroup2.setVisibility(View.GONE);
                            mBinding.btnChange.setVisibility(View.GONE);
                        } else {
                            showChart(mBinding.lineChart2, line2, null, dataParam.yaxlemin2, dataParam.yaxlemax2);
                        }
                        // Drawn last. It starts with the pelvic line because `mShowLine2` starts
                        // false.
                        showTrainChart();
                    }
                });
    }

    /**
     * 训练曲线：实际曲线与模板曲线对比
     */
    private void showTrainChart() {
        LoadDrillChartDataApi.DataParam dataParam = mChartData.getDataParam();
        if (dataParam == null) {
            dataParam = new LoadDrillChartDataApi.DataParam();
        }
        if (mShowLine2) {
            showChart(mBinding.lineChart3, mChartData.getDrillLine2(), mChartData.getTemplateLine2(), dataParam.yaxlemin2, dataParam.yaxlemax2);
        } else {
            showChart(mBinding.lineChart3, mChartData.getDrillLine1(), mChartData.getTemplateLine1(), dataParam.yaxlemin1, dataParam.yaxlemax1);
        }
        mBinding.textView4.setText(getString(R.string.chart_line) + " - " + getString(mShowLine2 ? R.string.fj_chart : R.string.pdj_chart));
    }

    private void showChart(LineChart chart, List<Float> line, List<Float> template, int yMin, int yMax) {
        // Keeps the x range at least 1 when the record has 0 used seconds.
        int seconds = Math.max(mUsedSeconds, 1);
        LineChartsManager manager = new LineChartsManager(chart, true, false, 100f, seconds, seconds, null);
        // A `yMax` of -1 means no fixed bounds were given, and the y range is then derived from
        // the line itself by `MyUtils.setLineChartY`.
        if (yMax != -1) {
            manager.setYAxisMaximum(yMax);
            manager.setYAxisMinimum(yMin);
        } else {
            MyUtils.setLineChartY(manager, line);
        }
        // Axis limits are set before `init`, and the template is added before the measured line.
        manager.init();
        if (template != null) {
            manager.addEntryAmplitude(template);
        }
        manager.addEntry(line);
    }

    @SingleClick
    @Override
    public void onClick(View view) {
        if (view == mBinding.btnPlayback) {
            RecordPlaybackParam param = new RecordPlaybackParam();
            param.projectTypeId = String.valueOf(getInt("type"));
            param.recordCode = mRecordCode;
            param.drillName = getString("name");
            param.useTime = mUsedSeconds;
            // The plan time is filled with the used seconds as well, since this screen has no
            // separate planned duration.
            param.planTime = mUsedSeconds;
            param.reportPdssy = getString("date");
            RecordPlaybackActivity.start(this, param);
        } else if (view == mBinding.btnChange && mChartData != null) {
            mShowLine2 = !mShowLine2;
            showTrainChart();
        }
    }
}
