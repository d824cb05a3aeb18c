/*
 * Describes the request for one plan's details, identified by an account code and a plan code, and
 * parses the reply into Bean.
 */
package com.selviro.ysframework.http.api;

import com.hjq.http.config.IRequestApi;

/**
 * 我的方案详情
 */
public final class LoadMyPlanDetailsApi implements IRequestApi {

    //操作标识ID
    private String defineid = "2212";

    private String docmentschemedocmentaccode;

    private long docmentschemecode;

    public LoadMyPlanDetailsApi( String docmentschemedocmentaccode,long docmentschemecode) {
        this.docmentschemedocmentaccode = docmentschemedocmentaccode;
        this.docmentschemecode = docmentschemecode;
    }

    @Override
    public String getApi() {
        return "mmk/schemeapi/BIDocmentScheme";
    }

    /**
     * Adds no members, so a detail reply uses the same fields and helpers as a plan list item.
     */
    public static class Bean extends LoadMyPlanListApi.Bean{

    }



}
