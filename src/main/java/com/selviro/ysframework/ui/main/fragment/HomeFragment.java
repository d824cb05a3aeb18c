/*
 * Home screen fragment with a title view and five entry tiles that open HomeTypeActivity with the
 * tile's name and a code string. Most tiles go through startDrillEntryActivity, which first asks
 * MyUtils.checkConnectFunction and may send a mode-switch command before launching. The fragment
 * subscribes to EventBus; certain event types re-evaluate which tiles are enabled from the device
 * info held by BleUtils. onStart refreshes the user name in the title, and initData starts a guide
 * that hands off to the activity's own guide.
 */
package com.selviro.ysframework.ui.main.fragment;

import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.LogUtils;
import com.selviro.ysframework.R;
import com.selviro.ysframework.aop.SingleClick;
import com.selviro.ysframework.app.AppActivity;
import com.selviro.ysframework.app.TitleBarFragment;
import com.selviro.ysframework.bean.DeviceInfo;
import com.selviro.ysframework.http.api.DeviceFunctionApi;
import com.selviro.ysframework.http.kfq.KfqHttpUtils;
import com.selviro.ysframework.other.BleUtils;
import com.selviro.ysframework.other.CommandUtils;
import com.selviro.ysframework.other.MyUtils;
import com.selviro.ysframework.other.event.MessageEvent;
import com.selviro.ysframework.ui.drill.activity.MyPlanActivity;
import com.selviro.ysframework.ui.main.activity.HomeActivity;
import com.selviro.ysframework.ui.main.activity.HomeTypeActivity;
import com.selviro.ysframework.utils.MMKVTools;
import com.selviro.ysframework.widget.HomeItemView;
import com.selviro.ysframework.widget.HomeTitleView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Describe 首页
 */
public final class HomeFragment extends TitleBarFragment<HomeActivity> {
    public static HomeFragment newInstance() {
        return new HomeFragment();
    }

    private HomeTitleView titleView;
    private HomeItemView homeJqzt, homePdjxl, homeStkf, homePdjkf, homeXbkf;

    @Override
    protected int getLayoutId() {
        return R.layout.home_fragment;
    }

    @Override
    protected boolean isUseEventBus() {
        return true;
    }

    @Override
    protected void initView() {
        // titleView must be found before the listener set below and before onStart and initData
        // use it.
        titleView = findViewById(R.id.layout_my_plan);
        homeJqzt = findViewById(R.id.homeJqzt);
        homePdjxl = findViewById(R.id.homePdjxl);
        homeXbkf = findViewById(R.id.homeXbkf);
        homePdjkf = findViewById(R.id.homePdjkf);
        homeStkf = findViewById(R.id.homeStkf);

        // All five tiles are routed to onClick, which tells them apart by view identity.
        setOnClickListener(R.id.homeJqzt, R.id.homeXbkf, R.id.homeStkf, R.id.homePdjkf, R.id.homePdjxl);
        titleView.setOnIcTypeClickListener(() -> startActivity(MyPlanActivity.class));
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, so the title shows the current user name whenever the fragment
        // becomes visible again.
        titleView.refreshUserName();
    }

    @Override
    protected void initData() {
        // Anchors the guide keyed "guide_home_tab_me" to the title's type view; its completion
        // callback shows the activity's guide, so the two guides run one after the other.
        MyUtils.showGuideView(getActivity(), "guide_home_tab_me", titleView.getTypeView(), R.string.guide_home_plant,
                true, true, 0, 0, 0, 50,
                () -> getAttachActivity().showGuideView());
    }

    /**
     * 自动扫描连接设备
     */
    private void autoScanConnectDevice() {
        String address = MMKVTools.INSTANCE.getAutoDeviceMac();
        LogUtils.e("自动连接地址：" + address);
        // With no saved address nothing is checked or scanned.
        if (TextUtils.isEmpty(address)) return;

        AppActivity activity = (AppActivity) getActivity();
        MyUtils.startCheckBle(activity, isOn -> {
            // The scan starts only when the check reports Bluetooth as on; otherwise the callback
            // does nothing.
            if (isOn) {
                //打开过ble
                LogUtils.d("自动连接地址");
                BleUtils.getInstance().startScan(address);
            }
        });
    }

