/*
 * Generic form of the synchronous POST: reified T sets both the type tag on the request and the
 * type the converter produces, so the function has to be inline.
 */
package com.dalridor.chatai.http

import com.drake.net.NetConfig
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.request.BodyRequest
import com.drake.net.request.Method
import com.drake.net.request.converter
import com.drake.net.request.setKType
import java.util.concurrent.CancellationException
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive

@OptIn(ExperimentalStdlibApi::class)
suspend inline fun <reified T> CoroutineScope.postRequest(
    path: String? = null,
    tag: Any? = null,
    noinline block: (BodyRequest.() -> Unit)? = null,
): T {
    // Fails fast if the scope was cancelled.
    ensureActive()
    val build = BodyRequest().apply {
        setPath(path)
        this.method = Method.POST
        setGroup(coroutineContext[CoroutineExceptionHandler])
        this.tag(tag)
        // The caller's block runs after the defaults and can override them.
        block?.invoke(this)
    }
    NetConfig.requestInterceptor?.interceptor(build)
    build.okHttpRequest.setKType(typeOf<T>())
    val request = build.buildRequest()
    // Blocks the current thread until the server responds.
    val response = build.okHttpClient.newCall(request).execute()
    // Any converter error other than cancellation or NetException is rethrown as ConvertException
    // carrying the response.
    try {
        val convert = response.request.converter()
        return (convert.onConvert(typeOf<T>().javaType, response)) as T
    } catch (e: CancellationException) {
        throw e
    } catch (e: NetException) {
        throw e
    } catch (t: Throwable) {
        throw ConvertException(response, "An unexpected error occurred in the converter", t)
    }
}
