/*
 * Request to create or edit a training project at mmk/tbaprojectapi/BASaveProject. The constructor
 * stores the caller's project values, derives the operation code from projectcode and derives the
 * kind code from a flag. Device type and account phone are filled by field initializers when the
 * object is built, and level is always 0.
 */
package com.selviro.ysframework.http.api;

import com.hjq.http.config.IRequestApi;
import com.selviro.ysframework.other.LoginUtils;
import com.selviro.ysframework.utils.MMKVTools;

public final class SaveDrillProjectApi implements IRequestApi {
    private String defineid = "3001";
    /**
     * 设备类型
     */
    private final String devicemodel = MMKVTools.INSTANCE.getDeviceType();
    /**
     * 项目编码
     */
    private long projectcode;
    /**
     * 项目名称
     */
    private String projectdesc;
    /**
     * 项目分类
     */
    private String projecttypeid;
    /**
     * 用户账号
     */
    private String projectaccode = LoginUtils.readUserInfo().getPersonphone();
    /**
     * 分组级别
     */
    private int projectlevel = 0;
    /**
     * 项目组别  BAPJKDTN：通用 BAPJKDSS： 康复方案
     */
    private String projectkind;
    /**
     * 项目模式
     */
    private String projectmode;
    /**
     * 项目参数
     */
    private String projectparamparam;

    public SaveDrillProjectApi(long projectcode, String projectdesc, String projecttypeid,
                               boolean isCurrentNormalKind, String projectmode, String projectparamparam) {
        //当projectcode>0   表示编辑项目
        this.projectcode = projectcode;
        // Overwrites the initializer value. For example, a projectcode of 0 or -1 yields 3001,
        // while 57 yields 3002.
        this.defineid = projectcode > 0 ? "3002" : "3001";

        this.projectdesc = projectdesc;
        this.projecttypeid = projecttypeid;
        // Only these two kind codes can result from this constructor; there is no way to pass any
        // other group.
        this.projectkind = isCurrentNormalKind ? "BAPJKDTN" : "BAPJKDSS";
        this.projectmode = projectmode;
        this.projectparamparam = projectparamparam;
    }

    @Override
    public String getApi() {
        return "mmk/tbaprojectapi/BASaveProject";
    }
}
