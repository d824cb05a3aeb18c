/*
 * Builds a request for project parameters either by project type alone or by project code plus
 * type, and picks the defineid according to which constructor runs. The soft name and device model
 * are set in both cases, and Bean reuses the reply shape of LoadProjectParamApi.
 */
package com.selviro.ysframework.http.api;

import com.hjq.http.config.IRequestApi;
import com.selviro.ysframework.utils.MMKVTools;

/**
 * @desc: 读取工程配置参数
 */
public final class LoadProjectCommandParamApi implements IRequestApi {

    private final String softname =  "memek_android";

    /**
     * Read once when the object is built, so a device type stored later does not reach an existing
     * request.
     */
    private final String devicemodel = MMKVTools.INSTANCE.getDeviceType();

    /* 功能id， 3022（通过工程类型获取参数）；3023（通过工程号获取参数） */
    private String defineid;

    /* 工程号 */
    private String projectaccode;

    /* 工程类型id */
    private long projecttypeid;

    /* 通过工程类型获取参数 */
    public LoadProjectCommandParamApi(String projecttypeid) {
        this.defineid = "3022";
        // Long.valueOf throws NumberFormatException for null or non-numeric text such as "12a", so
        // callers must pass digits.
        this.projecttypeid = Long.valueOf(projecttypeid);
    }

    /* 通过工程号获取参数 */
    public LoadProjectCommandParamApi(String projectaccode, String projecttypeid) {
        this.defineid = "3023";
        this.projectaccode = projectaccode;
        this.projecttypeid = Long.valueOf(projecttypeid);
    }

    @Override
    public String getApi() {
        return "mmk/tbaprojectapi/BALoadProjectParam";
    }

    public static class Bean extends LoadProjectParamApi.Bean {
    }
}
