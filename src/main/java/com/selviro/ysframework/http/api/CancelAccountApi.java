/*
 * Describes a request to mmk/userapi/ACCancelPerson that carries a fixed defineid plus the phone
 * number and SMS code the caller supplies.
 */
package com.selviro.ysframework.http.api;

import com.hjq.http.config.IRequestApi;

/**
 * 注销账号
 */
public final class CancelAccountApi implements IRequestApi {

    private String defineid = "1101";

    private String userphone;
    private String usersmscode;

    public CancelAccountApi(String userphone, String usersmscode) {
        this.userphone = userphone;
        this.usersmscode = usersmscode;
    }

    @Override
    public String getApi() {
        return "mmk/userapi/ACCancelPerson";
    }

}
