/*
 * Project save request for mmk/tbaprojectapi/BASaveProject that keeps operation code 3002 whatever
 * projectcode is passed. SaveDrillProjectApi, by contrast, chooses between 3001 and 3002. It has
 * no device-type field. The account phone comes from LoginUtils when the object is built.
 */
package com.selviro.ysframework.http.api;

import com.hjq.http.config.IRequestApi;
import com.selviro.ysframework.other.LoginUtils;

public final class SaveUpdateDrillProjectApi implements IRequestApi {
    private String defineid = "3002";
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

    /**
     * @param isCurrentNormalKind 是否是通用
     */
    public SaveUpdateDrillProjectApi(long projectcode, String projectdesc, String projecttypeid,
                                     boolean isCurrentNormalKind, String projectmode, String projectparamparam) {
        //当projectcode>0   表示编辑项目
        this.projectcode = projectcode;
        this.projectdesc = projectdesc;
        this.projecttypeid = projecttypeid;
        // Repeats the initializer's 0, so every instance has level 0.
        this.projectlevel = 0;
        // A true flag gives BAPJKDTN and false gives BAPJKDSS; no other kind can be set.
        this.projectkind = isCurrentNormalKind ? "BAPJKDTN" : "BAPJKDSS";
        this.projectmode = projectmode;
        this.projectparamparam = projectparamparam;
    }

    @Override
    public String getApi() {
        return "mmk/tbaprojectapi/BASaveProject";
    }
}
