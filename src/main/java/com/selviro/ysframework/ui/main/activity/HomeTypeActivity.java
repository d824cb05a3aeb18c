/*
 * Hosts a drill chooser: a title bar, a hideable side list of groups, and one content fragment per
 * list item in the typeFl container. The "type" extra picks how the list is built. Types 2201/2301
 * and 444 load it asynchronously from the server. Type 11111 builds it from the device's function
 * flags, 99999 uses one fixed item, and 88888 makes blocking requests on the IO pool. mList holds
 * the groups and mDataList holds their items flattened in the same order, and every position
 * handed to changeFragment indexes mDataList. changeFragment hides the previous fragment, shows or
 * adds the new one and sends device switch commands.
 */
package com.selviro.ysframework.ui.main.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.http.model.ResponseClass;
import com.selviro.ysframework.R;
import com.selviro.ysframework.app.AppActivity;
import com.selviro.ysframework.bean.DeviceInfo;
import com.selviro.ysframework.bean.ProjectParamBean;
import com.selviro.ysframework.http.api.DeviceFunctionApi;
import com.selviro.ysframework.http.api.LoadDrillProjectListApi;
import com.selviro.ysframework.http.kfq.api.TjyProjectListApi;
import com.selviro.ysframework.http.model.HttpData;
import com.selviro.ysframework.other.BleUtils;
import com.selviro.ysframework.other.CommandUtils;
import com.selviro.ysframework.other.DialogUtils;
import com.selviro.ysframework.other.MyUtils;
import com.selviro.ysframework.other.event.MessageEvent;
import com.selviro.ysframework.ui.drill.activity.PeriodParamSettingActivity;
import com.selviro.ysframework.ui.drill.activity.RecoveryCustomActivity;
import com.selviro.ysframework.ui.drill.base.BaseNormalDrillEnterFragment;
import com.selviro.ysframework.ui.drill.fragment.JdcfxlEnterFragment;
import com.selviro.ysframework.ui.drill.fragment.JdpdjpgEnterFragment;
import com.selviro.ysframework.ui.drill.fragment.JdswfkxlEnterFragment;
import com.selviro.ysframework.ui.drill.fragment.KfqxlEnterFragment;
import com.selviro.ysframework.ui.drill.fragment.PnxlEnterFragment;
import com.selviro.ysframework.ui.drill.fragment.RecoveryDrillEnterFragment;
import com.selviro.ysframework.ui.drill.fragment.TjyEnterFragment;
import com.selviro.ysframework.ui.drill.fragment.YlpdjpgEnterFragment;
import com.selviro.ysframework.ui.drill.fragment.YlswfkxlEnter2Fragment;
import com.selviro.ysframework.ui.drill.fragment.YlswfkxlEnterFragment;
import com.selviro.ysframework.ui.main.adapter.HomeTypeAdapter;
import com.selviro.ysframework.ui.main.adapter.HomeTypeGroupAdapter;
import com.selviro.ysframework.widget.HomeTitleView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 *    desc   : 更多选项页面
 */
public class HomeTypeActivity extends AppActivity {

    /**
     * Type code taken from the "type" extra; it picks the load branch in initData, whether a
     * trailing custom entry exists, and whether changeFragment sends a mode switch.
     */
    private String mDrillType = null;
    /**
     * Index into mDataList of the item whose fragment is shown; onMessageEvent forwards events to
     * that item's fragment, and reloads after a custom project is added reset it to 0.
     */
    private int mCurrentPosition = 0;
    /**
     * -1 means no fragment has been shown yet; changeFragment ignores a position equal to this, so
     * reloads reset it to -1 to force the first item to be shown again.
     */
    private int mLastPosition = -1;

    private HomeTitleView mTitleView = null;
    private View mMaskView = null;
    private RecyclerView mTabRecyclerView = null;
    private HomeTypeGroupAdapter mAdapter = null;

    /**
     * Set on the IO thread in the 88888 branch when a group is shown; changeFragment reads them to
     * choose the mode command when only one group exists.
     */
    private boolean isHaveXb = false;
    private boolean isHaveFb = false;

