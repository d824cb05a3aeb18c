package com.selviro.ysframework.http.kfq.api;

import com.selviro.ysframework.http.kfq.KfqHttpData;
import com.selviro.ysframework.http.kfq.KfqRequestServer;
import com.selviro.ysframework.other.UserSPUtils;

import java.io.Serializable;

/**
 * 读取分享记录
 */
public final class KfqReadShareApi extends KfqRequestServer {

    private int useridx = UserSPUtils.readKfqUserId(); /* 应用用户标识 */

    @Override
    public String getApi() {
        return "/kfqapi/GetShareRecord";
    }

    /**
     * The prize code of an earlier share; empty when the user has not shared yet.
     */
    public static class Bean extends KfqHttpData implements Serializable {
        private String prizecode;

        public String getPrizecode() {
            return prizecode;
        }
    }
}
