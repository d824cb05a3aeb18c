/*
 * Shows the connected device's name and versions, checks a server for newer firmware, downloads it
 * and runs a firmware update over Bluetooth while showing progress. initData registers a
 * DfuProgressListener and calls CommandUtils.getVersion. The version then arrives as an EventBus
 * MessageEvent and fills deviceVersion. A click on the start button compares that version with the
 * server's; a mismatch opens an UpdateDialog, and when the download completes the file path goes
 * to BleUtils.indicate. The listener's callbacks update the progress views; on completion, abort
 * or error they clear the BleUtils isDfu flag and reset the BLE scan rule. For devices flagged as
 * stand-alone capable, two buttons toggle that function and a label shows its state.
 */
package com.selviro.ysframework.dfu;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.Group;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.clj.fastble.BleManager;
import com.clj.fastble.scan.BleScanRuleConfig;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.selviro.ysframework.R;
import com.selviro.ysframework.app.AppActivity;
import com.selviro.ysframework.bean.DeviceInfo;
import com.selviro.ysframework.http.api.CheckAppVersionUpdateApi;
import com.selviro.ysframework.http.api.DeviceFunctionApi;
import com.selviro.ysframework.http.model.HttpData;
import com.selviro.ysframework.other.BleUtils;
import com.selviro.ysframework.other.DialogUtils;
import com.selviro.ysframework.other.MyUtils;
import com.selviro.ysframework.other.event.MessageEvent;
import com.selviro.ysframework.ui.common.dialog.UpdateDialog;
import com.selviro.ysframework.utils.CommandUtils;
import com.selviro.ysframework.utils.MMKVTools;
import com.selviro.ysframework.widget.ProgressCircleView;

import java.io.File;

import no.nordicsemi.android.dfu.DfuProgressListener;
import no.nordicsemi.android.dfu.DfuServiceListenerHelper;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Layout, EventBus subscription and click wiring are supplied through the AppActivity hooks
 * overridden below.
 */
public class DfuActivity extends AppActivity {

    /**
     * View references start null and are filled in by initView; the listener and the click handler
     * assume initView has already run.
     */
    private TextView dfuName = null;
    private TextView dfuHardwareVersion = null;
    private TextView dfuSoftwareVersion = null;
    private TextView dfuSoftwareVersionNew = null;
    private AppCompatButton dfuStart = null;
    private ProgressCircleView dfuProgress = null;
    private TextView dfuProgressText = null;
    private Group dfuUpdateIds = null;
    private View standStateView = null;
    private TextView standStateLabel = null;
    private View standView = null;

    /**
     * Receives firmware-update service events for this activity. Most callbacks only log; the ones
     * below also change the button, the progress views or the shared BleUtils state.
     */
    private final DfuProgressListener dfuProgressListener = new DfuProgressListener() {
        @Override
        public void onDeviceConnecting(String deviceAddress) {
            LogUtils.e("升级 onDeviceConnecting：" + deviceAddress);
        }

        @Override
        public void onDeviceConnected(String deviceAddress) {
            LogUtils.e("升级 onDeviceConnected：" + deviceAddress);
        }

        @Override
        public void onDfuProcessStarting(String deviceAddress) {
            LogUtils.e("升级 onDfuProcessStarting：" + deviceAddress);
        }

        @Override
        public void onDfuProcessStarted(String deviceAddress) {
            LogUtils.e("升级 onDfuProcessStarted：" + deviceAddress);
            // Disabled so a second update cannot be started while one is running.
            dfuStart.setEnabled(false);
        }

        @Override
        public void onEnablingDfuMode(String deviceAddress) {
            LogUtils.e("升级 onEnablingDfuMode：" + deviceAddress);
        }

        @Override
        public void onProgressChanged(String deviceAddress, int percent, float speed, float avgSpeed, int currentPart, int partsTotal) {
            LogUtils.e("DFU 升级进度：" + percent);
            // percent goes to both the circle and its label: 42 sets the circle to 42 and the text
            // to "42%".
            dfuProgress.setProgress(percent);
            dfuProgressText.setText(percent + "%");
        }

        @Override
        public void onFirmwareValidating(String deviceAddress) {
            LogUtils.e("升级 onFirmwareValidating：" + deviceAddress);
        }

        @Override
        public void onDeviceDisconnecting(String deviceAddress) {
            LogUtils.e("升级连接断开中：" + deviceAddress);
        }

        @Override
        public void onDeviceDisconnected(String deviceAddress) {
            LogUtils.e("升级连接断开：" + deviceAddress);
        }

        @Override
        public void onDfuCompleted(String deviceAddress) {
            // The shared isDfu flag is cleared first, before the scan rule reset and the tip.
            BleUtils.getInstance().isDfu = false;
            resetBle();
            // Dismissing the success tip relaunches the whole app instead of returning to this
            // screen.
            DialogUtils.showTip(mContext, R.string.dfu_update_succeed, dialog -> AppUtils.relaunchApp());
            dfuStart.setText("升级完成");
            LogUtils.e("升级完成：" + deviceAddress);
        }

        @Override
        public void onDfuAborted(String deviceAddress) {
            BleUtils.getInstance().isDfu = false;
            // Abort and error restore the same idle state: progress group hidden, button enabled
            // and relabelled, scan rule reset, tip shown.
            dfuUpdateIds.setVisibility(View.GONE);
            dfuStart.setEnabled(true);
            dfuStart.setText("检查更新");
            resetBle();
            DialogUtils.showTip(mContext, R.string.dfu_update_aborted);
            LogUtils.e("升级中止：" + deviceAddress);
        }

        @Override
        public void onError(String deviceAddress, int error, int errorType, String message) {
            BleUtils.getInstance().isDfu = false;
            dfuUpdateIds.setVisibility(View.GONE);
            dfuStart.setEnabled(true);
            dfuStart.setText("检查更新");
            resetBle();
            DialogUtils.showTip(mContext, R.string.dfu_update_fail);
            LogUtils.e("升级失败：" + deviceAddress + "，" + error + "，" + message);
        }
    };

