/*
 * Request for mmk/schemeapi/BIDocmentSchemeStageDetails that pairs the caller's scheme code with
 * the account phone.
 */
package com.selviro.ysframework.http.api;

import com.hjq.http.config.IRequestApi;
import com.selviro.ysframework.other.LoginUtils;

public class MyPlanDetailApi implements IRequestApi {
    private final String defineid = "2241";
    private String docmentschemedocmentaccode;

    private String docmentschemestagedocmentschemecode;

    public MyPlanDetailApi(String docmentschemestagedocmentschemecode) {
        // The phone is read from LoginUtils while the object is built, so it reflects the user
        // stored at that moment.
        this.docmentschemedocmentaccode = LoginUtils.readUserInfo().getPersonphone();

        this.docmentschemestagedocmentschemecode = docmentschemestagedocmentschemecode;
    }

    @Override
    public String getApi() {
        return "mmk/schemeapi/BIDocmentSchemeStageDetails";
    }
}
