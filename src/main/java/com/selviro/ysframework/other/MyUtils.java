/*
 * Collects static helpers the app's screens call directly: toasts, privacy-link text, input
 * checks, request signing, string parsing, Bluetooth readiness checks, drill-id lookups, empty
 * views, first-run guides and chart axis scaling. The class keeps no state of its own; persistent
 * flags go through AppSPUtils and UserSPUtils, and device state is read from the BleUtils
 * singleton. Many methods branch on a drill id string, and the same id appears in several separate
 * tables here (support check, record layout type, drill category), so a new id must be added to
 * each table that should know it. Bluetooth readiness runs as a chain of callbacks over
 * permissions, adapter and location service that ends in one boolean.
 */
package com.selviro.ysframework.other;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.location.LocationManager;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.StringRes;

import com.binioter.guideview.Component;
import com.binioter.guideview.GuideBuilder;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.EncodeUtils;
import com.blankj.utilcode.util.EncryptUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.Utils;
import com.clj.fastble.BleManager;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hjq.base.BaseDialog;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.hjq.toast.ToastUtils;
import com.selviro.ysframework.R;
import com.selviro.ysframework.app.AppActivity;
import com.selviro.ysframework.app.AppApplication;
import com.selviro.ysframework.app.AppFragment;
import com.selviro.ysframework.bean.DeviceInfo;
import com.selviro.ysframework.http.api.CheckAppVersionUpdateApi;
import com.selviro.ysframework.http.api.DeviceFunctionApi;
import com.selviro.ysframework.http.api.LoadKnowledgeApi;
import com.selviro.ysframework.http.api.LoadRecordCountApi;
import com.selviro.ysframework.http.model.HttpData;
import com.selviro.ysframework.manager.LineChartsManager;
import com.selviro.ysframework.other.listener.OnCheckListener;
import com.selviro.ysframework.ui.common.activity.BrowserActivity;
import com.selviro.ysframework.ui.common.dialog.MessageDialog;
import com.selviro.ysframework.ui.common.dialog.UpdateDialog;
import com.selviro.ysframework.ui.drill.activity.RecoveryDrillActivity;
import com.selviro.ysframework.ui.drill.activity.StressDrillActivity;
import com.selviro.ysframework.ui.drill.activity.StressEMGDrillActivity;
import com.selviro.ysframework.ui.drill.base.BaseDrillActivity;
import com.selviro.ysframework.ui.login.activity.LoginActivity;
import com.selviro.ysframework.ui.login.activity.PasswordLoginActivity;
import com.selviro.ysframework.ui.login.activity.RegisterActivity;
import com.selviro.ysframework.ui.main.activity.HomeActivity;
import com.selviro.ysframework.ui.main.activity.HomeTypeActivity;
import com.selviro.ysframework.ui.record.activity.RecordActivity;
import com.selviro.ysframework.ui.record.adapter.RecordAdapter;
import com.selviro.ysframework.utils.CommandUtils;
import com.selviro.ysframework.widget.DrillWindow;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.SortedMap;
import java.util.TimeZone;
import java.util.TreeMap;

import okhttp3.Call;

/**
 * 自定义工具类
 */
public class MyUtils {

    /**
     * 显示一条普通的 Toast
     */
    public static void toast(CharSequence text) {
        ToastUtils.show(text);
    }

    /**
     * 显示一条普通的 Toast
     */
    public static void toast(@StringRes int id) {
        ToastUtils.show(id);
    }

    /**
     * 设置隐私协议性
     */
    public static void setPrivacyText(AppActivity activity, TextView textView) {
        // Builds the text as five spans: a grey lead-in, a clickable user-agreement link, a grey
        // separator and a clickable privacy link. Neither link opens a page directly; each calls
        // startLoadWebUrl, which first fetches the document's URL from the server and opens the
        // browser only afterwards, so a tap does nothing visible if that request returns no usable
        // content. The final create() applies the built spans to textView.
        SpanUtils.with(textView)
                .append(StringUtils.getString(R.string.text_check_privacy_me))
                .setForegroundColor(ColorUtils.getColor(R.color.color_999999))

                .append(StringUtils.getString(R.string.text_check_privacy_user))
                .setBackgroundColor(Color.WHITE)
                .setClickSpan(ColorUtils.getColor(R.color.color_27BDFF), false, v -> {
                    MyUtils.startLoadWebUrl(activity, StringUtils.getString(R.string.user_agreement), "12");
                })

                .append("、")
                .setForegroundColor(ColorUtils.getColor(R.color.color_999999))

                .append(StringUtils.getString(R.string.text_check_privacy))
                .setBackgroundColor(Color.WHITE)
                .setClickSpan(ColorUtils.getColor(R.color.color_27BDFF), false, v -> {
                    MyUtils.startLoadWebUrl(activity, StringUtils.getString(R.string.privacy), "11");
                })

                .create();
    }

    /**
     * 获取同意隐私状态监听Listener
     */
    public static CompoundButton.OnCheckedChangeListener getPrivacyCheckedListener() {
        // Every change is saved, both checking and unchecking; only checking also calls initSDK,
        // and nothing here undoes that call when the box is later unchecked.
        return (buttonView, isChecked) -> {
            AppSPUtils.saveIsAgreePrivacy(isChecked);
            if (isChecked) {
                AppApplication.getInstance().initSDK();
            }
        };
    }


    /**
     * 根据训练类型Id获取训练类型名称
     */
    public static int getDrillTypeName(String drillId) {
        // Returns a string resource id, or 0 when drillId is not one of the four listed, so
        // callers must test for 0 before resolving it. A switch on a String throws
        // NullPointerException when drillId is null.
        switch (drillId) {
            case "2001":
                return R.string.text_xbkf;
            case "2101":
                return R.string.text_fbkf;
            case "2201":
                return R.string.text_pdjkf;
            case "11111":
                return R.string.text_pdjxl;
        }
        return 0;
    }

