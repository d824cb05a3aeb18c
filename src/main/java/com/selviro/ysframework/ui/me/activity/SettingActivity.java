/*
 * Settings screen that combines device data from BleUtils, local switches stored through
 * UserSPUtils, the cache size and account actions. Switches are set from code through setChecked,
 * which detaches the listener so that only user toggles reach onCheckedChanged. A toggle opens the
 * gesture-lock screen or the system overlay-permission page, and on return the switch is reset
 * from the stored or granted state. Device rows refresh in onResume and on EventBus events.
 * Changing the phone number or password goes through a value dialog, an SMS code request, a code
 * dialog, and then the API call.
 */
package com.selviro.ysframework.ui.me.activity;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.CleanUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.PhoneUtils;
import com.hjq.base.BaseDialog;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.widget.layout.SettingBar;
import com.hjq.widget.view.SwitchButton;
import com.selviro.ysframework.C;
import com.selviro.ysframework.R;
import com.selviro.ysframework.aop.SingleClick;
import com.selviro.ysframework.app.AppActivity;
import com.selviro.ysframework.app.AppConstant;
import com.selviro.ysframework.bean.DeviceInfo;
import com.selviro.ysframework.bean.UserBean;
import com.selviro.ysframework.bean.UserInfoBean;
import com.selviro.ysframework.databinding.DeviceVolumeDialogBinding;
import com.selviro.ysframework.dfu.DfuActivity;
import com.selviro.ysframework.http.api.ChangePasswordApi;
import com.selviro.ysframework.http.api.ChangePhoneApi;
import com.selviro.ysframework.http.api.GetCodeApi;
import com.selviro.ysframework.http.api.LogoutApi;
import com.selviro.ysframework.http.model.HttpData;
import com.selviro.ysframework.other.BleUtils;
import com.selviro.ysframework.other.DialogUtils;
import com.selviro.ysframework.other.LoginUtils;
import com.selviro.ysframework.other.MyUtils;
import com.selviro.ysframework.other.UserSPUtils;
import com.selviro.ysframework.other.event.MessageEvent;
import com.selviro.ysframework.ui.common.dialog.InputDialog;
import com.selviro.ysframework.ui.login.activity.GesturesLockActivity;
import com.selviro.ysframework.utils.CommandUtils;
import com.selviro.ysframework.utils.MMKVTools;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 设置
 */
public final class SettingActivity extends AppActivity implements SwitchButton.OnCheckedChangeListener {

    private SettingBar mDeviceInfoView;
    private SettingBar mLeaseCountView;
    private SettingBar mVolumeView;
    private SettingBar mClearCacheView;
    private SwitchButton mGestureLockView;
    private SwitchButton mFloatingWindowView;

    @Override
    protected int getLayoutId() {
        return R.layout.setting_activity;
    }

    @Override
    protected boolean isUseEventBus() {
        return true;
    }

    @Override
    protected void initView() {
        mDeviceInfoView = findViewById(R.id.sb_device_info);
        mLeaseCountView = findViewById(R.id.sb_query_device_count);
        mVolumeView = findViewById(R.id.sb_device_volume_setting);
        mClearCacheView = findViewById(R.id.sb_clear_cache);
        mGestureLockView = findViewById(R.id.switch_gesture_lock);
        mFloatingWindowView = findViewById(R.id.switch_floating_window);
        // The helper section is shown or hidden from a static flag in AppConstant.
        findViewById(R.id.layout_little_helper).setVisibility(AppConstant.isShowLittleHelper ? View.VISIBLE : View.GONE);

        setOnClickListener(R.id.sb_device_info, R.id.sb_query_device_count, R.id.sb_device_volume_setting,
                R.id.sb_app_version_update, R.id.sb_clear_cache, R.id.sb_change_phone_number,
                R.id.sb_change_login_password, R.id.sb_user_agreement, R.id.sb_privacy, R.id.sb_contact_us,
                R.id.sb_about, R.id.sb_close_account, R.id.btn_exit_login);
    }

    @Override
    protected void initData() {
        ((SettingBar) findViewById(R.id.sb_app_version_update)).setRightText("V" + AppUtils.getAppVersionName());
        setChecked(mGestureLockView, UserSPUtils.readIsLock());
        // Shown as on only if the saved choice is on and the overlay permission is still granted,
        // since the user can withdraw it in system settings.
        setChecked(mFloatingWindowView, UserSPUtils.readIsFloatingWindow() && PermissionUtils.isGrantedDrawOverlays());
        updateCacheSize();

        MyUtils.showGuideView(this, AppConstant.SPKey.GUIDE_ME_SETTING_FLOATING_WINDOW, findViewById(R.id.view_guide_floating_window),
                R.string.guide_setting_floating_window, false, false, 0, 0, 0, 300, null);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshed on every resume to catch connection changes made while another screen was
        // open.
        updateDeviceView();
    }

