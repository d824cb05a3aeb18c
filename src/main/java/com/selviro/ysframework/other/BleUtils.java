/*
 * Keeps one shared BLE session for the app. startScan records every device found by BleScanManager
 * in mDevList and connects on its own when a found MAC equals the awaited one, which by default is
 * the MAC saved in MMKV. connect registers success, notify and disconnect callbacks on
 * BleConnectManager before it opens the link, so incoming frames reach dealData and link changes
 * update mDeviceInfo, the socket link and EventUtils listeners. dealData reads the 12-byte
 * serial-number frame and, once per connection, loads the device's function set over HTTP.
 * indicate starts a Nordic DFU upgrade on the connected BleDevice, and isDfu tells the disconnect
 * callback that the drop was expected.
 */
package com.selviro.ysframework.other;

import android.app.Activity;
import android.text.TextUtils;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.clj.fastble.BleManager;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.data.BleScanState;
import com.hjq.base.action.HandlerAction;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.i56s.ktlib.utils.ToastUtils;
import com.selviro.ysframework.R;
import com.selviro.ysframework.app.AppApplication;
import com.selviro.ysframework.bean.DeviceInfo;
import com.selviro.ysframework.ble.BleBean;
import com.selviro.ysframework.ble.BleConnectManager;
import com.selviro.ysframework.ble.BleScanManager;
import com.selviro.ysframework.dfu.DfuService;
import com.selviro.ysframework.http.api.DeviceFunctionApi;
import com.selviro.ysframework.http.model.HttpData;
import com.selviro.ysframework.other.event.EventUtils;
import com.selviro.ysframework.ui.drill.base.BaseDrillActivity;
import com.selviro.ysframework.ui.game.activity.BearGameActivity;
import com.selviro.ysframework.ui.game.activity.SharkGameActivity;
import com.selviro.ysframework.ui.main.activity.HomeActivity;
import com.selviro.ysframework.utils.MMKVTools;

import java.util.ArrayList;
import java.util.List;

import no.nordicsemi.android.dfu.DfuServiceInitiator;

/**
 * Singleton from getInstance; implementing HandlerAction supplies the postDelayed used after a
 * successful connect.
 */
public class BleUtils implements HandlerAction {

    private static final String TAG = BleUtils.class.getSimpleName();


    /**
     * 扫描【监听】切换设备的MAC地址
     */
    private String awaitReconnectDeviceMac;

    /**
     * True only while an attempt to exactly this MAC is pending: connect sets mConnectingDeviceMac
     * just before BleConnectManager.connect, and success, disconnect, disDevices and startScan
     * reset it to an empty string.
     */
    public boolean isConnecting(String mac) {
        return !TextUtils.isEmpty(mConnectingDeviceMac) && mConnectingDeviceMac.equals(mac);
    }

    /**
     * Same check without comparing MACs: any pending attempt counts.
     */
    public boolean isConnecting() {
        return !TextUtils.isEmpty(mConnectingDeviceMac);
    }

    /**
     * 当前设备信息
     */
    private DeviceInfo mDeviceInfo;
    /**
     * Starts as null and is later reset to an empty string, so both isConnecting overloads test it
     * with TextUtils.isEmpty instead of comparing to null.
     */
    private String mConnectingDeviceMac;

    public DeviceInfo getDeviceInfo() {
        return mDeviceInfo;
    }

    /**
     * Requires a DeviceInfo from a successful connect, a MAC, the isConnect flag (which the
     * disconnect callback clears) and FastBle reporting the link live, so a DeviceInfo left over
     * from an earlier session does not count.
     */
    public boolean isConnected() {
        return mDeviceInfo != null && mDeviceInfo.getMac() != null && mDeviceInfo.isConnect && BleManager.getInstance().isConnected(mDeviceInfo.getMac());
    }

    /**
     * Does not read the isConnect flag; it relies on FastBle's state for the stored MAC and
     * returns false for any MAC other than the stored one.
     */
    public boolean isConnected(String deviceMac) {
        return mDeviceInfo != null && mDeviceInfo.getMac().equals(deviceMac) && BleManager.getInstance().isConnected(mDeviceInfo.getMac());
    }