    /**
     * 根据训练类型Id获取训练课程类型
     */
    public static String getOptionKindByDrillType(String drillId) {
        // Unlisted ids give the empty string. The recognised set differs from getDrillTypeName:
        // "22222" has a kind here but no name there, and "11111" has a name there but no kind
        // here.
        String optionKind = "";
        switch (drillId) {
            case "2001":
                optionKind = "BIPTKDCR";
                break;
            case "2101":
                optionKind = "BIPTKDAR";
                break;
            case "2201":
                optionKind = "BIPTKDEL";
                break;
            case "22222":
                optionKind = "BIPTKDBL";
                break;
        }
        return optionKind;
    }

    /**
     * 获取 StringUtils.getString(id) + "："
     */
    public static String getStringColon(@StringRes int id) {
        // The appended colon is the full-width character, not an ASCII colon.
        return StringUtils.getString(id) + "：";
    }

    /**
     * 签名计算
     */
    public static String sign(Map<String, Object> params) {
        // Copying into a TreeMap sorts the keys, so the result does not depend on the caller's map
        // order: {b=2, a=1} is joined as a=1&b=2. A null key makes TreeMap throw, and a null value
        // is written as the text null by String.valueOf.
        SortedMap<String, Object> sort = new TreeMap<>(params);
        // 得到迭代器
        Iterator<String> it = sort.keySet().iterator();
        StringBuilder stringBuilder = new StringBuilder();
        while (it.hasNext()) {
            // 得到key
            String key = it.next();
            String value = String.valueOf(sort.get(key));
            // Every pair gets a leading ampersand and substring(1) below drops the first one; with
            // an empty params map the builder is empty and substring(1) throws
            // StringIndexOutOfBoundsException, so at least one entry is required.
            stringBuilder.append("&").append(key).append("=").append(value);
        }
        String oldStr = stringBuilder.substring(1);
        // The whole joined string is URL-encoded before hashing, so the ampersands and equals
        // signs are encoded as well; the HMAC-SHA1 of those bytes, keyed with a fixed string, is
        // returned as lowercase hex, 40 characters for the 20-byte digest.
        String newStr = EncodeUtils.urlEncode(oldStr);
        byte[] bytes = EncryptUtils.encryptHmacSHA1(newStr.getBytes(), "YOUR_APP_SECRET".getBytes());
        return ConvertUtils.bytes2HexString(bytes, false);
    }

    /**
     * 判断手机号码的合法性
     *
     * @param phone 手机号
     */
    public static boolean checkPhone(String phone) {
        // Null or empty input fails before the pattern runs; the format rule itself is whatever
        // RegexUtils.isMobileSimple accepts.
        return (!TextUtils.isEmpty(phone)) && RegexUtils.isMobileSimple(phone);
    }


    /**
     * 判断长度合法性
     */
    public static boolean checkPwdLength(String pwd) {
        // Both bounds are inclusive: 6 and 18 characters pass, 5 and 19 fail, and null or empty
        // input fails.
        return !TextUtils.isEmpty(pwd) && (pwd.length() >= 6 && pwd.length() <= 18);
    }

    /**
     * 如果传入字符串为空，返回"无"
     */
    public static String checkNullStrNo(String str) {
        return checkNullStr(str, R.string.not);
    }

    /**
     * 如果传入字符串为空，返回""
     */
    public static String checkNullStr(String str) {
        return checkNullStr(str, "");
    }

    /**
     * 如果传入字符串为空，返回指定字符串
     */
    public static String checkNullStr(String str, @StringRes int resId) {
        return checkNullStr(str, StringUtils.getString(resId));
    }

    /**
     * 如果传入字符串为空，返回指定字符串
     */
    public static String checkNullStr(String str, String def) {
        // TextUtils.isEmpty treats null and "" alike, so both return def; a whitespace-only string
        // counts as present and is returned unchanged. All other checkNullStr variants end here.
        if (TextUtils.isEmpty(str)) {
            return def;
        }
        return str;
    }

    /**
     * str转list
     * 默认以 "," 分割
     */
    public static List<String> str2List(String str) {
        return str2List(str, ",");
    }

    /**
     * str转list
     */
    public static List<String> str2List(String str, String regex) {
        List<String> list = new ArrayList<>();
        // Null or empty input returns a new empty ArrayList. The JSON branch is taken only when
        // the separator is a comma and the text is bracketed, so a bracketed string split by ";"
        // is treated as plain text.
        if (!TextUtils.isEmpty(str)) {
            if (str.startsWith("[") && str.endsWith("]") && ",".equals(regex)) {
                // json list格式
                Type listTypePictures = new TypeToken<List<String>>() {
                }.getType();
                // A bracketed value such as ["a","b"] is parsed as a JSON array and gives the two
                // items without their quotes.
                list = new Gson().fromJson(str, listTypePictures);
            } else {
                // split takes a regular expression, so separators such as "." or "|" must be
                // escaped by the caller, and trailing empty pieces are dropped: "a,b," gives [a,
                // b]. Arrays.asList returns a fixed-size list, so on this branch callers cannot
                // add or remove items, unlike the other two branches.
                list = Arrays.asList(str.split(regex));
            }
        }
        return list;
    }


    /**
     * 跳转网页
     *
     * @param pic 11 隐私协议
     *            12 用户协议
     */
    public static void startLoadWebUrl(AppFragment fragment, String tittle, String pic) {
        // The fragment's host activity is cast to AppActivity, so the fragment must be attached to
        // an AppActivity when this runs.
        startLoadWebUrl((AppActivity) fragment.getActivity(), tittle, pic);
    }

    /**
     * 跳转网页
     *
     * @param pic 11 隐私协议
     *            12 用户协议
     */
    public static void startLoadWebUrl(AppActivity activity, String tittle, String pic) {
        // Looks up the knowledge entry for the given code; the request is bound to activity, and
        // the browser opens only from the success callback.
        EasyHttp.post(activity)
                .api(
                        new LoadKnowledgeApi(pic)
                ).request(new HttpCallback<HttpData<List<LoadKnowledgeApi.Bean>>>(activity) {
            @Override
            public void onSucceed(HttpData<List<LoadKnowledgeApi.Bean>> data) {
                // A missing or empty result list ends the flow silently, with no toast and no
                // page.
                if (data.getData() == null || data.getData().isEmpty()) {
                    return;
                }
                List<LoadKnowledgeApi.Bean> list = data.getData();
                LoadKnowledgeApi.Bean bean = list.get(0);
                if (TextUtils.isEmpty(bean.getTbaknowledgeContent())) {
                    return;
                }
                // The first entry's content field holds a JSON array of URL strings; only the
                // first URL is opened, with tittle as the page title.
                List<String> urlList = GsonUtils.fromJson(bean.getTbaknowledgeContent(), ArrayList.class);
                String url = urlList.get(0);
                BrowserActivity.start(activity, url, tittle);
            }
        });
    }


