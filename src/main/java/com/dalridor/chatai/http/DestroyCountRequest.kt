/*
 * Builds a POST for the given path, executes it synchronously and converts the response to
 * NetBase. The caller's block runs before the global request interceptor. The expected type is
 * attached before the request is built so the converter can use it.
 */
package com.dalridor.chatai.http

import com.drake.net.NetConfig
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.request.Method
import com.dalridor.chatai.base.NetBase
import java.util.concurrent.CancellationException
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive
import com.drake.net.request.converter
import com.drake.net.request.BodyRequest
import com.drake.net.request.setKType

@OptIn(ExperimentalStdlibApi::class)
suspend inline fun CoroutineScope.destroyCountRequest(
    url: String,
    tag: Any? = null,
    noinline block: (BodyRequest.() -> Unit)? = null
): NetBase {
    // Stops early if the coroutine is already cancelled.
    coroutineContext.ensureActive()
    val requestBuilder = BodyRequest()
    requestBuilder.path = url
    requestBuilder.method = Method.POST
    requestBuilder.group = coroutineContext[CoroutineExceptionHandler]
    requestBuilder.tag(tag)
    block?.invoke(requestBuilder)
    NetConfig.requestInterceptor?.interceptor(requestBuilder)
    requestBuilder.okHttpRequest.setKType(typeOf<NetBase>())
    val request = requestBuilder.buildRequest()
    // This is a blocking call, which is why the Post helpers run it on Dispatchers.IO.
    val response = requestBuilder.okHttpClient.newCall(request).execute()
    try {
        // Cancellation and Net exceptions propagate unchanged, and any other converter error
        // becomes a ConvertException that holds the response.
        return response.request.converter().onConvert(typeOf<NetBase>().javaType, response) as NetBase
    } catch (e: CancellationException) {
        throw e
    } catch (e: NetException) {
        throw e
    } catch (e: Throwable) {
        throw ConvertException(response, "An unexpected error occurred in the converter", e)
    }
}
