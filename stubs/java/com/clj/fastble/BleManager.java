// Stand-in for FastBle's BleManager (com.clj.fastble): scan, connect, MTU, write and notify against the in-process device (devicesim.TherapyDevice).
package com.clj.fastble;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.clj.fastble.callback.BleGattCallback;
import com.clj.fastble.callback.BleMtuChangedCallback;
import com.clj.fastble.callback.BleNotifyCallback;
import com.clj.fastble.callback.BleScanCallback;
import com.clj.fastble.callback.BleWriteCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.data.BleScanState;
import com.clj.fastble.exception.OtherException;
import com.clj.fastble.exception.TimeoutException;
import com.clj.fastble.scan.BleScanRuleConfig;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import devicesim.TherapyDevice;

/** All methods are called, and all callbacks delivered, on the main thread. */
public class BleManager {

    private static final String TAG = "FastBle";
    private static final BleManager INSTANCE = new BleManager();

    private Application context;
    private Handler handler;
    private boolean log;
    private int reConnectCount;
    private long reConnectInterval;
    private int splitWriteNum = 20;
    private long connectOverTime = 10000;
    private long operateTimeout = 5000;
    private BleScanRuleConfig scanRule = new BleScanRuleConfig.Builder().build();
    private BleScanState scanState = BleScanState.STATE_IDLE;
    private BleScanCallback scanCallback;
    private final List<BleDevice> scanResults = new ArrayList<>();
    private final Map<String, Connection> connections = new HashMap<>();

    private static final class Connection {
        final BleDevice device;
        final BleGattCallback callback;
        BluetoothGatt gatt;
        TherapyDevice.Link link;
        BleNotifyCallback notifyCallback;

        Connection(BleDevice device, BleGattCallback callback) {
            this.device = device;
            this.callback = callback;
        }
    }

    public static BleManager getInstance() {
        return INSTANCE;
    }

    public void init(Application app) {
        context = app;
    }

    public BleManager enableLog(boolean enable) {
        log = enable;
        return this;
    }

    public BleManager setReConnectCount(int count, long intervalMillis) {
        reConnectCount = count;
        reConnectInterval = intervalMillis;
        return this;
    }

    public BleManager setSplitWriteNum(int num) {
        splitWriteNum = num;
        return this;
    }

    public BleManager setConnectOverTime(long millis) {
        connectOverTime = millis;
        return this;
    }

    public BleManager setOperateTimeout(int millis) {
        operateTimeout = millis;
        return this;
    }

    public void initScanRule(BleScanRuleConfig config) {
        scanRule = config;
    }

    public BleScanState getScanSate() {
        return scanState;
    }

    public boolean isBlueEnable() {
        try {
            BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
            return adapter != null && adapter.isEnabled();
        } catch (Throwable e) { // no Bluetooth stack at all (plain JVM)
            return false;
        }
    }

    public void scan(BleScanCallback callback) {
        if (scanState == BleScanState.STATE_SCANNING || !isBlueEnable()) {
            callback.onScanStarted(false);
            return;
        }
        scanState = BleScanState.STATE_SCANNING;
        scanCallback = callback;
        scanResults.clear();
        log("scan started, " + scanRule.getScanTimeOut() + " ms");
        callback.onScanStarted(true);
        // Unlike FastBle, which reports whatever the Bluetooth radio hears, this scan can report
        // only the in-process TherapyDevice. It reports it once, 300 ms after the scan starts, and
        // only if the device is on, unlinked and matches the scan rule.
        main().postDelayed(advertisement, 300);
        main().postDelayed(scanTimeout, scanRule.getScanTimeOut());
    }

    /** The device advertises while it is on and not linked to a central. */
    private final Runnable advertisement = () -> {
        if (scanState == BleScanState.STATE_SCANNING && TherapyDevice.present() && !TherapyDevice.isLinked()
                && scanRule.matches(TherapyDevice.name())) {
            BleDevice device = new BleDevice(TherapyDevice.name(), TherapyDevice.mac());
            scanResults.add(device);
            scanCallback.onScanning(device);
        }
    };

