/*
 * Binds a training-record list in which each RecordListBean is drawn by one of nine item
 * providers, chosen per position from the bean's project code or, failing that, its drill type.
 * Four providers bind a single record row, and five bind a collapsible group header that builds a
 * nested RecyclerView filled by one of the four BaseQuickAdapter subclasses declared here. In four
 * of the group kinds, a playback button on a nested row copies record fields into a
 * RecordPlaybackParam and starts the playback screen. Two single-row providers open a report
 * screen only for completed records, and one of them first fetches report data over HTTP through
 * the host activity. The only state shared across rows is the activity held by the outer adapter
 * and a date formatter owned by one provider.
 */
package com.selviro.ysframework.ui.record.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.Placeholder;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseProviderMultiAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.toast.ToastUtils;
import com.selviro.ysframework.R;
import com.selviro.ysframework.app.AppActivity;
import com.selviro.ysframework.bean.RecordDrillParamBean;
import com.selviro.ysframework.bean.RecordListBean;
import com.selviro.ysframework.bean.RecordPlaybackParam;
import com.selviro.ysframework.http.api.LoadRecordListDataByProjectCodeApi;
import com.selviro.ysframework.http.api.LoadReportApi;
import com.selviro.ysframework.http.kfq.api.KfqReadRecordApi;
import com.selviro.ysframework.http.kfq.api.TjyRecordApi;
import com.selviro.ysframework.http.model.HttpData;
import com.selviro.ysframework.other.MyUtils;
import com.selviro.ysframework.ui.record.activity.JdpdjpgReportActivity;
import com.selviro.ysframework.ui.record.activity.RecordPlaybackActivity;
import com.selviro.ysframework.ui.record.activity.YlpdjpgEMGReportActivity;
import com.selviro.ysframework.ui.record.activity.YlpdjpgReportActivity;
import com.selviro.ysframework.utils.TimeUtils;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

/**
 * Multi-type adapter: BaseProviderMultiAdapter matches the int returned by getItemType against the
 * getItemViewType of each provider registered in the constructor.
 */
public final class RecordListAdapter extends BaseProviderMultiAdapter<RecordListBean> {

    /**
     * View-type ids, one per provider. getItemType passes through whatever
     * MyUtils.getRecordListItemType returns, so that method's values must match these for a row to
     * find its provider. The value 5 is also the flag that JdcfxlProvider passes to
     * JdswfkxlFreeListAdapter.
     */
    public static final int ITEM_TYPE_RECOVERY_DRILL = 1;
    public static final int ITEM_TYPE_YLSWFKXL_STAGE = 2;
    public static final int ITEM_TYPE_YLSWFKXL = 3;
    public static final int ITEM_TYPE_JDSWFKXL = 4;
    public static final int ITEM_TYPE_JDCFXL = 5;
    public static final int ITEM_TYPE_YLPDJPG = 6;
    public static final int ITEM_TYPE_JDPDJPG = 7;
    public static final int ITEM_TYPE_KFQXL = 8;
    public static final int ITEM_TYPE_TJY = 9;

    /**
     * Host activity. Of the providers, only YlpdjpgProvider reads it, using it as the owner and
     * callback host of its report request, which is why that provider is an inner class rather
     * than a static one.
     */
    AppActivity mActivity;

    /**
     * Registers all nine providers once. Each provider brings its own layout and view type, so a
     * new record kind needs a constant, a provider and a registration here.
     */
    public RecordListAdapter(AppActivity activity) {
        super();
        mActivity = activity;

        addItemProvider(new RecoveryDrillProvider());
        addItemProvider(new YlswfkxlStageProvider());
        addItemProvider(new YlswfkxlProvider());
        addItemProvider(new JdswfkxlProvider());
        addItemProvider(new JdcfxlProvider());
        addItemProvider(new YlpdjpgProvider());
        addItemProvider(new JdpdjpgProvider());
        addItemProvider(new KfqxlProvider());
        addItemProvider(new TjyProvider());
    }

    /**
     * Looks the type up by project code first and falls back to drill type. The fallback result is
     * returned unchanged, whatever its value.
     */
    @Override
    protected int getItemType(List<? extends RecordListBean> data, int position) {

        int itemType = MyUtils.getRecordListItemType(data.get(position).getProjectCode());
        // Only a positive value counts as a match. For example, a project code that maps to 6
        // returns 6 without consulting the drill type, while 0 or a negative value triggers the
        // second lookup.
        if (itemType > 0) {
            return itemType;
        }

        // 获取不到再按照训练类型获取一次
        return MyUtils.getRecordListItemType(data.get(position).getDrillType());
    }



    /**
     * Flat list of records used inside the group providers for types 4 and 5. The type passed in
     * decides how the threshold columns are labelled and filled.
     */
    public static class JdswfkxlFreeListAdapter extends BaseQuickAdapter<LoadRecordListDataByProjectCodeApi.Bean, BaseViewHolder> {
        /**
         * Fixed for the adapter's life, so every holder in one instance takes the same branch in
         * convert and the two column layouts are never mixed within one list.
         */
        private final int type;

