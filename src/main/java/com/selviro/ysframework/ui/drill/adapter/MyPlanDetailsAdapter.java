/*
 * Renders a plan's stages as a list in which each row nests a second RecyclerView holding that
 * stage's drill projects. The outer holder creates one inner adapter per row, binds the stage
 * name, planned date and state styling, then hands the stage's project list to that inner adapter.
 * The inner holder styles each project by its state code and drill type, and decides whether the
 * play icon appears. Tapping that icon fetches the project's record data over HTTP and, depending
 * on the project type id, opens a report screen or fills a RecordPlaybackParam and opens the
 * playback screen.
 */
package com.selviro.ysframework.ui.drill.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.ResourceUtils;
import com.blankj.utilcode.util.StringUtils;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.toast.ToastUtils;
import com.selviro.ysframework.R;
import com.selviro.ysframework.app.AppActivity;
import com.selviro.ysframework.app.AppAdapter;
import com.selviro.ysframework.bean.MyPlanDetailBean;
import com.selviro.ysframework.bean.RecordPlaybackParam;
import com.selviro.ysframework.http.api.LoadMyPlanDetailsDrillListApi;
import com.selviro.ysframework.http.api.LoadRecordDataBySchemeStageProjectCodeApi;
import com.selviro.ysframework.http.api.LoadReportApi;
import com.selviro.ysframework.http.model.HttpData;
import com.selviro.ysframework.other.MyUtils;
import com.selviro.ysframework.ui.record.activity.JdpdjpgReportActivity;
import com.selviro.ysframework.ui.record.activity.RecordPlaybackActivity;
import com.selviro.ysframework.ui.record.activity.YlpdjpgEMGReportActivity;
import com.selviro.ysframework.ui.record.activity.YlpdjpgReportActivity;
import com.selviro.ysframework.utils.TimeUtils;

import java.util.List;

/**
 * Outer adapter whose items are MyPlanDetailBean stages. Each stage row owns its own
 * MyPlanDetailsDrillAdapter, so nested project lists never share state between rows.
 */
public final class MyPlanDetailsAdapter extends AppAdapter<MyPlanDetailBean> {

