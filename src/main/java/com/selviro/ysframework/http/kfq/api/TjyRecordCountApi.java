/*
 * Describes a request for per-project record counts for the stored user. The request carries only
 * useridx. The nested Bean holds a list of DataBean entries, each pairing a count with a project's
 * code and description.
 */
package com.selviro.ysframework.http.kfq.api;

import com.selviro.ysframework.http.kfq.KfqHttpData;
import com.selviro.ysframework.http.kfq.KfqRequestServer;
import com.selviro.ysframework.other.UserSPUtils;

import java.util.List;

public class TjyRecordCountApi extends KfqRequestServer {

    /**
     * Final and read once in the constructor, so one instance always refers to the same user.
     */
    private final int useridx;

    public TjyRecordCountApi() {
        this.useridx = UserSPUtils.readTjyUserId();
    }

    @Override
    public String getApi() {
        return "/tjyapi/GetProjectRecordCnt";
    }

    public static class Bean extends KfqHttpData {
        public List<DataBean> data;

    }

    public static class DataBean {
        public int count;
        public String projectcode;
        public String projectdesc;
    }

}
