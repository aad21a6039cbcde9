/*
 * Performs a blocking POST whose reply the configured converter turns into the reified T, and
 * pptExtraListDeferred runs it on the IO dispatcher. The caller's builder runs before the global
 * interceptor, so the interceptor sees the final params.
 */
package com.dalridor.chatai.http

import com.drake.net.NetConfig
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.request.BodyRequest
import com.drake.net.request.Method
import com.drake.net.request.converter
import com.drake.net.request.setKType
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive
import java.util.concurrent.CancellationException
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

/**
 * Builds and executes a POST to [url] synchronously and converts the response into [T].
 */
@OptIn(ExperimentalStdlibApi::class)
suspend inline fun <reified T : Any> CoroutineScope.postPptExtraList(
    url: String? = null,
    tag: Any? = null,
    noinline builder: (BodyRequest.() -> Unit)? = null
): T {
    coroutineContext.ensureActive()
    val request = BodyRequest()
    request.setPath(url)
    request.method = Method.POST
    request.setGroup(coroutineContext[CoroutineExceptionHandler])
    request.tag(tag)
    builder?.invoke(request)
    NetConfig.requestInterceptor?.interceptor(request)
    // Records T on the OkHttp request before it is built, so the type travels with the request to
    // the converter.
    request.okHttpRequest.setKType(typeOf<T>())
    val okHttpRequest = request.buildRequest()
    // execute() blocks the calling thread until the response arrives.
    val response = request.okHttpClient.newCall(okHttpRequest).execute()
    try {
        return response.request.converter().onConvert<T>(typeOf<T>().javaType, response) as T
    } catch (e: CancellationException) {
        throw e
    } catch (e: NetException) {
        throw e
    } catch (e: Throwable) {
        // Other converter errors are wrapped together with the response, while cancellation and
        // NetException are rethrown as they are.
        throw ConvertException(response, "An unexpected error occurred in the converter", e)
    }
}
