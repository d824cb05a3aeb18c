// Stand-in for EasyHttp's IRequestHandler (com.hjq.http.config): turns responses into results or exceptions.
package com.hjq.http.config;

import java.lang.reflect.Type;

import okhttp3.Response;

public interface IRequestHandler {

    /**
     * Called on the request thread; the returned object is handed to the listener as its generic type.
     */
    Object requestSucceed(IRequestApi api, Response response, Type type) throws Exception;

    Exception requestFail(IRequestApi api, Exception e);
}
