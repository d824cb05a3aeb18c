/*
 * Describes a project deletion request that holds only the project code and the
 * "/tjyapi/DeleteProject" path. Unlike its siblings, it captures no user id.
 */
package com.selviro.ysframework.http.kfq.api;

import com.selviro.ysframework.http.kfq.KfqRequestServer;

public class TjyProjectDeleteApi extends KfqRequestServer {

    private String projectcode;

    public TjyProjectDeleteApi(String projectcode) {
        this.projectcode = projectcode;
    }

    @Override
    public String getApi() {
        return "/tjyapi/DeleteProject";
    }

}