    private final Runnable scanTimeout = this::cancelScan;

    public void cancelScan() {
        if (scanState != BleScanState.STATE_SCANNING) {
            return;
        }
        main().removeCallbacks(advertisement);
        main().removeCallbacks(scanTimeout);
        scanState = BleScanState.STATE_IDLE;
        BleScanCallback callback = scanCallback;
        scanCallback = null;
        log("scan finished, " + scanResults.size() + " found");
        callback.onScanFinished(new ArrayList<>(scanResults));
    }

    public BluetoothGatt connect(String mac, BleGattCallback callback) {
        BleDevice device = new BleDevice(TherapyDevice.mac().equalsIgnoreCase(mac) ? TherapyDevice.name() : null, mac);
        if (mac == null || !isBlueEnable()) {
            callback.onConnectFail(device, new OtherException(mac == null ? "Not Found Device Exception Occurred!" : "BlueTooth not enable!"));
            return null;
        }
        Connection c = new Connection(device, callback);
        connections.put(mac, c);
        callback.onStartConnect();
        c.gatt = newGatt(mac);
        attempt(c, reConnectCount);
        return c.gatt;
    }

    private void attempt(Connection c, int retries) {
        String mac = c.device.getMac();
        main().postDelayed(() -> {
            if (connections.get(mac) != c) {
                return;
            }
            c.link = TherapyDevice.connect(mac, new TherapyDevice.Listener() {
                @Override
                public void onNotify(byte[] value) {
                    if (c.notifyCallback != null) {
                        c.notifyCallback.onCharacteristicChanged(value);
                    }
                }

                @Override
                public void onDropped() {
                    if (connections.remove(mac) == c) {
                        log("link lost: " + mac);
                        c.callback.onDisConnected(false, c.device, c.gatt, 8);
                    }
                }
            });
            if (c.link != null) {
                log("connected: " + mac);
                addServices(c.gatt);
                c.callback.onConnectSuccess(c.device, c.gatt, BluetoothGatt.GATT_SUCCESS);
                return;
            }
            main().postDelayed(() -> {
                if (connections.get(mac) != c) {
                    return;
                }
                if (retries > 0) {
                    log("connect timed out, retrying: " + mac);
                    main().postDelayed(() -> attempt(c, retries - 1), reConnectInterval);
                } else {
                    connections.remove(mac);
                    c.callback.onConnectFail(c.device, new TimeoutException());
                }
            }, connectOverTime);
        }, 100);
    }

    /** A framework BluetoothGatt for the device; null where there is no Bluetooth stack. */
    private BluetoothGatt newGatt(String mac) {
        try {
            return BluetoothAdapter.getDefaultAdapter().getRemoteDevice(mac)
                    .connectGatt(context, false, new BluetoothGattCallback() {
                    });
        } catch (Throwable e) {
            log("no BluetoothGatt: " + e);
            return null;
        }
    }

