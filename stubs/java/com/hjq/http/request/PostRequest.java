// Stand-in for EasyHttp's PostRequest (com.hjq.http.request): real OkHttp POSTs built from the api object's fields.
package com.hjq.http.request;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.google.gson.Gson;
import com.hjq.http.EasyConfig;
import com.hjq.http.annotation.HttpRename;
import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestHandler;
import com.hjq.http.config.IRequestServer;
import com.hjq.http.listener.HttpCallback;
import com.hjq.http.listener.OnHttpListener;
import com.hjq.http.model.BodyType;
import com.hjq.http.model.ResponseClass;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class PostRequest {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");
    private static final MediaType STREAM = MediaType.get("application/octet-stream");

    private final LifecycleOwner mLifecycleOwner;
    private IRequestApi mApi;

    public PostRequest(LifecycleOwner lifecycleOwner) {
        mLifecycleOwner = lifecycleOwner;
    }

    public PostRequest api(IRequestApi api) {
        mApi = api;
        return this;
    }

    /**
     * Sends on OkHttp's worker threads; every callback runs on the main thread and none runs once the
     * lifecycle owner is destroyed (the call is cancelled then).
     */
    public void request(OnHttpListener<?> listener) {
        Type type = resultType(listener.getClass());
        if (Looper.myLooper() == Looper.getMainLooper()) {
            send(listener, type);
        } else {
            MAIN.post(() -> send(listener, type));
        }
    }

    /**
     * Blocks the calling thread.
     */
    @SuppressWarnings("unchecked")
    public <T> T execute(ResponseClass<T> responseClass) throws Exception {
        IRequestHandler handler = EasyConfig.getInstance().getHandler();
        try (Response response = newCall().execute()) {
            return (T) handler.requestSucceed(mApi, response, resultType(responseClass.getClass()));
        } catch (Exception e) {
            throw handler.requestFail(mApi, e);
        }
    }

    @SuppressWarnings("unchecked")
    private void send(OnHttpListener<?> httpListener, Type type) {
        OnHttpListener<Object> listener = (OnHttpListener<Object>) httpListener;
        Lifecycle lifecycle = mLifecycleOwner.getLifecycle();
        if (lifecycle.getCurrentState() == Lifecycle.State.DESTROYED) {
            return;
        }
        IRequestHandler handler = EasyConfig.getInstance().getHandler();
        Call call = newCall();
        LifecycleEventObserver observer = (source, event) -> {
            if (event == Lifecycle.Event.ON_DESTROY) {
                call.cancel();
            }
        };
        lifecycle.addObserver(observer);
        listener.onStart(call);
        call.enqueue(new Callback() {

            @Override
            public void onResponse(Call c, Response response) {
                Object result;
                try (response) {
                    result = handler.requestSucceed(mApi, response, type);
                } catch (Exception e) {
                    onFailure(c, e);
                    return;
                }
                deliver(() -> listener.onSucceed(result));
            }

            @Override
            public void onFailure(Call c, IOException e) {
                // A failed call goes straight to the handler and then to onFail, because this stub
                // has no retry step; EasyHttp can retry a failed call, with the count set through
                // EasyConfig.
                onFailure(c, (Exception) e);
            }

            private void onFailure(Call c, Exception e) {
                Exception failure = handler.requestFail(mApi, e);
                deliver(() -> listener.onFail(failure));
            }

            private void deliver(Runnable callback) {
                MAIN.post(() -> {
                    lifecycle.removeObserver(observer);
                    if (lifecycle.getCurrentState() == Lifecycle.State.DESTROYED) {
                        return;
                    }
                    callback.run();
                    listener.onEnd(call);
                });
            }
        });
    }

    private Call newCall() {
        EasyConfig config = EasyConfig.getInstance();
        IRequestServer server = mApi instanceof IRequestServer ? (IRequestServer) mApi : config.getServer();
        Map<String, Object> params = new LinkedHashMap<>(config.getParams());
        params.putAll(fields(mApi));

        RequestBody body;
        if (server.getType() == BodyType.JSON) {
            body = RequestBody.create(new Gson().toJson(params), JSON);
        } else if (hasFile(params)) {
            MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (Map.Entry<String, Object> entry : params.entrySet()) {
                for (Object value : values(entry.getValue())) {
                    if (value instanceof File) {
                        File file = (File) value;
                        builder.addFormDataPart(entry.getKey(), file.getName(), RequestBody.create(file, STREAM));
                    } else {
                        builder.addFormDataPart(entry.getKey(), String.valueOf(value));
                    }
                }
            }
            body = builder.build();
        } else {
            FormBody.Builder builder = new FormBody.Builder();
            for (Map.Entry<String, Object> entry : params.entrySet()) {
                for (Object value : values(entry.getValue())) {
                    builder.add(entry.getKey(), String.valueOf(value));
                }
            }
            body = builder.build();
        }

        Request request = new Request.Builder()
                .url(server.getHost() + server.getPath() + mApi.getApi())
                .tag(IRequestApi.class, mApi)
                .post(body)
                .build();
        return config.getClient().newCall(request);
    }

    /**
     * Declared fields of the api class and its superclasses (superclass first), without static,
     * transient, synthetic or null ones; @HttpRename gives the name.
     */
    private static Map<String, Object> fields(Object api) {
        List<Class<?>> classes = new ArrayList<>();
        for (Class<?> c = api.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            classes.add(0, c);
        }
        Map<String, Object> params = new LinkedHashMap<>();
        for (Class<?> c : classes) {
            for (Field field : c.getDeclaredFields()) {
                int modifiers = field.getModifiers();
                // Every field that is not static, transient or synthetic is sent as a body
                // parameter. This stub has nothing like EasyHttp's @HttpIgnore, which skips a
                // field, or @HttpHeader, which sends a field as a header.
                if (Modifier.isStatic(modifiers) || Modifier.isTransient(modifiers) || field.isSynthetic()) {
                    continue;
                }
                field.setAccessible(true);
                Object value;
                try {
                    value = field.get(api);
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
                if (value == null) {
                    continue;
                }
                HttpRename rename = field.getAnnotation(HttpRename.class);
                params.put(rename != null ? rename.value() : field.getName(), value);
            }
        }
        return params;
    }

    private static List<?> values(Object value) {
        return value instanceof List ? (List<?>) value : Collections.singletonList(value);
    }

    private static boolean hasFile(Map<String, Object> params) {
        for (Object value : params.values()) {
            for (Object item : values(value)) {
                if (item instanceof File) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * The type argument the listener (or ResponseClass) subclass gives to OnHttpListener,
     * HttpCallback or ResponseClass; Object when there is none.
     */
    private static Type resultType(Class<?> clazz) {
        for (Class<?> c = clazz; c != null && c != Object.class; c = c.getSuperclass()) {
            Type superclass = c.getGenericSuperclass();
            if (superclass instanceof ParameterizedType) {
                ParameterizedType type = (ParameterizedType) superclass;
                if (type.getRawType() == HttpCallback.class || type.getRawType() == ResponseClass.class) {
                    return concrete(type.getActualTypeArguments()[0]);
                }
            }
            for (Type face : c.getGenericInterfaces()) {
                if (face instanceof ParameterizedType && ((ParameterizedType) face).getRawType() == OnHttpListener.class) {
                    return concrete(((ParameterizedType) face).getActualTypeArguments()[0]);
                }
            }
        }
        return Object.class;
    }

    private static Type concrete(Type type) {
        return type instanceof Class || type instanceof ParameterizedType ? type : Object.class;
    }
}