    /**
     * 检查蓝牙功能
     */
    public static void startCheckBle(AppActivity activity, OnCheckListener listener) {

        // 1.检查权限 2.检查蓝牙开关 3.检查位置服务开关
        checkPermission(activity, is -> {

            // Each stage runs only after the previous one reports true, and the first false goes
            // straight to listener, so later stages are not attempted and listener receives one
            // result for the whole chain.
            if (is) {
                checkBleEnabled(activity, is1 -> {
                    if (is1) {
                        checkLocationService(activity, is2 -> {
                            if (is2) {
                                listener.onCheck(true);
                            } else {
                                listener.onCheck(false);
                            }
                        });
                    } else {
                        listener.onCheck(false);
                    }
                });
            } else {
                listener.onCheck(false);
            }
        });
    }

    /**
     * 检查蓝牙开关
     */
    private static void checkBleEnabled(AppActivity activity, OnCheckListener listener) {
        // When the adapter is off, the system enable prompt is launched and its result code is
        // ignored; the adapter state is read again afterwards, so the outcome depends only on
        // whether Bluetooth is on at that moment.
        if (!BleManager.getInstance().isBlueEnable()) {
            Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            activity.startActivityForResult(enableBtIntent, (resultCode, data) -> {
                if (!BleManager.getInstance().isBlueEnable()) {
                    // 不打开蓝牙
                    ToastUtils.show(R.string.no_open_ble);
                    // Declining shows its own toast before reporting false, so callers of
                    // startCheckBle need no extra message for this case.
                    listener.onCheck(false);
                } else {
                    listener.onCheck(true);
                }
            });
        } else {
            listener.onCheck(true);
        }
    }

    /**
     * 获取权限列表
     */
    public static List<String> getExternalPermission() {
        // From API 33 only the media-images permission is listed; below that, external storage
        // read and write are listed instead.
        List<String> permissions = new ArrayList<>();
        // Android13开始使用
        if (Build.VERSION.SDK_INT >= 33) {
            permissions.add(Permission.READ_MEDIA_IMAGES);
        } else {
            permissions.add(Permission.READ_EXTERNAL_STORAGE);
            permissions.add(Permission.WRITE_EXTERNAL_STORAGE);
        }
        return permissions;
    }

    /**
     * 检查权限
     */
    private static void checkPermission(AppActivity activity, OnCheckListener listener) {
        // Location permissions are always included; storage permissions are added only below API
        // 33, and from API 33 no media permission is added by this method.
        List<String> permissions = new ArrayList<>();
        // 位置权限
        permissions.add(Permission.ACCESS_FINE_LOCATION);
        permissions.add(Permission.ACCESS_COARSE_LOCATION);
        // 文件读写
        if (Build.VERSION.SDK_INT >= 33) {
        } else {
            permissions.add(Permission.READ_EXTERNAL_STORAGE);
            permissions.add(Permission.WRITE_EXTERNAL_STORAGE);
        }

        // The builder is created here, before the API 31 Bluetooth permissions are appended to the
        // list; those two are also passed to the builder explicitly on the following lines, and
        // the list itself feeds the isGranted check.
        XXPermissions xxPermissions = XXPermissions.with(activity)
                .permission(permissions);

        // 由于 Android 12 新增了两个权限，所以要做兼容适配
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            permissions.add(Permission.BLUETOOTH_SCAN);
            permissions.add(Permission.BLUETOOTH_CONNECT);

            xxPermissions.permission(Permission.BLUETOOTH_SCAN);
            xxPermissions.permission(Permission.BLUETOOTH_CONNECT)
                    .unchecked();
        }

