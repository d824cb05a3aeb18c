package com.selviro.ysframework.http.model;

import com.hjq.http.config.IRequestServer;
import com.selviro.ysframework.other.AppConfig;

/**
 * Main server. Form bodies; the api paths ("mmk/...") are relative to the host.
 */
public class RequestServer implements IRequestServer {

    @Override
    public String getHost() {
        return AppConfig.getHostUrl();
    }
}
