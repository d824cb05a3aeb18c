/*
 * Request to mmk/comparitionapi/FrontCancelUser with type code 4802 that sends the two given ids
 * and the account phone.
 */
package com.selviro.ysframework.http.api;

import com.hjq.http.config.IRequestApi;
import com.selviro.ysframework.other.UserSPUtils;

public class UnBindHospitalApi implements IRequestApi {

    private String defineid = "4802";

    private String hospitaluuid;

    private String parnteruuid;

    private String phone;


    public UnBindHospitalApi(String hospitaluuid, String parnteruuid) {
        this.hospitaluuid = hospitaluuid;
        this.parnteruuid = parnteruuid;

        // Read through UserSPUtils.readUserInfo(true) while the object is built, not through
        // LoginUtils as in several sibling requests.
        this.phone = UserSPUtils.readUserInfo(true).getPersonphone();

    }

    @Override
    public String getApi() {
        return "mmk/comparitionapi/FrontCancelUser";
    }
}
