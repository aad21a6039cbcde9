/*
 * Sends a POST synchronously and converts the response into ActiveData, after the global
 * interceptor has seen the request and the expected type is attached for the converter.
 */
package com.dalridor.chatai.http

import com.drake.net.NetConfig
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.request.BodyRequest
import com.drake.net.request.Method
import com.drake.net.request.converter
import com.drake.net.request.setKType
import com.dalridor.chatai.bean.ActiveData
import java.util.concurrent.CancellationException
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive

@OptIn(ExperimentalStdlibApi::class)
suspend inline fun CoroutineScope.activePostRequest(
    path: String? = null,
    tag: Any? = null,
    noinline block: (BodyRequest.() -> Unit)? = null,
): ActiveData {
    // Throws if the scope is already cancelled, before any request is built.
    ensureActive()
    val build = BodyRequest().apply {
        setPath(path)
        this.method = Method.POST
        setGroup(coroutineContext[CoroutineExceptionHandler])
        this.tag(tag)
        // Runs last, so the caller's block can override path, method and tag.
        block?.invoke(this)
    }
    NetConfig.requestInterceptor?.interceptor(build)
    build.okHttpRequest.setKType(typeOf<ActiveData>())
    val request = build.buildRequest()
    // execute() blocks until the response arrives; activePostCoroutine calls this on
    // Dispatchers.IO.
    val response = build.okHttpClient.newCall(request).execute()
    // Cancellation and NetException pass through unchanged; any other converter failure is wrapped
    // in ConvertException together with the response.
    try {
        val convert = response.request.converter()
        return convert.onConvert(typeOf<ActiveData>().javaType, response) as ActiveData
    } catch (e: CancellationException) {
        throw e
    } catch (e: NetException) {
        throw e
    } catch (t: Throwable) {
        throw ConvertException(response, "An unexpected error occurred in the converter", t)
    }
}
