/*
 * Shows the four main pages in a pager together with a device bar that follows the Bluetooth state
 * held by the BleUtils singleton. initView wires each tab so that a check change calls
 * switchFragment, which moves the pager and checks only the matching tab. initData builds the
 * pages, picks the page named in the launch intent, refreshes the bar and tries to reconnect to
 * the remembered device. A bar click either confirms a disconnect or starts a scan with
 * mSelectDevice set. BLE progress arrives as EventBus MessageEvents on the main thread, and the
 * scan events use that flag to stop scanning after a quiet period and offer a pick list.
 */
package com.selviro.ysframework.ui.main.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.hjq.base.FragmentPagerAdapter;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.widget.layout.NoScrollViewPager;
import com.selviro.ysframework.R;
import com.selviro.ysframework.aop.SingleClick;
import com.selviro.ysframework.app.AppActivity;
import com.selviro.ysframework.app.AppConstant;
import com.selviro.ysframework.app.AppFragment;
import com.selviro.ysframework.ble.BleBean;
import com.selviro.ysframework.http.api.SaveDeviceConnectApi;
import com.selviro.ysframework.http.model.HttpData;
import com.selviro.ysframework.other.BleUtils;
import com.selviro.ysframework.other.DialogUtils;
import com.selviro.ysframework.other.MyUtils;
import com.selviro.ysframework.other.event.MessageEvent;
import com.selviro.ysframework.ui.common.dialog.Select1Dialog;
import com.selviro.ysframework.ui.main.fragment.HomeFragment;
import com.selviro.ysframework.ui.main.fragment.MeFragment;
import com.selviro.ysframework.ui.main.fragment.MmkFragment;
import com.selviro.ysframework.ui.main.fragment.RecordFragment;
import com.selviro.ysframework.utils.MMKVTools;
import com.selviro.ysframework.widget.HomeRadioView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页：四个 Tab 和设备连接栏
 */
public final class HomeActivity extends AppActivity {

    /**
     * Intent extra key holding the Class of the page to open; onNewIntent reads it to pick the
     * tab.
     */
    private static final String INTENT_KEY_IN_FRAGMENT_CLASS = "fragmentClass";

