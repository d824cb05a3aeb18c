/*
 * Shows a report bean passed through the launching intent: its report parameters fill the text
 * views, then an HTTP request fetches a float series whose two index ranges are drawn in two line
 * charts. start() puts the bean under "data" and the record code under "data2". initData reads
 * both back, builds both chart managers with fixed axis labels, then calls showData, which ends by
 * calling loadChartData. The playback button builds a RecordPlaybackParam from the same bean. The
 * right title-bar action snapshots the content view and saves it to the media store on a
 * background thread.
 */
package com.selviro.ysframework.ui.record.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.provider.MediaStore;
import android.view.View;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.toast.ToastUtils;
import com.selviro.ysframework.R;
import com.selviro.ysframework.aop.SingleClick;
import com.selviro.ysframework.app.AppActivity;
import com.selviro.ysframework.bean.RecordPlaybackParam;
import com.selviro.ysframework.bean.UserInfoBean;
import com.selviro.ysframework.databinding.YlpdjpgReportActivityBinding;
import com.selviro.ysframework.http.api.LoadDrillChartDataApi;
import com.selviro.ysframework.http.api.LoadReportApi;
import com.selviro.ysframework.http.model.HttpData;
import com.selviro.ysframework.manager.LineChartsManager;
import com.selviro.ysframework.other.LoginUtils;
import com.selviro.ysframework.other.MyUtils;

import java.util.List;

public final class YlpdjpgReportActivity extends AppActivity {
    private YlpdjpgReportActivityBinding mBinding = null;

    /**
     * Both managers are built in initData before showData runs, so the HTTP callback in
     * loadChartData always has a chart to add entries to.
     */
    LineChartsManager mChartsManagerI;
    LineChartsManager mChartsManagerII;

    /**
     * Read from the "data" extra and shared by showData and onClick.
     */
    LoadReportApi.Bean mReportData;

    /**
     * Read from the "data2" extra; it is sent as the chart API parameter and passed on as the
     * playback record code.
     */
    long docCode;

    @SingleClick
    @Override
    public void onClick(View view) {
        // Only the playback button is registered in initView, so other views fall through and do
        // nothing.
        if (view == mBinding.btnPlayback) {
            RecordPlaybackParam item = new RecordPlaybackParam();
            item.projectTypeId = "1001";
            item.recordCode = docCode;
            item.drillName = StringUtils.getString(R.string.pdjxl_ylpdjpg);
            item.useTime = mReportData.duration;
            // The plan time is given the same report duration, so playback receives equal plan and
            // use times.
            item.planTime = item.useTime;

            item.reportResult = mReportData.getReportParam().result;
            item.reportLevel1 = mReportData.getReportParam().getLevelStr(mReportData.getReportParam().i_level);
            item.reportLevel2 = mReportData.getReportParam().getLevelStr(mReportData.getReportParam().ii_level);
            item.rpressure = String.valueOf(mReportData.getReportParam().jxy);
            item.reportPdssy = String.valueOf(mReportData.getReportParam().pdssy);
            RecordPlaybackActivity.start(this, item);
        }
    }

    /**
     * A null bean shows a toast and starts nothing; the extra keys used here must match those read
     * in initData.
     */
    public static void start(Context context, String dataType, long docCode, LoadReportApi.Bean bean) {
        if (bean == null) {
            ToastUtils.show(R.string.error_null_param);
            return;
        }
        Intent intent = new Intent(context, YlpdjpgReportActivity.class);
        intent.putExtra("data",bean);
        intent.putExtra("data2",docCode);
        context.startActivity(intent);
    }

    @Override
                       protected int getLayoutId() {
    return R.layout.ylpdjpg_report_activity;
}

    @Override
    protected void initView() {
        // The base class inflates getLayoutId() into the content view, so the binding attaches to
        // that view's first child.
        mBinding = YlpdjpgReportActivityBinding.bind(getContentView().getChildAt(0));

        setOnClickListener(mBinding.btnPlayback);
    }

    @Override
    protected void initData() {
        mReportData = (LoadReportApi.Bean) getSerializable("data");
        docCode = getLong("data2");
        String[] list1 = {"00:42", "00:47", "00:52", "00:57", "01:02", "01:07"};
        // The formatter looks up the axis value's position in axis.mEntries and shows the matching
        // fixed label for positions 0 to 5; any other result, including -1, shows an empty label.
        mChartsManagerI = new LineChartsManager(mBinding.lineChartI, false, false, 150,0,0,new ValueFormatter() {
            @Override
            public String getAxisLabel(float value, AxisBase axis) {
                int index = MyUtils.getArrayIndex(axis.mEntries,value);
                if (index >= 0 && index < list1.length){
                    return list1[index];
                }
                return "";
            }
        });

        String[] list2 = {"00:23", "00:27", "00:31", "00:35", "00:39", "00:42"};
        // Works like the first chart, using its own six labels.
        mChartsManagerII = new LineChartsManager(mBinding.lineChartIi, false, false, 150,0,0,new ValueFormatter() {
            @Override
            public String getAxisLabel(float value, AxisBase axis) {
                int index = MyUtils.getArrayIndex(axis.mEntries,value);
                if (index >= 0 && index < list2.length){
                    return list2[index];
                }
                return "";
            }
        });

        // This has to run after the extras are read and both managers exist, because showData
        // reads mReportData and then starts the chart request.
        showData();
    }