        public JdswfkxlFreeListAdapter(int type) {
            super(R.layout.item_jdswfk_record);
            this.type = type;
        }

        @Override
        protected void convert(BaseViewHolder baseViewHolder, LoadRecordListDataByProjectCodeApi.Bean bean) {
            // The threshold count is doubled and shown in tenths: as a whole number when the
            // doubled value divides by 10, otherwise with one decimal. For example, thresholdcnt
            // 15 gives 30 and "3", and thresholdcnt 7 gives 14, so 14/10F shows "1.4".
            int reCount = bean.getRecordDrillParam().thresholdcnt * 2;
            // Columns common to both types: begin time, start date, the two maximum values, device
            // model, and used time formatted by second2Duration.
            baseViewHolder.setText(R.id.tv_stage, bean.getTbidocmentrecordBegintime())
                    .setText(R.id.tv_date, StringUtils.getString(R.string.start_time_s, bean.getTbidocmentrecordBegindate()))
                    .setText(R.id.tv_pdj_max_value, bean.getRecordDrillParam().pfmuscle)
                    .setText(R.id.tv_fj_max_value, bean.getRecordDrillParam().amuscle)
                    .setText(R.id.tv_xldj_value, bean.getTbidocmentrecordDevicemodelname())
                    .setText(R.id.tv_duration, StringUtils.getString(R.string.duration_s, TimeUtils.INSTANCE.second2Duration(bean.getTbidocmentrecordUsedtime())));

            // 5 is the value JdcfxlProvider passes. JdswfkxlProvider passes 4 and lands in the
            // else branch.
            if (type == 5) {
                // Type 5 relabels the row. tv_cgyzcs shows amthreshold instead of the derived
                // count, tv_fjyz shows strength, and textView9 is hidden.
                baseViewHolder.setText(R.id.textView3, R.string.text_fjyz)
                        .setText(R.id.tv_cgyzcs_value, bean.getRecordDrillParam().amthreshold)
                        .setText(R.id.textView8, R.string.vrms)
                        .setText(R.id.textView4, R.string.max_strength)
                        .setGone(R.id.textView9, true)
                        .setText(R.id.tv_fjyz_value, bean.getRecordDrillParam().strength);
            } else {
                // Other types keep the layout's own labels, put amthreshold in tv_fjyz and put the
                // derived tenths count in tv_cgyzcs.
                baseViewHolder.setText(R.id.tv_fjyz_value, bean.getRecordDrillParam().amthreshold)
                        .setText(R.id.tv_cgyzcs_value, reCount % 10 == 0 ? String.valueOf(reCount / 10) : String.valueOf(reCount / 10F));
            }
        }
    }

    /**
     * Single-record row with no click handling. Every value is read through getRecordData(), so
     * this type needs a bean that carries one record rather than a list.
     */
    private static class RecoveryDrillProvider extends BaseItemProvider<RecordListBean> {

        @Override
        public int getItemViewType() {
            return ITEM_TYPE_RECOVERY_DRILL;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_recovery_drill_record;
        }

        @Override
        public void convert(BaseViewHolder baseViewHolder, RecordListBean item) {
            // Strength comes from the record's drill params. The device model uses a fixed format
            // string instead of a string resource.
            baseViewHolder.setText(R.id.tv_time, item.getRecordData().getTbidocmentrecordBegintime())
                    .setText(R.id.tv_date, StringUtils.getString(R.string.start_time_s, item.getRecordData().getTbidocmentrecordBegindate()))
                    .setText(R.id.tv_duration, StringUtils.getString(R.string.duration_s, TimeUtils.INSTANCE.second2Duration(item.getRecordData().getTbidocmentrecordUsedtime())))
                    .setText(R.id.tv_device, String.format("设备型号：%s", item.getRecordData().getTbidocmentrecordDevicemodelname()))
                    .setText(R.id.tv_max_strength, StringUtils.getString(R.string.max_strength_s, item.getRecordData().getRecordDrillParam().strength));
        }
    }

    /**
     * Group header with a title, a record count and a nested list of records. The nested list
     * starts expanded only when the bean is flagged as new drill data.
     */
    private static class YlswfkxlStageProvider extends BaseItemProvider<RecordListBean> {

        @Override
        public int getItemViewType() {
            return ITEM_TYPE_YLSWFKXL_STAGE;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_ylswfk_stage_record;
        }

