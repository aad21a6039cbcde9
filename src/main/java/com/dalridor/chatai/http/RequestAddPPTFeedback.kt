/*
 * Builds a POST request, sends it synchronously and converts the response into R through the
 * request's converter.
 */
package com.dalridor.chatai.http

import com.drake.net.NetConfig
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.request.Method
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.CoroutineExceptionHandler
import com.drake.net.request.BodyRequest
import com.drake.net.request.converter
import com.drake.net.request.setKType
import java.util.concurrent.CancellationException
import kotlin.coroutines.coroutineContext
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

suspend inline fun <reified R> requestAddPPTFeedback(
    path: String,
    tag: Any? = null,
    noinline block: (BodyRequest.() -> Unit)? = null
): R {
    // Stops before any work if the coroutine has already been cancelled.
    coroutineContext.ensureActive()
    val builder = BodyRequest()
    builder.path = path
    builder.method = Method.POST
    // The coroutine's exception handler, when present, is used as the request group.
    builder.group = coroutineContext[CoroutineExceptionHandler]
    builder.tag(tag)
    block?.invoke(builder)
    // The global interceptor runs after the caller's block, so it can override anything the block
    // set.
    NetConfig.requestInterceptor?.interceptor(builder)
    builder.okHttpRequest.setKType(typeOf<R>())
    val request = builder.buildRequest()
    // This call blocks the thread until the response arrives, and its exceptions escape without
    // being wrapped.
    val response = builder.okHttpClient.newCall(request).execute()
    return try {
        val result: Any? = response.request.converter()
            .onConvert(typeOf<R>().javaType, response)
        @Suppress("UNCHECKED_CAST")
        result as R
    } catch (e: CancellationException) {
        throw e
    } catch (e: NetException) {
        throw e
    } catch (e: Throwable) {
        // Every converter or cast failure other than cancellation or NetException becomes a
        // ConvertException that keeps the response.
        throw ConvertException(response, "An unexpected error occurred in the converter", e)
    }
}
