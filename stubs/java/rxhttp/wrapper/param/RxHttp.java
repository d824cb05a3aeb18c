// Stand-in for RxHttp's generated RxHttp (rxhttp.wrapper.param): entry point for requests against the app's host.
package rxhttp.wrapper.param;

public final class RxHttp {

    public static RxHttpJsonParam postJson(String url) {
        return new RxHttpJsonParam(url);
    }
}
