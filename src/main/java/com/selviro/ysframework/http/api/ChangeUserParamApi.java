/*
 * Describes a request to mmk/userapi/ACSavePerson that sends a user's phone and userparam, both
 * taken from a UserInfoBean.
 */
package com.selviro.ysframework.http.api;

import com.hjq.http.config.IRequestApi;
import com.selviro.ysframework.bean.UserInfoBean;

/**
 * 功    能：修改用户信息
 */
public final class ChangeUserParamApi implements IRequestApi {

    private String defineid = "1502";

    private String userphone;
    private String userparam;

    /**
     * The two values are copied out of the bean here, once, so assigning new values to the bean
     * afterwards does not change this request.
     */
    public ChangeUserParamApi(UserInfoBean bean) {
        this.userphone = bean.getPersonphone();
        this.userparam = bean.getUserparam();
    }

    @Override
    public String getApi() {
        return "mmk/userapi/ACSavePerson";
    }
}