    public MyPlanDetailsAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public MyPlanDetailsAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyPlanDetailsAdapter.ViewHolder();
    }

    /**
     * Holder for one stage row. Its constructor wires the nested project list once, and onBindView
     * only refreshes texts, colors and the nested data.
     */
    private final class ViewHolder extends AppAdapter<?>.ViewHolder {

        private final TextView tv_name;
        private final TextView tv_time;
        private final TextView tv_status;
        private final RecyclerView recycler_view;

        /**
         * Created once per holder and reused across rebinds. onBindView swaps its data instead of
         * building a new adapter.
         */
        private MyPlanDetailsDrillAdapter mMyPlanDetailsDrillAdapter;

        private ViewHolder() {
            super(R.layout.my_plan_details_item);
            tv_name = findViewById(R.id.tv_name);
            tv_time = findViewById(R.id.tv_time);
            tv_status = findViewById(R.id.tv_status);
            recycler_view = findViewById(R.id.recycler_view);

            // Takes the holder's context, which the play-icon handler below later casts to
            // AppActivity for its HTTP calls.
            mMyPlanDetailsDrillAdapter = new MyPlanDetailsDrillAdapter(getContext());

            mMyPlanDetailsDrillAdapter.setOnItemClickListener((recyclerView, itemView, position) -> {
            });

            // The position is resolved against the inner adapter, so it indexes the tapped stage's
            // project list rather than the outer list of stages.
            mMyPlanDetailsDrillAdapter.setOnChildClickListener(R.id.iv_play, (recyclerView, itemView, position) -> {

                var drillProject = mMyPlanDetailsDrillAdapter.getItem(position);

                // Both the request owner and the callback need an AppActivity, so this adapter
                // must be built with an AppActivity context or the cast throws ClassCastException.
                EasyHttp.post((AppActivity) getContext())
                        .api(new LoadRecordDataBySchemeStageProjectCodeApi(drillProject.tbidocmentschemestageprojectCode))
                        .request(new HttpCallback<HttpData<List<LoadRecordDataBySchemeStageProjectCodeApi.Bean>>>((AppActivity) getContext()) {
                            @Override
                            public void onSucceed(HttpData<List<LoadRecordDataBySchemeStageProjectCodeApi.Bean>> data) {
                                // A null or empty result ends the flow with a toast, so neither a
                                // report screen nor the playback screen opens.
                                if (data.getData() == null || data.getData().isEmpty()) {
                                    ToastUtils.show(R.string.no_record_data);
                                    return;
                                }

                                // Base fields are filled here for every type. The switch below
                                // adds type-specific fields or leaves for a report screen instead.
                                var param = new RecordPlaybackParam();
                                param.projectTypeId = drillProject.getProjectTypeId();
                                param.drillName = drillProject.tbidocmentschemestageprojectDesc;

                                // Only the first returned record is used, even if the server sends
                                // several for the project code.
                                var recordBean = data.getData().get(0);
                                param.recordCode = recordBean.getTbidocmentrecordCode();
                                param.useTime = recordBean.getTbidocmentrecordUsedtime();
                                param.planTime = recordBean.getTbidocmentrecordPlannedtime();

                                // Switching on a String throws NullPointerException when
                                // projectTypeId is null. Cases that return open a report screen,
                                // while cases that break fall through to the playback screen.
                                switch (param.projectTypeId) {
                                    case "1001":
                                        // This type needs a second request for the report body.
                                        // The report is enriched with fields from the first record
                                        // before YlpdjpgReportActivity opens.
                                        EasyHttp.post((AppActivity) getContext())
                                                .api(new LoadReportApi(String.valueOf(param.recordCode)))
                                                .request(new HttpCallback<HttpData<LoadReportApi.Bean>>((AppActivity) getContext()) {
                                                    @Override
                                                    public void onSucceed(HttpData<LoadReportApi.Bean> reportData) {
                                                        var report = reportData.getData();
                                                        // Joins begin date and begin time with one space, so
                                                        // a date "D" and a time "T" give "D T".
                                                        report.time = recordBean.getTbidocmentrecordBegindate() + " " + recordBean.getTbidocmentrecordBegintime();
                                                        report.duration = param.useTime;
                                                        report.maxAmthreshold = recordBean.getRecordDrillParam().amuscle;
                                                        report.exceedCount = String.valueOf(recordBean.getRecordDrillParam().thresholdcnt);
                                                        report.amthreshold = recordBean.getRecordDrillParam().amthreshold;
                                                        YlpdjpgReportActivity.start(getContext(), param.projectTypeId, param.recordCode, report);
                                                    }
                                                });
                                        // Returns right after queuing the request, so the playback
                                        // screen is not opened for this type. The report screen
                                        // opens later, from the nested callback.
                                        return;

                                    case "1002":
                                        YlpdjpgEMGReportActivity.start(getContext(), String.valueOf(param.recordCode));
                                        return;

                                    case "1101":
                                    case "1102":
                                        param.reportPdssy = recordBean.getTbidocmentrecordBegindate() + " " + recordBean.getTbidocmentrecordBegintime();
                                        // The type id is parsed back to an int, so "1101" is
                                        // passed as 1101. The begin date and time string is reused
                                        // as reportPdssy.
                                        JdpdjpgReportActivity.start(getContext(), recordBean.getTbidocmentrecordProjectdesc(), param.recordCode, Integer.parseInt(param.projectTypeId), param.useTime, param.reportPdssy);
                                        return;

                                    case "3101":
                                    case "3501":
                                        // These two types carry two muscle maxima plus the shared
                                        // threshold fields. After the break, control reaches the
                                        // playback start below.
                                        param.rpressure = recordBean.getRecordDrillParam().rpressure;
                                        param.maxMuscle1 = recordBean.getRecordDrillParam().muscle1;
                                        param.maxMuscle2 = recordBean.getRecordDrillParam().muscle2;
                                        param.maxAmthreshold = recordBean.getRecordDrillParam().amuscle;
                                        param.exceedCount = String.valueOf(recordBean.getRecordDrillParam().thresholdcnt);
                                        param.amthreshold = recordBean.getRecordDrillParam().amthreshold;
                                        break;

                                    case "3105":
                                    case "3106":
                                    case "3107":
                                    case "3108":
                                    case "3109":
                                    case "3505":
                                    case "3506":
                                    case "3507":
                                    case "3508":
                                    case "3509":
                                        // This group stores a single strength maximum instead of
                                        // the two muscle values.
                                        param.rpressure = recordBean.getRecordDrillParam().rpressure;
                                        param.maxStrength = recordBean.getRecordDrillParam().strength;
                                        param.maxAmthreshold = recordBean.getRecordDrillParam().amuscle;
                                        param.exceedCount = String.valueOf(recordBean.getRecordDrillParam().thresholdcnt);
                                        param.amthreshold = recordBean.getRecordDrillParam().amthreshold;
                                        break;

                                    case "3201":
                                    case "3202":
                                    case "3203":
                                    case "3204":
                                    case "3301":
                                    case "3302":
                                        // These types take the project description from the record
                                        // rather than the drill name, plus the pfmuscle maximum.
                                        param.projectName = recordBean.getTbidocmentrecordProjectdesc();
                                        param.maxPfmuscle = recordBean.getRecordDrillParam().pfmuscle;
                                        param.maxAmthreshold = recordBean.getRecordDrillParam().amuscle;
                                        param.exceedCount = String.valueOf(recordBean.getRecordDrillParam().thresholdcnt);
                                        param.amthreshold = recordBean.getRecordDrillParam().amthreshold;
                                        break;

                                    // Same fields as the group above, with the strength maximum
                                    // added.
                                    case "3401":
                                        param.projectName = recordBean.getTbidocmentrecordProjectdesc();
                                        param.maxPfmuscle = recordBean.getRecordDrillParam().pfmuscle;
                                        param.maxAmthreshold = recordBean.getRecordDrillParam().amuscle;
                                        param.exceedCount = String.valueOf(recordBean.getRecordDrillParam().thresholdcnt);
                                        param.amthreshold = recordBean.getRecordDrillParam().amthreshold;
                                        param.maxStrength = recordBean.getRecordDrillParam().strength;
                                        break;

                                    // Any other type id still opens playback, carrying only the
                                    // base fields set before the switch.
                                    default:
                                        break;
                                }

                                // Reached only through a break, so every case that returned has
                                // already opened its own screen.
                                RecordPlaybackActivity.start(getContext(), param);

                            }
                        });

            });

            // Attached once in the constructor, so a later setData call in onBindView is enough to
            // refresh the nested list.
            recycler_view.setAdapter(mMyPlanDetailsDrillAdapter);

        }

        /**
         * Binds the stage at this position, then pushes its project list into this row's nested
         * adapter.
         */
        @Override
        public void onBindView(int position) {
            var item = getItem(position);
            tv_name.setText(item.tbidocmentschemestageDesc);

            // The planned date is passed through MyUtils.checkNullStrNo before being formatted
            // into the schedule string.
            tv_time.setText(StringUtils.getString(R.string.schedule_drill_time_s, MyUtils.checkNullStrNo(item.tbidocmentschemestagePlanneddate)));

            //默认显示"完成"图标
            var drawable = ResourceUtils.getDrawable(R.drawable.ic_my_plan_complete);
            // An empty or null state skips the switch, so the row keeps the complete icon chosen
            // above and its current colors.
            if (!TextUtils.isEmpty(item.tbidocmentschemestageState)) {
                switch (item.tbidocmentschemestageState) {
                    case "BISCSTBT"://终止的
                        tv_status.setText(R.string.completed_stop);
                        tv_status.setTextColor(ContextCompat.getColor(getContext(), R.color.text_disable_color));

                        tv_name.setTextColor(ContextCompat.getColor(getContext(), R.color.color_CCCCCC));

                        // A null drawable here clears the status icon when it is applied after the
                        // switch.
                        drawable = null;

                        break;

                    case "BISCSTNM"://都未完成的
                        tv_status.setText(R.string.completed_no);
                        tv_status.setTextColor(ContextCompat.getColor(getContext(), R.color.common_accent_color));

                        tv_name.setTextColor(ContextCompat.getColor(getContext(), R.color.common_text_color));

                        drawable = null;

                        break;

                    case "BISCSTFN"://都完成的
                        tv_status.setText(R.string.completed_yes);
                        tv_status.setTextColor(Color.parseColor("#B2C98F"));
                        // Reassigns the same complete icon as the default, so this state and the
                        // unmatched states show the same icon.
                        drawable = ResourceUtils.getDrawable(R.drawable.ic_my_plan_complete);

                        tv_name.setTextColor(ContextCompat.getColor(getContext(), R.color.color_CCCCCC));

                        break;

                    default:
                        break;
                }

            }

            // Puts the chosen icon on the left of the status text. A null value removes any icon
            // left from an earlier bind.
            tv_status.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);

            // Replaces the nested list with this stage's projects, which the inner holders then
            // bind.
            mMyPlanDetailsDrillAdapter.setData(item.dtschemestageproject);
        }

    }

    /**
     * Non-static inner class, so each instance is tied to the enclosing MyPlanDetailsAdapter. Its
     * items are the stage's drill projects.
     */
    public final class MyPlanDetailsDrillAdapter extends AppAdapter<LoadMyPlanDetailsDrillListApi.Bean> {

        public MyPlanDetailsDrillAdapter(Context context) {
            super(context);
        }

        @NonNull
        @Override
        public MyPlanDetailsDrillAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new MyPlanDetailsDrillAdapter.ViewHolder();
        }

        /**
         * Holder for one project row. The views are looked up once, and visibility and colors are
         * set per state on each bind.
         */
        private final class ViewHolder extends AppAdapter<?>.ViewHolder {

            private final TextView tv_name;
            private final TextView tv_duration;
            private final View layout_complete;
            private final TextView tv_time;
            private final TextView tv_strength;
            private final ImageView iv_play;

            private ViewHolder() {
                super(R.layout.my_plan_details_drill_item);

                tv_name = findViewById(R.id.tv_name);
                tv_duration = findViewById(R.id.tv_duration);
                layout_complete = findViewById(R.id.layout_complete);
                tv_time = findViewById(R.id.tv_time);
                tv_strength = findViewById(R.id.tv_strength);
                iv_play = findViewById(R.id.iv_play);
            }

            /**
             * Styles the row by project state, then always writes the duration, whatever the
             * state.
             */
            @Override
            public void onBindView(int position) {

                LoadMyPlanDetailsDrillListApi.Bean item = getItem(position);

                tv_name.setText(item.tbidocmentschemestageprojectDesc);

                // A null state from the getter makes this switch throw NullPointerException. A
                // state matching no case leaves the views as an earlier bind left them, apart from
                // the name and duration.
                switch (item.getTbidocmentschemestageprojectState()) {

                    //已终止
                    case "BISCSTBT":
                        tv_name.setTextColor(ColorUtils.getColor(R.color.color_CCCCCC));
                        tv_duration.setTextColor(ColorUtils.getColor(R.color.color_CCCCCC));

                        // Terminated projects hide the completion block and the play icon, but the
                        // strength view's visibility is not changed here.
                        layout_complete.setVisibility(View.GONE);
                        tv_time.setTextColor(ColorUtils.getColor(R.color.color_CCCCCC));

                        tv_strength.setTextColor(ColorUtils.getColor(R.color.color_CCCCCC));
                        iv_play.setVisibility(View.GONE);

                        break;

                    //未完成
                    case "BISCSTNM":
                        tv_name.setTextColor(ColorUtils.getColor(R.color.common_text_color));
                        tv_duration.setTextColor(ColorUtils.getColor(R.color.common_text_color));

                        layout_complete.setVisibility(View.GONE);
                        tv_time.setTextColor(ColorUtils.getColor(R.color.common_text_color));

                        tv_strength.setTextColor(ColorUtils.getColor(R.color.common_text_color));
                        // Unfinished projects hide both the strength text and the play icon.
                        tv_strength.setVisibility(View.GONE);
                        iv_play.setVisibility(View.GONE);

                        break;

                    //已完成
                    case "BISCSTFN":
                        tv_name.setTextColor(ColorUtils.getColor(R.color.color_CCCCCC));
                        tv_duration.setTextColor(ColorUtils.getColor(R.color.color_CCCCCC));

                        // Only finished projects show the completion block with the done date.
                        layout_complete.setVisibility(View.VISIBLE);

                        tv_time.setText(StringUtils.getString(R.string.completed_time_s, MyUtils.checkNullStrNo(item.tbidocmentschemestageprojectDonedate)));
                        tv_time.setTextColor(ColorUtils.getColor(R.color.color_CCCCCC));

                        // The recovery check runs first, so a type matching it and another check
                        // gets the strength text and no play icon.
                        if (MyUtils.isRecoveryDrill(item.getProjectTypeId())) {
                            tv_strength.setText(StringUtils.getString(R.string.max_strength_s, String.valueOf(item.tbidocmentschemestageprojectStrength)));
                            tv_strength.setTextColor(ColorUtils.getColor(R.color.color_CCCCCC));
                            tv_strength.setVisibility(View.VISIBLE);

                            iv_play.setVisibility(View.GONE);
                        } else if (MyUtils.isStressDrill(item.getProjectTypeId()) || MyUtils.isEMGDrill(item.getProjectTypeId())) {

                            tv_strength.setVisibility(View.GONE);

                            iv_play.setVisibility(View.VISIBLE);
                        } else {
                            tv_strength.setVisibility(View.GONE);

                            iv_play.setVisibility(View.GONE);
                        }

                        //3103、3104 不显示播放按钮
                        if ("3103".equals(item.getProjectTypeId()) || "3104".equals(item.getProjectTypeId())) {
                            // Runs after the type branches, so it overrides a play icon that the
                            // stress or EMG branch just made visible.
                            iv_play.setVisibility(View.GONE);
                        }

                        break;

                    default:
                        break;
                }

                // TimeUtils converts the stored seconds into a duration string for every row,
                // whatever its state.
                tv_duration.setText(StringUtils.getString(R.string.duration_s, TimeUtils.INSTANCE.second2Duration(item.tbidocmentschemestageprojectLongtime)));

            }
        }
    }

}