    /**
     * Scans for the MAC saved in MMKV, so the last used device reconnects on its own once it is
     * found.
     */
    public void startScan() {
        startScan(MMKVTools.INSTANCE.getAutoDeviceMac());
    }

    public void startScan(String deviceMac) {
        LogUtils.d("搜索连接的地址：" + deviceMac);
        // 如果该字段为空，则证明为首次搜索设备或无历史设备，无需打开app自动连接
        this.awaitReconnectDeviceMac = deviceMac;

        // 重置搜索设备列表
        mDevList.clear();
        // 清空连接标识
        mConnectingDeviceMac = "";

        // Every result is appended to mDevList whatever its signal strength; only a result
        // matching the awaited MAC while nothing is connected calls connect, and connect stops the
        // scan.
        BleScanManager.INSTANCE.setOnScanningListener((bean) -> {
            LogUtils.d("搜索到设备：" + bean.getMac());

            // connect looks devices up only in this list, so a MAC must have been seen in the
            // current scan before it can be connected; startScan clears the list first.
            mDevList.add(bean);

            // 若有搜索的地址相同，则连接，忽略信号强度
            boolean isSearchDevice = !TextUtils.isEmpty(awaitReconnectDeviceMac) && awaitReconnectDeviceMac.equals(bean.getMac());
            if (isSearchDevice && !isConnected()) {
                LogUtils.d("搜索到连接设备：" + bean.getMac());
                connect(awaitReconnectDeviceMac);
            }
            return null;
        });
        // The listener is set before start, so no early result goes unhandled.
        BleScanManager.INSTANCE.start();
    }

    public void stopScan() {
        BleScanManager.INSTANCE.stop();
    }

    /**
     * Posts event 1005 with the pending MAC before clearing it, so listeners learn which attempt
     * ended; the value is empty when no attempt was pending.
     */
    public void disDevices() {
        BleManager.getInstance().disconnectAllDevice();
        EventUtils.post(1005, mConnectingDeviceMac);
        mConnectingDeviceMac = "";
    }

