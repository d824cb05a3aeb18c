// Stand-in for RxHttp's HttpStatusCodeException (rxhttp.wrapper.exception): a non-2xx HTTP status.
package rxhttp.wrapper.exception;

import java.io.IOException;

import okhttp3.Response;

public class HttpStatusCodeException extends IOException {

    private final int statusCode;

    public HttpStatusCodeException(Response response) {
        super(response.code() + " " + response.message() + " " + response.request().url());
        // Unlike RxHttp's, this keeps no response body text.
        statusCode = response.code();
    }

    public int getStatusCode() {
        return statusCode;
    }
}
