/*
 * Login request for the kfq server: getApi gives its path relative to that server, and Bean holds
 * the parsed answer, a single numeric user index.
 */
package com.selviro.ysframework.http.kfq.api;

import com.selviro.ysframework.http.kfq.KfqHttpData;
import com.selviro.ysframework.http.kfq.KfqRequestServer;
import com.selviro.ysframework.other.LoginUtils;

/**
 * 战训用户登录
 */
public class KfqLoginApi extends KfqRequestServer {

    private String phone;

    public KfqLoginApi() {
        // The phone is read once, at construction, from the stored user info.
        phone = LoginUtils.readUserInfo().getPersonphone();
    }

    @Override
    public String getApi() {
        return "/kfqapi/AppLogin";
    }

    public static class Bean extends KfqHttpData {
        /**
         * Filled by Gson from the reply; 0 if the key is missing.
         */
        private int useridx;

        public int getUseridx() {
            return useridx;
        }
    }
}
