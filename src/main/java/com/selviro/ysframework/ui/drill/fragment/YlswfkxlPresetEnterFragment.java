/*
 * Runs the entry screen for one stage of a preset pressure drill. It reads a stage index and type
 * id from its arguments and shows the project's title and description. It renders day progress
 * once a record count arrives through updateCountData. The start button is gated by the host
 * activity's first incomplete stage index, and then control passes to the base class's
 * clickStartDrill. startDrill and StageTimeLimitCallback both load project parameters and open the
 * EMG drill screen for type 3501 or the plain stress drill screen otherwise, and the callback
 * first refuses when the latest finished record ended too recently.
 */
package com.selviro.ysframework.ui.drill.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.http.listener.OnHttpListener;
import com.selviro.ysframework.R;
import com.selviro.ysframework.aop.SingleClick;
import com.selviro.ysframework.bean.ProjectParamBean;
import com.selviro.ysframework.bean.StressDrillParam;
import com.selviro.ysframework.http.api.DrillIntervalTimeApi;
import com.selviro.ysframework.http.api.LoadDrillProjectListApi;
import com.selviro.ysframework.http.api.LoadProjectParamApi;
import com.selviro.ysframework.http.api.LoadRecordListCountApi;
import com.selviro.ysframework.http.api.LoadRecordListDataByProjectTypeApi;
import com.selviro.ysframework.http.model.HttpData;
import com.selviro.ysframework.other.AppConfig;
import com.selviro.ysframework.ui.drill.activity.StressDrillActivity;
import com.selviro.ysframework.ui.drill.activity.StressEMGDrillActivity;
import com.selviro.ysframework.ui.drill.activity.YlswfkxlPresetEnterActivity;
import com.selviro.ysframework.ui.drill.base.BaseDrillEnterFragment;
import com.selviro.ysframework.widget.ProgressStepView;

import java.util.List;

public final class YlswfkxlPresetEnterFragment extends BaseDrillEnterFragment<YlswfkxlPresetEnterActivity> {