    private final List<HomeTypeGroupAdapter.Bean> mList = new ArrayList<>();//RecyclerView左侧分组数据
    /**
     * Kept as the concatenation of every group's dataList in mList order, so a flat index maps
     * back to its group by counting group sizes, as changeFragment does for type 88888.
     */
    private final List<HomeTypeAdapter.Bean> mDataList = new ArrayList<>();//FragmentContainerView显示数据

    /**
     * The "title" and "type" keys must match those read in initData.
     */
    public static void start(Context context, String title, String type) {
        context.startActivity(new Intent(context, HomeTypeActivity.class)
                .putExtra("title", title)
                .putExtra("type", type));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_home_type;
    }

    @Override
    protected boolean isUseEventBus() {
        return true;
    }

    @Override
    protected void initView() {
        mTitleView = findViewById(R.id.homeTitleView);
        mMaskView = findViewById(R.id.view_mask);
        mTabRecyclerView = findViewById(R.id.recycler_view);
        mAdapter = new HomeTypeGroupAdapter(getContext(), mList);
        mTabRecyclerView.setAdapter(mAdapter);

        // The mask and the group list are always toggled together, so the visibility of the mask
        // alone tells whether the list is open.
        mTitleView.setOnIcTypeClickListener(() -> {
            boolean isShow = mMaskView.getVisibility() == View.VISIBLE;
            mMaskView.setVisibility(isShow ? View.GONE : View.VISIBLE);
            mTabRecyclerView.setVisibility(isShow ? View.GONE : View.VISIBLE);
        });

        // Back from the title bar goes through onBackPressed, so an open list is closed before the
        // activity finishes.
        mTitleView.setOnBackClickListener(() -> {
            onBackPressed();
            return true;
        });

        mMaskView.setOnClickListener(v -> {
            mMaskView.setVisibility(View.GONE);
            mTabRecyclerView.setVisibility(View.GONE);
        });

        // p is used as an index into mDataList. The last index is the "add custom" placeholder
        // only for type 444 and types 2201/2301. For other types both branches are skipped and the
        // last item is selected like any other.
        mAdapter.setOnItemClickListener2((p, i) -> {
            if (p == mDataList.size() - 1) {//添加自定义
                //跳转自定义
                if (isTjy()) {
                    //跳转自定义
                    if (!MyUtils.checkConnect(getContext())) return;

                    // On RESULT_OK both positions are reset before reloading, so that
                    // changeFragment(0) inside loadTjyProjectList is not skipped as a repeat of
                    // the old position.
                    PeriodParamSettingActivity.start(this, (requestCode, data) -> {
                        if (requestCode == Activity.RESULT_OK) {
                            mCurrentPosition = 0;
                            mLastPosition = -1;
                            loadTjyProjectList();
                        }
                    });
                    return;
                } else if (isShowCustom()) {
                    //跳转自定义
                    if (!MyUtils.checkConnect(getContext())) return;
                    // After a custom project is saved, the list is fetched again; loadPdjkfList
                    // ends with changeFragment(mCurrentPosition), which is 0 after this reset.
                    RecoveryCustomActivity.start(this, mDrillType, 20, (requestCode, data) -> {
                        if (requestCode == Activity.RESULT_OK) {
                            mCurrentPosition = 0;
                            mLastPosition = -1;
                            LogUtils.e("重新加载数据");
                            loadPdjkfList();
                        }
                    });
                    return;
                }
            }
            // Disabled items only show a tip and leave the list open; enabled ones switch the
            // fragment and close the list.
            if (i.isEnable) {
                changeFragment(p);
                mMaskView.setVisibility(View.GONE);
                mTabRecyclerView.setVisibility(View.GONE);
            } else {
                DialogUtils.showTip(ActivityUtils.getTopActivity(), R.string.device_no_support_function);
            }
        });
    }

