/*
 * Shows one drill's exercise records as a list, with a calendar whose days that have records get a
 * scheme mark. initData picks one of four loaders from the drill type. Each loader posts a request
 * and, on success, fills the shared adapter with RecordListBean rows and adds marked days to
 * mCalendarMap before passing that map to the calendar. mSelectDate, mProjectCode and mDrillType
 * come from the base activity, and selecting a calendar day re-runs initData through a debounced
 * runnable.
 */
package com.selviro.ysframework.ui.record.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.blankj.utilcode.constant.TimeConstants;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.toast.ToastUtils;
import com.selviro.ysframework.R;
import com.selviro.ysframework.app.AppConstant;
import com.selviro.ysframework.bean.RecordListBean;
import com.selviro.ysframework.bean.UserInfoBean;
import com.selviro.ysframework.http.api.LoadRecordListCountApi;
import com.selviro.ysframework.http.api.LoadRecordListDataByProjectCodeApi;
import com.selviro.ysframework.http.api.LoadRecordListDataByProjectTypeApi;
import com.selviro.ysframework.http.kfq.KfqHttpUtils;
import com.selviro.ysframework.http.kfq.api.KfqReadRecordApi;
import com.selviro.ysframework.http.kfq.api.KfqReadRecordDateApi;
import com.selviro.ysframework.http.kfq.api.TjyRecordApi;
import com.selviro.ysframework.http.model.HttpData;
import com.selviro.ysframework.other.LoginUtils;
import com.selviro.ysframework.other.MyUtils;
import com.selviro.ysframework.ui.record.adapter.RecordListAdapter;
import com.selviro.ysframework.ui.record.base.BaseRecordActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Desc: 运动记录列表
 */
public final class RecordListActivity extends BaseRecordActivity implements CalendarView.OnCalendarSelectListener {

    /**
     * Shared by every loader; each success callback replaces the whole row set rather than
     * appending to it.
     */
    private RecordListAdapter mRecordListAdapter;