    /**
     * 设备连接状态变化时刷新功能入口
     *
     * @param messageEvent 数据
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent messageEvent) {
        // Only these four event types trigger a refresh; every other type is ignored.
        switch (messageEvent.type) {
            case 1003:
            case 1005:
            case 1014:
            case 1015:
                updateDeviceInfo();
                break;
        }
    }

    /**
     * 更新设备信息
     */
    private void updateDeviceInfo() {
        DeviceInfo deviceInfo = BleUtils.getInstance().getDeviceInfo();
        // With no device or a disconnected one, all four tiles handled here are enabled again,
        // which clears any restriction from an earlier connection.
        if (deviceInfo == null || !deviceInfo.isConnect) {
            homeJqzt.setEnabled(true);
            homePdjxl.setEnabled(true);
            homeStkf.setEnabled(true);
            homePdjkf.setEnabled(true);
            return;
        }
        // Connected: each tile is enabled from the device's supported-function flags; the second
        // and third tiles need only one of their two flags.
        DeviceFunctionApi.TbideviceParam func = deviceInfo.getFunction();
        homeJqzt.setEnabled(func.isSupport(func.statusTjyAll));
        homePdjxl.setEnabled(func.isSupport(func.statusYlswfkAll) || func.isSupport(func.statusJdswfkAll));
        homeStkf.setEnabled(func.isSupport(func.statusXbkfAll) || func.isSupport(func.statusFbkfAll));
        homePdjkf.setEnabled(func.isSupport(func.statusPdjkfAll));
    }

    /**
     * 启动项目列表
     */
    final void startDrillEntryActivity(String typeName, String code) {
        // If the check fails nothing is launched. Codes "2201" and "2301" both send mode "2201",
        // "11111" sends an empty mode, and any other code launches with no command sent.
        if (MyUtils.checkConnectFunction(code)) {
            switch (code) {
                case "2201":
                case "2301":
                    CommandUtils.sendSwitchMode("2201");
                    break;
                case "11111":
                    CommandUtils.sendSwitchMode("");
                    break;
            }
            HomeTypeActivity.start(getContext(), typeName, code);
        }
    }


    @Override
    public boolean isStatusBarEnabled() {
        // 允许 Fragment 更改状态栏的沉浸模式
        return !super.isStatusBarEnabled();
    }

    @SingleClick
    @Override
    public void onClick(View view) {
        if (view == homeJqzt) {
            // Device type "@" launches directly with code "2301"; any other type must log in
            // first, launching with "444" on success and showing the failure message as a toast
            // otherwise.
            if ("@".equals(MMKVTools.INSTANCE.getDeviceType())) {
                startDrillEntryActivity(homeJqzt.getName(), "2301");
            } else {
                KfqHttpUtils.loginTjy(getAttachActivity(), new KfqHttpUtils.OnLoginCallback() {
                    @Override
                    public void onSuccess() {
                        startDrillEntryActivity(homeJqzt.getName(), "444");
                    }

                    @Override
                    public void onFail(String msg) {
                        toast(msg);
                    }
                });
            }
        } else if (view == homePdjxl) {
            startDrillEntryActivity(homePdjxl.getName(), "11111");
        } else if (view == homeXbkf) {
            // Starts the activity directly, skipping the connection check and any mode command in
            // startDrillEntryActivity.
            HomeTypeActivity.start(getContext(), homeXbkf.getName(), "99999");
        } else if (view == homePdjkf) {
            startDrillEntryActivity(homePdjkf.getName(), "2201");
        } else if (view == homeStkf) {
            startDrillEntryActivity(homeStkf.getName(), "88888");
        }
    }

}