        // If anything in the list is missing, an explanation dialog appears first and the system
        // request is made only after the user confirms; if everything is already granted, listener
        // gets true at once with no dialog.
        if (!XXPermissions.isGranted(activity, permissions)) {
            DialogUtils.showConfirm(activity, "连接设备前需要开启：蓝牙,位置,访问媒体权限", new MessageDialog.OnListener() {
                @Override
                public void onConfirm(BaseDialog dialog) {
                    // 申请权限
                    xxPermissions.request(new PermissionCallback() {
                        @Override
                        public void onGranted(List<String> permissions, boolean all) {
                            // all is true only when every requested permission was granted, so a
                            // partial grant reports false and stops the Bluetooth chain.
                            listener.onCheck(all);
                        }

                        @Override
                        public void onDenied(List<String> permissions, boolean never) {
                            // The base PermissionCallback handling runs before the chain is told
                            // false.
                            super.onDenied(permissions, never);
                            listener.onCheck(false);
                        }
                    });
                }
            });
        } else {
            listener.onCheck(true);
        }
    }

    /**
     * 检查位置服务开关
     */
    private static void checkLocationService(AppActivity activity, OnCheckListener listener) {
        // Location already on reports true with no screen change; otherwise the location settings
        // screen opens and the state is checked again on return, the same pattern as the Bluetooth
        // step.
        if (isLocationEnabled()) {
            listener.onCheck(true);
        } else {
            activity.startActivityForResult(new Intent().
                            setAction(Settings.ACTION_LOCATION_SOURCE_SETTINGS),
                    (resultCode, data) -> {
                        if (isLocationEnabled()) {
                            listener.onCheck(true);
                        } else {
                            // The toast is shown before false is reported, so the user learns
                            // which stage failed.
                            toast(R.string.no_open_location_service);
                            listener.onCheck(false);
                        }
                    });
        }
    }

    /**
     * 位置服务是否打开
     */
    public static boolean isLocationEnabled() {
        LocationManager locationManager = (LocationManager) Utils.getApp().getSystemService(Context.LOCATION_SERVICE);
        // Either the network provider or the GPS provider being enabled is enough to count
        // location as on.
        return locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER) ||
                locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    /**
     * 检查设备是否连接
     *
     * @return true 连接
     */
    public static boolean checkConnect(Context context) {
        // On false a tip dialog is already shown in context, so callers only need to abandon their
        // action.
        if (BleUtils.getInstance().isConnected()) {
            return true;
        } else {
            DialogUtils.showTip(context, R.string.please_select_device_connect);
            return false;
        }
    }

    /**
     * 检查设备是否连接且支持该功能
     *
     * @return true 连接且支持
     */
    public static boolean checkConnectFunction(String drillId) {
        // Checks run in order: connection, then device info, then the function flag for drillId;
        // each failure shows its own tip and returns false.
        if (!BleUtils.getInstance().isConnected()) {
            DialogUtils.showTip(ActivityUtils.getTopActivity(), R.string.please_select_device_connect);
            return false;
        }

        DeviceInfo deviceInfo = BleUtils.getInstance().getDeviceInfo();
        // Missing device info fails with a different tip than a missing connection, and
        // CommandUtils.getSerial() is called before false is returned.
        if (deviceInfo == null) {
            DialogUtils.showTip(ActivityUtils.getTopActivity(), R.string.please_connect_correct_device);
            LogUtils.d("checkConnectFunction", "deviceInfo=" + (BleUtils.getInstance().getDeviceInfo() == null));
            CommandUtils.getSerial();
            return false;
        }

        LogUtils.d("checkConnectFunction", drillId);
        boolean isTrue = false;

        // Each drill id maps to one status field of the device's function parameters and isSupport
        // decides on that field; several id pairs, such as "3103" and "348115212630491136", share
        // one field. "11111" always passes, "88888" passes when either of two flags is supported,
        // "isVolume" and "isLease" use their own getters, and an empty or unknown id leaves isTrue
        // false, which shows the not-supported tip below.
        DeviceFunctionApi.TbideviceParam function = BleUtils.getInstance().getDeviceInfo().getFunction();
        if (!TextUtils.isEmpty(drillId)) {
            switch (drillId) {
                case "374946750315626496":
                    isTrue = function.isSupport(function.statusJdswfkAll);
                    break;
                case "617316025200803840":
                    isTrue = function.isSupport(function.statusYlswfkAll2);
                    break;
                case "348115212630491136":
                case "3103":
                    isTrue = function.isSupport(function.statusYlswfkShark);
                    break;
                case "617310959563702272":
                case "3504":
                    isTrue = function.isSupport(function.statusYlswfkBear2);
                    break;
                case "374947006348525568":
                case "3401":
                    isTrue = function.isSupport(function.statusJdcf);
                    break;
                case "isVolume":   // 音量控制
                    isTrue = function.isVolume();
                    break;
                case "374947262222041088":
                    isTrue = function.isSupport(function.statusJdknAll);
                    break;
                case "444":
                case "2301":
                    isTrue = function.isSupport(function.statusTjyAll);
                    break;
                case "1001":
                    isTrue = function.isSupport(function.statusYlpg);
                    break;
                case "1002":
                    isTrue = function.isSupport(function.statusYlpg2);
                    break;
                case "1101":
                    isTrue = function.isSupport(function.statusJdpg1);
                    break;
                case "1102":
                    isTrue = function.isSupport(function.statusJdpg3);
                    break;
                case "2001":
                    isTrue = function.isSupport(function.statusXbkf);
                    break;
                case "2101":
                    isTrue = function.isSupport(function.statusFbkf);
                    break;
                case "2201":
                    isTrue = function.isSupport(function.statusPdjkf);
                    break;
                case "3101":
                    isTrue = function.isSupport(function.statusYlswfkJd);
                    break;
                case "3104":
                case "348115352548278272":
                    isTrue = function.isSupport(function.statusYlswfkBear);
                    break;
                case "3105":
                    isTrue = function.isSupport(function.statusYlswfkK);
                    break;
                case "3106":
                    isTrue = function.isSupport(function.statusYlswfkM);
                    break;
                case "3107":
                    isTrue = function.isSupport(function.statusYlswfkKM);
                    break;
                case "3108":
                    isTrue = function.isSupport(function.statusYlswfkKncj);
                    break;
                case "3109":
                    isTrue = function.isSupport(function.statusYlswfkKngj);
                    break;
                case "3201":
                    isTrue = function.isSupport(function.statusJdswfkK);
                    break;
                case "3202":
                    isTrue = function.isSupport(function.statusJdswfkM);
                    break;
                case "3203":
                    isTrue = function.isSupport(function.statusJdswfkKM);
                    break;
                case "3204":
                    isTrue = function.isSupport(function.statusJdswfkG);
                    break;
                case "3205":
                    isTrue = function.isSupport(function.statusJdswfkShark);
                    break;
                case "3206":
                    isTrue = function.isSupport(function.statusJdswfkBear);
                    break;
                case "3301":
                    isTrue = function.isSupport(function.statusJdknCj);
                    break;
                case "3302":
                    isTrue = function.isSupport(function.statusJdknGj);
                    break;
                case "3501":
                    isTrue = function.isSupport(function.statusYlswfkJd2);
                    break;
                case "3503":
                case "617310932808237056":
                    isTrue = function.isSupport(function.statusYlswfkShark2);
                    break;
                case "3505":
                    isTrue = function.isSupport(function.statusYlswfkK2);
                    break;
                case "3506":
                    isTrue = function.isSupport(function.statusYlswfkM2);
                    break;
                case "3507":
                    isTrue = function.isSupport(function.statusYlswfkKM2);
                    break;
                case "3508":
                    isTrue = function.isSupport(function.statusYlswfkKncj2);
                    break;
                case "3509":
                    isTrue = function.isSupport(function.statusYlswfkKngj2);
                    break;
                case "11111":
                    isTrue = true;
                    break;
                case "88888":
                    isTrue = function.isSupport(function.statusXbkf) || function.isSupport(function.statusFbkf);
                    break;
                case "374946586196705280":
                    isTrue = function.isSupport(function.statusKfqxlAll);
                    break;
                case "isLease":   // 是否是租赁
                    isTrue = function.isLease();
                    break;
                case "374944849490608128":
                    isTrue = function.isSupport(function.statusYlswfkAll);
                    break;
            }
        }

        if (!isTrue) {
            DialogUtils.showTip(ActivityUtils.getTopActivity(), R.string.device_no_support_function);
        }
        return isTrue;
    }

    /**
     * 通知康复类课程悬浮框显示或隐藏
     *
     * @param isVisible 显示或隐藏
     */
    public static void checkDrillWindow(Activity activity, boolean isVisible, int progress, int second, String drillName, int drillId) {
        // Showing needs three conditions: the top activity is a BaseDrillActivity, the user's
        // floating-window setting is on and overlay permission is granted; hiding needs only the
        // last two.
        if (isVisible) {
            if (ActivityUtils.getTopActivity() instanceof BaseDrillActivity) {
                if (UserSPUtils.readIsFloatingWindow() && PermissionUtils.isGrantedDrawOverlays()) {
                    DrillWindow.getInstance(activity).show(progress, second, drillName, drillId);
                }
            }
        } else {
            if (UserSPUtils.readIsFloatingWindow() && PermissionUtils.isGrantedDrawOverlays()) {
                DrillWindow.getInstance(activity).dismiss();
            }
        }
    }

    /**
     * 检测App版本更新
     *
     * @param isAuto 是否自动检测
     */
    public static void checkAppVersionUpdate(AppActivity activity, boolean isAuto) {
        // Sends the name from getAppName to the version API. isAuto marks a background check: it
        // skips the base callback's start, end and failure handling and the already-latest toast,
        // so an automatic check stays silent unless an update exists.
        EasyHttp.post(activity).api(new CheckAppVersionUpdateApi(getAppName()))
                .request(new HttpCallback<HttpData<CheckAppVersionUpdateApi.Bean>>(activity) {
                    @Override
                    public void onStart(Call call) {
                        if (!isAuto) {
                            super.onStart(call);
                        }
                    }

                    @Override
                    public void onSucceed(HttpData<CheckAppVersionUpdateApi.Bean> data) {
                        // The update dialog appears only when the local version code is strictly
                        // lower than the server's: local 12 against server 13 shows it, while 13
                        // against 13 counts as up to date.
                        if (AppUtils.getAppVersionCode() < data.getData().getTlgversionVersioncode()) {
                            new UpdateDialog.Builder(activity)
                                    .setVersionName(data.getData().getTlgversionVersionname())
                                    .setForceUpdate(data.getData().getTlgversionForceupdate())
                                    .setUpdateLog(data.getData().getTlgversionUpdatecontent())
                                    .setDownloadUrl(data.getData().getTlgversionDownloadurl())
                                    .show();
                        } else {
                            if (!isAuto) {
                                MyUtils.toast(R.string.latest_new_version);
                            }
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        if (!isAuto) {
                            super.onFail(e);
                        }
                    }

                    @Override
                    public void onEnd(Call call) {
                        if (!isAuto) {
                            super.onEnd(call);
                        }
                    }
                });
    }

    /**
     * 获取记录列表条目布局类型
     */
    public static int getRecordListItemType(String drillId) {
        // Maps a drill id to record-list item layout types 1 to 9; null, empty and unknown ids all
        // give 0. Ids under one number share a layout, and some ids known to checkConnectFunction,
        // such as "3103", fall through to 0 here.
        if (TextUtils.isEmpty(drillId)) {
            return 0;
        }
        switch (drillId) {
            case "2001":
            case "2101":
            case "2201":
            case "2301":
                return 1;
            case "3101":
            case "3501":
                return 2;
            case "3105":
            case "3106":
            case "3107":
            case "3108":
            case "3109":
            case "3505":
            case "3506":
            case "3507":
            case "3508":
            case "3509":
                return 3;
            case "374947262222041088":
            case "3201":
            case "3202":
            case "3203":
            case "3204":
            case "3301":
            case "3302":
                return 4;
            case "374947006348525568":
            case "3401":
                return 5;
            case "1001":
            case "1002":
                return 6;
            case "1101":
            case "1102":
                return 7;
            case "3001":
            case "3002":
            case "3003":
            case "22222":
            case "374946586196705280":
                return 8;
            case "444":
                return 9;
        }
        return 0;
    }

    /**
     * 获取小助手
     */
    public static String getLittleHelperType(AppActivity activity) {
        // Each of the eight listed activity types falls through its empty branch to return "1";
        // any other activity, including null, returns the empty string.
        if (activity instanceof LoginActivity) {
        } else if (activity instanceof PasswordLoginActivity) {
        } else if (activity instanceof RegisterActivity) {
        } else if (activity instanceof HomeActivity) {
        } else if (activity instanceof HomeTypeActivity) {
        } else if (activity instanceof RecoveryDrillActivity) {
        } else if (activity instanceof StressDrillActivity) {
        } else if (activity instanceof StressEMGDrillActivity) {}
        else {
            return "";
        }
        return "1";
    }

    /**
     * 判断是不是康复类的课程
     */
    public static boolean isRecoveryDrill(String drillId) {
        // drillId must not be null, because a switch on a null String throws NullPointerException;
        // the same holds for the other category checks below. "2301" counts as recovery here
        // although getDrillTypeName has no name for it.
        switch (drillId) {
            case "2001":
            case "2101":
            case "2201":
            case "2301":
                return true;
        }
        return false;
    }

    /**
     * 判断是不是压力类的课程
     */
    public static boolean isStressDrill(String drillId) {
        // Covers "1001", "1002" and most of the 31xx and 35xx ids; "3102" and "3502" are not
        // listed, so they return false.
        switch (drillId) {
            case "1001":
            case "1002":
            case "3101":
            case "3103":
            case "3104":
            case "3105":
            case "3106":
            case "3107":
            case "3108":
            case "3109":
            case "3501":
            case "3503":
            case "3504":
            case "3505":
            case "3506":
            case "3507":
            case "3508":
            case "3509":
                return true;
        }
        return false;
    }

    /**
     * 判断是不是肌电类的课程
     */
    public static boolean isEMGDrill(String drillId) {
        // Covers "1101", "1102", "3201" to "3204", "3301", "3302" and "3401"; "3205" and "3206",
        // which checkConnectFunction recognises, are not included and return false.
        switch (drillId) {
            case "1101":
            case "1102":
            case "3201":
            case "3202":
            case "3203":
            case "3204":
            case "3301":
            case "3302":
            case "3401":
                return true;
        }
        return false;
    }

    /**
     * 判断是不是康复运动类的课程
     */
    public static boolean isKfqDrill(String drillId) {
        // These four ids are the same ones given record layout type 8 by getRecordListItemType,
        // apart from the long id that only that table lists.
        switch (drillId) {
            case "3001":
            case "3002":
            case "3003":
            case "22222":
                return true;
        }
        return false;
    }

    /**
     * 快速截取Scroll的全部
     */
    public static Bitmap getBitmapByView(ScrollView scrollView, int scaleHeight) {
        // The bitmap height is the children's total height minus twice scaleHeight: one 2000 px
        // child with scaleHeight 100 gives an 1800 px bitmap, so the bottom 200 px of content is
        // cut off. The result must be positive or createBitmap throws.
        int h = 0;
        for (int i = 0; i < scrollView.getChildCount(); i++) {
            h += scrollView.getChildAt(i).getHeight();
            // RGB_565 has no alpha channel, so each child is given a solid white background to
            // make the capture white where it was transparent; the new background stays on the
            // views after the capture.
            scrollView.getChildAt(i).setBackgroundColor(Color.parseColor("#ffffff"));
        }

        Bitmap bitmap = Bitmap.createBitmap(scrollView.getWidth(), h - (scaleHeight * 2),
                Bitmap.Config.RGB_565);
        final Canvas canvas = new Canvas(bitmap);
        scrollView.draw(canvas);
        return bitmap;
    }

    /**
     * 通过Id获取压力模板训练类型
     */
    public static int getStressDrillTypeById(String templateId) {
        // Returns 2 for "1001" and "1002", 3 to 7 for "3105" to "3109" in order, and 0 for
        // anything else; a null id throws NullPointerException from the switch.
        switch (templateId) {
            case "1001":
            case "1002":
                return 2;
            case "3105":
                return 3;
            case "3106":
                return 4;
            case "3107":
                return 5;
            case "3108":
                return 6;
            case "3109":
                return 7;
        }
        return 0;
    }

    /**
     * 获取空布局
     */
    public static View getEmptyView(Context context) {
        // Overload chain: the message defaults to R.string.no_data, list mode to true, height to 0
        // and colour to R.color.no_data_text_color, and every overload ends in the five-argument
        // version.
        return getEmptyView(context, R.string.no_data);
    }

    /**
     * 获取空布局
     */
    public static View getEmptyView(Context context, @StringRes int message) {
        return getEmptyView(context, message, true);
    }

    /**
     * 获取空布局
     */
    public static View getEmptyView(Context context, @StringRes int message, boolean isRecyclerView) {
        return getEmptyView(context, StringUtils.getString(message), 0, R.color.no_data_text_color, isRecyclerView);
    }

    /**
     * Same as the list-mode overload, but with a caller-chosen colour resource for the tip text.
     */
    public static View getEmptyView(Context context, @StringRes int message, @ColorRes int tipTextColor) {
        return getEmptyView(context, StringUtils.getString(message), 0, tipTextColor, true);
    }

    /**
     * 获取空布局
     *
     * @param tipTextColor 0 不设置
     */
    public static View getEmptyView(Context context, String message, int height, @ColorRes int tipTextColor, boolean isRecyclerView) {
        // Inflated with no parent, so the caller is responsible for attaching the returned view.
        View emptyView = View.inflate(context, R.layout.view_empty, null);

        TextView tvText = emptyView.findViewById(R.id.tv_text);
        // An empty message keeps whatever text the layout itself defines.
        if (!TextUtils.isEmpty(message)) {
            tvText.setText(message);
        }
        if (tipTextColor > 0) {
            tvText.setTextColor(ColorUtils.getColor(tipTextColor));
        }

        // height is in dp and converted by SizeUtils; 0 or less keeps the layout's own height,
        // which is what all the shorter overloads pass.
        if (height > 0) {
            ViewGroup.LayoutParams layoutParams = emptyView.getLayoutParams();
            layoutParams.height = SizeUtils.dp2px(height);
            emptyView.setLayoutParams(layoutParams);
        }

        // Outside a list the text is centred horizontally and moved 50 dp down; the cast requires
        // the text view's parent in view_empty to be a LinearLayout.
        if (!isRecyclerView) { // 不是列表空布局
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) tvText.getLayoutParams();
            layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
            layoutParams.topMargin = SizeUtils.dp2px(50);
            tvText.setLayoutParams(layoutParams);
        }
        return emptyView;
    }

    /**
     * 显示指引
     *
     * @param delayTime 延迟显示时间，0 立即显示
     */
    public static void showGuideView(Activity activity, String key, View targetView, int textRes, boolean isTop, boolean isCircle, int circleRadius,
                                     int paddingX, int paddingY, int delayTime, PopupWindow.OnDismissListener dismissListener) {
        // A positive delay posts the call on targetView's message queue to run after delayTime
        // milliseconds; 0 or a negative value shows the guide at once.
        if (delayTime > 0) {
            targetView.postDelayed(() -> showGuideView(activity, key, targetView, textRes, isTop, isCircle, circleRadius, paddingX, paddingY, dismissListener), delayTime);
        } else {
            showGuideView(activity, key, targetView, textRes, isTop, isCircle, circleRadius, paddingX, paddingY, dismissListener);
        }
    }

    private static void showGuideView(Activity activity, String key, View targetView, int textRes, boolean isTop, boolean isCircle, int circleRadius,
                                      int paddingX, int paddingY, PopupWindow.OnDismissListener dismissListener) {
        // An empty key or a key already saved as shown skips the guide, but the dismiss listener
        // is still called, so callers that chain several guides through it still move on to the
        // next one.
        if (TextUtils.isEmpty(key) || AppSPUtils.readGuideShow(key)) { // 不是第一次显示
            if (dismissListener != null) {
                dismissListener.onDismiss();
            }
            return;
        }
        // A rounded rectangle uses circleRadius dp corners, with 13 dp when 0 is passed, while the
        // circle style sets no corner. paddingX and paddingY are applied on both sides, so the
        // highlight grows by twice each value in each direction.
        GuideBuilder builder = new GuideBuilder();
        // 高亮样式：1 圆形，0 圆角矩形
        builder.setTargetView(targetView)
                .setAlpha(150)
                .setHighTargetGraphStyle(isCircle ? 1 : 0)
                .setHighTargetCorner(isCircle ? 0 : SizeUtils.dp2px(circleRadius == 0 ? 13 : circleRadius))
                .setHighTargetPaddingLeft(SizeUtils.dp2px(paddingX))
                .setHighTargetPaddingRight(SizeUtils.dp2px(paddingX))
                .setHighTargetPaddingTop(SizeUtils.dp2px(paddingY))
                .setHighTargetPaddingBottom(SizeUtils.dp2px(paddingY));
        builder.setOnVisibilityChangedListener(new GuideBuilder.OnVisibilityChangedListener() {
            @Override
            public void onShown() {
            }

            @Override
            public void onDismiss() {
                // The key is saved as shown on dismiss, not on show, so a guide that is never
                // dismissed appears again the next time.
                AppSPUtils.saveGuideShow(key, true);
                if (dismissListener != null) {
                    dismissListener.onDismiss();
                }
            }
        });
        builder.addComponent(new Component() {
            @Override
            public View getView(LayoutInflater inflater) {
                View root = inflater.inflate(R.layout.view_guide_line, null);

                View rootView = root.findViewById(R.id.iv_line);
                // The same line image serves both placements: unrotated when isTop, turned 180
                // degrees when the guide sits below the target.
                if (isTop) {
                    rootView.setRotation(0);
                } else {
                    rootView.setRotation(180);
                }
                return root;
            }

            // 锚点：2 目标上方，4 目标下方
            @Override
            public int getAnchor() {
                return isTop ? 2 : 4;
            }

            // 32 居中对齐
            @Override
            public int getFitPosition() {
                return 32;
            }

            @Override
            public int getXOffset() {
                return 0;
            }

            @Override
            public int getYOffset() {
                return 0;
            }
        });
        builder.addComponent(new Component() {
            @Override
            public View getView(LayoutInflater inflater) {
                // textRes is used as a string resource id by setText.
                View root = inflater.inflate(R.layout.view_guide_text, null);
                TextView tvText = root.findViewById(R.id.tv_text);
                tvText.setText(textRes);
                return root;
            }

            @Override
            public int getAnchor() {
                return isTop ? 2 : 4;
            }

            // 组件相对目标的对齐方式：48 末端对齐，32 居中对齐
            @Override
            public int getFitPosition() {
                // The four drill-entry keys and the home me-tab key align the text to the target's
                // end; every other key centres it. key is never empty here, because an empty key
                // returns earlier.
                switch (key) {
                    case "guide_drill_enter_xbkf":
                    case "guide_drill_enter_fbkf":
                    case "guide_drill_enter_pdjkf":
                    case "guide_drill_enter_pdjxl":
                    case "guide_home_tab_me":
                        return 48;
                    default:
                        return 32;
                }
            }

            @Override
            public int getXOffset() {
                return 0;
            }

            @Override
            public int getYOffset() {
                // The text is pushed 10 dp further from the target: upward for a guide above it,
                // downward for one below.
                return SizeUtils.dp2px(isTop ? -10 : 10);
            }
        });
        builder.createGuide().show(activity);
    }

    /**
     * 跳转训练记录页
     */
    public static void startRecordYlswfkxl(Context context, String drillId) {
        // Builds the record tabs for a drill group from the cached record counts; when none have
        // been loaded, a new empty Bean supplies the counts.
        ArrayList<RecordAdapter.Bean> beans = new ArrayList<>();

        LoadRecordCountApi.Bean recordCountBean = AppApplication.getInstance().mRecordCountBean;
        if (recordCountBean == null) {
            recordCountBean = new LoadRecordCountApi.Bean();
        }

        // "617316025200803840" and "11111" produce the same six tabs and title but point them at
        // the 35xx and 31xx ids respectively; "55555" and "66666" open the record page with
        // "11111" as its drill id; any other id builds nothing and opens no page.
        switch (drillId) {
            case "617316025200803840":
                beans.add(new RecordAdapter.Bean(0, R.string.stage_drill_record, recordCountBean.getStressstagetrainingcount(), "3501"));
                beans.add(new RecordAdapter.Bean(0, R.string.template_fast_mode, recordCountBean.getPressurefastmusclecount(), "3505"));
                beans.add(new RecordAdapter.Bean(0, R.string.template_slow_mode, recordCountBean.getSlowpressuremusclecount(), "3506"));
                beans.add(new RecordAdapter.Bean(0, R.string.template_fast_slow_mode, recordCountBean.getStressfastslowmusclecount(), "3507"));
                beans.add(new RecordAdapter.Bean(0, R.string.pnxl_low_stage, recordCountBean.getThefirstorderofurinecontrolcount(), "3508"));
                beans.add(new RecordAdapter.Bean(0, R.string.pnxl_height_stage, recordCountBean.getHighorderurinecontrolcount(), "3509"));
                RecordActivity.start(context, StringUtils.getString(R.string.pdjxl_ylswfkxl), drillId, beans);
                break;
            case "11111": // 盆底肌记录
                beans.add(new RecordAdapter.Bean(0, R.string.stage_drill_record, recordCountBean.getStressstagetrainingcount(), "3101"));
                beans.add(new RecordAdapter.Bean(0, R.string.template_fast_mode, recordCountBean.getPressurefastmusclecount(), "3105"));
                beans.add(new RecordAdapter.Bean(0, R.string.template_slow_mode, recordCountBean.getSlowpressuremusclecount(), "3106"));
                beans.add(new RecordAdapter.Bean(0, R.string.template_fast_slow_mode, recordCountBean.getStressfastslowmusclecount(), "3107"));
                beans.add(new RecordAdapter.Bean(0, R.string.pnxl_low_stage, recordCountBean.getThefirstorderofurinecontrolcount(), "3108"));
                beans.add(new RecordAdapter.Bean(0, R.string.pnxl_height_stage, recordCountBean.getHighorderurinecontrolcount(), "3109"));
                RecordActivity.start(context, StringUtils.getString(R.string.pdjxl_ylswfkxl), drillId, beans);
                break;
            case "55555": // 肌电
                beans.add(new RecordAdapter.Bean(0, R.string.template_fast_mode, recordCountBean.getMyoelectricfastmusclecount(), "3201"));
                beans.add(new RecordAdapter.Bean(0, R.string.template_slow_mode, recordCountBean.getMyoelectricslowmusclecount(), "3202"));
                beans.add(new RecordAdapter.Bean(0, R.string.template_fast_slow_mode, recordCountBean.getMyoelectricfastslowmusclecount(), "3203"));
                beans.add(new RecordAdapter.Bean(0, R.string.template_height_mode, recordCountBean.getHighmyoelectricordercount(), "3204"));
                RecordActivity.start(context, StringUtils.getString(R.string.pdjxl_jdswfkxl), "11111", beans);
                break;
            case "66666":
                beans.add(new RecordAdapter.Bean(0, R.string.pnxl_low_stage, recordCountBean.getMyoelectronicurinaryfirststagecount(), "3301"));
                beans.add(new RecordAdapter.Bean(0, R.string.pnxl_height_stage, recordCountBean.getMyoelectronicurinehighordercount(), "3302"));
                RecordActivity.start(context, StringUtils.getString(R.string.pdjxl_pnxl), "11111", beans);
                break;
        }
    }

    /**
     * 获取数组元素索引
     */
    public static int getArrayIndex(float[] strArray, float str) {
        // Uses exact float equality and returns the first matching index; a null array, no match,
        // or NaN as the target gives -1, since NaN never equals itself.
        if (strArray != null) {
            for (int i = 0; i < strArray.length; i++) {
                if (strArray[i] == str) {
                    return i;
                }
            }
        }
        return -1;
    }

    /**
     * 隐藏手机号码
     */
    public static String getHidePhone(String phone) {
        // Characters at indices 3 to 6 become four asterisks, so "12345678901" becomes
        // "123****8901" and a 7-character input keeps only its first three characters visible.
        // Shorter, empty or null input is returned as it came.
        if (!TextUtils.isEmpty(phone) && phone.length() >= 7) {
            StringBuffer buffer = new StringBuffer(phone);

            // 按参数的起始坐标，完全替换（起始坐标到结束坐标实际值）
            buffer.replace(3, 7, "****");
            return buffer.toString();
        }
        return phone;
    }

    /**
     * 获取当前日期时间戳
     */
    public static long[] getDateTimeStamp() {
        // Returns two values in seconds: the date fields parsed as a date-only value and the clock
        // fields parsed as a time-only value; the fields are read from a calendar set to GMT+8.
        Calendar cal = Calendar.getInstance();
        cal.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
        int year = cal.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, hence the +1. None of the fields are zero-padded before
        // being parsed against the patterns.
        int month = cal.get(Calendar.MONTH) + 1;
        int day = cal.get(Calendar.DAY_OF_MONTH);

        int time_h = cal.get(Calendar.HOUR_OF_DAY);
        int time_m = cal.get(Calendar.MINUTE);
        int time_s = cal.get(Calendar.SECOND);

        long millis = TimeUtils.string2Millis(year + "-" + month + "-" + day, "yyyy-MM-dd");
        long millis1 = TimeUtils.string2Millis(time_h + ":" + time_m + ":" + time_s, "HH:mm:ss");

        StringBuilder builder = new StringBuilder();
        builder.append(year + "-" + month + "-" + day).append(" ").append(time_h + ":" + time_m + ":" + time_s);
        LogUtils.d("getDateTimeStamp", builder.toString(), "date", millis / 1000, "time", millis1 / 1000);
        return new long[]{millis / 1000, millis1 / 1000};
    }


    /**
     * 设置Y轴的最大最小值
     */
    public static void setLineChartY(LineChartsManager chartsManager, List<Float> floatList) {
        // Scans for the largest value and the smallest non-zero value, both truncated to int and
        // both starting from 0.
        int maxY = 0;
        int minY = 0;
        if (floatList != null && !floatList.isEmpty()) {
            for (Float f : floatList) {
                maxY = (int) Math.max(f, maxY);
                // A minimum of 0 means "not set yet" and zero samples are skipped, so a zero sample
                // never becomes the minimum.
                minY = (int) (f == 0 ? minY : minY == 0 ? 1.0f * f : Math.min(f, minY));
            }
        }

        // With distinct bounds the axis extends half the range past each end, floored at 0: values
        // 10 and 40 give unit 15, minimum 0 instead of -5 and maximum 55. Equal bounds of 0, as
        // for an empty or all-zero list, give a fixed 0 to 50 axis; equal non-zero bounds set only
        // the maximum, to twice the value.
        if (maxY != minY) {
            int unit = (maxY - minY) / 2;
            chartsManager.setYAxisMinimum(Math.max(minY - unit, 0));
            chartsManager.setYAxisMaximum(maxY + unit);
        } else {
            if (maxY == 0) {
                chartsManager.setYAxisMinimum(0);
                chartsManager.setYAxisMaximum(50);
            } else {
                chartsManager.setYAxisMaximum(maxY * 2);
            }
        }
    }

    /**
     * 获取游戏分数类型
     */
    public static String getGameScoreKind(int position) {
        // Positions 0 to 3 map to the four kinds; any other position returns the empty string.
        String optionKind = "";
        switch (position) {
            case 0:
                optionKind = "BIDSKDSY";
                break;
            case 1:
                optionKind = "BIDSJDSY";
                break;
            case 2:
                optionKind = "BIDSKDXX";
                break;
            case 3:
                optionKind = "BIDSJDXX";
                break;
        }
        return optionKind;
    }

    /**
     * 获取 App 名称
     */
    public static String getAppName() {
        // Fixed identifier that checkAppVersionUpdate sends to the version-update API.
        return "memek_android";
    }

}
