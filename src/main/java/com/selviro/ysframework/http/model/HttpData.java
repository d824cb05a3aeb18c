package com.selviro.ysframework.http.model;

/**
 * Response envelope of the main server: code 200 means success, msg carries the server's message.
 */
public class HttpData<T> {

    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