        @Override
        public void convert(BaseViewHolder baseViewHolder, RecordListBean item) {
            ImageView arrowImageView = baseViewHolder.getView(R.id.iv_arrow);
            RecyclerView recyclerView = baseViewHolder.findView(R.id.recycler_view);

            // setGone with !isNewDrillData shows both the "new" badge and the nested list for new
            // data and hides both otherwise, so each rebind resets the expanded state from the
            // bean.
            baseViewHolder.setText(R.id.tv_title, item.getName())
                    .setText(R.id.tv_count, StringUtils.getString(R.string.record_count_d, item.getRecordDataList().size()))
                    .setGone(R.id.tv_new_record, !item.isNewDrillData())
                    .setGone(R.id.recycler_view, !item.isNewDrillData());

            // The arrow angle follows the list's visibility: 90 degrees when expanded and 0 when
            // collapsed. This line must run after the setGone calls above so it sees the state
            // they set.
            arrowImageView.setRotation(recyclerView.getVisibility() == View.VISIBLE ? 90 : 0);

            // A fresh nested adapter and a fresh listener are created on each bind, so the
            // listener reads from the list of the bean currently bound to this holder.
            YlswfkxlStageListAdapter recordListAdapter = new YlswfkxlStageListAdapter();
            recordListAdapter.addChildClickViewIds(R.id.btn_playback);
            // btn_playback is the one child view registered for clicks. The position is within the
            // nested list, so getItem returns that row's record.
            recordListAdapter.setOnItemChildClickListener((adapter, view, position) -> {
                LoadRecordListDataByProjectCodeApi.Bean bean = recordListAdapter.getItem(position);
                if (view.getId() == R.id.btn_playback) {
                    RecordPlaybackParam recordPlaybackParam = new RecordPlaybackParam();
                    // The type id here is a fixed literal, unlike the type 4 and type 5 providers,
                    // which take it from the record. muscle1 and muscle2 fill the two
                    // maximum-muscle fields, and thresholdcnt is passed as a string.
                    recordPlaybackParam.projectTypeId = "3101";
                    recordPlaybackParam.drillName = bean.getTbidocmentrecordProjectdesc();
                    recordPlaybackParam.recordCode = bean.getTbidocmentrecordCode();
                    recordPlaybackParam.useTime = bean.getTbidocmentrecordUsedtime();
                    recordPlaybackParam.planTime = bean.getTbidocmentrecordPlannedtime();
                    recordPlaybackParam.rpressure = bean.getRecordDrillParam().rpressure;
                    recordPlaybackParam.maxMuscle1 = bean.getRecordDrillParam().muscle1;
                    recordPlaybackParam.maxMuscle2 = bean.getRecordDrillParam().muscle2;
                    recordPlaybackParam.maxAmthreshold = bean.getRecordDrillParam().amuscle;
                    recordPlaybackParam.exceedCount = String.valueOf(bean.getRecordDrillParam().thresholdcnt);
                    recordPlaybackParam.amthreshold = bean.getRecordDrillParam().amthreshold;
                    RecordPlaybackActivity.start(getContext(), recordPlaybackParam);
                }
            });
            recyclerView.setAdapter(recordListAdapter);
            // The data is set after setAdapter, so the nested list binds at once with the bean's
            // records.
            recordListAdapter.setNewInstance(item.getRecordDataList());

            // Tapping the title toggles the nested list and recomputes the arrow from the new
            // visibility. This state lives only in the views, so the next bind of the holder
            // resets it from isNewDrillData.
            baseViewHolder.getView(R.id.layout_title).setOnClickListener(v -> {
                recyclerView.setVisibility(recyclerView.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                arrowImageView.setRotation(recyclerView.getVisibility() == View.VISIBLE ? 90 : 0);
            });
        }
    }

    /**
     * Rows for YlswfkxlStageProvider show pressure, both muscle values, the qty count, used time
     * and device. The playback click for these rows is wired by the provider.
     */
    public static class YlswfkxlStageListAdapter extends BaseQuickAdapter<LoadRecordListDataByProjectCodeApi.Bean, BaseViewHolder> {
        public YlswfkxlStageListAdapter() {
            super(R.layout.item_ylswfk_stage_record_list);
        }

        @Override
        protected void convert(BaseViewHolder baseViewHolder, LoadRecordListDataByProjectCodeApi.Bean bean) {
            baseViewHolder.setText(R.id.tv_time, bean.getTbidocmentrecordBegintime())
                    .setText(R.id.tv_date, StringUtils.getString(R.string.start_time_s, bean.getTbidocmentrecordBegindate()))
                    .setText(R.id.tv_yljxz_value, bean.getRecordDrillParam().rpressure)
                    .setText(R.id.tv_iljzgz_value, bean.getRecordDrillParam().muscle1)
                    .setText(R.id.tv_iiljzgz_value, bean.getRecordDrillParam().muscle2)
                    .setText(R.id.tv_count, StringUtils.getString(R.string.count_d, bean.getRecordDrillParam().qty))
                    .setText(R.id.tv_duration, StringUtils.getString(R.string.duration_s, TimeUtils.INSTANCE.second2Duration(bean.getTbidocmentrecordUsedtime())))
                    .setText(R.id.tv_device, bean.getTbidocmentrecordDevicemodelname());
        }
    }

    /**
     * Uses the same header layout and expand behaviour as YlswfkxlStageProvider. It differs in its
     * nested adapter and in sending strength, rather than the two muscle values, to playback.
     */
    private static class YlswfkxlProvider extends BaseItemProvider<RecordListBean> {

        @Override
        public int getItemViewType() {
            return ITEM_TYPE_YLSWFKXL;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_ylswfk_stage_record;
        }

