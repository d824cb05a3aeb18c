/*
 * Request object for a given year and month that sends the kfq user id cached at construction. Its
 * Bean holds four lists of integers.
 */
package com.selviro.ysframework.http.kfq.api;

import com.selviro.ysframework.http.kfq.KfqHttpData;
import com.selviro.ysframework.http.kfq.KfqRequestServer;
import com.selviro.ysframework.other.UserSPUtils;

import java.io.Serializable;
import java.util.List;

/**
 * 读取战训进展情况
 */
public final class KfqReadRecordDateApi extends KfqRequestServer {
    private int useridx = UserSPUtils.readKfqUserId(); /* 应用用户标识 */

    /**
     * year and month are sent exactly as passed; no conversion is done here.
     */
    private int year;/* 年 */
    private int month;/* 月 */

    public KfqReadRecordDateApi(int year, int month) {
        this.year = year;
        this.month = month;
    }

    @Override
    public String getApi() {
        return "/kfqapi/GetProjectRecordDate";
    }

    public static class Bean extends KfqHttpData implements Serializable {

        /**
         * Each list may be null when the response omits its key, since Gson leaves absent fields
         * unset.
         */
        private List<Integer> allday;
        private List<Integer> bpday;
        private List<Integer> spday;
        private List<Integer> fpday;

        public List<Integer> getAllday() {
            return allday;
        }

        public void setAllday(List<Integer> allday) {
            this.allday = allday;
        }

        public List<Integer> getBpday() {
            return bpday;
        }

        public void setBpday(List<Integer> bpday) {
            this.bpday = bpday;
        }

        public List<Integer> getSpday() {
            return spday;
        }

        public void setSpday(List<Integer> spday) {
            this.spday = spday;
        }

        public List<Integer> getFpday() {
            return fpday;
        }

        public void setFpday(List<Integer> fpday) {
            this.fpday = fpday;
        }
    }
}