    /**
     * Stores the stage index under "index" and the type id under "type"; initView reads them back
     * with the same keys, so the two must stay in step.
     */
    public static YlswfkxlPresetEnterFragment newInstance(int stageIndex, String typeId) {
        YlswfkxlPresetEnterFragment fragment = new YlswfkxlPresetEnterFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("index", stageIndex);
        bundle.putString("type", typeId);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Must be called before initData runs for the title and description to be filled; without a
     * project, initData and the start click return early and getDrillProjectCode returns an empty
     * string.
     */
    public void setProject(LoadDrillProjectListApi.Bean drillProject) {
        mDrillProject = drillProject;
    }

    LoadDrillProjectListApi.Bean mDrillProject;

    TextView tv_title;
    TextView tv_content;
    TextView tv_state;
    TextView tv_total_day;
    TextView tv_progress;
    ProgressStepView step_view;

    /**
     * Both values are filled from the arguments in initView. The stage index picks the day target
     * and the start gating. The type id picks the request code and the target screen, and it is
     * parsed with Integer.parseInt when launching, so it must be numeric.
     */
    int mStageIndex;
    String mTypeId = "";

    @Override
    protected int getLayoutId() {
        return R.layout.ylswfkxl_preset_enter_fragment;
    }

    @Override
    protected void initView() {
        mStageIndex = getInt("index");
        mTypeId = getString("type");
        tv_title = findViewById(R.id.tv_title);
        tv_content = findViewById(R.id.tv_content);
        tv_state = findViewById(R.id.tv_state);
        tv_total_day = findViewById(R.id.tv_total_day);
        tv_progress = findViewById(R.id.tv_progress);
        step_view = findViewById(R.id.step_view);
        setOnClickListener(R.id.btn_start);
        // Draws an empty bar sized to the stage's day target until updateCountData supplies the
        // real count.
        step_view.show(true, 0, getTotalDay());
    }

    @Override
    protected void initData() {
        if (mDrillProject == null) {
            return;
        }
        tv_title.setText(mDrillProject.tbaprojectDesc);
        if (!TextUtils.isEmpty(mDrillProject.getProjectParam().projectdesc)) {
            // Each ";" becomes ";\r\n", so the semicolon-separated description shows one item per
            // line; an empty or null description leaves the layout's text as it is.
            tv_content.setText(mDrillProject.getProjectParam().projectdesc.replaceAll(";", ";\r\n"));
        }
    }

    @SingleClick
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btn_start) {
            if (mDrillProject == null) {
                return;
            }
            // Stage 0 may always start. For later stages the test reduces to: the activity's first
            // incomplete stage index is not 999 and is at least this stage. For this stage 1, an
            // index of 2 allows the start, while an index of 0 (0 < 1) or 999 shows the
            // complete-earlier-stage toast.
            if (mStageIndex == 0 || (!(getAttachActivity().getNoCompleteStageIndex() == 999
                    || getAttachActivity().getNoCompleteStageIndex() < mStageIndex))) {
                clickStartDrill(String.valueOf(mDrillProject.tbaprojectCode), mTypeId);
            } else {
                toast(R.string.please_first_complete_up_stage);
            }
        }
    }

    /**
     * Stage 0 spans 3 days and every later stage spans 6; both the initial step view and
     * updateCountData use this target.
     */
    private int getTotalDay() {
        if (mStageIndex == 0) {
            return 3;
        } else {
            return 6;
        }
    }

    /**
     * Holds the result of the last updateCountData call and stays false until that call.
     */
    boolean mIsCompleteStage;
    LoadRecordListCountApi.Bean mCountData;

    /**
     * Needs a non-null count bean and views already bound by initView. For example, with stage 1
     * (6 days), a count of 4 shows the started state, 4 of 6 steps and 2 days left, and returns
     * false. A count of 7 shows completed, clamps the steps to 6 and the remaining days to 0, and
     * returns true.
     */
    public boolean updateCountData(LoadRecordListCountApi.Bean countData) {
        mCountData = countData;
        int totalDay = getTotalDay();
        int realDay = mCountData.twlprojectFNCount;
        // A zero or negative count shows not started, a count reaching the target shows completed,
        // and anything in between shows started.
        tv_state.setText(realDay <=0 ? R.string.no_start_stage_drill : realDay >= totalDay ? R.string.yes_complete_current_stage_drill : R.string.yes_start_stage_drill);
        tv_total_day.setText(StringUtils.getString(R.string.all_day_d, totalDay));
        step_view.show(true, Math.min(realDay, totalDay), totalDay);
        int remainDay = totalDay - realDay;
        tv_progress.setText(StringUtils.getString(R.string.complete_d_day_residue_d_day, realDay, Math.max(remainDay, 0)));
        mIsCompleteStage = remainDay <= 0;
        return mIsCompleteStage;
    }

    @Override
    public String getDrillProjectCode() {
        return mDrillProject == null ? "" : String.valueOf(mDrillProject.tbaprojectCode);
    }

    @Override
    protected void startDrill() {
        // Type 3501 sends the AE variant of the interval-time code and every other type sends the
        // plain code. The parameter load and the launch run only inside the success callback, so a
        // failed interval request never opens a drill.
        EasyHttp.post(this)
                .api(new DrillIntervalTimeApi(0, "3501".equals(mTypeId) ? "AIRPRESETAE" : "AIRPRESET"))
                .request(new HttpCallback<HttpData<DrillIntervalTimeApi.Bean>>(this) {
                    @Override
                    public void onSucceed(HttpData<DrillIntervalTimeApi.Bean> data) {
                        EasyHttp.post(YlswfkxlPresetEnterFragment.this)
                                .api(new LoadProjectParamApi(mDrillProject.tbaprojectCode))
                                .request(new HttpCallback<HttpData<List<LoadProjectParamApi.Bean>>>(YlswfkxlPresetEnterFragment.this) {
                                    @Override
                                    public void onSucceed(HttpData<List<LoadProjectParamApi.Bean>> data) {
                                        List<ProjectParamBean> list=null;
                                        // The parameter list is taken only from the first bean and
                                        // only when that list is non-empty; otherwise the drill
                                        // starts with a null list.
                                        if (!data.getData().isEmpty()&&!data.getData().get(0).getProjectParamList().isEmpty()){
                                            list=data.getData().get(0).getProjectParamList();
                                        }
                                        // Both screens receive identical parameters; only the type
                                        // id 3501 decides which one opens.
                                        if ("3501".equals(mTypeId)){
                                            StressEMGDrillActivity.start(getContext(),
                                                    new StressDrillParam(false, 0, 0, mDrillProject.tbaprojectDesc, String.valueOf(mDrillProject.tbaprojectCode), String.valueOf(mDrillProject.tbaprojectKind),
                                                            Integer.parseInt(mTypeId), 0, 0L, 0L, 0, 0, 1,list));
                                        }else{
                                            StressDrillActivity.start(getContext(),
                                                    new StressDrillParam(false, 0, 0, mDrillProject.tbaprojectDesc, String.valueOf(mDrillProject.tbaprojectCode), String.valueOf(mDrillProject.tbaprojectKind),
                                                            Integer.parseInt(mTypeId), 0, 0L, 0L, 0, 0, 1,list));
                                        }
                                    }
                                });


                    }
                });
    }

    /**
     * Keeps an explicit reference to the fragment and decides from a project-type record list
     * whether a new drill may start now.
     */
    static class StageTimeLimitCallback extends HttpCallback<HttpData<List<LoadRecordListDataByProjectTypeApi.Bean>>> {
        final YlswfkxlPresetEnterFragment fragment;

        StageTimeLimitCallback(YlswfkxlPresetEnterFragment fragment, OnHttpListener listener) {
            super(listener);
            this.fragment = fragment;
        }


        public void onSucceed(HttpData<List<LoadRecordListDataByProjectTypeApi.Bean>> data) {
            boolean allow = true;
            try {
                if (data.getData() != null && !data.getData().isEmpty()) {
                    // Find the most recently finished record
                    LoadRecordListDataByProjectTypeApi.Bean findItem = null;
                    // Because the search starts at 0, only records whose parsed end time is
                    // positive can be chosen; if none qualifies, findItem stays null and the start
                    // is allowed.
                    long ts = 0;
                    for (int i = 0; i < data.getData().size(); i++) {
                        LoadRecordListDataByProjectTypeApi.Bean mData = data.getData().get(i);
                        // Joins the end date and end time with a space and parses the result with
                        // TimeUtils' default pattern.
                        long t = TimeUtils.string2Millis(String.format("%s %s", mData.getTbidocmentrecordEnddate(), mData.getTbidocmentrecordEndtime()));
                        if (t > ts) {
                            ts = t;
                            findItem = mData;
                        }
                    }
                    // Blocks only when the latest record is complete or 80% complete and ended
                    // less than 8 hours ago (3600 × 8 × 1000 = 28,800,000 ms), or less than 5,000
                    // ms in debug builds. For example, a complete record that ended 2 hours ago
                    // blocks the start, while one that ended 9 hours ago allows it.
                    if (findItem != null && (findItem.isComplete() || findItem.isComplete80())
                            && TimeUtils.getNowMills() - ts < (AppConfig.isDebug() ? 5000 : 3600 * 8 * 1000)) {
                        allow = false;
                    }
                }
            } catch (Exception e) {
                // Any exception while scanning leaves allow true, so the drill still starts.
                e.printStackTrace();
            }
            if (allow) {
                // Repeats startDrill's parameter load and screen choice, using this callback's
                // stored fragment for context and project data.
                EasyHttp.post(this.fragment)
                        .api(new LoadProjectParamApi(this.fragment.mDrillProject.tbaprojectCode))
                        .request(new HttpCallback<HttpData<List<LoadProjectParamApi.Bean>>>(this.fragment) {
                            @Override
                            public void onSucceed(HttpData<List<LoadProjectParamApi.Bean>> data) {
                                List<ProjectParamBean> list = null;
                                if (!data.getData().isEmpty() && !data.getData().get(0).getProjectParamList().isEmpty()) {
                                    list = data.getData().get(0).getProjectParamList();
                                }
                                if ("3501".equals(fragment.mTypeId)) {
                                    StressEMGDrillActivity.start(fragment.getContext(),
                                            new StressDrillParam(false, 0, 0, fragment.mDrillProject.tbaprojectDesc,
                                                    String.valueOf(fragment.mDrillProject.tbaprojectCode),
                                                    String.valueOf(fragment.mDrillProject.tbaprojectKind),
                                                    Integer.parseInt(fragment.mTypeId), 0, 0, 0, 0, 0, 1, list));
                                } else {
                                    StressDrillActivity.start(fragment.getContext(),
                                            new StressDrillParam(false, 0, 0, fragment.mDrillProject.tbaprojectDesc,
                                                    String.valueOf(fragment.mDrillProject.tbaprojectCode),
                                                    String.valueOf(fragment.mDrillProject.tbaprojectKind),
                                                    Integer.parseInt(fragment.mTypeId), 0, 0, 0, 0, 0, 1, list));
                                }
                            }
                        });
            } else {
                // Shown instead of launching when the latest finished record falls inside the time
                // limit.
                this.fragment.toast(R.string.stress_stage_drill_time_limit_tip);
            }
        }
    }
}
