/*
 * Logout request for mmk/userapi/ACExit that sends the given phone number with the fixed type code
 * 1401.
 */
package com.selviro.ysframework.http.api;

import com.hjq.http.config.IRequestApi;

public final class LogoutApi implements IRequestApi {

    private String userphone;
    private String defineid = "1401";

    public LogoutApi(String userphone) {
        this.userphone = userphone;
    }

    @Override
    public String getApi() {
        return "mmk/userapi/ACExit";
    }
}
