/*
 * Request that saves one question answer at mmk/tbiquestionanswerapi/BISaveQuestionAnswer with
 * type code 4631. The caller supplies the answer values, and the device parameter is added from
 * local storage.
 */
package com.selviro.ysframework.http.api;

import com.hjq.http.config.IRequestApi;
import com.selviro.ysframework.other.UserSPUtils;

public final class SaveQuestionDetailsApi implements IRequestApi {
    private String defineid = "4631";
    /**
     * 项目编码
     */
    private long questionreleasecode;
    /**
     * 问答内容
     */
    private String questionansweranswer;
    /**
     * 文档索引
     */
    private long questionanswerdocmentidx;
    /**
     * 用户账号
     */
    private String questionanswerphone;
    /**
     * 设备参数
     */
    private String deviceparam;

    /**
     * The argument order is answer, document index, phone, then release code. The release code
     * comes last even though its field is declared first.
     */
    public SaveQuestionDetailsApi(String questionansweranswer, long questionanswerdocmentidx
            , String questionanswerphone, long questionreleasecode) {
        this.questionansweranswer = questionansweranswer;
        this.questionanswerdocmentidx = questionanswerdocmentidx;
        this.questionanswerphone = questionanswerphone;
        this.questionreleasecode = questionreleasecode;
        // Read at construction rather than at send time, so the request carries whatever
        // UserSPUtils held at that moment.
        this.deviceparam = UserSPUtils.getDeviceParam();
    }

    @Override
    public String getApi() {
        return "mmk/tbiquestionanswerapi/BISaveQuestionAnswer";
    }
}
