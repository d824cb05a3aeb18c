// Stand-in for EasyHttp's TokenException (com.hjq.http.exception): the login token was refused.
package com.hjq.http.exception;

public class TokenException extends HttpException {

    public TokenException(String message) {
        super(message);
    }
}
