/*
 * Keeps one MmkClient websocket in a lazily created singleton and sends JSON messages through it,
 * but only while AppApplication's mIsWebSocket flag is set. connect and disconnect each run on a
 * new thread. connect closes any old client, builds a new one for the logged-in user, connects,
 * waits 500 ms and sends a handshake with the Bluetooth device name. disconnect sends a handshake
 * with state 0, waits, then closes the client and clears the flag. Every message is a string map
 * turned into JSON by Gson and sent on ThreadUtils' single-thread executor. It is dropped silently
 * if the client is null or not open.
 */
package com.selviro.ysframework.other;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.selviro.ysframework.app.AppApplication;
import com.selviro.ysframework.other.websocket.MmkClient;

import java.net.URI;
import java.util.HashMap;
import java.util.Map;

public class SocketUtils {
    public final static String TAG = "WebSocket";
    private static SocketUtils instance;

    private MmkClient mmkClient;

    public static SocketUtils getInstance() {
        if (instance == null) {
            instance = new SocketUtils();
        }
        return instance;
    }

    private SocketUtils() {
    }


    /**
     * 创建新的客户端
     */
    private void createNewClient() {
        try {
            // The path ends with the phone number from LoginUtils.readUserInfo. Any exception is
            // printed and leaves mmkClient as it was.
            String url = "wss://socket-host.example:8085/mmk/api/websocket/" + LoginUtils.readUserInfo().getPersonphone();
            LogUtils.d(TAG, url);
            URI uri = new URI(url);
            //创建新的 MmkClient
            mmkClient = new MmkClient(uri);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * 连接websocket
     */
    public void connect() {
        /*连接服务器*/
        if (AppApplication.getInstance().mIsWebSocket) {
            //子线程连接
            new Thread(() -> {
                //销毁上一个客户端
                if (mmkClient != null) {
                    mmkClient.close();
                }
                mmkClient = null;
                // mmkClient was just set to null, so if creation fails it stays null and the
                // connect step below is skipped.
                createNewClient();

                if (mmkClient != null && !mmkClient.isOpen()) {
                    mmkClient.connect();
                }
                try {
                    // Gives the connection time to open before the handshake. If the socket is
                    // still not open, sendMsg drops the handshake without error.
                    Thread.sleep(500);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                //发送设备连接状态
                sendBleConnectStatus(true, BleUtils.getInstance().getDeviceInfo().getOriginalName());
            }).start();
        } else {
            LogUtils.e(TAG, "该用户无需连接发送数据");
        }
    }

    /**
     * 断开连接
     */
    public void disconnect() {
        if (AppApplication.getInstance().mIsWebSocket) {
            new Thread(() -> {
                if (mmkClient != null) {
                    //发送设备连接状态
                    sendBleConnectStatus(false, "");
                    try {
                        // The wait lets the "bluetoothstate 0" handshake queued on the single
                        // executor go out before the client is closed.
                        Thread.sleep(500);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    if (mmkClient != null) {
                        mmkClient.close();
                        mmkClient = null;//销毁客户端
                        // Clearing the flag makes later connect, disconnect and sendMsg calls do
                        // nothing until the flag is set again.
                        AppApplication.getInstance().mIsWebSocket = false;
                    }
                }
            }).start();
        }

    }

    /**
     * 开始训练，项目页下发
     *
     * @param projecttypeid
     * @param projectcode
     */
    public void sendStartProject(String projecttypeid, String projectcode) {
        HashMap<String, String> map = new HashMap<>();
        map.put("type", "project");
        map.put("projecttypeid", projecttypeid);
        map.put("projectcode", projectcode);
        sendMsg(map);
    }

    /**
     * 发送数据
     * 发送的几种常见情况：
     * 1、双波普通训练 111,222
     * 2、单波普通训练 111
     *
     * @param data 波1
     * @param data2 波2
     */

    public void sendData(float data, float data2) {
        HashMap<String, String> map = new HashMap<>();
        map.put("type", "sendMessage");
        // A data2 of -1 marks single-wave data. (12.5, -1) sends "12.5", and (12.5, 3.0) sends
        // "12.5,3.0".
        map.put("data", data + (data2 == -1 ? "" : ("," + data2)));
        sendMsg(map);
    }


    /**
     * 发送设备连接状态
     *
     * @param isConnect 连接状态
     * @param deviceName 蓝牙名称
     */
    private void sendBleConnectStatus(boolean isConnect, String deviceName) {
        HashMap<String, String> map = new HashMap<>();
        map.put("type", "handshake");
        // The Bluetooth name is added only for the connected state.
        map.put("bluetoothstate", isConnect ? "1" : "0");
        if (isConnect) {
            map.put("bluetoothname", deviceName);
        }
        sendMsg(map);
    }

    /**
     * 发送数据接口
     *
     * @param map
     */
    private void sendMsg(Map<String, String> map) {
        // 连接并发送消息
        if (AppApplication.getInstance().mIsWebSocket) {

            // The map is turned into JSON on the caller's thread, so later changes to it cannot
            // reach the background send.
            String finalData = GsonUtils.toJson(map);

            ThreadUtils.executeBySingle(new ThreadUtils.SimpleTask<Boolean>() {
                @Override
                public Boolean doInBackground() {
                    try {
                        if (mmkClient != null) {
                            if (mmkClient.isOpen()) {
                                mmkClient.send(finalData);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        return false;
                    }
                    // Returns true even when nothing was sent because the client was null or
                    // closed; onSuccess ignores the result.
                    return true;
                }

                @Override
                public void onSuccess(Boolean result) {
                }
            });
        }
    }
}
