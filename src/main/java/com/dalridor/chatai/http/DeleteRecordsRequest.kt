/*
 * Builds and runs one POST through the Net library and converts the reply into an ExampleChatBean.
 * The caller's block configures the request first, then the global interceptor runs, and then the
 * target type is attached before the call executes.
 */
package com.dalridor.chatai.http

import com.drake.net.NetConfig
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.request.BodyRequest
import com.drake.net.request.Method
import com.drake.net.request.converter
import com.drake.net.request.setKType
import com.dalridor.chatai.bean.ExampleChatBean
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive
import java.util.concurrent.CancellationException
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

@OptIn(ExperimentalStdlibApi::class)
suspend fun CoroutineScope.deleteRecordsRequest(
    url: String?,
    tag: Any?,
    block: (BodyRequest.() -> Unit)?
): ExampleChatBean {
    // Throws CancellationException before any request is built if the coroutine is already
    // cancelled.
    coroutineContext.ensureActive()
    val builder = BodyRequest()
    builder.setPath(url)
    builder.method = Method.POST
    builder.setGroup(coroutineContext[CoroutineExceptionHandler])
    builder.tag(tag)
    block?.invoke(builder)
    // Because the interceptor runs after the block, it sees the parameters and media type the
    // block set.
    NetConfig.requestInterceptor?.interceptor(builder)
    builder.okHttpRequest.setKType(typeOf<ExampleChatBean>())
    val okRequest = builder.buildRequest()
    // execute() blocks the current thread, and any network error it throws escapes before the try
    // below without being wrapped.
    val response = builder.okHttpClient.newCall(okRequest).execute()
    // Cancellation and NetException are rethrown unchanged, and any other converter failure is
    // wrapped in ConvertException together with the response.
    try {
        return response.request
            .converter()
            .onConvert<ExampleChatBean>(typeOf<ExampleChatBean>().javaType, response) as ExampleChatBean
    } catch (e: CancellationException) {
        throw e
    } catch (e: NetException) {
        throw e
    } catch (e: Throwable) {
        throw ConvertException(
            response, "An unexpected error occurred in the converter", e
        )
    }
}
