/*
 * Describes a request to mmk/comparitionapi/FrontSetUser that links the stored user's phone to the
 * hospitaluuid and parnteruuid passed in by the caller.
 */
package com.selviro.ysframework.http.api;

import com.hjq.http.config.IRequestApi;
import com.selviro.ysframework.other.UserSPUtils;

/**
 * 功    能：绑定医院
 */
public class BindHospitalApi implements IRequestApi {

    @Override
    public String getApi() {
        return "mmk/comparitionapi/FrontSetUser";
    }
    private String defineid="4801";
    /**
     * Filled from saved user info when the object is created, before the constructor body runs, so
     * the phone sent is whatever was stored at that moment.
     */
    private String phone= UserSPUtils.readUserInfo(true).getPersonphone();
    private String hospitaluuid;
    private String parnteruuid;

    public BindHospitalApi(String hospitaluuid, String parnteruuid) {
        this.hospitaluuid = hospitaluuid;
        this.parnteruuid = parnteruuid;
    }

    public static class Bean {

    }
}
