// Stand-in for RxHttp's Response.convertTo (rxhttp.wrapper.utils): Gson-parses the body as rawType<types>.
package rxhttp.wrapper.utils

import android.os.Handler
import com.google.gson.ExclusionStrategy
import com.google.gson.FieldAttributes
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import okhttp3.Response
import rxhttp.wrapper.exception.HttpStatusCodeException
import rxhttp.wrapper.parse.TypeParser
import java.lang.reflect.Type
import kotlin.reflect.KClass

/**
 * Parser objects (such as the app's BaseResponse) are parsed into as well: their parser state and
 * Handler fields are not JSON.
 */
private val gson: Gson = GsonBuilder().setExclusionStrategies(object : ExclusionStrategy {
    override fun shouldSkipField(f: FieldAttributes): Boolean =
        f.declaringClass == TypeParser::class.java || f.declaredClass == Handler::class.java

    override fun shouldSkipClass(clazz: Class<*>): Boolean = false
}).create()

fun <R> Response.convertTo(rawType: KClass<*>, vararg types: Type): R {
    if (!isSuccessful) throw HttpStatusCodeException(this)
    val type: Type = if (types.isEmpty()) rawType.java else TypeToken.getParameterized(rawType.java, *types).type
    return gson.fromJson(body!!.string(), type)
}
