/*
 * Builds a POST request, executes it synchronously, and converts the response into a KindBean with
 * the request's converter. The caller's block runs after the defaults, and the global interceptor
 * runs after the block. The declared type is stored on the request for the converter to use. Only
 * cancellation and NetException pass through as they are.
 */
package com.dalridor.chatai.http

import com.drake.net.NetConfig
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.request.Method
import com.dalridor.chatai.bean.KindBean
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
suspend fun CoroutineScope.getKindsRequest(
    path: String,
    tag: Any? = null,
    block: (BodyRequest.() -> Unit)?,
): KindBean {
    // Stops before building anything if the coroutine has already been cancelled.
    coroutineContext.ensureActive()

    val builder = BodyRequest()
    builder.setPath(path)
    builder.method = Method.POST
    // The coroutine's exception handler, if present, is used as the request group.
    builder.setGroup(coroutineContext[CoroutineExceptionHandler])
    builder.tag(tag)
    block?.invoke(builder)

    NetConfig.requestInterceptor?.interceptor(builder)
    builder.okHttpRequest.setKType(typeOf<KindBean>())
    val request = builder.buildRequest()
    // This blocks the thread; getKindsPost calls it on Dispatchers.IO.
    val response = builder.okHttpClient.newCall(request).execute()

    try {
        return response.request.converter().onConvert(typeOf<KindBean>().javaType, response) as KindBean
    } catch (ce: CancellationException) {
        throw ce
    } catch (e: NetException) {
        throw e
    } catch (e: Throwable) {
        throw ConvertException(response, "An unexpected error occurred in the converter", e)
    }
}