    private void showData() {
        UserInfoBean userInfoBean = LoginUtils.readUserInfo();
        mBinding.tvUserName.setText(MyUtils.getStringColon(R.string.user_name)+userInfoBean.getShowUserNick());
        mBinding.tvAirStatus.setText(MyUtils.getStringColon(R.string.full_status)+mReportData.getReportParam().air_status);

        mBinding.tvDate.setText(MyUtils.getStringColon(R.string.assess_date)+mReportData.time);
        mBinding.tvResult.setText(MyUtils.getStringColon(R.string.assess_result)+ mReportData.getReportParam().getResult());
        mBinding.tvILevel.setText(MyUtils.getStringColon(R.string.i_level)+ mReportData.getReportParam().getLevelStr(mReportData.getReportParam().i_level));
        mBinding.tvIiLevel.setText(MyUtils.getStringColon(R.string.ii_level)+mReportData.getReportParam().getLevelStr(mReportData.getReportParam().ii_level));

        mBinding.tvJxy.setText(MyUtils.getStringColon(R.string.text_jxy)+mReportData.getReportParam().jxy+StringUtils.getString(R.string.mmhg));
        mBinding.tvPdssy.setText(MyUtils.getStringColon(R.string.text_pdssy)+mReportData.getReportParam().pdssy+StringUtils.getString(R.string.mmhg));

        mBinding.tvICxssyValue.setText(String.valueOf(mReportData.getReportParam().i_xw_cxssy));
        String i_xw_cxsj = mReportData.getReportParam().i_xw_cxsj;
        // Keep at most two decimal places
        int index = i_xw_cxsj.indexOf(".") + 3;
        // Example: "12.3456" has its dot at 2, so index is 5 and it becomes "12.34". With no dot,
        // index is 2 and fails the check, so the text is kept. "1.2" gives 4, which is not below
        // the length 3, so it is kept. A leading dot gives 3 and also keeps the text whole.
        if (index > 3 && index < i_xw_cxsj.length()){
            i_xw_cxsj = i_xw_cxsj.substring(0, index);
        }
        mBinding.tvICxsjValue.setText(i_xw_cxsj);
        mBinding.tvILevelValue.setText(String.valueOf(mReportData.getReportParam().i_xw_level));

        mBinding.tvIiKsssyValue.setText(String.valueOf(mReportData.getReportParam().ii_xw_ksssy));
        mBinding.tvIiSsgsValue.setText(String.valueOf(mReportData.getReportParam().ii_xw_ssgs));
        mBinding.tvIiLevelValue.setText(String.valueOf(mReportData.getReportParam().ii_xw_level));

        loadChartData();
    }

    @Override
    public void onRightClick(View view) {
        // The button is hidden only for the capture so it is left out of the bitmap; its height is
        // passed to the capture helper, and it is shown again right after.
        mBinding.btnPlayback.setVisibility(View.INVISIBLE);
        Bitmap bitmap = MyUtils.getBitmapByView(mBinding.viewContent,mBinding.btnPlayback.getHeight());
        mBinding.btnPlayback.setVisibility(View.VISIBLE);

        // The progress dialog opened here is closed in onDone.
        showDialog();
        ThreadUtils.executeBySingle(new ThreadUtils.SimpleTask<String>() {
            @Override
            public String doInBackground() {
                // Runs on a single background thread; insertImage returns the new image's uri as a
                // string, or null. Title and description are left null.
                return MediaStore.Images.Media.insertImage(getContentResolver(), bitmap, null, null);
            }

            @Override
            public void onSuccess(String file) {
                // A null uri from insertImage means the save failed.
                toast((file == null)? R.string.save_failure: R.string.save_ok);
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



    /**
     *  加载图表数据
     */
    private void loadChartData() {
        EasyHttp.post(this).api(new LoadDrillChartDataApi(docCode))
                .request(new HttpCallback<HttpData<LoadDrillChartDataApi.Bean>>(this) {

                    @Override
                    public void onSucceed(HttpData<LoadDrillChartDataApi.Bean> result) {
                        List<Float> data = result.getData().getDrillLine1();
                        for (int i = 0; i < data.size(); i++) {
                            if (i >= 210 && i <= 335){
                                mChartsManagerI.addEntry(data.get(i));
                            }
                            if (i >= 115 && i <= 210){
                                mChartsManagerII.addEntry(data.get(i));
                            }
                        }
                    }
                });
    }
}
