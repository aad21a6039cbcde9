/*
 * Runs a blocking POST to the given path and converts the response into a GuideBean. Request
 * defaults are set first, the caller's block may then change them, and the global interceptor sees
 * the final builder before the call.
 */
package com.dalridor.chatai.http

import com.drake.net.NetConfig
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.request.Method
import com.dalridor.chatai.bean.GuideBean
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
 * 以 POST 方式请求 [path], 并将响应转换为 [GuideBean]
 *
 * @param block 在请求发出前对请求进行配置
 */
@OptIn(ExperimentalStdlibApi::class)
suspend inline fun requestIntroducepages(
    path:String,
    tag: Any? = null,
    noinline block: (BodyRequest.() -> Unit)? = null
): GuideBean {
    // Throws at once if the coroutine is already cancelled, before any network work.
    coroutineContext.ensureActive()
    val builder = BodyRequest().apply {
        this.path = path
        method = Method.POST
        group = coroutineContext[CoroutineExceptionHandler]
        tag(tag)
        block?.invoke(this)
    }
    NetConfig.requestInterceptor?.interceptor(builder)
    builder.okHttpRequest.setKType(typeOf<GuideBean>())
    val request = builder.buildRequest()
    // execute() blocks the current thread until the response arrives.
    val response = builder.okHttpClient.newCall(request).execute()
    try {
        // Cancellation and NetException pass through unchanged; any other converter failure is
        // wrapped in a ConvertException holding the response.
        return response.request.converter()
            .onConvert<GuideBean>(typeOf<GuideBean>().javaType, response) as GuideBean
    } catch (e: CancellationException) {
        throw e
    } catch (e: NetException) {
        throw e
    } catch (e: Throwable) {
        throw ConvertException(response, "An unexpected error occurred in the converter", e)
    }
}
