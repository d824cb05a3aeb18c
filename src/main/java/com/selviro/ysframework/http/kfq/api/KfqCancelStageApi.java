/*
 * Request for cancelling the stage setting: it carries the kfq user ID read when the instance is
 * built, and its Bean adds nothing to KfqHttpData.
 */
package com.selviro.ysframework.http.kfq.api;

import com.selviro.ysframework.http.kfq.KfqHttpData;
import com.selviro.ysframework.http.kfq.KfqRequestServer;
import com.selviro.ysframework.other.UserSPUtils;

import java.io.Serializable;

/**
 * 取消阶段设置
 */
public final class KfqCancelStageApi extends KfqRequestServer {

    private int useridx = UserSPUtils.readKfqUserId(); /* 应用用户标识 */

    @Override
    public String getApi() {
        return "/kfqapi/DeleteProjectStage";
    }

    public static class Bean extends KfqHttpData implements Serializable {
    }
}
