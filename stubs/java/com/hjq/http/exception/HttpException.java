// Stand-in for EasyHttp's HttpException (com.hjq.http.exception): a failure with a message fit to show.
package com.hjq.http.exception;

public class HttpException extends Exception {

    public HttpException(String message) {
        super(message);
    }

    public HttpException(String message, Throwable cause) {
        super(message, cause);
    }
}