    /**
     * Stays empty until a type-1011 event arrives; onClick refuses to query the server while it is
     * empty.
     */
    private String deviceVersion = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_dfu;
    }

    @Override
    protected boolean isUseEventBus() {
        return true;
    }

    @Override
    protected void initView() {
        dfuName = findViewById(R.id.dfuName);
        dfuHardwareVersion = findViewById(R.id.dfuHardwareVersion);
        dfuSoftwareVersion = findViewById(R.id.dfuSoftwareVersion);
        dfuSoftwareVersionNew = findViewById(R.id.dfuSoftwareVersionNew);
        dfuStart = findViewById(R.id.dfuStart);
        dfuProgress = findViewById(R.id.dfuProgress);
        dfuProgressText = findViewById(R.id.dfuProgressText);
        dfuUpdateIds = findViewById(R.id.dfuUpdateIds);
        standStateView = findViewById(R.id.standStateView);
        standStateLabel = findViewById(R.id.standStateLabel);
        standView = findViewById(R.id.standView);
        dfuProgress.setAnimatorEnable(false);
        // A single handler serves all three buttons; onClick tells them apart by view ID.
        setOnClickListener(R.id.dfuStart, R.id.standClose, R.id.standOpen);
    }

    @Override
    protected void initData() {
        // Registered before any command is sent; the matching unregister is in onDestroy.
        DfuServiceListenerHelper.registerProgressListener(mContext, dfuProgressListener);
        DeviceInfo deviceInfo = BleUtils.getInstance().getDeviceInfo();

        if (deviceInfo != null) {
            dfuName.setText(deviceInfo.getName());
        }

        // No reply is returned here; the hardware and software versions are handled in
        // onMessageEvent.
        CommandUtils.getVersion();

        // When there is no device info, a default parameter object is used so the field access
        // below has something to read. The stand-alone views are shown only when DeviceControl is
        // set and isStandalone equals 1.
        DeviceFunctionApi.TbideviceParam function = deviceInfo == null ? new DeviceFunctionApi.TbideviceParam() : deviceInfo.getFunction();
        if (function.DeviceControl != null && function.DeviceControl.isStandalone == 1) {
            standStateView.setVisibility(View.VISIBLE);
            standView.setVisibility(View.VISIBLE);

            CommandUtils.standAloneRead();
        } else {
            standStateView.setVisibility(View.GONE);
            standView.setVisibility(View.GONE);
        }
    }

    /**
     * Runs on the main thread because every branch touches views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent messageEvent) {
        // Type 1011 carries a "hardware,software" string. For "1.2,3.4" the labels show 1.2 and
        // 3.4, and deviceVersion becomes "3.4", the value later compared with the server's. A null
        // or empty payload is ignored.
        if (messageEvent.type == 1011) {
            if (!StringUtils.isEmpty((String) messageEvent.data)) {
                String[] str = ((String) messageEvent.data).split(",");

                String hardware = str[0];
                String software = str[1];
                deviceVersion = software;

                dfuHardwareVersion.setText(String.format("硬件版本：%s", hardware));
                dfuSoftwareVersion.setText(String.format("软件版本：%s", software));
            }
        } else if (messageEvent.type == 1017) {
            // Type 1017 is treated as an update failure and routed through the listener's onError,
            // so the UI reset is identical. The payload text becomes the logged message, with a
            // fixed address string and zero codes.
            dfuProgressListener.onError("无", 0, 0, messageEvent.data.toString());
        } else if (messageEvent.type == 1018) {
            // Type 1018 carries a Boolean: true selects the first text and colour, false the
            // second text in red.
            boolean standState = (boolean) messageEvent.data;
            if (standState) {
                standStateLabel.setText("已开启");
                standStateLabel.setTextColor(Color.parseColor("#00C7BE"));
            } else {
                standStateLabel.setText("已关闭");
                standStateLabel.setTextColor(Color.RED);
            }
        }
    }

    @Override
    public void onClick(View view) {
        // The stand-alone buttons send the new setting, immediately issue a read, and return
        // before any of the update checks below.
        if (view.getId() == R.id.standClose) {
            CommandUtils.standAloneFunction(false);
            CommandUtils.standAloneRead();
            return;
        } else if (view.getId() == R.id.standOpen) {
            CommandUtils.standAloneFunction(true);
            CommandUtils.standAloneRead();
            return;
        }

        // Everything from here on serves the start button. It needs the connection check to pass
        // and a known device version.
        if (!MyUtils.checkConnect(getContext())) return;

        if (TextUtils.isEmpty(deviceVersion)) {
            toast(R.string.latest_new_version);
            return;
        }

        // The stored device type is what the version-check API receives.
        String deviceType = MMKVTools.INSTANCE.getDeviceType();
        LogUtils.e("设备类型：" + deviceType);
        // 检查版本更新
        EasyHttp.post(mActivity)
                .api(new CheckAppVersionUpdateApi(deviceType))
                .request(new HttpCallback<HttpData<CheckAppVersionUpdateApi.Bean>>(this) {
                    @Override
                    public void onSucceed(HttpData<CheckAppVersionUpdateApi.Bean> result) {
                        String version = result.getData().getTlgversionVersionname();

                        // The comparison is an exact string match: "1.2" against "1.2" reports up
                        // to date, while "1.2" against "1.2.0" is treated as a new version.
                        if (deviceVersion.equals(version)) {
                            toast(R.string.latest_new_version);
                        } else {
                            // Progress is reset to zero before the dialog opens, so a previous
                            // run's value is not shown.
                            dfuProgress.setProgress(0);
                            dfuProgressText.setText("0%");
                            dfuSoftwareVersionNew.setText("软件版本：" + version);
                            showUpdateDialog(version, result.getData());
                        }
                    }
                });
    }

    private void showUpdateDialog(String version, CheckAppVersionUpdateApi.Bean data) {
        // The update is not forced, so the user may dismiss the dialog. DFU mode is set, and the
        // listener below reacts to the download stages.
        new UpdateDialog.Builder(mContext)
                .setVersionName(version)
                .setForceUpdate(false)
                .setUpdateLog(data.getTlgversionUpdatecontent())
                .setDfuMode(true)
                .setDownloadUrl(data.getTlgversionDownloadurl())
                .setOnUpdateDownloadListener(new UpdateDialog.OnUpdateDownloadListener() {
                    @Override
                    public void onDownloadStart() {
                        // Reveals the progress group; abort and error hide it again.
                        dfuUpdateIds.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onDownloadComplete(File file) {
                        // Locks the button and passes the downloaded file's absolute path to
                        // BleUtils.indicate.
                        dfuStart.setEnabled(false);
                        dfuStart.setText("升级中");
                        BleUtils.getInstance().indicate(file.getAbsolutePath());
                    }
                })
                .show();
    }

    /**
     * Replaces the BleManager scan rule after an update ends: a device-name filter of "Medical",
     * no auto-connect, and a scan timeout of 60000 ms (60 s).
     */
    private void resetBle() {
        BleScanRuleConfig.Builder builder = new BleScanRuleConfig.Builder();
        builder.setDeviceName(true, "Medical");
        builder.setAutoConnect(false);
        builder.setScanTimeOut(60000);
        BleManager.getInstance().initScanRule(builder.build());
    }

    @Override
    protected void onDestroy() {
        // Unregistered before the superclass teardown, so no update callback reaches the views of
        // a destroyed activity.
        DfuServiceListenerHelper.unregisterProgressListener(mContext, dfuProgressListener);
        super.onDestroy();
    }
}
