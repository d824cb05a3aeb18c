// Stand-in for RxHttp's RxHttpPlugins (rxhttp): holds the OkHttpClient RxHttp requests use.
package rxhttp;

import okhttp3.OkHttpClient;

public final class RxHttpPlugins {

    private static OkHttpClient sClient;

    public static void init(OkHttpClient client) {
        sClient = client;
    }

    public static synchronized OkHttpClient getOkHttpClient() {
        if (sClient == null) {
            sClient = new OkHttpClient();
        }
        return sClient;
    }
}
