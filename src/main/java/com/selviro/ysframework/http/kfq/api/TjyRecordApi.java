/*
 * Describes a request for the stored user's project records for a date range and a project code.
 * The nested Bean holds a list of DataBean entries. Each entry describes one record's dates,
 * times, levels and state.
 */
package com.selviro.ysframework.http.kfq.api;

import com.selviro.ysframework.http.kfq.KfqHttpData;
import com.selviro.ysframework.http.kfq.KfqRequestServer;
import com.selviro.ysframework.other.UserSPUtils;

import java.util.List;

public class TjyRecordApi extends KfqRequestServer {

    private final int useridx;
    /**
     * Both bounds are passed through unchanged; the unit comes from the caller.
     */
    private long datefrom;
    private long dateto;
    private String projectcode;

    public TjyRecordApi(long datefrom, long dateto, String projectcode) {
        this.useridx = UserSPUtils.readTjyUserId();
        this.datefrom = datefrom;
        this.dateto = dateto;
        this.projectcode = projectcode;
    }

    @Override
    public String getApi() {
        return "/tjyapi/GetProjectRecord";
    }

    public static class Bean extends KfqHttpData {
        public List<DataBean> data;

    }

    /**
     * Field names match TjySaveDrillApi's fields. Here begintime and endtime are int, while there
     * they are long.
     */
    public static class DataBean {
        public int idx;
        public String projectcode;
        public String projectdesc;
        public String projectparam;
        public long begindate;
        public int begintime;
        public int traintime;
        public int hotlv;
        public int eleclv;
        public long enddate;
        public int endtime;
        public int longtime;
        public String state;
    }
}
