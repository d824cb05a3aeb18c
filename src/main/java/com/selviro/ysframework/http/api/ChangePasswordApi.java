/*
 * Describes a request to mmk/userapi/ACSetPassword that carries a fixed defineid together with the
 * phone, the new password and the SMS code, all of them given to the constructor.
 */
package com.selviro.ysframework.http.api;

import com.hjq.http.config.IRequestApi;

/**
 * 功    能：改密码
 */
public final class ChangePasswordApi implements IRequestApi {

    private String defineid = "1201";

    private String userphone;
    private String userpass;
    private String usersmscode;

    public ChangePasswordApi(String userphone, String userpass, String usersmscode) {
        this.userphone = userphone;
        this.userpass = userpass;
        this.usersmscode = usersmscode;
    }

    @Override
    public String getApi() {
        return "mmk/userapi/ACSetPassword";
    }

}
