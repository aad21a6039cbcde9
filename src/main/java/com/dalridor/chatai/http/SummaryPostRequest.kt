/*
 * Builds and executes one POST with the Net library and converts the response to the reified type
 * R. Setup runs in a fixed order: path, method, Job group, tag, the caller's block, then the
 * global interceptor; after that the request is built and sent synchronously on the current
 * thread.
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
suspend inline fun <reified R : Any> CoroutineScope.summaryPostRequest(
    path: String? = null,
    tag: Any? = null,
    noinline block: (BodyRequest.() -> Unit)? = null
): R {
    // Throws CancellationException before any network work if the coroutine is already cancelled.
    coroutineContext.ensureActive()
    val request = BodyRequest().apply {
        setPath(path)
        method = Method.POST
        // Links the request to the calling coroutine's Job.
        setGroup(coroutineContext[Job])
        tag(tag)
        block?.invoke(this)
        // Runs last, so the interceptor sees the parameters the block added.
        NetConfig.requestInterceptor?.interceptor(this)
    }
    // Records R on the OkHttp request so the converter can read the target type.
    request.okHttpRequest.setKType(typeOf<R>())
    val okHttpRequest = request.buildRequest()
    // Blocking call; summaryPost runs it on Dispatchers.IO.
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