    /** Under Robolectric the gatt's services live in its shadow: add the device's and discover them. */
    private void addServices(BluetoothGatt gatt) {
        if (gatt == null) {
            return;
        }
        BluetoothGattService service = new BluetoothGattService(TherapyDevice.SERVICE, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        service.addCharacteristic(new BluetoothGattCharacteristic(TherapyDevice.NOTIFY,
                BluetoothGattCharacteristic.PROPERTY_NOTIFY, BluetoothGattCharacteristic.PERMISSION_READ));
        service.addCharacteristic(new BluetoothGattCharacteristic(TherapyDevice.WRITE,
                BluetoothGattCharacteristic.PROPERTY_WRITE | BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE,
                BluetoothGattCharacteristic.PERMISSION_WRITE));
        try {
            Object shadow = Class.forName("org.robolectric.shadow.api.Shadow")
                    .getMethod("extract", Object.class).invoke(null, gatt);
            shadow.getClass().getMethod("addDiscoverableService", BluetoothGattService.class).invoke(shadow, service);
            gatt.discoverServices();
        } catch (Throwable e) {
            log("services not added: " + e);
        }
    }

    public void setMtu(BleDevice device, int mtu, BleMtuChangedCallback callback) {
        Connection c = connection(device);
        if (c == null) {
            callback.onSetMTUFailure(new OtherException("This device not connect!"));
            return;
        }
        // No range check is made, and once connected the request never fails. FastBle instead
        // reports MTUs above 512 or below 23 through onSetMTUFailure.
        main().post(() -> callback.onMtuChanged(c.link.setMtu(mtu)));
    }

    public void notify(BleDevice device, String uuidService, BluetoothGattCharacteristic characteristic, BleNotifyCallback callback) {
        Connection c = connection(device);
        if (c == null || characteristic == null || !TherapyDevice.NOTIFY.equals(characteristic.getUuid())) {
            callback.onNotifyFailure(new OtherException("this characteristic not support notify!"));
            return;
        }
        c.notifyCallback = callback;
        main().post(() -> {
            callback.onNotifySuccess();
            // Success is reported before notifications are switched on, and no descriptor write is
            // awaited as it is in FastBle.
            c.link.enableNotify();
        });
    }

    /** Splits the data into packets of at most MTU-3 (and the split size) bytes. */
    public void write(BleDevice device, String uuidService, String uuidWrite, byte[] data, BleWriteCallback callback) {
        Connection c = connection(device);
        if (c == null) {
            callback.onWriteFailure(new OtherException("This device not connect!"));
            return;
        }
        if (!TherapyDevice.SERVICE.toString().equalsIgnoreCase(uuidService) || !TherapyDevice.WRITE.toString().equalsIgnoreCase(uuidWrite)) {
            callback.onWriteFailure(new OtherException("this characteristic not support write!"));
            return;
        }
        // A null payload goes out as one empty packet, whereas FastBle fails the write through
        // onWriteFailure.
        byte[] bytes = data == null ? new byte[0] : data;
        // Packets are capped by the MTU as well as by splitWriteNum, while FastBle splits by
        // splitWriteNum alone. For example, split size 20 with MTU 23 gives a chunk of 20, so 45
        // bytes go out as 3 packets of 20, 20 and 5.
        int chunk = Math.max(1, Math.min(splitWriteNum, c.link.getMtu() - 3));
        int total = Math.max(1, (bytes.length + chunk - 1) / chunk);
        main().post(() -> { // one write's packets go out back to back, writes in call order
            for (int i = 1; i <= total; i++) {
                if (!c.link.isOpen()) { // no write response ever comes
                    main().postDelayed(() -> callback.onWriteFailure(new TimeoutException()), operateTimeout);
                    return;
                }
                byte[] packet = Arrays.copyOfRange(bytes, (i - 1) * chunk, Math.min(bytes.length, i * chunk));
                c.link.write(packet);
                // Each packet is reported written as soon as the device takes it, with no wait for
                // a GATT write response as in FastBle.
                callback.onWriteSuccess(i, total, packet);
            }
        });
    }

    public void disconnectAllDevice() {
        List<Connection> all = new ArrayList<>(connections.values());
        connections.clear();
        for (Connection c : all) {
            if (c.link == null) {
                c.callback.onConnectFail(c.device, new OtherException("connect cancelled"));
                continue;
            }
            c.link.close();
            main().post(() -> c.callback.onDisConnected(true, c.device, c.gatt, 0));
        }
    }

    public boolean isConnected(String mac) {
        Connection c = connections.get(mac);
        return c != null && c.link != null && c.link.isOpen();
    }

    private Connection connection(BleDevice device) {
        Connection c = device == null ? null : connections.get(device.getMac());
        return c != null && c.link != null ? c : null;
    }

    private Handler main() {
        if (handler == null || handler.getLooper() != Looper.getMainLooper()) {
            handler = new Handler(Looper.getMainLooper());
        }
        return handler;
    }

    private void log(String message) {
        if (log) {
            Log.d(TAG, message);
        }
    }
}
