/*
 * Keeps app-wide settings in the SharedPreferences file named app through SPUtils. Fixed keys
 * serve single values; keys for guides, devices and games add the caller's key, MAC or game type
 * to a prefix, and objects are stored as Gson JSON strings.
 */
package com.selviro.ysframework.other;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.selviro.ysframework.ui.game.bean.GameRecordBean;
import com.selviro.ysframework.ui.game.bean.SettingBean;

/**
 * App 全局的 SP 工具类（退出登录不清除）
 */
public class AppSPUtils {

    private static SPUtils getSP() {
        return SPUtils.getInstance("app");
    }

    /* ------------------ 隐私政策 ------------------ */
    public static boolean isAgreePrivacy() {
        return getSP().getBoolean("isAgreePrivacy", false);
    }

    public static void saveIsAgreePrivacy(boolean isAgree) {
        getSP().put("isAgreePrivacy", isAgree);
    }

    /* ------------------ 引导 ------------------ */
    public static boolean readGuideShow(String key) {
        // E.g. key home reads guide_home; an unsaved key reads false.
        return getSP().getBoolean("guide_" + key, false);
    }

    public static void saveGuideShow(String key, boolean isShow) {
        getSP().put("guide_" + key, isShow);
    }

    /* ------------------ 登录手机号 ------------------ */
    public static String readLoginPhone() {
        // SPUtils returns an empty string, not null, when nothing is saved.
        return getSP().getString("loginPhone");
    }

    public static void saveLoginPhone(String phone) {
        getSP().put("loginPhone", phone);
    }

    /* ------------------ 设备名称（按 MAC 保存） ------------------ */
    public static String getDeviceName(String mac) {
        // The MAC is used exactly as given, so the same MAC in another letter case reads a
        // different entry.
        return getSP().getString("deviceName_" + mac);
    }

    /* ------------------ 游戏 ------------------ */

    /**
     * 未保存时返回 null
     */
    public static SettingBean readGameSetting(boolean isShark) {
        // Shark and bear settings use separate keys.
        String json = getSP().getString(isShark ? "gameSettingShark" : "gameSettingBear");
        if (json.isEmpty()) {
            return null;
        }
        return GsonUtils.fromJson(json, SettingBean.class);
    }

    public static void saveGameSetting(boolean isShark, SettingBean settingBean) {
        getSP().put(isShark ? "gameSettingShark" : "gameSettingBear", GsonUtils.toJson(settingBean));
    }

    /**
     * 0 为未选择难度
     */
    public static int readGameLevel(int gameType) {
        // One key per game type, e.g. type 2 reads gameLevel_2.
        return getSP().getInt("gameLevel_" + gameType, 0);
    }

    public static void saveGameLevel(int gameType, int level) {
        getSP().put("gameLevel_" + gameType, level);
    }

    public static void saveGameRecord(int gameType, GameRecordBean recordBean) {
        // One record per game type; saving again replaces it.
        getSP().put("gameRecord_" + gameType, GsonUtils.toJson(recordBean));
    }
}