        @Override
        public void convert(BaseViewHolder baseViewHolder, RecordListBean item) {
            ImageView arrowImageView = baseViewHolder.getView(R.id.iv_arrow);
            RecyclerView recyclerView = baseViewHolder.findView(R.id.recycler_view);

            baseViewHolder.setText(R.id.tv_title, item.getName())
                    .setText(R.id.tv_count, StringUtils.getString(R.string.record_count_d, item.getRecordDataList().size()))
                    .setGone(R.id.tv_new_record, !item.isNewDrillData())
                    .setGone(R.id.recycler_view, !item.isNewDrillData());

            arrowImageView.setRotation(recyclerView.getVisibility() == View.VISIBLE ? 90 : 0);

            YlswfkxlListAdapter recordListAdapter = new YlswfkxlListAdapter();
            recordListAdapter.addChildClickViewIds(R.id.btn_playback);
            recordListAdapter.setOnItemChildClickListener((adapter, view, position) -> {
                LoadRecordListDataByProjectCodeApi.Bean bean = recordListAdapter.getItem(position);
                if (view.getId() == R.id.btn_playback) {
                    RecordPlaybackParam recordPlaybackParam = new RecordPlaybackParam();
                    // Another fixed type id. maxStrength takes the place of the maxMuscle1 and
                    // maxMuscle2 fields used by the stage variant.
                    recordPlaybackParam.projectTypeId = "3105";
                    recordPlaybackParam.drillName = bean.getTbidocmentrecordProjectdesc();
                    recordPlaybackParam.recordCode = bean.getTbidocmentrecordCode();
                    recordPlaybackParam.useTime = bean.getTbidocmentrecordUsedtime();
                    recordPlaybackParam.planTime = bean.getTbidocmentrecordPlannedtime();
                    recordPlaybackParam.rpressure = bean.getRecordDrillParam().rpressure;
                    recordPlaybackParam.maxStrength = bean.getRecordDrillParam().strength;
                    recordPlaybackParam.maxAmthreshold = bean.getRecordDrillParam().amuscle;
                    recordPlaybackParam.exceedCount = String.valueOf(bean.getRecordDrillParam().thresholdcnt);
                    recordPlaybackParam.amthreshold = bean.getRecordDrillParam().amthreshold;
                    RecordPlaybackActivity.start(getContext(), recordPlaybackParam);
                }
            });
            recyclerView.setAdapter(recordListAdapter);
            recordListAdapter.setNewInstance(item.getRecordDataList());

            baseViewHolder.getView(R.id.layout_title).setOnClickListener(v -> {
                recyclerView.setVisibility(recyclerView.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                arrowImageView.setRotation(recyclerView.getVisibility() == View.VISIBLE ? 90 : 0);
            });
        }
    }

    /**
     * Rows for YlswfkxlProvider, with a single strength column in place of the two muscle columns.
     */
    public static class YlswfkxlListAdapter extends BaseQuickAdapter<LoadRecordListDataByProjectCodeApi.Bean, BaseViewHolder> {
        public YlswfkxlListAdapter() {
            super(R.layout.item_ylswfk_free_record_list);
        }

        @Override
        protected void convert(BaseViewHolder baseViewHolder, LoadRecordListDataByProjectCodeApi.Bean bean) {
            baseViewHolder.setText(R.id.tv_time, bean.getTbidocmentrecordBegintime())
                    .setText(R.id.tv_date, StringUtils.getString(R.string.start_time_s,bean.getTbidocmentrecordBegindate()))
                    .setText(R.id.tv_yljxz_value, bean.getRecordDrillParam().rpressure)
                    .setText(R.id.tv_max_value, bean.getRecordDrillParam().strength)
                    .setText(R.id.tv_count, StringUtils.getString(R.string.count_d, bean.getRecordDrillParam().qty))
                    .setText(R.id.tv_device, bean.getTbidocmentrecordDevicemodelname())
                    .setText(R.id.tv_duration, StringUtils.getString(R.string.duration_s, TimeUtils.INSTANCE.second2Duration(bean.getTbidocmentrecordUsedtime())));
        }
    }

    /**
     * Group header whose nested rows use JdswfkxlFreeListAdapter with type 4.
     */
    private static class JdswfkxlProvider extends BaseItemProvider<RecordListBean> {

        @Override
        public int getItemViewType() {
            return ITEM_TYPE_JDSWFKXL;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_ylswfk_stage_record;
        }

