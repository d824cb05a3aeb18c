// Stand-in for RxHttp's TypeParser (rxhttp.wrapper.parse): a Parser that knows its result types.
package rxhttp.wrapper.parse;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public abstract class TypeParser<T> implements Parser<T> {

    protected Type[] types;

    /**
     * Takes the types from the generic superclass of an (anonymous) subclass.
     */
    protected TypeParser() {
        Type superclass = getClass().getGenericSuperclass();
        types = superclass instanceof ParameterizedType
                ? ((ParameterizedType) superclass).getActualTypeArguments() : new Type[]{Object.class};
    }

    public TypeParser(Type type) {
        types = new Type[]{type};
    }
}
