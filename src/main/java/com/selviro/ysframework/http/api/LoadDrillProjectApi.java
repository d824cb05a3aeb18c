/*
 * Fetches one project from mmk/tbaprojectapi/BALoadProject, the same path the list request uses,
 * by projectaccode and projectcode. It also sends the stored device type and the app name, both
 * read at construction. Its Bean extends the list Bean, so a single project has the same fields
 * and the same lazy parsing.
 */
package com.selviro.ysframework.http.api;

import com.hjq.http.config.IRequestApi;
import com.selviro.ysframework.other.MyUtils;
import com.selviro.ysframework.utils.MMKVTools;

/**
 * 获取训练项目
 */
public final class LoadDrillProjectApi implements IRequestApi {

    private String defineid = "3012";

    private final String devicemodel = MMKVTools.INSTANCE.getDeviceType();
    private final String softname = MyUtils.getAppName();
    private String projectaccode;
    private long projectcode;

    public LoadDrillProjectApi(String projectaccode, long projectcode) {
        this.projectaccode = projectaccode;
        this.projectcode = projectcode;
    }

    @Override
    public String getApi() {
        return "mmk/tbaprojectapi/BALoadProject";
    }


    public static class Bean extends com.selviro.ysframework.http.api.LoadDrillProjectListApi.Bean {


    }
}
