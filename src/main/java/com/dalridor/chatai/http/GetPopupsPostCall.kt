/*
 * Builds, sends and decodes one POST request for a reified result type R. The BodyRequest gets its
 * path, method, the context's exception handler and the tag. Then the caller's block runs, then
 * the global request interceptor. The OkHttp call runs blocking, and its response is turned into R
 * by the request's converter.
 */
package com.dalridor.chatai.http

import com.drake.net.NetConfig
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.request.Method
import java.util.concurrent.CancellationException
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.CoroutineExceptionHandler
import okhttp3.Request
import com.drake.net.request.BodyRequest
import com.drake.net.request.converter
import com.drake.net.request.setKType

@OptIn(ExperimentalStdlibApi::class)
@Suppress("UNCHECKED_CAST")
internal suspend inline fun <reified R> CoroutineScope.getPopupsPostCall(path: String, tag: Any?, noinline block: (BodyRequest.() -> Unit)?): R {
    // Throws CancellationException at once if the coroutine is already cancelled, before any
    // request is built.
    coroutineContext.ensureActive()
    val r = BodyRequest()
    r.path = path
    r.method = Method.POST
    r.group = coroutineContext[CoroutineExceptionHandler]
    r.tag(tag)
    block?.invoke(r)
    val requestInterceptor = NetConfig.requestInterceptor
    // This runs after the caller's block, so the interceptor sees and can change the final
    // parameters.
    requestInterceptor?.interceptor(r)
    r.okHttpRequest.setKType(typeOf<R>())
    val okHttpRequest: Request = r.buildRequest()
    // execute() blocks the thread until the response arrives, which is why getPopupsDeferred runs
    // this on Dispatchers.IO.
    val response = r.okHttpClient.newCall(okHttpRequest).execute()
    return try {
        val converted: Any? = response.request.converter().onConvert(typeOf<R>().javaType, response)
        converted as R
    } catch (e: Throwable) {
        // cancellation and network errors pass through, anything else is reported as a conversion failure
        when (e) {
            is CancellationException, is NetException -> throw e
            else -> throw ConvertException(response, "An unexpected error occurred in the converter", e)
        }
    }
}
