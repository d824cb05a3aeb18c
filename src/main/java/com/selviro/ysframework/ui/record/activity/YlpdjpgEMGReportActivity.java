/*
 * Shows the report for one record, identified by the code passed to start(). initData sends three
 * requests in a chain: the record list, then the report, then the chart data. Each request starts
 * only from the previous one's success callback. Fields of mPlayParam are filled along the way,
 * and the playback button hands that object to RecordPlaybackActivity. The right title action
 * saves a screenshot of the content view to the media store on a background thread.
 */
package com.selviro.ysframework.ui.record.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.toast.ToastUtils;
import com.selviro.ysframework.R;
import com.selviro.ysframework.aop.SingleClick;
import com.selviro.ysframework.app.AppActivity;
import com.selviro.ysframework.bean.RecordBean;
import com.selviro.ysframework.bean.RecordPlaybackParam;
import com.selviro.ysframework.bean.UserInfoBean;
import com.selviro.ysframework.databinding.YlpdjpgEmgReportActivityBinding;
import com.selviro.ysframework.http.api.LoadDrillChartDataApi;
import com.selviro.ysframework.http.api.LoadRecordListDataByProjectCodeApi;
import com.selviro.ysframework.http.api.LoadReportApi;
import com.selviro.ysframework.http.model.HttpData;
import com.selviro.ysframework.manager.LineChartsManager;
import com.selviro.ysframework.other.LoginUtils;
import com.selviro.ysframework.other.MyUtils;

import java.util.List;

public final class YlpdjpgEMGReportActivity extends AppActivity  {

    /**
     * Null until initView binds it. initData and every callback rely on initView having run first.
     */
    private YlpdjpgEmgReportActivityBinding mBinding = null;

    /**
     * An empty or null code shows an error toast and starts nothing. Otherwise the code travels
     * under the "data" extra, which initData reads back.
     */
    public static void start(Context context, String recordCode) {
        if (TextUtils.isEmpty(recordCode)) {
            ToastUtils.show(R.string.error_null_param);
            return;
        }
        Intent intent = new Intent(context, YlpdjpgEMGReportActivity.class);
        intent.putExtra("data", recordCode);
        context.startActivity(intent);
    }

    /**
     * Replaced in initData. It is later passed to Long.parseLong for playback and chart loading,
     * so the code must be a decimal number there.
     */
    private String mRecordCode = "0";

    /**
     * Filled in stages across the callbacks: showData sets the time and thresholds, the report
     * callback sets the result fields, and onClick sets the identity fields just before playback.
     */
    private final RecordPlaybackParam mPlayParam = new RecordPlaybackParam();

    @Override
    protected int getLayoutId() {
        return R.layout.ylpdjpg_emg_report_activity;
    }

    @Override
    protected void initView() {
        // The binding is made on the first child of the content view rather than on an inflated
        // layout.
        mBinding = YlpdjpgEmgReportActivityBinding.bind(getContentView().getChildAt(0));
        setOnClickListener(mBinding.btnPlayback);
    }

    @Override
    protected void initData() {
        mRecordCode = getString("data");

        // Both chart managers exist before any request is sent, so loadChartData can fill them
        // once the last callback arrives.
        mChartsManagerI = new LineChartsManager(mBinding.lineChartI, true, false, 150f, 69, 69, null);
        mChartsManagerII = new LineChartsManager(mBinding.lineChartIi, true, false, 100f, 69, 69, null);


        // Only the first record of the list is used. An empty list returns early, which also stops
        // the report and chart requests, so the screen stays unfilled.
        EasyHttp.post(this).api(new LoadRecordListDataByProjectCodeApi(mRecordCode))
                .request(new HttpCallback<HttpData<List<RecordBean>>>(this) {
                    @Override
                    public void onSucceed(HttpData<List<RecordBean>> result) {
                        List<RecordBean> data = result.getData();
                        if (data.isEmpty()) {
                            return;
                        }

                        showData(data.get(0));
                    }
                });
    }

