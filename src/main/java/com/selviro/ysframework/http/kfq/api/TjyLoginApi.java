/*
 * Describes an app login request that carries the phone number from the stored user info. The
 * nested Bean adds a public useridx field to KfqHttpData.
 */
package com.selviro.ysframework.http.kfq.api;

import com.selviro.ysframework.http.kfq.KfqHttpData;
import com.selviro.ysframework.http.kfq.KfqRequestServer;
import com.selviro.ysframework.other.LoginUtils;

public class TjyLoginApi extends KfqRequestServer {

    private String phone;

    public TjyLoginApi() {
        // The phone is read once, at construction. If readUserInfo returns null, this line throws
        // NullPointerException.
        phone = LoginUtils.readUserInfo().getPersonphone();
    }

    @Override
    public String getApi() {
        return "/tjyapi/AppLogin";
    }


    public static class Bean extends KfqHttpData {
        public int useridx;

    }

}
