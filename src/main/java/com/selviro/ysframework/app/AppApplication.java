package com.selviro.ysframework.app;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.Utils;
import com.clj.fastble.BleManager;
import com.clj.fastble.scan.BleScanRuleConfig;
import com.google.gson.GsonBuilder;
import com.hjq.http.EasyConfig;
import com.hjq.http.config.IRequestApi;
import com.hjq.toast.ToastUtils;
import com.i56s.ktlib.I56sLib;
import com.selviro.ysframework.C;
import com.selviro.ysframework.http.api.LoadRecordCountApi;
import com.selviro.ysframework.http.kfq.KfqRequestServer;
import com.selviro.ysframework.http.model.RequestHandler;
import com.selviro.ysframework.http.model.RequestServer;
import com.selviro.ysframework.other.AppConfig;
import com.selviro.ysframework.manager.ActivityManager;
import com.selviro.ysframework.other.AppSPUtils;
import com.selviro.ysframework.utils.MMKVTools;
import com.tencent.mmkv.MMKV;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import rxhttp.RxHttpPlugins;

import java.util.List;

/**
 * 应用入口，同时作为应用级的 LifecycleOwner（不随页面销毁的网络请求）
 */
public class AppApplication extends Application implements LifecycleOwner {

    private static AppApplication sInstance;

    /**
     * 未读系统消息，空列表表示没有未读
     */
    public static MutableLiveData<List<?>> sysMsgUnreadList = new MutableLiveData<>();

    /**
     * 当前用户是否需要 WebSocket 上报数据（登录时读取用户参数）
     */
    public boolean mIsWebSocket;

    /**
     * 最近一次读取的各项目训练次数
     */
    public LoadRecordCountApi.Bean mRecordCountBean;

    private final LifecycleRegistry mLifecycle = new LifecycleRegistry(this);
    private boolean mInitSDK;

    public static AppApplication getInstance() {
        return sInstance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        sInstance = this;
        mLifecycle.setCurrentState(Lifecycle.State.RESUMED);
        Utils.init(this);

        // MMKV 必须在 MMKVTools 第一次使用前初始化
        MMKV.initialize(this);
        ToastUtils.init(this);
        I56sLib.init(this);
        ActivityManager.getInstance().init(this);
        GsonUtils.setGson("gsonEmpty", new GsonBuilder().serializeNulls().create());
        initHttp();

        if (AppSPUtils.isAgreePrivacy()) {
            initSDK();
        }
    }

    /**
     * 同意隐私政策后才初始化的第三方库，重复调用只执行一次
     */
    public void initSDK() {
        if (mInitSDK) {
            return;
        }
        mInitSDK = true;
        BleManager.getInstance().init(this);
        BleManager.getInstance().enableLog(AppConfig.isDebug()).setReConnectCount(1, 5000)
                .setSplitWriteNum(20).setConnectOverTime(C.Constant.CONNECT_TIMEOUT)
                .setOperateTimeout((int) C.Constant.WRITE_TIMEOUT);
        BleManager.getInstance().initScanRule(new BleScanRuleConfig.Builder()
                .setDeviceName(true, "Medical")
                .setAutoConnect(false)
                .setScanTimeOut(60000)
                .build());
    }

    /**
     * EasyHttp 和 RxHttp 共用一个 OkHttp；kfq 接口自带主机，按 AppConfig 的设置改写
     */
    private void initHttp() {
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .addInterceptor(chain -> {
                    Request request = chain.request();
                    if (request.tag(IRequestApi.class) instanceof KfqRequestServer) {
                        HttpUrl host = HttpUrl.get(AppConfig.getKfqHostUrl());
                        request = request.newBuilder().url(request.url().newBuilder()
                                .scheme(host.scheme()).host(host.host()).port(host.port()).build()).build();
                    }
                    return chain.proceed(request);
                })
                .build();
        EasyConfig.with(okHttpClient).setServer(new RequestServer()).setHandler(new RequestHandler()).into();
        String token = MMKVTools.INSTANCE.getToken();
        if (!TextUtils.isEmpty(token)) {
            EasyConfig.getInstance().addParam("token", token);
        }
        RxHttpPlugins.init(okHttpClient);
    }

    @NonNull
    @Override
    public Lifecycle getLifecycle() {
        return mLifecycle;
    }
}
