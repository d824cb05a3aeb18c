/*
 * Reads and writes per-user settings in the "user" preferences file through SPUtils: flags, the
 * lock password, firmware version, game settings, other user ids and the logged-in user's info.
 * Objects are stored as Gson JSON strings. On read, an empty key or failed parse falls back to
 * null or a new default object. clear wipes the whole file, including the user info.
 */
package com.selviro.ysframework.other;

import android.text.TextUtils;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.google.gson.Gson;
import com.selviro.ysframework.R;
import com.selviro.ysframework.bean.UserInfoBean;
import com.selviro.ysframework.ui.game.bean.GameSettingBean;
import com.selviro.ysframework.utils.MMKVTools;

import java.util.HashMap;
import java.util.Map;

/**
 * 用户缓存的SP工具类
 */
public class UserSPUtils {

    private static SPUtils getSP() {
        return SPUtils.getInstance("user");
    }

    public static void clear() {
        getSP().clear();
    }

    public static void putBean(String key, Object value) {
        // If serialization throws, an empty string is stored, which getBean reads back as null.
        String json = "";
        try {
            json = GsonUtils.toJson(value);
        } catch (Exception ignored) {
        }
        getSP().put(key, json);
    }

    public static <T> T getBean(String key, Class<T> c) {
        String json = getSP().getString(key, "");
        // Returns null both when nothing is stored and when the JSON cannot be parsed into c.
        if (!TextUtils.isEmpty(json)) {
            try {
                return new Gson().fromJson(json, c);
            } catch (Exception e) {
                return null;
            }
        }
        return null;
    }

    /**
     * 读写isLock
     */
    public static boolean readIsLock() {
        return getSP().getBoolean("islock", false);
    }

    public static void saveIsLock(boolean isLock) {
        getSP().put("islock", isLock);
    }

    /**
     * 读写isLittleHelper
     */
    public static boolean readIsLittleHelper() {
        // Unlike the other flags, this one defaults to true when it has never been saved.
        return getSP().getBoolean("isLittleHelper", true);
    }

    public static void saveIsLittleHelper(boolean isLittleHelper) {
        getSP().put("isLittleHelper", isLittleHelper);
    }

    /**
     * 读写isFloatingWindow
     */
    public static boolean readIsFloatingWindow() {
        return getSP().getBoolean("isFloatingWindow", false);
    }

    public static void saveIsFloatingWindow(boolean isFloatingWindow) {
        getSP().put("isFloatingWindow", isFloatingWindow);
    }

    /* ------------------ 密码 ------------------ */
    public static String readLockPassword() {
        return getSP().getString("LockPassword");
    }

    public static void saveLockPassword(String password) {
        getSP().put("LockPassword", password);
    }

    /* ------------------ 设备固件版本 ------------------ */
    /** 设备固件版本 */
    public static String readDeviceVersion() {
        return getSP().getString("deviceVersion");
    }

    /** 设备固件版本 */
    public static void saveDeviceVersion(String deviceVersion) {
        getSP().put("deviceVersion", deviceVersion);
    }


    /* ------------------ 用户账号信息 ------------------ */
    public static void saveUserInfo(UserInfoBean userInfoBean) {
        // Passing null clears the stored info by writing an empty string. A non-null user also
        // records the phone as the login phone and marks privacy as agreed in AppSPUtils.
        getSP().put("userInfo", userInfoBean == null ? "" : new Gson().toJson(userInfoBean));

        if (userInfoBean != null) {
            AppSPUtils.saveLoginPhone(userInfoBean.getPersonphone());
            AppSPUtils.saveIsAgreePrivacy(true);
        }
    }

    /**
     * 读取用户信息
     */
    public static UserInfoBean readUserInfo(boolean isNeedLogin) {
        String personjson = getSP().getString("userInfo");
        // With nothing stored, isNeedLogin triggers a logout with the token error message. Either
        // way the caller gets an empty UserInfoBean instead of null.
        if (TextUtils.isEmpty(personjson)) {
            if (isNeedLogin) {
                LoginUtils.loginOut(R.string.http_token_error);
            }

            return new UserInfoBean();
        }

        return new Gson().fromJson(personjson, UserInfoBean.class);
    }


    /**
     * 设备信息参数
     *
     * @return eqiptmenPam 设备信息
     */
    public static String getDeviceParam() {


        String pcbversion = "";
        String driverversion = "";

        String deviceVersion = readDeviceVersion();
        if (!StringUtils.isEmpty(deviceVersion)) {
            // The stored version is read as "pcb,firmware", so "A1,2.0" gives pcbversion "A1" and
            // driverversion "2.0".
            String[] versionSpl = deviceVersion.split(",");
            pcbversion = versionSpl[0];//pcb版本号
            driverversion = versionSpl[1];//固件版本号
        }

        String eqiptmenPam = getSP().getString("device_param");

        // A stored "device_param" string is returned as it is. Otherwise the JSON is built fresh
        // on each call from the device and app values and is not saved, so the parsed versions
        // matter only in this branch.
        if (TextUtils.isEmpty(eqiptmenPam)) {

            Map<String, String> deviceMap = new HashMap<>();
            deviceMap.put("devicemodel", MMKVTools.INSTANCE.getDeviceType());//设备型号
            deviceMap.put("pcbversion", pcbversion);//PCB版本号
            deviceMap.put("driverversion", driverversion);//固件版本号
            deviceMap.put("serialno", MMKVTools.getDeviceSerial());//设备序列号
            deviceMap.put("softname", MyUtils.getAppName());//APP名称
            deviceMap.put("softversion", AppUtils.getAppVersionName());//APP版本号
            eqiptmenPam = GsonUtils.toJson(deviceMap);
        }
        return eqiptmenPam;
    }


    /**
     * 获取游戏训练的 总设置
     *
     * @return
     */
    public static GameSettingBean readUserGameSetting() {
        GameSettingBean gameSettingBean = UserSPUtils.getBean("gameSetting", GameSettingBean.class);
        // Falls back to a new GameSettingBean when no setting is saved or the saved JSON cannot be
        // parsed.
        return gameSettingBean == null ? new GameSettingBean() : gameSettingBean;
    }

    /**
     * 保存用户对 游戏的 总设置（app有默认模式）
     *
     * @param gameSettingBean
     */
    public static void saveUserGameSetting(GameSettingBean gameSettingBean) {
        UserSPUtils.putBean("gameSetting", gameSettingBean);
    }

    /**
     * kfq userId
     *
     * @return
     */
    public static int readKfqUserId() {
        return getSP().getInt("kfq_userid");

    }

    public static void saveKfqUserId(int userId) {
        getSP().put("kfq_userid", userId);

    }

    /**
     * tjy userId
     *
     * @return
     */
    public static int readTjyUserId() {
        return getSP().getInt("tjy_userid");
    }

    public static void saveTjyUserId(int userId) {
        getSP().put("tjy_userid", userId);
    }
}
