/*
 * Runs a POST synchronously on the calling thread and returns the response converted into
 * ExampleChatBean; the global interceptor and the expected type are applied before the call is
 * made.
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
import java.util.concurrent.CancellationException
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive

@OptIn(ExperimentalStdlibApi::class)
suspend inline fun CoroutineScope.addChatByExampleRequest(
    path: String? = null,
    tag: Any? = null,
    noinline block: (BodyRequest.() -> Unit)? = null,
): ExampleChatBean {
    // Stops here with CancellationException if the scope is no longer active.
    ensureActive()
    val build = BodyRequest().apply {
        setPath(path)
        this.method = Method.POST
        setGroup(coroutineContext[CoroutineExceptionHandler])
        this.tag(tag)
        // Applied after the defaults, so the block may replace path, method or tag.
        block?.invoke(this)
    }
    NetConfig.requestInterceptor?.interceptor(build)
    // Stores the target type on the OkHttp request before it is built.
    build.okHttpRequest.setKType(typeOf<ExampleChatBean>())
    val request = build.buildRequest()
    val response = build.okHttpClient.newCall(request).execute()
    try {
        val convert = response.request.converter()
        return convert.onConvert(typeOf<ExampleChatBean>().javaType, response) as ExampleChatBean
    } catch (e: CancellationException) {
        throw e
    } catch (e: NetException) {
        throw e
    } catch (t: Throwable) {
        throw ConvertException(response, "An unexpected error occurred in the converter", t)
    }
}
