/*
 * WebSocket client on Java-WebSocket: the constructor may rewrite the given address, open, close
 * and error events are only logged, and each text message is appended on the UI thread to
 * AppApplication's shared unread list.
 */
package com.selviro.ysframework.other.websocket;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.selviro.ysframework.app.AppApplication;
import com.selviro.ysframework.app.AppConstant;
import com.selviro.ysframework.other.AppConfig;
import com.selviro.ysframework.other.SocketUtils;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.handshake.ServerHandshake;

import java.net.URI;
import java.util.ArrayList;
import java.util.List;

/**
 * Live-data socket. It sends the live data; what the server sends is a system message for the unread list.
 */
public class MmkClient extends WebSocketClient {

    public MmkClient(URI serverUri) {
        // socketUri is static because the address must be ready before the superclass constructor
        // runs.
        super(socketUri(serverUri));
    }

    /**
     * When AppConfig points the socket elsewhere, the user part (the last path segment) is kept.
     */
    private static URI socketUri(URI uri) {
        String base = AppConfig.getSocketUrl();
        if (base.equals(AppConstant.WEB_SOCKET)) {
            return uri;
        }
        String path = uri.getPath();
        return URI.create((base.endsWith("/") ? base : base + "/") + path.substring(path.lastIndexOf('/') + 1));
    }

    @Override
    public void onOpen(ServerHandshake handshake) {
        LogUtils.d(SocketUtils.TAG, "onOpen " + getURI());
    }

    @Override
    public void onMessage(String message) {
        LogUtils.d(SocketUtils.TAG, "onMessage " + message);
        // LiveData setValue needs the main thread, while onMessage runs on the socket's own
        // thread.
        ThreadUtils.runOnUiThread(() -> {
            // The held list is copied, not changed in place, and the copy is set as the new value.
            List<Object> unread = new ArrayList<>();
            if (AppApplication.sysMsgUnreadList.getValue() != null) {
                unread.addAll(AppApplication.sysMsgUnreadList.getValue());
            }
            unread.add(message);
            AppApplication.sysMsgUnreadList.setValue(unread);
        });
    }

    @Override
    public void onClose(int code, String reason, boolean remote) {
        LogUtils.d(SocketUtils.TAG, "onClose " + code + " " + reason);
    }

    @Override
    public void onError(Exception ex) {
        LogUtils.e(SocketUtils.TAG, "onError " + ex);
    }
}
