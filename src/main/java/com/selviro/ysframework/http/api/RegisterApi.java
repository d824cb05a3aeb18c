/*
 * Registration request for mmk/userapi/ACRegisterPerson with the fixed type code 1001. It carries
 * phone, SMS code and password exactly as passed, and checks or changes none of them.
 */
package com.selviro.ysframework.http.api;

import com.hjq.http.config.IRequestApi;

public final class RegisterApi implements IRequestApi {

    private String userphone;
    private String usersmscode;
    private String userpass;
    private String defineid = "1001";

    public RegisterApi(String userphone, String usersmscode, String userpass) {
        this.userphone = userphone;
        this.usersmscode = usersmscode;
        this.userpass = userpass;
    }

    @Override
    public String getApi() {
        return "mmk/userapi/ACRegisterPerson";
    }
}
