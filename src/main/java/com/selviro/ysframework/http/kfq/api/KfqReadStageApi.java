/*
 * Request for the user's stage setting on the kfq server; its Bean carries the project code and
 * total day count from the reply, and its setters let callers fill or change one locally.
 */
package com.selviro.ysframework.http.kfq.api;

import com.selviro.ysframework.http.kfq.KfqHttpData;
import com.selviro.ysframework.http.kfq.KfqRequestServer;
import com.selviro.ysframework.other.UserSPUtils;

import java.io.Serializable;

/**
 * 读取阶段设置
 */
public final class KfqReadStageApi extends KfqRequestServer {

    /**
     * Read from UserSPUtils when each request object is built.
     */
    private int useridx = UserSPUtils.readKfqUserId(); /* 应用用户标识 */

    @Override
    public String getApi() {
        return "/kfqapi/GetProjectStage";
    }

    /**
     * An empty projectcode means no stage is set.
     */
    public static class Bean extends KfqHttpData implements Serializable {
        private String projectcode;
        /**
         * 0 when the reply has no totalday.
         */
        private int totalday;

        public String getProjectcode() {
            return projectcode;
        }

        public void setProjectcode(String projectcode) {
            this.projectcode = projectcode;
        }

        public int getTotalday() {
            return totalday;
        }

        public void setTotalday(int totalday) {
            this.totalday = totalday;
        }
    }
}
