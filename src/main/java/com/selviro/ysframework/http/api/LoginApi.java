/*
 * Builds the login request for mmk/userapi/ACLogin. The constructor clears the shared token
 * parameter, stores whichever credentials it receives, and picks the login type from the first
 * non-empty one. It also records the app name, the app version and a one-line device description
 * of brand, model, Android release and ROM version.
 */
package com.selviro.ysframework.http.api;

import android.os.Build;
import android.text.TextUtils;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.RomUtils;
import com.hjq.http.EasyConfig;
import com.hjq.http.config.IRequestApi;
import com.selviro.ysframework.other.MyUtils;

public final class LoginApi implements IRequestApi {

    private String userphone;
    private String usersmscode;
    private String userpass;
    private String token;
    //登录类型 1901 验证码 1902 密码 1903 token
    private String defineid;

    private String loginsoftname;
    private String loginsoftversion;
    private String loginmodelversion;

    public LoginApi(String userphone, String usersmscode, String userpass, String token) {
        // Runs before any field is set, so the global token entry is removed from EasyConfig even
        // when a token is passed in as the credential.
        EasyConfig.getInstance().removeParam("token");
        this.userphone = userphone;
        this.usersmscode = usersmscode;
        this.userpass = userpass;
        this.token = token;
        // SMS code wins over password, and password wins over token. With both a code and a
        // password given, defineid is 1901. If all three are empty, it stays null.
        if (!TextUtils.isEmpty(usersmscode)) {
            defineid = "1901";
        } else if (!TextUtils.isEmpty(userpass)) {
            defineid = "1902";
        } else if (!TextUtils.isEmpty(token)) {
            defineid = "1903";
        }

        loginsoftname = MyUtils.getAppName();
        loginsoftversion = AppUtils.getAppVersionName();
        loginmodelversion = Build.BRAND + " " + Build.MODEL + " "+ Build.VERSION.RELEASE +" "+ RomUtils.getRomInfo().getVersion();
    }

    @Override
    public String getApi() {
        return "mmk/userapi/ACLogin";
    }
}