        @Override
        public void convert(BaseViewHolder baseViewHolder, RecordListBean item) {
            ImageView arrowImageView = baseViewHolder.getView(R.id.iv_arrow);
            RecyclerView recyclerView = baseViewHolder.findView(R.id.recycler_view);

            baseViewHolder.setText(R.id.tv_title, item.getName())
                    .setText(R.id.tv_count, StringUtils.getString(R.string.record_count_d, item.getRecordDataList().size()))
                    .setGone(R.id.tv_new_record, !item.isNewDrillData())
                    .setGone(R.id.recycler_view, !item.isNewDrillData());

            arrowImageView.setRotation(recyclerView.getVisibility() == View.VISIBLE ? 90 : 0);

            // Type 4 sends convert into its else branch, so the rows show amthreshold and the
            // derived tenths count.
            JdswfkxlFreeListAdapter recordListAdapter = new JdswfkxlFreeListAdapter(4);
            recordListAdapter.addChildClickViewIds(R.id.btn_playback);
            recordListAdapter.setOnItemChildClickListener((adapter, view, position) -> {
                LoadRecordListDataByProjectCodeApi.Bean bean = recordListAdapter.getItem(position);
                if (view.getId() == R.id.btn_playback) {
                    RecordPlaybackParam recordPlaybackParam = new RecordPlaybackParam();
                    // The type id comes from the record itself. drillName is the group-level
                    // description from getRecordCount(), projectName holds the record's own
                    // description, and pfmuscle is sent as the maximum value.
                    recordPlaybackParam.projectTypeId = String.valueOf(bean.getTbidocmentrecordProjecttypeid());
                    recordPlaybackParam.drillName = item.getRecordCount().tbaprojectdesc;
                    recordPlaybackParam.recordCode = bean.getTbidocmentrecordCode();
                    recordPlaybackParam.useTime = bean.getTbidocmentrecordUsedtime();
                    recordPlaybackParam.planTime = bean.getTbidocmentrecordPlannedtime();
                    recordPlaybackParam.projectName = bean.getTbidocmentrecordProjectdesc();
                    recordPlaybackParam.maxPfmuscle = bean.getRecordDrillParam().pfmuscle;
                    recordPlaybackParam.maxAmthreshold = bean.getRecordDrillParam().amuscle;
                    recordPlaybackParam.exceedCount = String.valueOf(bean.getRecordDrillParam().thresholdcnt);
                    recordPlaybackParam.amthreshold = bean.getRecordDrillParam().amthreshold;
                    RecordPlaybackActivity.start(getContext(), recordPlaybackParam);
                }
            });
            recyclerView.setAdapter(recordListAdapter);
            recordListAdapter.setNewInstance(item.getRecordDataList());

            baseViewHolder.getView(R.id.layout_title).setOnClickListener(v -> {
                recyclerView.setVisibility(recyclerView.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                arrowImageView.setRotation(recyclerView.getVisibility() == View.VISIBLE ? 90 : 0);
            });
        }
    }

    /**
     * Same as JdswfkxlProvider, except that the nested adapter gets type 5 and playback also
     * receives strength.
     */
    private static class JdcfxlProvider extends BaseItemProvider<RecordListBean> {

        @Override
        public int getItemViewType() {
            return ITEM_TYPE_JDCFXL;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_ylswfk_stage_record;
        }

        @Override
        public void convert(BaseViewHolder baseViewHolder, RecordListBean item) {
            ImageView arrowImageView = baseViewHolder.getView(R.id.iv_arrow);
            RecyclerView recyclerView = baseViewHolder.findView(R.id.recycler_view);

            baseViewHolder.setText(R.id.tv_title, item.getName())
                    .setText(R.id.tv_count, StringUtils.getString(R.string.record_count_d, item.getRecordDataList().size()))
                    .setGone(R.id.tv_new_record, !item.isNewDrillData())
                    .setGone(R.id.recycler_view, !item.isNewDrillData());

            arrowImageView.setRotation(recyclerView.getVisibility() == View.VISIBLE ? 90 : 0);

            // Type 5 switches the nested rows to the relabelled columns that show amthreshold and
            // strength.
            JdswfkxlFreeListAdapter recordListAdapter = new JdswfkxlFreeListAdapter(5);
            recordListAdapter.addChildClickViewIds(R.id.btn_playback);
            recordListAdapter.setOnItemChildClickListener((adapter, view, position) -> {
                LoadRecordListDataByProjectCodeApi.Bean bean = recordListAdapter.getItem(position);
                if (view.getId() == R.id.btn_playback) {
                    RecordPlaybackParam recordPlaybackParam = new RecordPlaybackParam();
                    recordPlaybackParam.projectTypeId = String.valueOf(bean.getTbidocmentrecordProjecttypeid());
                    // Unlike the type 4 provider, drillName here is the record's own description,
                    // the same value that is sent as projectName.
                    recordPlaybackParam.drillName = bean.getTbidocmentrecordProjectdesc();
                    recordPlaybackParam.recordCode = bean.getTbidocmentrecordCode();
                    recordPlaybackParam.useTime = bean.getTbidocmentrecordUsedtime();
                    recordPlaybackParam.planTime = bean.getTbidocmentrecordPlannedtime();
                    recordPlaybackParam.projectName = bean.getTbidocmentrecordProjectdesc();
                    recordPlaybackParam.maxPfmuscle = bean.getRecordDrillParam().pfmuscle;
                    recordPlaybackParam.maxAmthreshold = bean.getRecordDrillParam().amuscle;
                    recordPlaybackParam.exceedCount = String.valueOf(bean.getRecordDrillParam().thresholdcnt);
                    recordPlaybackParam.amthreshold = bean.getRecordDrillParam().amthreshold;
                    recordPlaybackParam.maxStrength = bean.getRecordDrillParam().strength;
                    RecordPlaybackActivity.start(getContext(), recordPlaybackParam);
                }
            });
            recyclerView.setAdapter(recordListAdapter);
            recordListAdapter.setNewInstance(item.getRecordDataList());

            baseViewHolder.getView(R.id.layout_title).setOnClickListener(v -> {
                recyclerView.setVisibility(recyclerView.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                arrowImageView.setRotation(recyclerView.getVisibility() == View.VISIBLE ? 90 : 0);
            });
        }
    }

