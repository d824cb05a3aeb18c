/*
 * Request for the user's drill counts on the kfq server; its Bean gets three counts from the reply
 * and getTotalCount adds them up.
 */
package com.selviro.ysframework.http.kfq.api;

import com.selviro.ysframework.http.kfq.KfqHttpData;
import com.selviro.ysframework.http.kfq.KfqRequestServer;
import com.selviro.ysframework.other.UserSPUtils;

import java.io.Serializable;

/**
 * 读取训练次数
 */
public final class KfqReadDrillCountApi extends KfqRequestServer {

    /**
     * Read from UserSPUtils when each request object is built, not when it is sent.
     */
    private int useridx = UserSPUtils.readKfqUserId(); /* 应用用户标识 */

    @Override
    public String getApi() {
        return "/kfqapi/GetProjectRecordCnt";
    }

    /**
     * Counts of stage (BP), free (FP) and scene (SP) drills.
     */
    public static class Bean extends KfqHttpData implements Serializable {
        private int bpcnt;
        private int fpcnt;
        private int spcnt;

        public int getBpcnt() {
            return bpcnt;
        }

        public int getFpcnt() {
            return fpcnt;
        }

        public int getSpcnt() {
            return spcnt;
        }

        /**
         * E.g. bpcnt 3, fpcnt 2 and spcnt 1 give 6.
         */
        public int getTotalCount() {
            return bpcnt + fpcnt + spcnt;
        }
    }
}
