/*
 * Sends a POST and converts its response into UpdateData, using the same fixed order of steps as
 * the other generated post helpers. The order is: check for cancellation, configure the
 * BodyRequest, apply the caller block, then the global interceptor. After that it records the
 * target type, executes synchronously and converts.
 */
package com.dalridor.chatai.http

import com.drake.net.NetConfig
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.request.Method
import java.util.concurrent.CancellationException
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive
import com.drake.net.request.setKType
import com.drake.net.request.converter
import com.drake.net.request.BodyRequest

@OptIn(ExperimentalStdlibApi::class)
suspend fun CoroutineScope.checkAppUpdatePost(
    path: String,
    tag: Any? = null,
    block: (BodyRequest.() -> Unit)? = null,
): com.dalridor.chatai.bean.UpdateData {
    // Throws immediately if the coroutine was cancelled before the request was made.
    coroutineContext.ensureActive()
    val builder = BodyRequest()
    builder.setPath(path)
    builder.method = Method.POST
    builder.setGroup(coroutineContext[CoroutineExceptionHandler])
    builder.tag(tag)
    block?.invoke(builder)
    // Placed after the caller block so that interceptor edits apply on top of the caller's
    // settings.
    NetConfig.requestInterceptor?.interceptor(builder)
    builder.okHttpRequest.setKType(typeOf<com.dalridor.chatai.bean.UpdateData>())
    val request = builder.buildRequest()
    // A blocking call that holds the current thread until OkHttp returns a response.
    val response = builder.okHttpClient.newCall(request).execute()
    try {
        return response.request.converter()
            .onConvert(
                typeOf<com.dalridor.chatai.bean.UpdateData>().javaType,
                response
            ) as com.dalridor.chatai.bean.UpdateData
    } catch (e: CancellationException) {
        throw e
    } catch (e: NetException) {
        throw e
    } catch (e: Throwable) {
        // Converter failures other than cancellation and NetException become a ConvertException
        // tied to this response.
        throw ConvertException(response, "An unexpected error occurred in the converter", e)
    }
}
