/*
 * Turns raw replies into typed results and failures into one exception type. requestSucceed checks
 * the HTTP status, reads the body into a JSON tree, applies a code check chosen by the api's
 * server, then maps the tree to the listener's type; requestFail wraps anything not already an
 * HttpException.
 */
package com.selviro.ysframework.http.model;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestHandler;
import com.hjq.http.exception.HttpException;
import com.hjq.http.exception.ResultException;
import com.hjq.http.exception.TokenException;
import com.selviro.ysframework.R;
import com.selviro.ysframework.extra.BaseResponseKt;
import com.selviro.ysframework.http.kfq.KfqRequestServer;
import com.selviro.ysframework.other.LoginUtils;

import java.lang.reflect.Type;

import okhttp3.Response;
import rxhttp.wrapper.exception.HttpStatusCodeException;

/**
 * Parses every answer into the listener's type. An answer whose code is not the success code (200 on
 * the main server, 0 on the kfq server) fails with the server's message; token invalid (6005) logs out.
 */
public final class RequestHandler implements IRequestHandler {

    private final Gson mGson = new GsonBuilder()
            // HttpData<Void>: whatever data comes back is dropped.
            .registerTypeAdapter(Void.class, new TypeAdapter<Void>() {
                @Override
                public void write(JsonWriter out, Void value) throws java.io.IOException {
                    out.nullValue();
                }

                @Override
                public Void read(JsonReader in) throws java.io.IOException {
                    // skipValue consumes the whole value, nested objects too, so the reader stays
                    // in step for the fields after data.
                    in.skipValue();
                    return null;
                }
            })
            .create();

    @Override
    public Object requestSucceed(IRequestApi api, Response response, Type type) throws Exception {
        if (!response.isSuccessful()) {
            throw new HttpStatusCodeException(response);
        }
        // An OkHttp body can be read only once, so it is kept as a string.
        String body = response.body().string();
        JsonElement json = JsonParser.parseString(body);
        // Only objects with a code field are checked; arrays, primitives and objects without code
        // go straight to Gson.
        if (json.isJsonObject() && json.getAsJsonObject().has("code")) {
            JsonObject object = json.getAsJsonObject();
            int code = object.get("code").getAsInt();
            // Kfq apis succeed on 0 and put the text under message; others succeed on 200 with
            // msg. E.g. code 0 passes for kfq but throws ResultException elsewhere.
            if (api instanceof KfqRequestServer) {
                if (code != 0) {
                    throw new ResultException(text(object, "message"));
                }
            } else if (code == 6005) {
                // Posted to the main looper so the logout runs on the UI thread whatever thread
                // parses the reply; the request still fails with TokenException.
                new Handler(Looper.getMainLooper()).post(() -> LoginUtils.loginOut(R.string.http_token_error));
                throw new TokenException(text(object, "msg"));
            } else if (code != 200) {
                throw new ResultException(text(object, "msg"));
            }
        }
        return mGson.fromJson(json, type);
    }

    @Override
    public Exception requestFail(IRequestApi api, Exception e) {
        if (e instanceof HttpException) {
            return e;
        }
        return new HttpException(BaseResponseKt.getMsg(e), e);
    }

    private static String text(JsonObject object, String key) {
        JsonElement value = object.get(key);
        // A missing or JSON null key gives an empty message rather than null.
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }
}
