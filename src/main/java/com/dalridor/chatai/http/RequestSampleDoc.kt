/*
 * Runs a blocking POST to the given path and converts the response into a SampleDocBean. Defaults
 * are set first, the caller's block may override them, and the global interceptor sees the
 * finished builder before the call is made.
 */
package com.dalridor.chatai.http

import com.drake.net.NetConfig
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.request.Method
import com.dalridor.chatai.bean.SampleDocBean
import java.util.concurrent.CancellationException
import kotlin.coroutines.coroutineContext
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.CoroutineExceptionHandler
import com.drake.net.request.BodyRequest
import com.drake.net.request.converter
import com.drake.net.request.setKType

/**
 * 以 POST 方式请求 [path], 并将响应转换为 [SampleDocBean]
 *
 * @param block 在请求发出前对请求进行配置
 */
@OptIn(ExperimentalStdlibApi::class)
suspend inline fun requestSampleDoc(
    path:String,
    tag: Any? = null,
    noinline block: (BodyRequest.() -> Unit)? = null
): SampleDocBean {
    // Throws at once if the coroutine is already cancelled, so no request is built or sent.
    coroutineContext.ensureActive()
    val builder = BodyRequest().apply {
        this.path = path
        method = Method.POST
        group = coroutineContext[CoroutineExceptionHandler]
        tag(tag)
        block?.invoke(this)
    }
    NetConfig.requestInterceptor?.interceptor(builder)
    builder.okHttpRequest.setKType(typeOf<SampleDocBean>())
    val request = builder.buildRequest()
    // execute() blocks the current thread until the response arrives, so this belongs on an IO
    // thread.
    val response = builder.okHttpClient.newCall(request).execute()
    try {
        // Cancellation and NetException are rethrown unchanged; any other converter failure
        // becomes a ConvertException that keeps the response.
        return response.request.converter()
            .onConvert<SampleDocBean>(typeOf<SampleDocBean>().javaType, response) as SampleDocBean
    } catch (e: CancellationException) {
        throw e
    } catch (e: NetException) {
        throw e
    } catch (e: Throwable) {
        throw ConvertException(response, "An unexpected error occurred in the converter", e)
    }
}
