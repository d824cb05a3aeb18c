// Stand-in for RxHttp's generated RxHttpJsonParam (rxhttp.wrapper.param): a real OkHttp POST with a JSON object body.
package rxhttp.wrapper.param;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.selviro.ysframework.other.AppConfig;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import rxhttp.RxHttpPlugins;

public class RxHttpJsonParam extends BaseRxHttp {

    private static final Gson GSON = new GsonBuilder().serializeNulls().create();

    private final String mUrl;
    private final Map<String, Object> mParams = new LinkedHashMap<>();

    RxHttpJsonParam(String url) {
        mUrl = url;
    }

    public RxHttpJsonParam add(String key, Object value) {
        mParams.put(key, value);
        return this;
    }

    /**
     * Relative urls go to the app's host (AppConfig.getHostUrl()).
     */
    @Override
    public Call newCall() {
        String url = mUrl;
        if (!url.startsWith("http://") && !url.startsWith("https://")) {
            String host = AppConfig.getHostUrl();
            url = (host.endsWith("/") ? host.substring(0, host.length() - 1) : host)
                    + (url.startsWith("/") ? url : "/" + url);
        }
        Request request = new Request.Builder()
                .url(url)
                .post(RequestBody.create(GSON.toJson(mParams), MediaType.get("application/json; charset=utf-8")))
                .build();
        return RxHttpPlugins.getOkHttpClient().newCall(request);
    }
}
