/*
 * Describes a request to mmk/userapi/ACDetectionContent that sends one piece of text along with a
 * fixed defineid.
 */
package com.selviro.ysframework.http.api;

import com.hjq.http.config.IRequestApi;

/**
 * 检测文本合法性
 */
public final class CheckTextApi implements IRequestApi {

    private String defineid = "11";

    private String content;

    public CheckTextApi(String content) {
        this.content = content;
    }

    @Override
    public String getApi() {
        return "mmk/userapi/ACDetectionContent";
    }

}
