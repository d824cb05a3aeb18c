package com.selviro.ysframework.ui.drill.fragment;

import com.blankj.utilcode.util.TimeUtils;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.http.listener.OnHttpListener;
import com.selviro.ysframework.R;
import com.selviro.ysframework.bean.ProjectParamBean;
import com.selviro.ysframework.bean.StressDrillParam;
import com.selviro.ysframework.http.api.LoadProjectParamApi;
import com.selviro.ysframework.http.api.LoadRecordListDataByProjectTypeApi;
import com.selviro.ysframework.http.model.HttpData;
import com.selviro.ysframework.other.AppConfig;
import com.selviro.ysframework.ui.drill.activity.StressDrillActivity;
import com.selviro.ysframework.ui.drill.activity.StressEMGDrillActivity;

import java.util.List;

class YlswfkxlPresetEnterFragment$2 extends HttpCallback<HttpData<List<LoadRecordListDataByProjectTypeApi.Bean>>> {
    final YlswfkxlPresetEnterFragment this$0;

    YlswfkxlPresetEnterFragment$2(YlswfkxlPresetEnterFragment fragment, OnHttpListener listener) {
        super(listener);
        this.this$0 = fragment;
    }


    public void onSucceed(HttpData<List<LoadRecordListDataByProjectTypeApi.Bean>> data) {
        // Starting is allowed by default. An empty or null list, or an exception thrown while
        // scanning, leaves it allowed.
        boolean allow = true;
        try {
            if (data.getData() != null && !data.getData().isEmpty()) {
                // Find the most recently finished record
                LoadRecordListDataByProjectTypeApi.Bean findItem = null;
                // Only a record whose end time parses above 0 can be picked. On equal times, the
                // earlier record in the list wins.
                long ts = 0;
                for (int i = 0; i < data.getData().size(); i++) {
                    LoadRecordListDataByProjectTypeApi.Bean mData = data.getData().get(i);
                    // The end date and end time are joined with a space to make one timestamp for
                    // TimeUtils to parse.
                    long t = TimeUtils.string2Millis(String.format("%s %s", mData.getTbidocmentrecordEnddate(), mData.getTbidocmentrecordEndtime()));
                    if (t > ts) {
                        ts = t;
                        findItem = mData;
                    }
                }
                // Starting is blocked only when the latest record is complete or complete80 and
                // ended less than 5000 ms ago in debug, or 28,800,000 ms (8 h) ago otherwise.
                if (findItem != null && (findItem.isComplete() || findItem.isComplete80())
                        && TimeUtils.getNowMills() - ts < (AppConfig.isDebug() ? 5000 : 3600 * 8 * 1000)) {
                    allow = false;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (allow) {
            EasyHttp.post(this.this$0)
                    .api(new LoadProjectParamApi(this.this$0.mDrillProject.tbaprojectCode))
                    .request(new HttpCallback<HttpData<List<LoadProjectParamApi.Bean>>>(this.this$0) {
                        @Override
                        public void onSucceed(HttpData<List<LoadProjectParamApi.Bean>> data) {
                            List<ProjectParamBean> list = null;
                            // list stays null when no parameters come back, as in startDrill().
                            if (!data.getData().isEmpty() && !data.getData().get(0).getProjectParamList().isEmpty()) {
                                list = data.getData().get(0).getProjectParamList();
                            }
                            if ("3501".equals(this$0.mTypeId)) {
                                StressEMGDrillActivity.start(this$0.getContext(),
                                        new StressDrillParam(false, 0, 0, this$0.mDrillProject.tbaprojectDesc,
                                                String.valueOf(this$0.mDrillProject.tbaprojectCode),
                                                String.valueOf(this$0.mDrillProject.tbaprojectKind),
                                                Integer.parseInt(this$0.mTypeId), 0, 0, 0, 0, 0, 1, list));
                            } else {
                                StressDrillActivity.start(this$0.getContext(),
                                        new StressDrillParam(false, 0, 0, this$0.mDrillProject.tbaprojectDesc,
                                                String.valueOf(this$0.mDrillProject.tbaprojectCode),
                                                String.valueOf(this$0.mDrillProject.tbaprojectKind),
                                                Integer.parseInt(this$0.mTypeId), 0, 0, 0, 0, 0, 1, list));
                            }
                        }
                    });
        } else {
            // Shown instead of starting when the 8-hour wait (5 s in debug) has not yet passed.
            this.this$0.toast(R.string.stress_stage_drill_time_limit_tip);
        }
    }
}