    /**
     * The user name comes from locally stored login info, not from the record. Threshold values
     * are copied only when the record carries drill parameters; otherwise mPlayParam keeps its
     * defaults for them.
     */
    private void showData(RecordBean bean) {
        UserInfoBean userBean = LoginUtils.readUserInfo();

        mBinding.tvUserName.setText(MyUtils.getStringColon(R.string.user_name) + userBean.getShowUserNick());
        mBinding.tvDate.setText(MyUtils.getStringColon(R.string.assess_date) + bean.getStartDate() + " " + bean.getStartTime());
        mPlayParam.useTime = bean.getRealTime();
        if (bean.getDrillParam() != null) {
            mPlayParam.maxAmthreshold = bean.getDrillParam().getMaxAmThreshold();
            mPlayParam.exceedCount = bean.getDrillParam().getAboveThresholdCount();
            mPlayParam.amthreshold = bean.getDrillParam().getAmThreshold();
        }

        // The report is requested only after the record has been shown, which keeps the three
        // requests sequential.
        loadReportData();
    }

    @Override
    public void onRightClick(View view) {
        // Hide the playback button so it is not part of the saved screenshot
        mBinding.btnPlayback.setVisibility(View.INVISIBLE);

        // The bitmap is taken while the button is invisible, and the button is restored right
        // after capture. The button's height is passed along as well.
        final Bitmap bitmap = MyUtils.getBitmapByView(mBinding.viewContent, mBinding.btnPlayback.getHeight());

        mBinding.btnPlayback.setVisibility(View.VISIBLE);

        // The dialog opened here stays up until the background task's onDone hides it.
        showDialog();

        // The JPEG is written on a background thread. onDone closes the dialog opened just before,
        // whatever the outcome.
        ThreadUtils.executeBySingle(new ThreadUtils.SimpleTask<String>() {
            @Override
            public String doInBackground() {
                return MediaStore.Images.Media.insertImage(getContentResolver(), bitmap, null, null);
            }

            @Override
            public void onSuccess(String result) {
                // A null uri means the media store save did not succeed.
                toast(result == null ? R.string.save_failure : R.string.save_ok);
            }

            @Override
            public void onFail(Throwable t) {
                toast(R.string.save_failure);
            }

            @Override
            protected void onDone() {
                super.onDone();
                hideDialog();
            }
        });
    }

    @SingleClick
    @Override
    public void onClick(View view) {
        if (view == mBinding.btnPlayback) {
            // planTime copies useTime, which showData sets. If the button is tapped before the
            // record loads, the default values are sent.
            mPlayParam.projectTypeId = "1002";
            mPlayParam.recordCode = Long.parseLong(mRecordCode);
            mPlayParam.drillName = StringUtils.getString(R.string.pdjxl_ylpdjpg);
            mPlayParam.planTime = mPlayParam.useTime;
            RecordPlaybackActivity.start(this, mPlayParam);
        }
    }

    LineChartsManager mChartsManagerI;
    LineChartsManager mChartsManagerII;