    @Override
    protected void initData() {
        // Both lists are cleared before building, because every branch appends to them.
        this.mDrillType = getString("type");
        mTitleView.setTitle(getString("title"));

        mList.clear();
        mDataList.clear();

        // 2201/2301 and 444 fill the lists later in network callbacks, 11111 and 99999 fill them
        // at once, and 88888 fills them after background requests; any other code leaves the
        // screen empty.
        switch (mDrillType) {
            case "2201":
            case "2301":
                loadPdjkfList();
                break;
            case "11111":
                loadPdjxlProjectList();
                break;
            case "99999":
                // A single group with null title and icon 0, the same shape the single-column
                // lists use, holding one fixed item.
                HomeTypeGroupAdapter.Bean bean = new HomeTypeGroupAdapter.Bean(null, 0);
                bean.dataList.add(new HomeTypeAdapter.Bean(StringUtils.getString(R.string.pdjxl_kfqxl), KfqxlEnterFragment.newInstance()));
                mDataList.addAll(bean.dataList);
                mList.add(bean);
                mAdapter.notifyDataSetChanged();
                changeFragment(0);
                break;
            case "444":
                loadTjyProjectList();
                break;
            case "88888":
                DeviceInfo info = BleUtils.getInstance().getDeviceInfo();
                // Without connected device info, a default TbideviceParam decides which groups are
                // shown and supported.
                DeviceFunctionApi.TbideviceParam function = info != null ? info.getFunction() : new DeviceFunctionApi.TbideviceParam();
                // Runs off the main thread because loadRecoveryDrillProjectList blocks on its
                // request; the loading dialog is posted to the UI thread first.
                ThreadUtils.getIoPool().execute(() -> {
                    runOnUiThread(this::showDialog);
                    List<HomeTypeGroupAdapter.Bean> groups = new ArrayList<>();
                    if (function.isShow(function.statusXbkf)) {
                        isHaveXb = true;
                        HomeTypeGroupAdapter.Bean b = new HomeTypeGroupAdapter.Bean(StringUtils.getString(R.string.text_xbkf), R.mipmap.ic_type_xb);
                        // The Xb group is added before the Fb group, and changeFragment relies on
                        // this order when it maps positions to mode codes.
                        groups.add(loadRecoveryDrillProjectList(function.isSupport(function.statusXbkf), b, "2001"));
                    }
                    if (function.isShow(function.statusFbkf)) {
                        isHaveFb = true;
                        HomeTypeGroupAdapter.Bean b = new HomeTypeGroupAdapter.Bean(StringUtils.getString(R.string.text_fbkf), R.mipmap.ic_type_fb);
                        groups.add(loadRecoveryDrillProjectList(function.isSupport(function.statusFbkf), b, "2101"));
                    }

                    // Shared lists and the adapter are changed only here, on the main thread,
                    // after both requests finish.
                    runOnUiThread(() -> {
                        mList.addAll(groups);
                        for (HomeTypeGroupAdapter.Bean bean1 : mList) {
                            mDataList.addAll(bean1.dataList);
                        }

                        // Selects the first enabled item. If none is enabled, mCurrentPosition
                        // keeps its earlier value, 0 on first entry.
                        for (int i = 0; i < mDataList.size(); i++) {
                            if (mDataList.get(i).isEnable) {
                                mCurrentPosition = i;
                                break;
                            }
                        }
                        mAdapter.notifyDataSetChanged();
                        changeFragment(mCurrentPosition);
                        hideDialog();
                    });
                });
                break;
            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // Events can arrive before a list has loaded, so an empty list or out-of-range index is
        // ignored.
        if (mDataList.isEmpty() || mCurrentPosition >= mDataList.size()) {
            return;
        }
        // Only the visible item's fragment receives the event, and only if it is a
        // BaseNormalDrillEnterFragment.
        Fragment fragment = mDataList.get(mCurrentPosition).fragment;
        if (fragment instanceof BaseNormalDrillEnterFragment) {
            ((BaseNormalDrillEnterFragment) fragment).onMessageEvent(event);
        }
    }

    @Override
    public void onBackPressed() {
        // While the group list is open, back only closes it.
        if (mMaskView.getVisibility() == View.VISIBLE) {
            mMaskView.setVisibility(View.GONE);
            mTabRecyclerView.setVisibility(View.GONE);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * 盆底肌训练列表
     */
    private void loadPdjxlProjectList() {
        // Builds both groups synchronously. isShow decides whether an item appears and isSupport
        // decides whether it is enabled.
        DeviceInfo info = BleUtils.getInstance().getDeviceInfo();
        DeviceFunctionApi.TbideviceParam function = info != null ? info.getFunction() : null;
        if (function == null) {
            function = new DeviceFunctionApi.TbideviceParam();
        }
        //压力
        HomeTypeGroupAdapter.Bean ylBean = new HomeTypeGroupAdapter.Bean("压力盆底肌训练", R.mipmap.ic_type_yl);
        if (function.isShow(function.statusYlpgAll)) {
            HomeTypeAdapter.Bean p1 = new HomeTypeAdapter.Bean(StringUtils.getString(R.string.pdjxl_ylpdjpg), function.isSupport(function.statusYlpgAll), YlpdjpgEnterFragment.newInstance());
            ylBean.dataList.add(p1);
        }
        if (function.isShow(function.statusYlswfkAll)) {
            HomeTypeAdapter.Bean p2 = new HomeTypeAdapter.Bean(StringUtils.getString(R.string.pdjxl_ylswfkxl), function.isSupport(function.statusYlswfkAll), YlswfkxlEnterFragment.newInstance());
            ylBean.dataList.add(p2);
        }
        if (function.isShow(function.statusYlswfkAll2)) {
            HomeTypeAdapter.Bean p3 = new HomeTypeAdapter.Bean("压力生物反馈训练(进阶版)", function.isSupport(function.statusYlswfkAll2), YlswfkxlEnter2Fragment.newInstance());
            ylBean.dataList.add(p3);
        }
        //肌电
        HomeTypeGroupAdapter.Bean jdBean = new HomeTypeGroupAdapter.Bean("肌电盆底肌训练", R.mipmap.ic_type_jd);
        if (function.isShow(function.statusJdpgAll)) {
            HomeTypeAdapter.Bean j1 = new HomeTypeAdapter.Bean(StringUtils.getString(R.string.pdjxl_jdpdjpg), function.isSupport(function.statusJdpgAll), JdpdjpgEnterFragment.newInstance());
            jdBean.dataList.add(j1);
        }
        if (function.isShow(function.statusJdswfkAll)) {
            HomeTypeAdapter.Bean j2 = new HomeTypeAdapter.Bean(StringUtils.getString(R.string.pdjxl_jdswfkxl), function.isSupport(function.statusJdswfkAll), JdswfkxlEnterFragment.newInstance());
            jdBean.dataList.add(j2);
        }
        if (function.isShow(function.statusJdcfAll)) {
            HomeTypeAdapter.Bean j3 = new HomeTypeAdapter.Bean(StringUtils.getString(R.string.pdjxl_jdcfxl), function.isSupport(function.statusJdcfAll), JdcfxlEnterFragment.newInstance());
            jdBean.dataList.add(j3);
        }
        if (function.isShow(function.statusJdknAll)) {
            HomeTypeAdapter.Bean j4 = new HomeTypeAdapter.Bean(StringUtils.getString(R.string.pdjxl_pnxl), function.isSupport(function.statusJdknAll), PnxlEnterFragment.newInstance());
            jdBean.dataList.add(j4);
        }

        // Empty groups are left out so the side list shows no header without items.
        if (!ylBean.dataList.isEmpty()) mList.add(ylBean);
        if (!jdBean.dataList.isEmpty()) mList.add(jdBean);
        mAdapter.notifyDataSetChanged();

        for (HomeTypeGroupAdapter.Bean bean : mList) {
            mDataList.addAll(bean.dataList);
        }

        // Defaults to 0 when no item is enabled, so item 0 is still shown in that case.
        int current = 0;
        for (int i = 0; i < mDataList.size(); i++) {
            if (mDataList.get(i).isEnable) {
                current = i;
                break;
            }
        }
        changeFragment(current);
    }

    /**
     * Fetches the single-column list for mDrillType; the callback replaces the whole list on
     * success.
     */
    private void loadPdjkfList() {
        //项目列表
        EasyHttp.post(this)
                .api(new LoadDrillProjectListApi(mDrillType, "", ""))
                .request(new HttpCallback<HttpData<List<LoadDrillProjectListApi.Bean>>>(this) {

                    @Override
                    public void onSucceed(HttpData<List<LoadDrillProjectListApi.Bean>> data) {
                        // Must run before the lists are cleared, because it finds the old
                        // fragments by walking mDataList.
                        removeAddedFragments();
                        mList.clear();
                        mDataList.clear();

                        //只显示一栏
                        HomeTypeGroupAdapter.Bean bean = new HomeTypeGroupAdapter.Bean(null, 0);
                        for (int i = 0; i < data.getData().size(); i++) {
                            LoadDrillProjectListApi.Bean datum = data.getData().get(i);
                            // The first item keeps its own parameters. A later custom item takes
                            // item 0's tbaprojectParam; for example, with [A, B(custom)], B gets
                            // A's parameters.
                            if (i != 0 && datum.isCustom()) {//如果不是第一个是自定义则之前能直接给定
                                datum.tbaprojectParam = data.getData().get(0).tbaprojectParam;
                            }

                            RecoveryDrillEnterFragment fragment = RecoveryDrillEnterFragment.newInstance(true);
                            fragment.setDrillType(mDrillType);

                            fragment.setProject(datum);
                            HomeTypeAdapter.Bean dataBean = new HomeTypeAdapter.Bean(datum.tbaprojectDesc, fragment);
                            dataBean.project = datum;
                            mDataList.add(dataBean);
                            bean.dataList.add(dataBean);
                        }
                        // The placeholder has a null fragment and is appended last, so it sits at
                        // mDataList.size() - 1, which the click handler tests; changeFragment
                        // returns early for it.
                        if (isShowCustom()) {
                            HomeTypeAdapter.Bean customBean = new HomeTypeAdapter.Bean(StringUtils.getString(R.string.add_custom), null);
                            bean.dataList.add(customBean);
                            mDataList.add(customBean);
                        }
                        mList.add(bean);
                        mAdapter.notifyDataSetChanged();
                        changeFragment(mCurrentPosition);
                    }
                });
    }

    /**
     * Blocking request; it must run off the main thread, as the 88888 branch does. On any
     * exception the group is returned with the items added so far, possibly none, and the caller
     * still adds it.
     */
    private HomeTypeGroupAdapter.Bean loadRecoveryDrillProjectList(boolean isEnable, HomeTypeGroupAdapter.Bean bean, String drillType) {
        try {
            List<LoadDrillProjectListApi.Bean> data = EasyHttp.post(this)
                    .api(new LoadDrillProjectListApi(drillType, "", ""))
                    .execute(new ResponseClass<HttpData<List<LoadDrillProjectListApi.Bean>>>() {
                    }).getData();
            for (int i = 0; i < data.size(); i++) {
                LoadDrillProjectListApi.Bean b = data.get(i);
                if (i != 0 && b.isCustom()) {//如果不是第一个是自定义则之前能直接给定
                    b.tbaprojectParam = data.get(0).tbaprojectParam;
                }
                // Each fragment is created with the group's support flag and told its own drill
                // type ("2001" or "2101"), not mDrillType.
                RecoveryDrillEnterFragment fragment = RecoveryDrillEnterFragment.newInstance(isEnable);
                fragment.setDrillType(drillType);
                fragment.setProject(b);
                HomeTypeAdapter.Bean dataBean = new HomeTypeAdapter.Bean(b.tbaprojectDesc, fragment);
                dataBean.project = b;
                // Marking every item lets the click handler show the unsupported tip and lets the
                // startup scan skip these items.
                dataBean.isEnable = isEnable;
                bean.dataList.add(dataBean);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bean;
    }

    /**
     * Same replace-on-success flow as loadPdjkfList, but for type 444; the custom placeholder is
     * added unconditionally.
     */
    private void loadTjyProjectList() {
        //项目列表
        EasyHttp.post(this)
                .api(new TjyProjectListApi(null))
                .request(new HttpCallback<TjyProjectListApi.Bean>(this) {

                    @Override
                    public void onSucceed(TjyProjectListApi.Bean data) {
                        removeAddedFragments();
                        mList.clear();
                        mDataList.clear();

                        //只显示一栏
                        HomeTypeGroupAdapter.Bean bean = new HomeTypeGroupAdapter.Bean(null, 0);
                        // Each entry becomes a TjyEnterFragment built from its code, description
                        // and parsed parameters.
                        for (TjyProjectListApi.DataBean datum : data.data) {
                            bean.dataList
                                    .add(new HomeTypeAdapter.Bean(datum.projectdesc,
                                            TjyEnterFragment.newInstance(datum.projectcode, datum.projectdesc, datum.getParamBean())));
                        }

                        // Placed last so that a click on index size - 1 opens
                        // PeriodParamSettingActivity instead of selecting it.
                        bean.dataList.add(new HomeTypeAdapter.Bean(StringUtils.getString(R.string.add_custom), null));
                        mDataList.addAll(bean.dataList);
                        mList.add(bean);
                        mAdapter.notifyDataSetChanged();
                        // Runs even after a reload because the custom-result callback reset
                        // mLastPosition to -1.
                        changeFragment(0);
                    }
                });
    }

    private boolean isShowCustom() {
        return "2201".equals(mDrillType) || "2301".equals(mDrillType);
    }

    private boolean isTjy() {
        return "444".equals(mDrillType);
    }

    /**
     * Removes every added fragment of the current items so that a rebuilt list does not leave old
     * fragments in the container.
     */
    private void removeAddedFragments() {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (HomeTypeAdapter.Bean bean : mDataList) {
            if (bean.fragment != null && bean.fragment.isAdded()) {
                transaction.remove(bean.fragment);
            }
        }
        // commitAllowingStateLoss lets this run from network callbacks even after the activity's
        // state has been saved.
        transaction.commitAllowingStateLoss();
    }

    private void changeFragment(int position) {
        // Reselecting the shown item does nothing, so repeated taps neither rebuild the
        // transaction nor resend device commands.
        if (mDataList.isEmpty() || position == mLastPosition) {
            LogUtils.d("不做任何操作");
            return;
        }
        // A position equal to the size is moved down by one; for example, 3 with three items
        // becomes 2.
        if (position >= mDataList.size()) {
            position--;
            position = Math.max(0, position);
        }
        // Placeholder items have no fragment, so nothing changes and both positions keep their
        // values.
        if (mDataList.get(position).fragment == null) {
            return;
        }
        mCurrentPosition = position;

        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        HomeTypeAdapter.Bean bean = mDataList.get(position);
        //显示适配器
        bean.isSelected = true;

        mTitleView.setTypeName(bean.name);
        // The previous item is deselected and its fragment hidden rather than removed, so each
        // fragment keeps its state when the user switches back.
        if (mLastPosition > -1 && mLastPosition != mCurrentPosition) {
            mDataList.get(mLastPosition).isSelected = false;
            fragmentTransaction.hide(mDataList.get(mLastPosition).fragment);
        }
        // A fragment is added to typeFl the first time it is shown; later it is only shown again.
        if (bean.fragment.isAdded()) {
            fragmentTransaction.show(bean.fragment);
        } else {
            fragmentTransaction
                    .add(R.id.typeFl, bean.fragment);
            fragmentTransaction.show(bean.fragment);
        }
        fragmentTransaction.commitAllowingStateLoss();
        mLastPosition = position;
        // Refreshes the list so the changed isSelected flags are drawn.
        mAdapter.notifyDataSetChanged();

        // With two groups, indexes inside the first (Xb) group send "2001" and the rest send
        // "2101". For example, if the first group has 3 items, position 2 sends "2001" and
        // position 3 sends "2101". With one group, the flags decide.
        if ("88888".equals(mDrillType)) {
            if (mList.size() == 2) {
                if (mCurrentPosition < mList.get(0).dataList.size()) {
                    CommandUtils.sendSwitchMode("2001");
                } else {
                    CommandUtils.sendSwitchMode("2101");
                }
            } else if (isHaveXb) {
                CommandUtils.sendSwitchMode("2001");
            } else if (isHaveFb) {
                CommandUtils.sendSwitchMode("2101");
            }
        }

        // Recovery items also switch the device to their project using the first parameter's
        // channel, wavemode and preset; an empty parameter list only shows a toast.
        if (bean.fragment instanceof RecoveryDrillEnterFragment) {
            RecoveryDrillEnterFragment fragment = (RecoveryDrillEnterFragment) bean.fragment;
            List<ProjectParamBean> projectParamBeans = fragment.getProject().getParamBean();
            if (!projectParamBeans.isEmpty()) {
                ProjectParamBean projectParamBean = projectParamBeans.get(0);
                CommandUtils.sendSwitchProject(projectParamBean.channel, projectParamBean.wavemode, projectParamBean.preset);
            } else {
                toast("数据有误");
            }
        }
    }
}
