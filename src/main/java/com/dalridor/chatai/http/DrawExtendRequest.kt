/*
 * Performs the drawExtend POST synchronously and converts the body to DrawSameBean. The order of
 * setup matters: path and method come first, then the caller's block, then the global interceptor.
 * Only after that is the target type stored and the request built, so the converter sees the final
 * request.
 */
package com.dalridor.chatai.http

import com.drake.net.NetConfig
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.request.Method
import com.dalridor.chatai.bean.DrawSameBean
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
suspend inline fun CoroutineScope.drawExtendRequest(
    url: String,
    tag: Any? = null,
    noinline block: (BodyRequest.() -> Unit)? = null
): DrawSameBean {
    // Throws at once if the surrounding coroutine has been cancelled.
    coroutineContext.ensureActive()
    val requestBuilder = BodyRequest()
    requestBuilder.path = url
    requestBuilder.method = Method.POST
    // The scope's exception handler, if there is one, becomes the request group.
    requestBuilder.group = coroutineContext[CoroutineExceptionHandler]
    requestBuilder.tag(tag)
    block?.invoke(requestBuilder)
    NetConfig.requestInterceptor?.interceptor(requestBuilder)
    requestBuilder.okHttpRequest.setKType(typeOf<DrawSameBean>())
    val request = requestBuilder.buildRequest()
    val response = requestBuilder.okHttpClient.newCall(request).execute()
    try {
        // Cancellation and network errors are rethrown as they are, while other converter failures
        // are wrapped together with the response.
        return response.request.converter().onConvert(typeOf<DrawSameBean>().javaType, response) as DrawSameBean
    } catch (e: CancellationException) {
        throw e
    } catch (e: NetException) {
        throw e
    } catch (e: Throwable) {
        throw ConvertException(response, "An unexpected error occurred in the converter", e)
    }
}
