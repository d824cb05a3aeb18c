// Stand-in for EasyHttp's ResultException (com.hjq.http.exception): the server answered with an error code.
package com.hjq.http.exception;

public class ResultException extends HttpException {

    public ResultException(String message) {
        super(message);
    }
}