    public static void start(Context context, Class<? extends Fragment> fragmentClass) {
        Intent intent = new Intent(context, HomeActivity.class);
        intent.putExtra(INTENT_KEY_IN_FRAGMENT_CLASS, fragmentClass);
        // Android requires FLAG_ACTIVITY_NEW_TASK when startActivity is called from a context that
        // is not an Activity.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    private NoScrollViewPager mViewPager;
    /**
     * Tab buttons in the same order as the pager's pages, so an array index is also a page index.
     */
    private HomeRadioView[] mTabViews;
    private View mConnectView;
    private TextView mDeviceStatusView;
    private TextView mDeviceAddView;
    private ImageView mBatteryView;

    private FragmentPagerAdapter<AppFragment<?>> mPagerAdapter;
    /** 用户点了“添加设备”：搜索结束后选择要连接的设备 */
    private boolean mSelectDevice;
    /**
     * A single shared instance, so removeCallbacks in event 1007 can cancel the previously posted
     * stop before reposting it.
     */
    private final Runnable mStopScanRunnable = () -> BleUtils.getInstance().stopScan();

    @Override
    protected int getLayoutId() {
        return R.layout.home_activity;
    }

    @Override
    protected boolean isUseEventBus() {
        return true;
    }

    @Override
    protected void initView() {
        mViewPager = findViewById(R.id.vp_home_pager);
        mConnectView = findViewById(R.id.homeConnect);
        mDeviceStatusView = findViewById(R.id.tv_device_status);
        mDeviceAddView = findViewById(R.id.tv_device_add);
        mBatteryView = findViewById(R.id.iv_device_battery);
        // This order must match the addFragment order in initData; showGuideView relies on index 1
        // being the record tab and index 2 the mmk tab.
        mTabViews = new HomeRadioView[]{findViewById(R.id.homeKfq), findViewById(R.id.homeRecord),
                findViewById(R.id.homeMmk), findViewById(R.id.homeMine)};
        for (int i = 0; i < mTabViews.length; i++) {
            // Effectively final copy of the loop variable so each lambda keeps its own tab index.
            int index = i;
            mTabViews[i].setOnCheckedChangeListener((radio, isChecked) -> switchFragment(index));
        }
        setOnClickListener(mConnectView, mDeviceAddView);
    }

    @Override
    protected void initData() {
        // The order of addFragment calls fixes the page indices that the tabs and onNewIntent use.
        mPagerAdapter = new FragmentPagerAdapter<>(this);
        mPagerAdapter.addFragment(HomeFragment.newInstance());
        mPagerAdapter.addFragment(RecordFragment.newInstance());
        mPagerAdapter.addFragment(MmkFragment.newInstance());
        mPagerAdapter.addFragment(MeFragment.newInstance());
        mViewPager.setAdapter(mPagerAdapter);
        // Setting the offscreen limit to the page count (4) keeps all four fragments alive, so
        // switching tabs never recreates a page.
        mViewPager.setOffscreenPageLimit(mPagerAdapter.getCount());
        // Reuses the new-intent logic for the first launch; with no extra the lookup below matches
        // nothing and the pager stays on page 0.
        onNewIntent(getIntent());

        updateDeviceView();
        MyUtils.checkAppVersionUpdate(this, true);
        // Runs last, after the bar has been drawn for the current state.
        autoScanConnectDevice();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // This is null when the caller gave no class, and no page class is == null, so the current
        // page is kept.
        Object fragmentClass = intent.getSerializableExtra(INTENT_KEY_IN_FRAGMENT_CLASS);
        for (int i = 0; i < mPagerAdapter.getCount(); i++) {
            // Exact class comparison: a subclass of a page's class does not match.
            if (mPagerAdapter.getItem(i).getClass() == fragmentClass) {
                switchFragment(i);
                return;
            }
        }
    }

    /**
     * Moves the pager and then sets the checked state on every tab, so exactly one tab (the one at
     * index) stays checked; index must be 0 to 3.
     */
    private void switchFragment(int index) {
        mViewPager.setCurrentItem(index);
        for (int i = 0; i < mTabViews.length; i++) {
            mTabViews[i].setChecked(i == index);
        }
    }

    /**
     * 首页引导（HomeFragment 的引导结束后调用）
     */
    public void showGuideView() {
        // Chains three guides, each shown from the completion callback of the previous one: record
        // tab, then mmk tab, then the connect bar.
        MyUtils.showGuideView(this, AppConstant.SPKey.GUIDE_HOME_TAB_RECORD, mTabViews[1], R.string.guide_home_tab_record,
                true, false, 0, 0, 0, 0,
                () -> MyUtils.showGuideView(this, AppConstant.SPKey.GUIDE_HOME_TAB_MMK, mTabViews[2], R.string.guide_home_tab_mmk,
                        true, false, 0, 0, 0, 0,
                        () -> MyUtils.showGuideView(this, AppConstant.SPKey.GUIDE_HOME_BLE_CONNECT, mConnectView, R.string.guide_home_ble_connect,
                                true, false, 28, 0, 0, 0, null)));
    }

    /**
     * 自动扫描连接上次的设备
     */
    private void autoScanConnectDevice() {
        // MAC of the last used device; if it is empty, or a device is already connected, there is
        // nothing to reconnect.
        String address = MMKVTools.INSTANCE.getAutoDeviceMac();
        if (TextUtils.isEmpty(address) || BleUtils.getInstance().isConnected()) {
            return;
        }
        // Scans only once Bluetooth is reported on. mSelectDevice is not set, so when this scan
        // ends no pick list is shown.
        MyUtils.startCheckBle(this, isOn -> {
            if (isOn) {
                BleUtils.getInstance().startScan(address);
            }
        });
    }

    @SingleClick
    @Override
    public void onClick(View view) {
        // Only the connect bar and the add button are registered, and both behave the same way.
        if (view != mConnectView && view != mDeviceAddView) {
            return;
        }
        // Connected: ask before disconnecting. Otherwise start a scan only when no connect or scan
        // is already running, so repeated taps during a scan do nothing.
        if (BleUtils.getInstance().isConnected()) {
            DialogUtils.showConfirm(this, R.string.device_disconnect_hint, dialog -> BleUtils.getInstance().disconnect());
        } else if (!BleUtils.getInstance().isConnecting() && !BleUtils.getInstance().isScanIng()) {
            MyUtils.startCheckBle(this, isOn -> {
                if (isOn) {
                    // Set before startScan so that the 1007 and 1008 events from this scan see the
                    // flag.
                    mSelectDevice = true;
                    BleUtils.getInstance().startScan();
                }
            });
        }
    }

    /**
     * 选择搜索到的设备进行连接
     */
    private void showSelectDevice() {
        // Snapshot copy, so dialog positions still map to the same devices even if scanning later
        // changes mDevList.
        List<BleBean> devices = new ArrayList<>(BleUtils.getInstance().mDevList);
        if (devices.isEmpty()) {
            toast(R.string.device_not_found);
            return;
        }
        List<String> names = new ArrayList<>();
        for (BleBean bean : devices) {
            // Builds labels such as "name（mac）" in the same order as devices, so the picked
            // position gives the MAC to connect to.
            names.add(bean.getName() + "（" + bean.getMac() + "）");
        }
        new Select1Dialog.Builder(this)
                .setTitle(R.string.device_select)
                .setData(names)
                .setListener((dialog, position) -> BleUtils.getInstance().connect(devices.get(position).getMac()))
                .show();
    }

    /**
     * The battery icon is hidden only when disconnected; while connected, its visibility is left
     * to event 1012.
     */
    private void updateDeviceView() {
        boolean connected = BleUtils.getInstance().isConnected();
        if (connected) {
            mDeviceStatusView.setText(BleUtils.getInstance().getDeviceInfo().getName());
        } else {
            mDeviceStatusView.setText(R.string.please_select_device_connect);
            mBatteryView.setVisibility(View.GONE);
        }
        // The same button reads "disconnect" while connected and "add device" otherwise.
        mDeviceAddView.setText(connected ? R.string.device_disconnect_action : R.string.device_add);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent messageEvent) {
        switch (messageEvent.type) {
            case 1001: // 开始连接
                mDeviceStatusView.setText(R.string.device_connecting);
                break;
            case 1003: // 连接成功
            case 1005: // 断开连接
                updateDeviceView();
                break;
            case 1015: // 设备功能已加载：服务器认可的设备，保存连接记录
                updateDeviceView();
                // The result of this request is not handled here; the bar has already been
                // refreshed.
                EasyHttp.post(this).api(new SaveDeviceConnectApi()).request(new HttpCallback<HttpData<Void>>(null));
                break;
            case 1004: // 连接失败
                updateDeviceView();
                toast(R.string.device_connect_fail);
                break;
            case 1006: // 开始搜索
                // Keeps the connected device name on the bar if a scan starts while connected.
                if (!BleUtils.getInstance().isConnected()) {
                    mDeviceStatusView.setText(R.string.device_scanning);
                }
                break;
            case 1007: // 搜索到设备：最后一台设备出现 2 秒后停止搜索，再选择
                if (mSelectDevice) {
                    // Each newly found device cancels and reposts the stop, so the scan ends 2000
                    // ms after the last find.
                    removeCallbacks(mStopScanRunnable);
                    postDelayed(mStopScanRunnable, 2000);
                }
                break;
            case 1008: // 搜索结束
                // If the scan ended because a device is connecting or connected, the bar is left
                // alone and no pick list is shown.
                if (!BleUtils.getInstance().isConnected() && !BleUtils.getInstance().isConnecting()) {
                    updateDeviceView();
                    if (mSelectDevice) {
                        showSelectDevice();
                    }
                }
                // Cleared after every scan end, so a later scan does not open the pick list unless
                // the user taps again.
                mSelectDevice = false;
                break;
            case 1012: // 电量：一位数字，电量条按 0-9 填充
                // Maps the single digit 0–9 onto the 0–10000 drawable level range with integer
                // division: 9 gives 10000, 4 gives 40000/9 = 4444, 0 gives 0. The data must be an
                // Integer.
                mBatteryView.setImageLevel((Integer) messageEvent.data * 10000 / 9);
                mBatteryView.setVisibility(View.VISIBLE);
                break;
            case 1010: // 租赁剩余次数
                // Warns only when the remaining count is exactly zero and the payload is an
                // Integer.
                if (messageEvent.data instanceof Integer && (Integer) messageEvent.data == 0) {
                    toast(R.string.lease_remaining_number_not_enough);
                }
                break;
        }
    }
}
