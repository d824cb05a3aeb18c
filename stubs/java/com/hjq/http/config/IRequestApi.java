// Stand-in for EasyHttp's IRequestApi (com.hjq.http.config): the api path of a request object.
package com.hjq.http.config;

public interface IRequestApi {

    String getApi();
}
