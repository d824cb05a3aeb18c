/*
 * Asks mmk/recordapi/BILoadDocmentSchedule for schedule data, sending the scheme code and schedule
 * type from the caller. It adds the logged-in user's docmentidx and the stored device type, both
 * read once when the object is built. The Bean declares no fields.
 */
package com.selviro.ysframework.http.api;

import com.hjq.http.config.IRequestApi;
import com.selviro.ysframework.other.LoginUtils;
import com.selviro.ysframework.utils.MMKVTools;

/**
 * 训练项目课程间隔时间
 */
public class DrillIntervalTimeApi implements IRequestApi {

    private final String defineid;
    private final int docmentrecorddocmentidx;
    private final String devicemodel;
    private long docmentrecordschemecode;
    private String docmentscheduletype;

    /**
     * defineid, the user index and the device model are fixed here. Only the last two values
     * depend on the caller.
     */
    public DrillIntervalTimeApi(long docmentrecordschemecode, String docmentscheduletype) {
        this.defineid = "2181";
        this.docmentrecorddocmentidx = LoginUtils.readUserInfo().getDocmentidx();
        this.devicemodel = MMKVTools.INSTANCE.getDeviceType();
        this.docmentrecordschemecode = docmentrecordschemecode;
        this.docmentscheduletype = docmentscheduletype;
    }

    @Override
    public String getApi() {
        return "mmk/recordapi/BILoadDocmentSchedule";
    }

    public static class Bean {
    }
}
