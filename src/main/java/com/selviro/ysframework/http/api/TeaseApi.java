/*
 * Feedback request for mmk/tbifeedbackapi/BISaveFeedback with type code 4701. Content,
 * description, document index and phone come from the caller. The device parameter is read from
 * UserSPUtils during construction, so the request holds whatever was stored at that point.
 */
package com.selviro.ysframework.http.api;

import com.hjq.http.config.IRequestApi;
import com.selviro.ysframework.other.UserSPUtils;

public final class TeaseApi implements IRequestApi {
    private String defineid = "4701";
    private String feedbackcontent;
    private String feedbackdesc;
    private int feedbackdocmentidx;
    private String feedbackphone;
    /**
     * 登录后的设备的文档参数
     */
    private String deviceparam;

    public TeaseApi(String feedbackcontent, String feedbackdesc, int feedbackdocmentidx, String feedbackphone) {
        this.feedbackcontent = feedbackcontent;
        this.feedbackdesc = feedbackdesc;
        this.feedbackdocmentidx = feedbackdocmentidx;
        this.feedbackphone = feedbackphone;
        this.deviceparam = UserSPUtils.getDeviceParam();
    }

    @Override
    public String getApi() {
        return "mmk/tbifeedbackapi/BISaveFeedback";
    }
}
