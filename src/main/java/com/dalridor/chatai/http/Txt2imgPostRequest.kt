/*
 * Performs a single synchronous POST through Net and converts the reply to the reified type R, as
 * txt2imgPost does with DrawSameBean. It checks for cancellation, assembles the BodyRequest, lets
 * the global interceptor adjust it, executes it on the calling thread and maps converter errors.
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
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive

@OptIn(ExperimentalStdlibApi::class)
@JvmOverloads
suspend inline fun <reified R : Any> CoroutineScope.txt2imgPostRequest(
    path: String? = null,
    tag: Any? = null,
    noinline block: (BodyRequest.() -> Unit)? = null
): R {
    // A coroutine cancelled before this point throws here and sends nothing.
    coroutineContext.ensureActive()
    val request = BodyRequest().apply {
        setPath(path)
        method = Method.POST
        // Ties the request to the current coroutine's Job.
        setGroup(coroutineContext[Job])
        tag(tag)
        // The caller's block runs before the interceptor, so global changes apply on top of it.
        block?.invoke(this)
        NetConfig.requestInterceptor?.interceptor(this)
    }
    // Stores the KType of R on the OkHttp request for the converter.
    request.okHttpRequest.setKType(typeOf<R>())
    val okHttpRequest = request.buildRequest()
    // execute() blocks until the response arrives.
    val response = request.okHttpClient.newCall(okHttpRequest).execute()
    try {
        return response.request.converter().onConvert<R>(typeOf<R>().javaType, response) as R
    } catch (e: CancellationException) {
        throw e
    } catch (e: NetException) {
        throw e
    } catch (e: Throwable) {
        throw ConvertException(response, "An unexpected error occurred in the converter", e)
    }
}
