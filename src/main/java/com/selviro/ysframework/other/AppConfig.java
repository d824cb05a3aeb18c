/*
 * Resolves every server address from one optional override: getServer reads the property and drops
 * a trailing slash, and each getter returns its built-in default when that is null, else an
 * address taken from the override.
 */
package com.selviro.ysframework.other;

import android.net.Uri;
import android.text.TextUtils;

import com.blankj.utilcode.util.AppUtils;
import com.selviro.ysframework.C;
import com.selviro.ysframework.app.AppConstant;

/**
 * App 配置：调试状态和服务器地址。系统属性 ys.server（例如 http://127.0.0.1:8087）设置后，
 * 所有服务器都指向它，WebSocket 为同一主机、端口减 2（与 8087/8085 的对应关系一致）。
 */
public final class AppConfig {

    public static boolean isDebug() {
        return AppUtils.isAppDebug();
    }

    private static String getServer() {
        String server = System.getProperty("ys.server");
        if (TextUtils.isEmpty(server)) {
            return null;
        }
        return server.endsWith("/") ? server.substring(0, server.length() - 1) : server;
    }

    /**
     * 主服务器，以 / 结尾
     */
    public static String getHostUrl() {
        String server = getServer();
        return server == null ? C.Url.HOST : server + "/";
    }

    /**
     * 康复球、提肛仪和耗材服务器
     */
    public static String getKfqHostUrl() {
        String server = getServer();
        return server == null ? "https://www.sample.example:5086" : server;
    }

    /**
     * 评估等级和耗材服务器（C.Url 的完整地址所在主机）
     */
    public static String getDboHostUrl() {
        String server = getServer();
        return server == null ? "https://portal.example:5086" : server;
    }

    /**
     * WebSocket 地址，后接用户手机号
     */
    public static String getSocketUrl() {
        String server = getServer();
        if (server == null) {
            return AppConstant.WEB_SOCKET;
        }
        Uri uri = Uri.parse(server);
        // An override without a port counts as 80, giving socket port 78.
        int port = uri.getPort() == -1 ? 80 : uri.getPort();
        // The scheme is always ws, even for an https override.
        return "ws://" + uri.getHost() + ":" + (port - 2) + "/mmk/api/websocket/";
    }
}