    /**
     * Stopping the scan first keeps the scan listener from calling connect again mid-attempt;
     * isDfu is reset because a fresh connect is not an upgrade, and an existing link is dropped
     * since only one device is kept.
     */
    public void connect(String deviceMac) {
        stopScan();
        isDfu = false;
        if (this.mDeviceInfo != null) {
            BleManager.getInstance().disconnectAllDevice();
        }
        // Each call replaces all three callbacks on the shared BleConnectManager, and they capture
        // this call's deviceMac, which is the value events 1003 and 1005 carry.
        BleConnectManager.INSTANCE.setOnConnectSuccess((bean) -> {
            mConnectingDeviceMac = "";
            awaitReconnectDeviceMac = "";
            // A fresh DeviceInfo replaces the old one, so function data from a previous device
            // does not carry over; dealData fills it in later.
            this.mDeviceInfo = new DeviceInfo(bean.getName(), bean.getMac());
            mDeviceInfo.setBleDevice(bean);
            mDeviceInfo.isConnect = true;
            // Event 1003, the connect sound and the socket connect run 500 ms later through the
            // HandlerAction handler.
            postDelayed(() -> {
                EventUtils.post(1003, deviceMac);
                SoundUtils.getInstance().play(R.raw.ble_connect_success);
                SocketUtils.getInstance().connect();
            }, 500);
            return null;
        });
        // Exceptions from parsing a frame are caught so that one bad notification does not escape
        // into the BLE callback.
        BleConnectManager.INSTANCE.setOnNotify((bytes) -> {
            try {
                dealData(bytes);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        });

        BleConnectManager.INSTANCE.setOnDisConnectSuccess((b, bean) -> {
            // Cleared so that the next connection's serial frame triggers the function lookup
            // again.
            isLoadPermision = false;
            if (this.mDeviceInfo != null) {
                this.mDeviceInfo.isConnect = false;
                this.mDeviceInfo.setFunction(null);
            }

            // 是否因升级后设备断开
            if (isDfu) {
                // A drop during a firmware upgrade is treated as expected: no sound, no socket
                // teardown or toast, and the awaited MAC is cleared so a running scan will not
                // reconnect on its own.
                b = true;
            } else {
                SoundUtils.getInstance().play(R.raw.ble_disconnect);
            }
            // When the top activity is a drill screen or one of the two game screens, its
            // isDrilling is called; the toast shows whenever any activity is on top.
            if (!b) {
                SocketUtils.getInstance().disconnect();


                Activity activity = ActivityUtils.getTopActivity();
                if (null != activity) {
                    if (activity instanceof BaseDrillActivity) {
                        ((BaseDrillActivity) activity).isDrilling();
                    } else if (activity instanceof BearGameActivity) {
                        ((BearGameActivity) activity).isDrilling();
                    } else if (activity instanceof SharkGameActivity) {
                        ((SharkGameActivity) activity).isDrilling();
                    }
                    ToastUtils.showToast("设备连接断开！");
                }
            } else {
                awaitReconnectDeviceMac = null;
            }
            // Posted in both branches, with the MAC this connect call received.
            EventUtils.post(1005, deviceMac);
            return null;
        });

        // If deviceMac is not in mDevList, no link is started and mConnectingDeviceMac is not set,
        // but the callbacks registered above stay in place.
        for (BleBean bean : mDevList) {
            if (deviceMac.equals(bean.getMac())) {
                mConnectingDeviceMac = deviceMac;
                BleConnectManager.INSTANCE.connect(bean);
                break;
            }
        }
    }

    /**
     * When the tip is confirmed, every activity except HomeActivity is finished and a scan for
     * deviceMac restarts, so the device reconnects once it is found.
     */
    private void showDisconnectDialog(Activity activity, final String deviceMac) {
        DialogUtils.showTip(activity, R.string.device_disconnect,
                dialog -> {
                    ActivityUtils.finishOtherActivities(HomeActivity.class);
                    startScan(deviceMac);
                });
    }

    /**
     * Lets repeated serial frames on one connection send only one HTTP request; dealData sets it
     * and the disconnect callback clears it.
     */
    private boolean isLoadPermision = false;

    /**
     * Acts only on 12-byte frames with 0x53 at index 1 and 0x4E at index 2; anything shorter than
     * 3 bytes or of another shape is ignored.
     */
    private void dealData(byte[] bytes) {
        if (bytes.length < 3) {
            return;
        }

        if (bytes[1] == 0x53) {
            if (bytes[2] == 0x4E) {
                if (bytes.length == 12) {
                    // bytes[3] becomes a one-character type string; bytes 4 to 10 each have 0x30
                    // subtracted and are appended as numbers, so digit bytes 0x31 and 0x32 append
                    // "12".
                    String devType = String.valueOf((char) bytes[3]);
                    StringBuilder serialNumber = new StringBuilder();
                    for (int i = 4; i <= 10; i++) {
                        serialNumber.append(bytes[i] - 0x30);
                    }
                    if (TextUtils.isEmpty(devType)) {
                        LogUtils.e("机器序列号获取失败");
                        return;
                    }
                    LogUtils.d("机器序列号", serialNumber.toString(), devType);
                    if (isLoadPermision) {
                        return;
                    }
                    isLoadPermision = true;

                    LogUtils.d("机器类型：" + devType);
                    // The request sends the device type stored in MMKV; a success with no data
                    // counts as an unsupported device and disconnects, and any failure also
                    // disconnects.
                    EasyHttp.post(AppApplication.getInstance())
                            .api(new DeviceFunctionApi(MMKVTools.INSTANCE.getDeviceType()))
                            .request(new HttpCallback<HttpData<DeviceFunctionApi.Bean>>(null) {

                                @Override
                                public void onSucceed(HttpData<DeviceFunctionApi.Bean> data) {
                                    DeviceFunctionApi.Bean datas = data.getData();
                                    if (datas == null) {
                                        ToastUtils.showToast(R.string.no_support_device);
                                        disconnect();
                                        return;
                                    }
                                    // Function data and its param are stored on the current
                                    // DeviceInfo, then event 1015 tells listeners they are ready.
                                    getDeviceInfo().setFunction(datas.getParam());
                                    getDeviceInfo().setTeasParam(datas.getParam().getTeasParam());

                                    EventUtils.post(1015);

                                    // For leased devices the count is set to -1 before the
                                    // remaining-lease query is sent.
                                    if (getDeviceInfo().getFunction().isLease()) {
                                        getDeviceInfo().setLeaseCount(-1);
                                        com.selviro.ysframework.utils.CommandUtils.getLeaseRemaining();
                                    }
                                }

                                @Override
                                public void onFail(Exception e) {
                                    disconnect();
                                }
                            });
                }
            }
        }
    }

    /**
     * Closes the socket link and the BLE link and clears the pending MAC; mDeviceInfo is kept, and
     * the disconnect callback clears its isConnect flag when it runs.
     */
    public void disconnect() {
        SocketUtils.getInstance().disconnect();
        BleConnectManager.INSTANCE.disConnect();
        mConnectingDeviceMac = "";
    }

    /**
     * Delegates to the overload with a delay value of 200 ms.
     */
    public void sendCommand(byte[] cmd) {
        sendCommand(cmd, 200);
    }

    public void sendCommand(byte[] cmd, long delayMillis) {
        BleConnectManager.INSTANCE.sendCommand(cmd);
    }

    // 搜索到的设备集合
    public final List<BleBean> mDevList = new ArrayList<>();

    /**
     * Reads FastBle's scan state directly rather than asking BleScanManager.
     */
    public boolean isScanIng() {
        return BleManager.getInstance().getScanSate() == BleScanState.STATE_SCANNING;
    }

    /**
     * Private, so the only instance comes from getInstance.
     */
    private BleUtils() {
    }

    /**
     * Set by indicate and cleared by connect; while it is true, the disconnect callback treats a
     * drop as expected.
     */
    public boolean isDfu = false;

    /**
     * Starts the upgrade only when a DeviceInfo exists from an earlier connect; otherwise it just
     * sets isDfu.
     */
    public void indicate(String dfuFile) {
        isDfu = true;
        if (this.mDeviceInfo != null) {
            connectDfu(mDeviceInfo.getBleDevice(), dfuFile);
        }
    }

    /**
     * Builds the DFU request for the device's MAC with the zip at dfuFile: the bond is not kept,
     * packet receipt notifications are off, it does not run in the foreground, and the
     * experimental buttonless Secure DFU service is enabled.
     */
    private void connectDfu(BleDevice bleDevice, String dfuFile) {
        final DfuServiceInitiator starter = new DfuServiceInitiator(bleDevice.getMac())
                .setDeviceName(bleDevice.getName())
                .setKeepBond(false)
                .setDisableNotification(true)
                .setPacketsReceiptNotificationsEnabled(false)
                .setPacketsReceiptNotificationsValue(10)
                .setForeground(false)
                .setUnsafeExperimentalButtonlessServiceInSecureDfuEnabled(true)
                .setZip(dfuFile);
        // The notification channel is created before start because the DFU service posts
        // notifications, which need a channel on Android 8 and later; both calls use the current
        // top activity as the context.
        DfuServiceInitiator.createDfuNotificationChannel(ActivityUtils.getTopActivity());
        starter.start(ActivityUtils.getTopActivity(), DfuService.class);
    }

    /**
     * volatile so that the double-checked lock in getInstance publishes a fully built instance.
     */
    private static volatile BleUtils instance = null;

    /**
     * The outer check skips the lock once the instance exists; the inner check stops two threads
     * that both saw null from creating two instances.
     */
    public static BleUtils getInstance() {
        if (instance == null) {
            synchronized (BleUtils.class) {
                if (instance == null) {
                    instance = new BleUtils();
                }
            }
        }
        return instance;
    }
}