    /**
     * Single-record assessment row that opens a report on tap. It is an inner class, not a static
     * one, because it reads mActivity from the outer adapter.
     */
    private class YlpdjpgProvider extends BaseItemProvider<RecordListBean> {
        @Override
        public int getItemViewType() {
            return ITEM_TYPE_YLPDJPG;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_ylpdjpg_record;
        }

        @Override
        public void convert(BaseViewHolder baseViewHolder, RecordListBean item) {
            // tv_title holds the formatted start date and tv_date the begin time. The assessment
            // result passes through MyUtils.checkNullStrNo before it is formatted.
            baseViewHolder.setText(R.id.tv_title, StringUtils.getString(R.string.start_time_s, item.getRecordData().getTbidocmentrecordBegindate()))
                    .setText(R.id.tv_date, item.getRecordData().getTbidocmentrecordBegintime())
                    .setText(R.id.tv_duration, StringUtils.getString(R.string.duration_s, TimeUtils.INSTANCE.second2Duration(item.getRecordData().getTbidocmentrecordUsedtime())))
                    .setText(R.id.tv_assess_result, StringUtils.getString(R.string.assess_result_s, MyUtils.checkNullStrNo(item.getRecordData().getRecordDrillParam().yl_pdjpg_result)))
                    .setText(R.id.tv_device, String.format("设备型号：%s", item.getRecordData().getTbidocmentrecordDevicemodelname()));
            // The listener captures this item, and each bind replaces it with one for the bean now
            // shown.
            baseViewHolder.getView(R.id.layout_item).setOnClickListener(v -> {

                // An incomplete record only shows a toast. For a complete record, drill type
                // "1002" opens the EMG report with just the record code. Any other drill type
                // first posts LoadReportApi with that code and opens the report screen from the
                // success callback.
                if (!item.getRecordData().isComplete()) {
                    ToastUtils.show(R.string.evaluate_no_complete);
                    return;
                }

                //跳转报告详情
                if ("1002".equals(item.getDrillType())) {
                    // EMG 肌电评定报告
                    YlpdjpgEMGReportActivity.start(getContext(), String.valueOf(item.getRecordData().getTbidocmentrecordCode()));
                } else {
                    //非EMG
                    EasyHttp.post(mActivity).api(new LoadReportApi(String.valueOf(item.getRecordData().getTbidocmentrecordCode()))
                    ).request(new HttpCallback<HttpData<LoadReportApi.Bean>>(mActivity) {
                        // onSucceed is the one callback method overridden here, so a failed
                        // request opens no report screen.
                        @Override
                        public void onSucceed(HttpData<LoadReportApi.Bean> data) {
                            // Values held by the list record are written into the response bean
                            // before it is passed on. time is the begin date and begin time joined
                            // by one space, and thresholdcnt is passed as a string.
                            data.getData().time = item.getRecordData().getTbidocmentrecordBegindate() + " " + item.getRecordData().getTbidocmentrecordBegintime();
                            data.getData().duration = item.getRecordData().getTbidocmentrecordUsedtime();
                            data.getData().maxAmthreshold = item.getRecordData().getRecordDrillParam().amuscle;
                            data.getData().exceedCount = String.valueOf(item.getRecordData().getRecordDrillParam().thresholdcnt);
                            data.getData().amthreshold = item.getRecordData().getRecordDrillParam().amthreshold;

                            // Qualified with YlpdjpgProvider.this because the call sits inside the
                            // anonymous HttpCallback.
                            YlpdjpgReportActivity.start(YlpdjpgProvider.this.getContext(), item.getDrillType(), item.getRecordData().getTbidocmentrecordCode(), data.getData());
                        }
                    });
                }
            });
        }
    }

    /**
     * Single-record row for a second kind of assessment. It derives the same tenths threshold
     * count as JdswfkxlFreeListAdapter and opens its report on tap when the record is complete.
     */
    private static class JdpdjpgProvider extends BaseItemProvider<RecordListBean> {

        @Override
        public int getItemViewType() {
            return ITEM_TYPE_JDPDJPG;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_jdpdjpg_record_list;
        }