    private void loadReportData() {

        EasyHttp.post(this).api(new LoadReportApi(mRecordCode))
                .request(new HttpCallback<HttpData<LoadReportApi.Bean>>(this) {
                    @Override
                    public void onSucceed(HttpData<LoadReportApi.Bean> data) {

                        LoadReportApi.Bean bean = data.getData();
                        LoadReportApi.Bean.ReportParam param = bean.getReportParam();

                        // Labels combine a localized caption with a colon and the raw server
                        // value. The pressure lines append the unit string.
                        mBinding.tvAirStatus.setText(MyUtils.getStringColon(R.string.full_status) + param.air_status);
                        mBinding.tvResult.setText(MyUtils.getStringColon(R.string.assess_result) + param.getResult());
                        mBinding.tvILevel.setText(MyUtils.getStringColon(R.string.i_level) + param.getLevelStr(param.i_level));
                        mBinding.tvIiLevel.setText(MyUtils.getStringColon(R.string.ii_level) + param.getLevelStr(param.ii_level));
                        mBinding.tvJxy.setText(MyUtils.getStringColon(R.string.text_jxy) + param.jxy + StringUtils.getString(R.string.mmhg));
                        mBinding.tvPdssy.setText(MyUtils.getStringColon(R.string.text_pdssy) + param.pdssy + StringUtils.getString(R.string.mmhg));

                        mBinding.tvICxssyValue.setText(String.valueOf(param.i_xw_cxssy));

                        // Keep at most two digits after the decimal point
                        String i_xw_cxsj = param.i_xw_cxsj;
                        // Worked cases for this truncation. "12.3456" has its dot at index 2, so
                        // index is 5, which is below the length of 7, giving "12.34". "12.3" gives
                        // 5, which is not below its length of 4, so it is unchanged. A string
                        // without a dot gives an index of 2, which fails the index > 3 test, so it
                        // is unchanged.
                        int index = i_xw_cxsj.indexOf(".") + 3;
                        if (index > 3 && index < i_xw_cxsj.length()) {
                            i_xw_cxsj = i_xw_cxsj.substring(0, index);
                        }

                        mBinding.tvICxsjValue.setText(i_xw_cxsj);
                        mBinding.tvILevelValue.setText(String.valueOf(param.i_xw_level));

                        mBinding.tvIiKsssyValue.setText(String.valueOf(param.ii_xw_ksssy));
                        mBinding.tvIiSsgsValue.setText(String.valueOf(param.ii_xw_ssgs));
                        mBinding.tvIiLevelValue.setText(String.valueOf(param.ii_xw_level));


                        // The result and level texts are copied into the playback parameters so
                        // the playback screen can show the same report.
                        mPlayParam.reportResult = param.result;
                        mPlayParam.reportLevel1 = param.getLevelStr(param.i_level);
                        mPlayParam.reportLevel2 = param.getLevelStr(param.ii_level);
                        mPlayParam.rpressure = String.valueOf(param.jxy);
                        mPlayParam.reportPdssy = String.valueOf(param.pdssy);

                        // Chart data is requested only after the report fields are filled.
                        loadChartData();
                    }
                });
    }

    private void loadChartData() {
        EasyHttp.post(this).api(new LoadDrillChartDataApi(Long.parseLong(mRecordCode)))
                .request(new HttpCallback<HttpData<LoadDrillChartDataApi.Bean>>(this) {
                    @Override
                    public void onSucceed(HttpData<LoadDrillChartDataApi.Bean> result) {
                        LoadDrillChartDataApi.Bean bean = result.getData();
                        // Missing data leaves both charts empty.
                        if (bean == null) return;

                        // On each chart the template line is added through addEntryAmplitude
                        // before the drill line is added through addEntry.
                        mChartsManagerI.addEntryAmplitude(bean.getTemplateLine1());
                        mChartsManagerI.addEntry(bean.getDrillLine1());

                        LoadDrillChartDataApi.DataParam dataParam = bean.getDataParam();
                        if (dataParam != null && dataParam.yaxlemax2 != -1) {
                            mChartsManagerII.setYAxisMaximum(dataParam.yaxlemax2);
                            mChartsManagerII.setYAxisMinimum(dataParam.yaxlemin2);
                            LogUtils.d("加载了" + dataParam.yaxlemax2 + "，" + dataParam.yaxlemin2);
                        } else {
                            MyUtils.setLineChartY(mChartsManagerII, bean.getDrillLine2());
                        }

                        // init runs after the Y bounds are set and before any entries are added to
                        // chart II.
                        mChartsManagerII.init();
                        mChartsManagerII.addEntryAmplitude(bean.getTemplateLine2());
                        mChartsManagerII.addEntry(bean.getDrillLine2());
                    }
                });
    }
}
