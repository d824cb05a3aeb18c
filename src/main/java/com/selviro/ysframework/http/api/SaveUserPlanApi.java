/*
 * Request to mmk/schemeapi/BISetDocmentScheme that sends only the given scheme code, held as a
 * string, with type code 2171.
 */
package com.selviro.ysframework.http.api;

import com.hjq.http.config.IRequestApi;

public final class SaveUserPlanApi implements IRequestApi {
    private String defineid = "2171";
    private String docmentschemecode;

    public SaveUserPlanApi(String docmentschemecode) {
        this.docmentschemecode = docmentschemecode;
    }

    @Override
    public String getApi() {
        return "mmk/schemeapi/BISetDocmentScheme";
    }
}
