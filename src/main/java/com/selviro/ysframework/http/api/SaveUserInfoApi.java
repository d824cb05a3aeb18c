/*
 * Request that saves the user profile at mmk/userapi/ACSavePerson with type code 1501. The
 * constructor copies seven values from a UserInfoBean at that moment, so later reassignments on
 * the bean do not reach this request. A null model throws NullPointerException on the first
 * getter.
 */
package com.selviro.ysframework.http.api;

import com.hjq.http.config.IRequestApi;
import com.selviro.ysframework.bean.UserInfoBean;

public final class SaveUserInfoApi implements IRequestApi {
    private String defineid = "1501";
    /**
     * 手机号 账号
     */
    private String personphone;
    /**
     * 用户性别
     */
    private String personsex;
    /**
     * 用户年龄
     */
    private String personage;
    /**
     * 用户昵称
     */
    private String usernick;
    /**
     * 用户头像
     */
    private String userimagename;
    /**
     * 文档索引
     */
    private int docmentidx;
    /**
     * 文档参数
     */
    private String docmentparam;

    public SaveUserInfoApi(UserInfoBean model) {
        this.personphone = model.getPersonphone();
        this.personsex = model.getPersonsex();
        this.personage = model.getPersonage();
        this.usernick = model.getUsernick();
        this.userimagename = model.getUserimagename();
        this.docmentidx = model.getDocmentidx();
        this.docmentparam = model.getDocmentparam();
    }

    @Override
    public String getApi() {
        return "mmk/userapi/ACSavePerson";
    }
}
