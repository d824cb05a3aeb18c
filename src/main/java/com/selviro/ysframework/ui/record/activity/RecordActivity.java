/*
 * Shows a list of record categories, each with a count, where tapping a row opens a deeper record
 * screen. Rows come from the "data" extra passed by start. When that extra is empty, the source
 * depends on mDrillType: "444" requests TjyRecordCountApi, "22222" shows three fixed rows whose
 * counts are filled in after a KfqHttpUtils login, and any other type goes through loadOrderType
 * to LoadRecordListCountApi. Every path fills the shared recordListCounts list and hands it to the
 * adapter with setList. initData uses the adapter that initViews creates, so initViews has to run
 * first.
 */
package com.selviro.ysframework.ui.record.activity;

import android.content.Context;
import android.content.Intent;

import com.haibin.calendarview.CalendarView;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.selviro.ysframework.R;
import com.selviro.ysframework.bean.UserInfoBean;
import com.selviro.ysframework.http.api.LoadRecordListCountApi;
import com.selviro.ysframework.http.kfq.KfqHttpUtils;
import com.selviro.ysframework.http.kfq.api.TjyRecordCountApi;
import com.selviro.ysframework.http.model.HttpData;
import com.selviro.ysframework.other.LoginUtils;
import com.selviro.ysframework.other.MyUtils;
import com.selviro.ysframework.ui.record.adapter.RecordAdapter;
import com.selviro.ysframework.ui.record.base.BaseRecordActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public final class RecordActivity extends BaseRecordActivity implements CalendarView.OnCalendarSelectListener {

    /**
     * Passing null as data makes the new screen fetch its own rows in initData. The list is cast
     * to Serializable, so a List implementation that is not serializable fails here with a
     * ClassCastException.
     */
    public static void start(Context context, String name, String type, List<RecordAdapter.Bean> data) {
        Intent intent = new Intent(context, RecordActivity.class);
        intent.putExtra("name", name);
        intent.putExtra("type", type);
        intent.putExtra("data", (Serializable) data);
        context.startActivity(intent);
    }

    /**
     * The list given to the adapter; each successful response clears and refills it.
     */
    private List<RecordAdapter.Bean> recordListCounts;
    private RecordAdapter mRecordAdapter;

    @Override
    protected void initViews() {
        mRecordAdapter = new RecordAdapter();
        mRecordAdapter.setEmptyView(MyUtils.getEmptyView(getContext(), R.string.no_record_data, false));
        mRecordAdapter.addChildClickViewIds(R.id.sb_item);
        // The target screen is chosen by this screen's drill type first and by the tapped row's
        // fields second.
        mRecordAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            RecordAdapter.Bean bean = mRecordAdapter.getItem(position);
            switch (mDrillType) {
                // These drill types open RecordListActivity with the row's typeId as the type and
                // its projectCode as the last argument.
                case "444":
                case "2001":
                case "2101":
                case "2201":
                case "2301":
                case "33333":
                case "44444":
                case "77777":
                    String type = String.valueOf(bean.typeId);
                    RecordListActivity.start(getContext(), bean.name, type, String.valueOf(bean.projectCode));
                    break;
                // Under "11111" each row is itself a category, so the row's projectCode picks the
                // target. For "444" and "2301" this activity reopens with null data, so it fetches
                // that category's rows.
                case "11111":
                    switch (String.valueOf(bean.projectCode)) {
                        case "444":
                        case "2301":
                            start(mContext, bean.name, String.valueOf(bean.projectCode), null);
                            break;
                        // Each of these project codes routes to MyUtils.startRecordYlswfkxl with
                        // the fixed argument written beside it.
                        case "374946750315626496":
                            MyUtils.startRecordYlswfkxl(getContext(), "55555");
                            break;
                        case "617316025200803840":
                            MyUtils.startRecordYlswfkxl(getContext(), "617316025200803840");
                            break;
                        case "374947262222041088":
                            MyUtils.startRecordYlswfkxl(getContext(), "66666");
                            break;
                        case "374944849490608128":
                            MyUtils.startRecordYlswfkxl(getContext(), "11111");
                            break;
                        default:
                            String type1 = String.valueOf(bean.projectCode);
                            RecordListActivity.start(getContext(), bean.name, type1, type1);
                            break;
                    }
                    break;
                // Reopens this activity with the row's typeId as the new drill type and null data,
                // so the next level is loaded from the server.
                case "88888":
                    type = String.valueOf(bean.typeId);
                    start(mContext, bean.name, type, null);

                    break;
                // Any other drill type passes the row's projectCode both as the type and as the
                // last argument.
                default:
                    type = String.valueOf(bean.projectCode);
                    RecordListActivity.start(getContext(), bean.name, type, type);
                    break;
            }
        });

        mRecyclerView.setAdapter(mRecordAdapter);
    }

    @Override
    protected void initData() {
        // mDrillType 在 BaseRecordActivity 中已经赋值
        recordListCounts = (List<RecordAdapter.Bean>) getSerializable("data");
        // A missing extra is treated like an empty list, so both cases fall through to fetching.
        if (recordListCounts == null) {
            recordListCounts = new ArrayList<>();
        }
        if (!recordListCounts.isEmpty()) {
            mRecordAdapter.setList(recordListCounts);
        } else {
            switch (mDrillType) {
                case "444":
                    EasyHttp.post(this)
                            .api(new TjyRecordCountApi())
                            .request(new HttpCallback<TjyRecordCountApi.Bean>(this) {

                                @Override
                                public void onSucceed(TjyRecordCountApi.Bean result) {
                                    // Clearing first keeps a repeated response from appending
                                    // duplicate rows.
                                    recordListCounts.clear();
                                    for (TjyRecordCountApi.DataBean bean : result.data) {
                                        // Every row gets typeId 444, so a tap under the "444" case
                                        // opens RecordListActivity with type "444" and that row's
                                        // projectcode.
                                        recordListCounts.add(new RecordAdapter.Bean(R.mipmap.ic_record_item_fb, Long.parseLong("444"), bean.projectdesc, bean.count, bean.projectcode));
                                    }
                                    mRecordAdapter.setList(recordListCounts);
                                }
                            });
                    break;
                case "22222":
                    // 先显示固定的三项，登录后再更新各项次数
                    recordListCounts.add(new RecordAdapter.Bean(R.mipmap.ic_record_item_kfq_jd, R.string.pdjxl_kfqxl_stage_record, 0, "3001"));
                    recordListCounts.add(new RecordAdapter.Bean(R.mipmap.ic_record_item_kfq_zy, R.string.pdjxl_kfqxl_free_record, 0, "3002"));
                    recordListCounts.add(new RecordAdapter.Bean(R.mipmap.ic_record_item_kfq_cj, R.string.pdjxl_kfqxl_scene_record, 0, "3003"));
                    mRecordAdapter.setList(recordListCounts);
                    // The counts are only requested when the login callback reports a value above
                    // 0; otherwise the three rows keep count 0.
                    KfqHttpUtils.login(this, o -> {
                        if (o > 0) {
                            KfqHttpUtils.readDrillCount(this, bean -> {
                                // The adapter holds the same Bean objects that were added above,
                                // so updating the counts in place and then notifying refreshes the
                                // visible rows. Rows with other project codes are left untouched.
                                for (RecordAdapter.Bean _bean : mRecordAdapter.getData()) {
                                    if ("3001".equals(_bean.projectCode)) {
                                        _bean.count = bean.getBpcnt();
                                    } else if ("3002".equals(_bean.projectCode)) {
                                        _bean.count = bean.getFpcnt();
                                    } else if ("3003".equals(_bean.projectCode)) {
                                        _bean.count = bean.getSpcnt();
                                    }
                                }
                                mRecordAdapter.notifyDataSetChanged();
                            });
                        }
                    });
                    break;
                default:
                    // 从服务器查询
                    loadOrderType(mDrillType);
                    break;
            }


        }
    }

    private void loadOrderType(String drillType) {
        List<Integer> queryCfotypeIds = new ArrayList<>();

        // Maps the drill type to the project type ids sent to the server; for example, "33333"
        // becomes [1001, 1101, 1102]. The default branch parses drillType itself, so a non-numeric
        // type throws NumberFormatException here.
        switch (drillType) {
            case "33333":
                queryCfotypeIds.add(1001);
                queryCfotypeIds.add(1101);
                queryCfotypeIds.add(1102);
                break;
            case "44444":
                queryCfotypeIds.add(1001);
                queryCfotypeIds.add(1002);
                break;
            case "77777":
                queryCfotypeIds.add(1101);
                queryCfotypeIds.add(1102);
                break;
            default:
                queryCfotypeIds.add(Integer.parseInt(drillType));
                break;
        }

        // The request is keyed by the logged-in user's account code and document index.
        UserInfoBean userInfoBean = LoginUtils.readUserInfo();

        EasyHttp.post(this)
                .api(new LoadRecordListCountApi(
                        userInfoBean.getUseraccode(),
                        userInfoBean.getDocmentidx(),
                        queryCfotypeIds
                ))
                .request(new HttpCallback<HttpData<List<LoadRecordListCountApi.Bean>>>(this) {

                    @Override
                    public void onSucceed(HttpData<List<LoadRecordListCountApi.Bean>> result) {
                        recordListCounts.clear();
                        for (LoadRecordListCountApi.Bean bean : result.getData()) {
                            int typeId = bean.twlprojectProjecttypeid;
                            int icon = 0;
                            String strCode = String.valueOf(bean.twlprojectProjecttypeid);

                            // The icon is chosen from the returned type id first and from
                            // drillType only when that id matches none of the four codes, with 0
                            // if nothing matches. For example, type id 1102 gets the jd icon under
                            // any drillType, while type id 0 with drillType "2201" gets the p
                            // icon.
                            if ("1001".equals(strCode) || "1002".equals(strCode)) {
                                icon = R.mipmap.ic_record_item_yl;

                            } else if ("1101".equals(strCode) || "1102".equals(strCode)) {
                                icon = R.mipmap.ic_record_item_jd;

                            } else if ("2201".equals(drillType)) {
                                icon = R.mipmap.ic_record_item_p;

                            } else if ("2301".equals(drillType)) {
                                icon = R.mipmap.ic_record_item_fb;

                            }

                            // 服务器未返回类型时使用当前的训练类型
                            if (bean.twlprojectProjecttypeid == 0) {
                                try {
                                    typeId = Integer.parseInt(mDrillType);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                            // The numeric project code is stored as a string because the click
                            // handler and RecordListActivity take strings.
                            recordListCounts.add(new RecordAdapter.Bean(icon, typeId, bean.tbaprojectdesc, bean.twlprojectCount, String.valueOf(bean.twlprojectProjectcode)));
                        }
                        mRecordAdapter.setList(recordListCounts);
                    }
                });
    }
}
