// Stand-in for RxHttp's coroutine extensions (rxhttp.toAwait / rxhttp.toFlow): real OkHttp calls parsed by the given Parser.
package rxhttp

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import rxhttp.wrapper.param.BaseRxHttp
import rxhttp.wrapper.parse.Parser
import java.io.IOException
import kotlin.coroutines.resumeWithException

interface Await<T> {
    suspend fun await(): T
}

/**
 * The call is sent on OkHttp's threads and parsed there; cancelling the coroutine cancels the call.
 */
fun <T> BaseRxHttp.toAwait(parser: Parser<T>): Await<T> = object : Await<T> {
    override suspend fun await(): T = suspendCancellableCoroutine { cont ->
        val call = newCall()
        cont.invokeOnCancellation { call.cancel() }
        call.enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                cont.resumeWithException(e)
            }

            override fun onResponse(call: Call, response: Response) {
                cont.resumeWith(runCatching { response.use { parser.onParse(it) } })
            }
        })
    }
}

/**
 * Cold: each collection sends the request once and emits the parsed result.
 */
fun <T> BaseRxHttp.toFlow(parser: Parser<T>): Flow<T> = flow {
    emit(this@toFlow.toAwait(parser).await())
}