    /**
     * Day-only pattern, used to fill in today's date for the rehabilitation loader and to turn Tjy
     * epoch times into calendar keys.
     */
    private final SimpleDateFormat mFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());

    /**
     * Kept as one instance so removeCallbacks can cancel a reload that is still pending before a
     * new one is posted.
     */
    Runnable initDataRunnable = this::initData;

    /**
     * The activity opens only when getRecordListItemType reports a positive item type for the
     * drill; otherwise a "not supported" toast is shown instead.
     */
    public static void start(Context context, String drillName, String drillType, String code) {
        if (MyUtils.getRecordListItemType(drillType) > 0) {
            Intent intent = new Intent(context, RecordListActivity.class);
            intent.putExtra("name", drillName);
            intent.putExtra("type", drillType);
            intent.putExtra("code", code);
            context.startActivity(intent);
        } else {
            ToastUtils.show(R.string.no_support);
        }
    }

    @Override
    protected void initViews() {
        // The empty view appears whenever a loader sets an empty list, for example after a failed
        // rehabilitation request.
        mRecordListAdapter = new RecordListAdapter(this);
        mRecordListAdapter.setEmptyView(MyUtils.getEmptyView(getContext(), R.string.no_record_data, false));
        mRecordListAdapter.setOnItemClickListener((adapter, view, position) -> {});
        mRecyclerView.setAdapter(mRecordListAdapter);
        // Clears any selected day on the calendar.
        mCalendarView.clearSingleSelect();
    }

    @Override
    protected void initData() {
        // Recovery drills and the four listed type codes load by project code, filtered to the
        // selected date. Type 444 uses the Tjy request, rehabilitation drills use the Kfq
        // requests, and every other type loads by project type.
        if (!MyUtils.isRecoveryDrill(mDrillType) && !"1001".equals(mDrillType) && !"1002".equals(mDrillType) && !"1101".equals(mDrillType) && !"1102".equals(mDrillType)) {
            if ("444".equals(mDrillType)) {
                loadRecordTjy();
            } else if (MyUtils.isKfqDrill(mDrillType)) {
                loadKfqRecordData();
            } else {
                loadRecordCountList();
            }
        } else {
            loadRecordDataListByProjectCode(mProjectCode, mSelectDate);
        }
    }

    @Override
    public void onCalendarSelect(Calendar result, boolean isClick) {
        super.onCalendarSelect(result, isClick);
        LogUtils.d("onCalendarSelect", mSelectDate, isClick);
        // A click reloads at once, while any other selection waits 100 ms. Cancelling the pending
        // runnable first means a burst of selections triggers only one load, for the last one.
        removeCallbacks(initDataRunnable);
        postDelayed(initDataRunnable, isClick ? 0 : 100);
    }

    /**
     * 获取运动记录列表的项目码集合
     */
    private void loadRecordCountList() {
        // Integer.parseInt throws if the project code is not numeric. The list holds just this one
        // code, and its first element is passed on as the project type.
        int ysProjectCode = Integer.parseInt(mProjectCode);
        List<Integer> list = new ArrayList<>();
        list.add(ysProjectCode);

        if (list.isEmpty()) {
            toast(R.string.no_support);
            mRecordListAdapter.setNewInstance(new ArrayList<>());
        } else {
            loadRecordDataListByProjectType(String.valueOf(list.get(0)), mSelectDate);
        }
    }


    /**
     * 按项目类型获取运动记录列表数据
     */
    private void loadRecordDataListByProjectType(String projectType, final String qrySelectDate) {
        // Posts the fixed string, the project type and the date. The response is grouped into one
        // row per project code.
        EasyHttp.post(this)
                .api(new LoadRecordListDataByProjectTypeApi("BAPJKDTN", Integer.parseInt(projectType), qrySelectDate))
                .request(new HttpCallback<HttpData<List<LoadRecordListDataByProjectTypeApi.Bean>>>(this) {
                    @Override
                    public void onSucceed(HttpData<List<LoadRecordListDataByProjectTypeApi.Bean>> result) {
                        // With null data the callback returns early, so the adapter keeps whatever
                        // rows it showed before.
                        if (result.getData() == null) {
                            return;
                        }

                        // Days are marked only for an unfiltered query with no selected date. A
                        // record whose begin date cannot be turned into a calendar entry is logged
                        // and skipped.
                        if (TextUtils.isEmpty(qrySelectDate)) {
                            // 有数据的日期小红点提示
                            for (LoadRecordListDataByProjectTypeApi.Bean recordListDataBean : result.getData()) {
                                try {
                                    Calendar schemeCalendar = getSchemeCalendar(recordListDataBean.getTbidocmentrecordBegindate());
                                    mCalendarMap.put(schemeCalendar.toString(), schemeCalendar);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                            mCalendarView.setSchemeDate(mCalendarMap);
                        }


                        // 获取列表数据
                        Map<Long, RecordListBean> recordListBeanMap = new LinkedHashMap<>();

                        // 最新一条数据的结束时间和项目码
                        long newDrillTime = 0;
                        // Both stay 0 if no record has a positive end time. In that case only a
                        // group whose code is 0 would be flagged as newest.
                        long newDrillCode = 0;

                        // 遍历数据按项目码分组
                        for (int i = 0; i < result.getData().size(); i++) {
                            LoadRecordListDataByProjectTypeApi.Bean bean = result.getData().get(i);


                            // 找出最新一条的运动数据
                            String format = String.format("%s %s", bean.getTbidocmentrecordEnddate(), bean.getTbidocmentrecordEndtime());
                            // End date and end time are joined and parsed to millis. The strict
                            // comparison keeps the first record among equal times. For example,
                            // ends at 5000 ms (code 7) and 8000 ms (code 9) leave newDrillCode at
                            // 9.
                            long toMillis = TimeUtils.string2Millis(format);
                            if (toMillis > newDrillTime) {
                                newDrillTime = toMillis;
                                newDrillCode = bean.getTbidocmentrecordProjectcode();
                            }



                            // 先创建相同项目码的列表实体类
                            if (!recordListBeanMap.containsKey(bean.getTbidocmentrecordProjectcode())) {
                                // The group header is built when a code first appears. Its count
                                // comes from a second full pass over the data, so the cost grows
                                // with the square of the record count. Codes [7, 9, 7] give group
                                // 7 a count of 2 and group 9 a count of 1.
                                LoadRecordListCountApi.Bean tempBean = new LoadRecordListCountApi.Bean();
                                tempBean.tbaprojectdesc = bean.getTbidocmentrecordProjectdesc();
                                tempBean.twlprojectProjectcode = bean.getTbidocmentrecordProjectcode();
                                long groupCode = bean.getTbidocmentrecordProjectcode();
                                int groupCount = 0;
                                for (LoadRecordListDataByProjectTypeApi.Bean other : result.getData()) {
                                    if (other.getTbidocmentrecordProjectcode() == groupCode) {
                                        groupCount++;
                                    }
                                }
                                tempBean.twlprojectCount = groupCount;

                                // LinkedHashMap keeps groups in the order their codes first
                                // appear: 7, then 9 in the example above.
                                recordListBeanMap.put(bean.getTbidocmentrecordProjectcode(), new RecordListBean(mDrillType, mProjectCode, null, tempBean));
                            }

                            // 再把相同项目码的数据添加到列表实体类里
                            recordListBeanMap.get(bean.getTbidocmentrecordProjectcode()).getRecordDataList().add(bean);
                        }

                        // 设置最新一条运动数据的标识
                        for (Long projectCode : recordListBeanMap.keySet()) {
                            // The Long key is unboxed, so this compares values rather than object
                            // identity.
                            if (projectCode == newDrillCode) {
                                recordListBeanMap.get(projectCode).setNewDrillData(true);
                            }
                        }

                        // Groups are copied into a new list in first-seen order.
                        mRecordListAdapter.setNewInstance(new ArrayList<>(recordListBeanMap.values()));
                    }
                });
    }

    /**
     * 按项目码获取运动记录列表数据
     */
    private void loadRecordDataListByProjectCode(String projectCode, final String qrySelectDate) {
        // The logged-in user's document index is sent along with the project code, which
        // Long.parseLong must be able to parse.
        UserInfoBean userInfo = LoginUtils.readUserInfo();
        EasyHttp.post(this)
                .api(new LoadRecordListDataByProjectCodeApi(userInfo.getDocmentidx(), Long.parseLong(projectCode), qrySelectDate))
                .request(new HttpCallback<HttpData<List<LoadRecordListDataByProjectCodeApi.Bean>>>(this) {
                    @Override
                    public void onSucceed(HttpData<List<LoadRecordListDataByProjectCodeApi.Bean>> result) {
                        List<RecordListBean> list = new ArrayList<>();
                        // Unlike the project-type path, null data gives an empty list, which
                        // clears the adapter.
                        if (result.getData() != null) {
                            if (TextUtils.isEmpty(qrySelectDate)) {
                                // 有数据的日期小红点提示
                                for (int i = 0; i < result.getData().size(); i++) {
                                    Calendar schemeCalendar = getSchemeCalendar(result.getData().get(i).getTbidocmentrecordBegindate());
                                    mCalendarMap.put(schemeCalendar.toString(), schemeCalendar);
                                }
                                mCalendarView.setSchemeDate(mCalendarMap);
                            }

                            for (LoadRecordListDataByProjectCodeApi.Bean bean : result.getData()) {
                                // Each record gets its own row without grouping, and the row
                                // carries the code passed in rather than the field.
                                list.add(new RecordListBean(mDrillType, projectCode, bean, null));
                            }
                        }

                        mRecordListAdapter.setNewInstance(list);
                    }
                });
    }

    /**
     *  康复期项目
     */
    private void loadKfqRecordData() {
        // selectTime is the start of the selected day in millis, and both bounds are sent in
        // seconds. With selectTime 86,400,000, start is 86,400 and end is (86,400,000 + 86,400,000
        // − 1000) / 1000 = 172,799, the day's last second. With no date, both are 0.
        long selectTime = TextUtils.isEmpty(mSelectDate) ? 0 : TimeUtils.string2Millis(mSelectDate, "yyyy-MM-dd");
        long startTime = selectTime / 1000;
        long endTime = selectTime <= 0 ? 0 : (selectTime + TimeConstants.DAY - 1000) / 1000;

        KfqHttpUtils.readDrillRecord(this, startTime, endTime, AppConstant.KfqDrill.getProjectKindByCode(mProjectCode), "", 0, new HttpCallback<KfqReadRecordApi.Bean>(this) {
            @Override
            public void onSucceed(KfqReadRecordApi.Bean result) {
                List<RecordListBean> list = new ArrayList<>();

                // Placeholder rows are built before records are matched. BP gives six stage rows
                // that share mProjectCode and carry stage indexes 1–6. FP and SP give fixed codes
                // with stage 0, and any other kind gives no rows.
                switch (AppConstant.KfqDrill.getProjectKindByCode(mProjectCode)) {
                    case "BP":
                        // 被动项目，需要阶段分类
                        list.add(new RecordListBean(mDrillType, mProjectCode, 0, StringUtils.getString(R.string.stage_1), 1));
                        list.add(new RecordListBean(mDrillType, mProjectCode, 0, StringUtils.getString(R.string.stage_2), 2));
                        list.add(new RecordListBean(mDrillType, mProjectCode, 0, StringUtils.getString(R.string.stage_3), 3));
                        list.add(new RecordListBean(mDrillType, mProjectCode, 0, StringUtils.getString(R.string.stage_4), 4));
                        list.add(new RecordListBean(mDrillType, mProjectCode, 0, StringUtils.getString(R.string.stage_5), 5));
                        list.add(new RecordListBean(mDrillType, mProjectCode, 0, StringUtils.getString(R.string.stage_6), 6));
                        break;
                    case "FP":
                        // 功能项目
                        list.add(new RecordListBean(mDrillType, "F1", 0, StringUtils.getString(R.string.kfqxl_nljcxl), 0));
                        list.add(new RecordListBean(mDrillType, "F2", 0, StringUtils.getString(R.string.kfqxl_nljqxl), 0));
                        list.add(new RecordListBean(mDrillType, "F3", 0, StringUtils.getString(R.string.kfqxl_bflxl), 0));
                        list.add(new RecordListBean(mDrillType, "F4", 0, StringUtils.getString(R.string.kfqxl_kmjjcxl), 0));
                        list.add(new RecordListBean(mDrillType, "F5", 0, StringUtils.getString(R.string.kfqxl_kmjjqxl), 0));
                        list.add(new RecordListBean(mDrillType, "F6", 0, StringUtils.getString(R.string.custom_drill), 0));
                        break;
                    case "SP":
                        // 模拟项目
                        list.add(new RecordListBean(mDrillType, "S1", 0, StringUtils.getString(R.string.kfqxl_zuozi), 0));
                        list.add(new RecordListBean(mDrillType, "S2", 0, StringUtils.getString(R.string.kfqxl_xingzou), 0));
                        list.add(new RecordListBean(mDrillType, "S3", 0, StringUtils.getString(R.string.kfqxl_yangwo), 0));
                        list.add(new RecordListBean(mDrillType, "S4", 0, StringUtils.getString(R.string.kfqxl_knfsxl), 0));
                        break;
                    default:
                        break;
                }

                // The list is set first, then the adapter's own rows are read back and filled in
                // place. This is why notifyDataSetChanged is called at the end.
                mRecordListAdapter.setNewInstance(list);
                List<RecordListBean> data = mRecordListAdapter.getData();

                for (int i = 0; i < result.getData().size(); i++) {
                    KfqReadRecordApi.Bean.Data recordListDataBean = result.getData().get(i);

                    for (int j = 0; j < data.size(); j++) {
                        // A record joins a row when the project codes match, or when the row has a
                        // non-zero stage index equal to the record's stage. Stage-0 rows can
                        // therefore match only by code.
                        if (data.get(j).getProjectCode().equals(result.getData().get(i).getProjectcode())
                                || (data.get(j).getKfqStageIndex() != 0 && data.get(j).getKfqStageIndex() == result.getData().get(i).getStageindex())) {

                            data.get(j).getKfqRecordDataList().add(recordListDataBean);

                            // Only rows matched by the first returned record are flagged as
                            // newest.
                            if (i == 0) {
                                // 最新一条的运动数据的标识
                                data.get(j).setNewDrillData(true);
                            }
                        }
                    }
                }
                mRecordListAdapter.notifyDataSetChanged();
            }


            @Override
            public void onFail(Exception e) {
                super.onFail(e);
                // Clears the list so the empty view shows.
                mRecordListAdapter.setNewInstance(new ArrayList<>());
            }
        });

        // 未选日期时按当月加载有数据的日期
        if(TextUtils.isEmpty(mSelectDate)) {
            mSelectDate = TimeUtils.getNowString(mFormat);
        }

        Date d = TimeUtils.string2Date(mSelectDate, "yyyy-MM-dd");
        java.util.Calendar instance = java.util.Calendar.getInstance();
        instance.setTime(d);
        final int year = instance.get(java.util.Calendar.YEAR);
        // java.util.Calendar months start at 0, hence the +1.
        final int month = instance.get(java.util.Calendar.MONTH) + 1;

        KfqHttpUtils.readDrillRecordDate(this, year, month, new HttpCallback<KfqReadRecordDateApi.Bean>(this) {
            @Override
            public void onSucceed(KfqReadRecordDateApi.Bean result) {
                List<?> days = null;

                // The day list is picked by the project kind. An unknown kind leaves it null, so
                // no days are marked.
                switch (AppConstant.KfqDrill.getProjectKindByCode(mProjectCode)) {
                    case "BP":
                        days = result.getBpday();
                        break;
                    case "FP":
                        days = result.getFpday();
                        break;
                    case "SP":
                        days = result.getSpday();
                        break;
                    default:
                        break;
                }

                if(days != null) {

                    for(int i = 0; i < days.size(); i++) {
                        // 有数据的日期小红点提示
                        Calendar schemeCalendar = getSchemeCalendar(year + "-" + month + "-" + days.get(i));
                        mCalendarMap.put(schemeCalendar.toString(), schemeCalendar);
                    }
                    mCalendarView.setSchemeDate(mCalendarMap);
                }
            }

            // Failures are ignored, leaving the existing marks in place.
            @Override
            public void onFail(Exception e) {
                // 日期标记加载失败时不提示
            }
        });
    }

    private void loadRecordTjy() {
        // The start of the selected day in seconds, or 0 with no date. The end bound is sent equal
        // to the start.
        long startTime = TextUtils.isEmpty(mSelectDate) ? 0 : TimeUtils.string2Millis(mSelectDate, "yyyy-MM-dd") / 1000;
        long endTime = startTime;

        EasyHttp.post(this)
                .api(new TjyRecordApi(startTime, endTime, mProjectCode))
                .request(new HttpCallback<TjyRecordApi.Bean>(this) {
                    @Override
                    public void onSucceed(TjyRecordApi.Bean result) {
                        List<RecordListBean> list = new ArrayList<>();

                        // begindate is in seconds, so it is multiplied by 1000 before formatting.
                        // Every returned record marks its day, whether or not a date is selected.
                        for (TjyRecordApi.DataBean dataBean : result.data) {
                            Calendar schemeCalendar = getSchemeCalendar(mFormat.format(dataBean.begindate * 1000L));
                            mCalendarMap.put(schemeCalendar.toString(), schemeCalendar);

                            list.add(new RecordListBean("444", dataBean));
                        }
                        mCalendarView.setSchemeDate(mCalendarMap);

                        // Replaces the rows with the new list.
                        mRecordListAdapter.setList(list);
                    }

                    @Override
                    public void onFail(Exception e) {
                        // Failure only logs the error, leaving the previous rows and marks
                        // showing.
                        e.printStackTrace();
                    }
                });
    }
}
