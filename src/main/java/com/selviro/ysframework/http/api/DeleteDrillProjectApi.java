/*
 * Describes a request to mmk/tbaprojectapi/BADeleteProject that removes one project, identified by
 * its code, for the logged-in user.
 */
package com.selviro.ysframework.http.api;

import com.hjq.http.config.IRequestApi;
import com.selviro.ysframework.other.LoginUtils;

/**
 * 功    能：删除训练项目
 */
public final class DeleteDrillProjectApi implements IRequestApi {

    private String defineid = "3091";
    /**
     * Set to the logged-in user's phone when the object is built, and never to anything the caller
     * passes.
     */
    private String projectaccode = LoginUtils.readUserInfo().getPersonphone();
    private long projectcode;

    public DeleteDrillProjectApi(long projectcode) {
        this.projectcode = projectcode;
    }

    @Override
    public String getApi() {
        return "mmk/tbaprojectapi/BADeleteProject";
    }

}
