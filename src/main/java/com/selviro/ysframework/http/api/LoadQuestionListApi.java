/*
 * Builds a request for the questionnaires released to the logged-in user and declares the list
 * entry record. The constructor fills the release code and phone from the stored user info, so the
 * request must be built after login data is saved. Bean mirrors one entry and exposes its state id
 * as a boolean.
 */
package com.selviro.ysframework.http.api;

import com.hjq.http.config.IRequestApi;
import com.selviro.ysframework.bean.UserInfoBean;
import com.selviro.ysframework.other.LoginUtils;

/**
 * 问卷列表
 */
public final class LoadQuestionListApi implements IRequestApi {


    /**
     * Fixed defineid; unlike the other two fields it is not taken from the user info.
     */
    private String defineid = "4611";

    /* 问卷发动者编号 */
    private String questionreleaseaccode;

    /* 问卷发动者手机号 */
    private String questionreleasephone;

    public LoadQuestionListApi() {
        // The result is dereferenced immediately, so if readUserInfo returns null this throws
        // NullPointerException. The values are copied once, so a later change of user does not
        // update this object.
        UserInfoBean userInfoBean = LoginUtils.readUserInfo();
        this.questionreleaseaccode = userInfoBean.getUseraccode();
        this.questionreleasephone = userInfoBean.getPersonphone();
    }

    @Override
    public String getApi() {
        return "mmk/tbiquestionreleaseapi/BILoadQuestionRelease";
    }

    public static class Bean {

        private long tbiquestionreleaseQuestioncode;
        private long tbiquestionreleaseCode;
        private String tbiquestionreleaseDesc;
        private int tbiquestionreleaseTypeid;
        private String tbiquestionreleaseKind;
        /**
         * Content is returned here as the raw string; parsing content into items happens in
         * LoadQuestionDetailsApi.Bean.
         */
        private String tbiquestionreleaseContent;
        /**
         * Kept as an int but exposed only as a boolean by its getter, while the setter still takes
         * the raw int.
         */
        private int tbiquestionreleaseStateid;

        public long getTbiquestionreleaseQuestioncode() {
            return tbiquestionreleaseQuestioncode;
        }

        public void setTbiquestionreleaseQuestioncode(long tbiquestionreleaseQuestioncode) {
            this.tbiquestionreleaseQuestioncode = tbiquestionreleaseQuestioncode;
        }

        public long getTbiquestionreleaseCode() {
            return tbiquestionreleaseCode;
        }

        public void setTbiquestionreleaseCode(long tbiquestionreleaseCode) {
            this.tbiquestionreleaseCode = tbiquestionreleaseCode;
        }

        public String getTbiquestionreleaseDesc() {
            return tbiquestionreleaseDesc;
        }

        public void setTbiquestionreleaseDesc(String tbiquestionreleaseDesc) {
            this.tbiquestionreleaseDesc = tbiquestionreleaseDesc;
        }

        public int getTbiquestionreleaseTypeid() {
            return tbiquestionreleaseTypeid;
        }

        public void setTbiquestionreleaseTypeid(int tbiquestionreleaseTypeid) {
            this.tbiquestionreleaseTypeid = tbiquestionreleaseTypeid;
        }

        public String getTbiquestionreleaseKind() {
            return tbiquestionreleaseKind;
        }

        public void setTbiquestionreleaseKind(String tbiquestionreleaseKind) {
            this.tbiquestionreleaseKind = tbiquestionreleaseKind;
        }

        public String getTbiquestionreleaseContent() {
            return tbiquestionreleaseContent;
        }

        public void setTbiquestionreleaseContent(String tbiquestionreleaseContent) {
            this.tbiquestionreleaseContent = tbiquestionreleaseContent;
        }

        /**
         * tbiquestionreleaseStateid 为1时返回true
         */
        public boolean getTbiquestionreleaseStateid() {
            // Any other value, e.g. 0 or 2, gives false, so states other than 1 cannot be told
            // apart through this getter.
            return tbiquestionreleaseStateid == 1;
        }

        public void setTbiquestionreleaseStateid(int tbiquestionreleaseStateid) {
            this.tbiquestionreleaseStateid = tbiquestionreleaseStateid;
        }
    }
}
