// Stand-in for RxHttp's generated BaseRxHttp (rxhttp.wrapper.param): a request that can make its Call, and the BaseResponse parser factory.
package rxhttp.wrapper.param;

import com.selviro.ysframework.extra.BaseResponse;

import java.lang.reflect.Type;

import okhttp3.Call;
import rxhttp.wrapper.parse.Parser;

public abstract class BaseRxHttp {

    public abstract Call newCall();

    public static <T> Parser<T> wrapBaseResponse(Type type) {
        return new BaseResponse<>(type);
    }
}
