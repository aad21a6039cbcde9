/*
 * Builds a POST request, runs it synchronously, and converts the response into a KindSearchResult
 * using the converter attached to the request. Defaults are set first, the caller's block adjusts
 * them, and then the global request interceptor sees the final builder. The target type is
 * recorded on the request, so the converter knows what to produce. Errors from conversion either
 * pass through unchanged or are wrapped with the response attached.
 */
package com.dalridor.chatai.http

import com.drake.net.NetConfig
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.request.Method
import com.dalridor.chatai.bean.KindSearchResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import com.drake.net.request.BodyRequest
import com.drake.net.request.setKType
import com.drake.net.request.converter
import java.util.concurrent.CancellationException

@OptIn(ExperimentalStdlibApi::class)
suspend fun CoroutineScope.getKindsByChatRequest(
    path: String,
    tag: Any? = null,
    block: (BodyRequest.() -> Unit)?,
): KindSearchResult {
    // Throws at once if the coroutine is already cancelled, so no request is built or sent.
    coroutineContext.ensureActive()

    val builder = BodyRequest()
    builder.setPath(path)
    builder.method = Method.POST
    builder.setGroup(coroutineContext[CoroutineExceptionHandler])
    builder.tag(tag)
    // The block runs after the defaults, so it can override the path, method or tag.
    block?.invoke(builder)

    // The interceptor runs after the caller's block, so it sees the caller's parameters.
    NetConfig.requestInterceptor?.interceptor(builder)
    builder.okHttpRequest.setKType(typeOf<KindSearchResult>())
    val request = builder.buildRequest()
    // The call is blocking; getKindsByChatPost runs it on Dispatchers.IO.
    val response = builder.okHttpClient.newCall(request).execute()

    try {
        return response.request.converter().onConvert(typeOf<KindSearchResult>().javaType, response) as KindSearchResult
    } catch (ce: CancellationException) {
        throw ce
    } catch (e: NetException) {
        throw e
    } catch (e: Throwable) {
        throw ConvertException(response, "An unexpected error occurred in the converter", e)
    }
}