        @Override
        public void convert(BaseViewHolder baseViewHolder, RecordListBean item) {
            LoadRecordListDataByProjectCodeApi.Bean recordData = item.getRecordData();
            baseViewHolder.setText(R.id.tv_title, StringUtils.getString(R.string.start_time_s, recordData.getTbidocmentrecordBegindate()));

            RecordDrillParamBean drillParam = recordData.getRecordDrillParam();
            // Follows the same rule as the nested type 4 rows. For example, thresholdcnt 5 gives
            // 10 and "1", and thresholdcnt 8 gives 16 and "1.6".
            int reCount = drillParam.thresholdcnt * 2;
            baseViewHolder.setText(R.id.tv_date, recordData.getTbidocmentrecordBegintime())
                    .setText(R.id.tv_pdj_max_value, drillParam.pfmuscle)
                    .setText(R.id.tv_fj_max_value, drillParam.amuscle)
                    .setText(R.id.tv_device, recordData.getTbidocmentrecordDevicemodelname())
                    .setText(R.id.tv_cgyzcs_value, reCount % 10 == 0 ? String.valueOf(reCount / 10) : String.valueOf(reCount / 10F));

            // recordData is captured at bind time. The report screen receives the description,
            // code, type id, used time, and the begin date and time joined by a space.
            baseViewHolder.getView(R.id.jdpejpgRl).setOnClickListener(v -> {
                if (!item.getRecordData().isComplete()) {
                    ToastUtils.show(R.string.evaluate_no_complete);
                    return;
                }
                JdpdjpgReportActivity.start(getContext(), recordData.getTbidocmentrecordProjectdesc(),
                        recordData.getTbidocmentrecordCode(), recordData.getTbidocmentrecordProjecttypeid(),
                        recordData.getTbidocmentrecordUsedtime(),
                        recordData.getTbidocmentrecordBegindate() + " " + recordData.getTbidocmentrecordBegintime());
            });
        }
    }

    /**
     * Row for records carried in getTjyBean(). The begin date and time arrive as counts of
     * seconds, and the device settings arrive as one semicolon-separated string.
     */
    private static class TjyProvider extends BaseItemProvider<RecordListBean> {
        /**
         * One formatter per provider whose pattern is switched during each bind, so every use must
         * set its pattern first.
         */
        private final SimpleDateFormat mFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());

        @Override
        public int getItemViewType() {
            return ITEM_TYPE_TJY;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_tjy_record;
        }

        @Override
        public void convert(BaseViewHolder baseViewHolder, RecordListBean item) {
            TjyRecordApi.DataBean dataBean = item.getTjyBean();
            // A bean without this payload returns at once, setting no text, so the row keeps
            // whatever its views already showed.
            if (dataBean == null) {
                return;
            }

            // The pattern must be reset because the previous bind left it at HH:mm:ss.
            mFormat.applyPattern("yyyy-MM-dd");
            // Seconds are turned into milliseconds. The long literal makes the multiplication run
            // in long, so large second counts do not overflow int. The formatter uses the default
            // time zone.
            String begindate = mFormat.format(dataBean.begindate * 1000L);

            mFormat.applyPattern("HH:mm:ss");
            String begintime = mFormat.format(dataBean.begintime * 1000L);

            try {
                // Fields are read by index: 1 feeds the wave setting, 2 the frequency, 3 the pulse
                // width, 4 the wave time, 6 the rest time, 7 the run time and 8 the heat flag.
                String[] projectparams = dataBean.projectparam.split(";");

                // A raw frequency of 25 shows as "2.5". Any other value is divided by 10 in
                // integer arithmetic, so 50 shows "5". Pulse width is multiplied by 10, so 20
                // shows 200. Heat shows "是" only for the exact string "T" and "否" for anything
                // else.
                baseViewHolder.setText(R.id.recordDate, StringUtils.getString(R.string.start_time_s, begindate))
                        .setText(R.id.recordTime, begintime)
                        .setText(R.id.recordSquare, StringUtils.getString(R.string.period_record_wave_setting, projectparams[1]))
                        .setText(R.id.recordDuration, StringUtils.getString(R.string.duration_s, TimeUtils.INSTANCE.second2Duration(dataBean.traintime)))
                        .setText(R.id.recordFrequency, StringUtils.getString(R.string.period_record_frequency, Integer.parseInt(projectparams[2]) == 25 ? "2.5" : String.valueOf(Integer.parseInt(projectparams[2]) / 10)))
                        .setText(R.id.recordPulseWidth, StringUtils.getString(R.string.period_record_pulse_width, Integer.parseInt(projectparams[3]) * 10))
                        .setText(R.id.recordRunTime, StringUtils.getString(R.string.period_record_run_time, Integer.parseInt(projectparams[7])))
                        .setText(R.id.recordWaveTime, StringUtils.getString(R.string.period_record_wave_time, Integer.parseInt(projectparams[4])))
                        .setText(R.id.recordRestTime, StringUtils.getString(R.string.period_record_rest_time, Integer.parseInt(projectparams[6])))
                        .setText(R.id.recordStrength, StringUtils.getString(R.string.period_record_strength, dataBean.eleclv))
                        .setText(R.id.recordHeat, StringUtils.getString(R.string.period_record_heat, "T".equals(projectparams[8]) ? "是" : "否"));

                // For project code "P7", the heat view is placed into the recordP7 Placeholder and
                // the square text is made invisible so it keeps its space. The remaining setting
                // views are removed from the layout.
                if ("P7".equals(dataBean.projectcode)) {
                    ((Placeholder) baseViewHolder.findView(R.id.recordP7)).setContentId(R.id.recordHeat);
                    baseViewHolder.findView(R.id.recordSquare).setVisibility(View.INVISIBLE);
                    baseViewHolder.setGone(R.id.recordFrequency, true)
                            .setGone(R.id.recordPulseWidth, true)
                            .setGone(R.id.recordRunTime, true)
                            .setGone(R.id.recordWaveTime, true)
                            .setGone(R.id.recordRestTime, true)
                            .setGone(R.id.recordStrength, true);
                } else {
                    ((Placeholder) baseViewHolder.findView(R.id.recordP7)).setContentId(View.NO_ID);
                    // A recycled row may come from a "P7" bind, so the placeholder is emptied with
                    // View.NO_ID and every view hidden in that branch is shown again.
                    baseViewHolder.findView(R.id.recordSquare).setVisibility(View.VISIBLE);
                    baseViewHolder.setGone(R.id.recordFrequency, false)
                            .setGone(R.id.recordPulseWidth, false)
                            .setGone(R.id.recordRunTime, false)
                            .setGone(R.id.recordWaveTime, false)
                            .setGone(R.id.recordRestTime, false)
                            .setGone(R.id.recordStrength, false);
                }
            } catch (Exception e) {
                // A parameter string that is null, too short or not numeric at a read index ends
                // here. Views set before the throw keep their new text, and the rest keep what
                // they showed before.
                e.printStackTrace();
            }
        }
    }