    private void updateDeviceView() {
        // The device info is only used while connected; otherwise both rows show empty text.
        DeviceInfo deviceInfo = BleUtils.getInstance().isConnected() ? BleUtils.getInstance().getDeviceInfo() : null;
        mDeviceInfoView.setRightText(deviceInfo == null ? "" : deviceInfo.getName());
        // A negative lease count counts as unknown and leaves the row blank; for example -1 shows
        // nothing and 5 is formatted with device_lease_count_d.
        mLeaseCountView.setRightText(deviceInfo == null || deviceInfo.getLeaseCount() < 0 ? ""
                : getString(R.string.device_lease_count_d, deviceInfo.getLeaseCount()));
    }

    private void updateCacheSize() {
        // Sums the internal and external cache directories and formats the total as a readable
        // size.
        mClearCacheView.setRightText(ConvertUtils.byte2FitMemorySize(
                FileUtils.getLength(getCacheDir()) + FileUtils.getLength(getExternalCacheDir())));
    }

    private void setChecked(SwitchButton button, boolean checked) {
        // Detach first so this change from code does not call onCheckedChanged and start another
        // screen.
        button.setOnCheckedChangeListener(null);
        button.setChecked(checked);
        button.setOnCheckedChangeListener(this);
    }

    @Override
    public void onCheckedChanged(SwitchButton button, boolean checked) {
        if (button == mGestureLockView) {
            // Opens the lock screen in set or clear mode. Whatever it returns, the switch is reset
            // from the stored lock flag, so a cancelled setup switches back.
            startActivityForResult(new Intent(this, GesturesLockActivity.class)
                            .putExtra("type", checked ? GesturesLockActivity.TYPE_SET : GesturesLockActivity.TYPE_CLEAR),
                    (resultCode, data) -> setChecked(mGestureLockView, UserSPUtils.readIsLock()));
        } else if (button == mFloatingWindowView) {
            // Turning on without permission opens the system page; on return both the saved flag
            // and the switch follow whether permission was actually granted.
            if (checked && !PermissionUtils.isGrantedDrawOverlays()) {
                startActivityForResult(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + getPackageName())),
                        (resultCode, data) -> {
                            boolean granted = PermissionUtils.isGrantedDrawOverlays();
                            UserSPUtils.saveIsFloatingWindow(granted);
                            setChecked(mFloatingWindowView, granted);
                        });
                return;
            }
            // Turning off, or turning on with permission already held, is stored as it is.
            UserSPUtils.saveIsFloatingWindow(checked);
        }
    }

    @SingleClick
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.sb_device_info: // 设备信息、固件升级
                if (MyUtils.checkConnect(this)) {
                    startActivity(DfuActivity.class);
                }
                break;
            case R.id.sb_query_device_count: // 租赁剩余次数，结果见 1010
                if (MyUtils.checkConnectFunction("isLease")) {
                    CommandUtils.getLeaseRemaining();
                }
                break;
            case R.id.sb_device_volume_setting:
                if (MyUtils.checkConnectFunction("isVolume")) {
                    showVolumeDialog();
                }
                break;
            case R.id.sb_app_version_update:
                MyUtils.checkAppVersionUpdate(this, false);
                break;
            case R.id.sb_clear_cache:
                // The size is recomputed after both caches are cleared.
                CleanUtils.cleanInternalCache();
                CleanUtils.cleanExternalCache();
                updateCacheSize();
                toast(R.string.clear_cache_ok);
                break;
            case R.id.sb_change_phone_number:
                changePhone();
                break;
            case R.id.sb_change_login_password:
                changePassword();
                break;
            case R.id.sb_user_agreement:
                MyUtils.startLoadWebUrl(this, getString(R.string.user_agreement), "12");
                break;
            case R.id.sb_privacy:
                MyUtils.startLoadWebUrl(this, getString(R.string.privacy), "11");
                break;
            case R.id.sb_about:
                MyUtils.startLoadWebUrl(this, getString(R.string.about_us), "10");
                break;
            case R.id.sb_contact_us:
                DialogUtils.showConfirm(this, getString(R.string.contact_us_call_s, C.Constant.SERVICE_PHONE),
                        dialog -> PhoneUtils.dial(C.Constant.SERVICE_PHONE));
                break;
            case R.id.sb_close_account:
                startActivity(CancelAccountActivity.class);
                break;
            case R.id.btn_exit_login:
                // Logs out only after the user confirms.
                DialogUtils.showConfirm(this, R.string.logout_hint, dialog -> logout());
                break;
        }
    }

    private void logout() {
        // Sends the logout for the stored phone number; both callbacks call LoginUtils.loginOut,
        // so the local session always ends.
        EasyHttp.post(this)
                .api(new LogoutApi(LoginUtils.readUserInfo().getPersonphone()))
                .request(new HttpCallback<HttpData<Void>>(this) {

                    @Override
                    public void onSucceed(HttpData<Void> data) {
                        LoginUtils.loginOut();
                    }

                    // 服务器失败时本地也退出
                    @Override
                    public void onFail(Exception e) {
                        LoginUtils.loginOut();
                    }
                });
    }

    /**
     * Each arrow sends one volume step; the volume row itself is updated by event 1009.
     */
    private void showVolumeDialog() {
        DeviceVolumeDialogBinding binding = DeviceVolumeDialogBinding.inflate(getLayoutInflater());
        binding.ivReduce.setOnClickListener(v -> CommandUtils.volume(false));
        binding.ivIncrease.setOnClickListener(v -> CommandUtils.volume(true));
        BaseDialog dialog = new BaseDialog(this);
        dialog.setContentView(binding.getRoot());
        dialog.show();
    }

    private void changePassword() {
        // The phone number is read before the dialog, and the code is sent to this number.
        String phone = LoginUtils.readUserInfo().getPersonphone();
        InputDialog.Builder builder = new InputDialog.Builder(this)
                .setTitle(R.string.change_login_password)
                .setHint(R.string.new_password_hint)
                .setInputMaxLength(18)
                .setListener((dialog, password) -> {
                    if (!MyUtils.checkPwdLength(password)) {
                        toast(R.string.pwd_lenght_errer);
                        return;
                    }
                    inputCode(3, phone, (dialog1, code) -> EasyHttp.post(this)
                            .api(new ChangePasswordApi(phone, password, code))
                            .request(new HttpCallback<HttpData<Void>>(this) {

                                @Override
                                public void onSucceed(HttpData<Void> data) {
                                    toast(R.string.change_login_password_ok);
                                }
                            }));
                });
        ((EditText) builder.findViewById(R.id.tv_input_message))
                .setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        builder.show();
    }

    private void changePhone() {
        // The old number is used in ChangePhoneApi, while the code request with type 4 goes to the
        // new number.
        UserInfoBean userInfo = LoginUtils.readUserInfo();
        InputDialog.Builder builder = new InputDialog.Builder(this)
                .setTitle(R.string.change_phone_number)
                .setHint(R.string.new_phone_hint)
                .setInputMaxLength(11)
                .setListener((dialog, phone) -> {
                    if (!MyUtils.checkPhone(phone)) {
                        toast(R.string.common_phone_input_error);
                        return;
                    }
                    inputCode(4, phone, (dialog1, code) -> EasyHttp.post(this)
                            .api(new ChangePhoneApi(userInfo.getPersonphone(), phone, code))
                            .request(new HttpCallback<HttpData<Void>>(this) {

                                @Override
                                public void onSucceed(HttpData<Void> data) {
                                    // After success the new number is written to both stored
                                    // copies: the UserSPUtils user info and, if it is loaded, the
                                    // MMKV user bean.
                                    userInfo.setPersonphone(phone);
                                    UserSPUtils.saveUserInfo(userInfo);
                                    UserBean userBean = MMKVTools.INSTANCE.getUserInfo().getValue();
                                    if (userBean != null) {
                                        userBean.setPhone(phone);
                                        MMKVTools.INSTANCE.saveUserInfoToDisk();
                                    }
                                    toast(R.string.change_phone_number_ok);
                                }
                            }));
                });
        ((EditText) builder.findViewById(R.id.tv_input_message)).setInputType(InputType.TYPE_CLASS_PHONE);
        builder.show();
    }

    /**
     * 发送验证码到 phone，再输入验证码
     */
    private void inputCode(int type, String phone, InputDialog.OnListener listener) {
        EasyHttp.post(this)
                .api(new GetCodeApi(type, phone))
                .request(new HttpCallback<HttpData<Void>>(this) {

                    @Override
                    public void onSucceed(HttpData<Void> data) {
                        toast(R.string.common_code_send_hint);
                        int length = getResources().getInteger(R.integer.sms_code_length);
                        InputDialog.Builder builder = new InputDialog.Builder(SettingActivity.this)
                                .setTitle(R.string.common_code_input_hint)
                                .setInputMaxLength(length)
                                .setListener((dialog, code) -> {
                                    if (code.length() < length) {
                                        toast(R.string.common_code_error_hint);
                                        return;
                                    }
                                    listener.onConfirm(dialog, code);
                                });
                        ((EditText) builder.findViewById(R.id.tv_input_message)).setInputType(InputType.TYPE_CLASS_NUMBER);
                        builder.show();
                    }
                });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent messageEvent) {
        switch (messageEvent.type) {
            case 1003:
            case 1005:
            // Connect, disconnect and lease-count events all re-read DeviceInfo for both device
            // rows.
            case 1010: // 租赁剩余次数（BleDataManager 已写入 DeviceInfo）
                updateDeviceView();
                break;
            case 1009: // 当前音量
                // The payload must be an Integer for this cast.
                mVolumeView.setRightText(getString(R.string.device_volume_d, (Integer) messageEvent.data));
                break;
        }
    }
}
