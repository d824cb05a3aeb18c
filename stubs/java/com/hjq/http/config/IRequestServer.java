// Stand-in for EasyHttp's IRequestServer (com.hjq.http.config): host, path and body type.
package com.hjq.http.config;

import com.hjq.http.model.BodyType;

public interface IRequestServer {

    String getHost();

    default String getPath() {
        return "";
    }

    default BodyType getType() {
        return BodyType.FORM;
    }
}
