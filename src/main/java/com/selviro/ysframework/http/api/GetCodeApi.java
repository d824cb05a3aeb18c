/*
 * Describes a request to mmk/userapi/sendPhoneSms that asks for a verification code for a phone.
 * It carries a send type, the app name and the app version.
 */
package com.selviro.ysframework.http.api;

import com.blankj.utilcode.util.AppUtils;
import com.hjq.http.config.IRequestApi;
import com.selviro.ysframework.other.MyUtils;

/**
 * 获取验证码
 */
public final class GetCodeApi implements IRequestApi {

    private String defineid = "10";

    private String userphone;
    private int devicesoftsendtype;
    private String devicesoftname;
    private String devicesoftversion;


    /**
     * Sets only defineid. userphone, the app name and the version stay null, and
     * devicesoftsendtype stays 0.
     */
    public GetCodeApi() {

    }

    /**
     * The app name and version are looked up here, once, when the object is built.
     */
    public GetCodeApi(int devicesoftsendtype, String userphone) {
        this.devicesoftsendtype = devicesoftsendtype;
        this.userphone = userphone;
        this.devicesoftname = MyUtils.getAppName();
        this.devicesoftversion = AppUtils.getAppVersionName();
    }

    @Override
    public String getApi() {
        return "mmk/userapi/sendPhoneSms";
    }


}
