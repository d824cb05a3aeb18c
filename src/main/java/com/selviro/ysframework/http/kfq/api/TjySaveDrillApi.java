/*
 * Describes one training record to save for the stored user. The constructor sets only useridx.
 * The remaining public fields are left for the caller to assign.
 */
package com.selviro.ysframework.http.kfq.api;

import com.selviro.ysframework.http.kfq.KfqRequestServer;
import com.selviro.ysframework.other.UserSPUtils;

public class TjySaveDrillApi extends KfqRequestServer {

    private final int useridx;
    public String projectcode;
    public String projectdesc;
    public String projectparam;
    public long begindate;
    public long begintime;
    public int traintime;
    public int hotlv;
    public int eleclv;
    public long enddate;
    public long endtime;
    public int longtime;
    public String state;

    /**
     * Only the user id is set here. Any field the caller leaves unset keeps its default of null or
     * 0.
     */
    public TjySaveDrillApi() {
        this.useridx = UserSPUtils.readTjyUserId();
    }

    @Override
    public String getApi() {
        return "/tjyapi/SetProjectRecord";
    }

    /**
     * Has no fields and, unlike the other Bean types, does not extend KfqHttpData.
     */
    public static class Bean {

    }
}
