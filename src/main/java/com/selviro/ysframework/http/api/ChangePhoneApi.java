/*
 * Describes a request to mmk/userapi/ACChangePhone that carries a fixed defineid, the current
 * phone, the new phone and an SMS code, all of them given to the constructor.
 */
package com.selviro.ysframework.http.api;

import com.hjq.http.config.IRequestApi;

/**
 * 功    能：改手机号
 */
public final class ChangePhoneApi implements IRequestApi {

    private String defineid = "1301";

    private String userphone;
    private String usernewphone;
    private String usersmscode;

    public ChangePhoneApi(String userphone, String usernewphone, String usersmscode) {
        this.userphone = userphone;
        this.usernewphone = usernewphone;
        this.usersmscode = usersmscode;
    }

    @Override
    public String getApi() {
        return "mmk/userapi/ACChangePhone";
    }

}