    /**
     * Group header for records from getKfqRecordDataList(), titled by getKfqDrillName(). Unlike
     * the other group providers, it registers no child-click handler on the nested rows.
     */
    private static class KfqxlProvider extends BaseItemProvider<RecordListBean> {

        @Override
        public int getItemViewType() {
            return ITEM_TYPE_KFQXL;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_ylswfk_stage_record;
        }

        @Override
        public void convert(BaseViewHolder baseViewHolder, RecordListBean item) {
            ImageView arrowImageView = baseViewHolder.getView(R.id.iv_arrow);
            RecyclerView recyclerView = baseViewHolder.findView(R.id.recycler_view);

            baseViewHolder.setText(R.id.tv_title, item.getKfqDrillName())
                    .setText(R.id.tv_count, StringUtils.getString(R.string.record_count_d, item.getKfqRecordDataList().size()));
            // Uses the same new-data rule as the other group headers: the badge and the nested
            // list show only when isNewDrillData is true.
            baseViewHolder.setGone(R.id.tv_new_record, !item.isNewDrillData())
                    .setGone(R.id.recycler_view, !item.isNewDrillData());

            arrowImageView.setRotation(recyclerView.getVisibility() == View.VISIBLE ? 90 : 0);

            // The nested data is set right after the adapter is attached, so the list binds the
            // bean's records at once.
            KfqxlListAdapter recordListAdapter = new KfqxlListAdapter();
            recyclerView.setAdapter(recordListAdapter);
            recordListAdapter.setNewInstance(item.getKfqRecordDataList());

            // Title taps toggle the nested list and the arrow, as in the other group headers, and
            // a rebind resets both from the bean.
            baseViewHolder.getView(R.id.layout_title).setOnClickListener(v -> {
                recyclerView.setVisibility(recyclerView.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                arrowImageView.setRotation(recyclerView.getVisibility() == View.VISIBLE ? 90 : 0);
            });
        }
    }

    /**
     * Rows reuse the single-record layout of RecoveryDrillProvider. tv_max_strength is filled with
     * projectparam through the record_count_s string, and the device view is hidden.
     */
    public static class KfqxlListAdapter extends BaseQuickAdapter<KfqReadRecordApi.Bean.Data, BaseViewHolder> {
        public KfqxlListAdapter() {
            super(R.layout.item_recovery_drill_record);
        }

        @Override
        protected void convert(BaseViewHolder baseViewHolder, KfqReadRecordApi.Bean.Data bean) {
            // Begin time and begin date arrive as seconds, are scaled to milliseconds in long
            // arithmetic, and are formatted by the utility library's TimeUtils with the given
            // patterns. The duration goes through the app's own second2Duration.
            baseViewHolder.setText(R.id.tv_time, com.blankj.utilcode.util.TimeUtils.millis2String(bean.getBegintime() * 1000L, "HH:mm:ss"))
                    .setText(R.id.tv_date, StringUtils.getString(R.string.start_time_s, (com.blankj.utilcode.util.TimeUtils.millis2String(bean.getBegindate() * 1000L, "yyyy-MM-dd"))))
                    .setText(R.id.tv_duration, StringUtils.getString(R.string.duration_s, TimeUtils.INSTANCE.second2Duration(bean.getTraintime())))
                    .setText(R.id.tv_max_strength, StringUtils.getString(R.string.record_count_s, bean.getProjectparam()))
                    .setGone(R.id.tv_device, true);
        }
    }
}
