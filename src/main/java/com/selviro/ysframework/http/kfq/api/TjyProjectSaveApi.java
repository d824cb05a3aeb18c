/*
 * Describes a project save request for the stored user. projectkind is always "0", the description
 * is URL-encoded, and the code and parameter string are kept as given.
 */
package com.selviro.ysframework.http.kfq.api;

import com.selviro.ysframework.http.kfq.KfqRequestServer;
import com.selviro.ysframework.other.UserSPUtils;

import java.net.URLEncoder;

public class TjyProjectSaveApi extends KfqRequestServer {

    private final String useridx;
    private final String projectkind;
    private String projectcode = null;
    private String projectdesc;
    private String projectparam;


    public TjyProjectSaveApi(String projectcode, String projectdesc, String projectparam) {
        projectkind = "0";
        useridx = String.valueOf(UserSPUtils.readTjyUserId());
        this.projectcode = projectcode;
        try {
            // Uses UTF-8 form encoding, so "my plan" becomes "my+plan". If encoding throws,
            // including on a null description, the exception is printed and projectdesc stays
            // null.
            this.projectdesc = URLEncoder.encode(projectdesc, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Kept as given, without the URL encoding applied to projectdesc.
        this.projectparam = projectparam;
    }

    @Override
    public String getApi() {
        return "/tjyapi/SetProject";
    }


}
