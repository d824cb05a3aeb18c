package com.selviro.ysframework.http.kfq;

/**
 * Response envelope of the kfq server: code 0 means success, message carries the server's message.
 */
public class KfqHttpData {

    private int code;
    private String message;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
