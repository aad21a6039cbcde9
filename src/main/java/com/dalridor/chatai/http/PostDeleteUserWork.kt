/*
 * Builds, sends and decodes the single-work delete POST, returning a DrawSameBean. The request is
 * set up, then customised by the block, then passed to the global interceptor, and finally
 * executed with a blocking call on the current thread.
 */
package com.dalridor.chatai.http

import com.drake.net.NetConfig
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.request.Method
import com.dalridor.chatai.bean.DrawSameBean
import java.util.concurrent.CancellationException
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import kotlinx.coroutines.Job
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import com.drake.net.request.BodyRequest
import com.drake.net.request.converter
import com.drake.net.request.setKType

// Runs the POST request in the calling coroutine and converts the response body
@OptIn(ExperimentalStdlibApi::class)
internal suspend inline fun postDeleteUserWork(path: String, tag: Any?, noinline block: ((BodyRequest) -> Unit)?): DrawSameBean {
    // Throws CancellationException before anything is built if the coroutine is already cancelled.
    currentCoroutineContext().ensureActive()
    val request = BodyRequest()
    request.path = path
    request.method = Method.POST
    request.group = currentCoroutineContext().get(Job.Key)
    request.tag(tag)
    block?.invoke(request)
    // This runs after the block, so the interceptor sees the final parameters.
    NetConfig.requestInterceptor?.interceptor(request)
    request.okHttpRequest.setKType(typeOf<DrawSameBean>())
    // Errors from execute fall outside the try below and propagate unwrapped.
    val response = request.okHttpClient.newCall(request.buildRequest()).execute()
    return try {
        response.request.converter().onConvert<DrawSameBean>(typeOf<DrawSameBean>().javaType, response) as DrawSameBean
    } catch (e: CancellationException) {
        throw e
    } catch (e: NetException) {
        throw e
    } catch (e: Throwable) {
        // Only unexpected converter failures are wrapped, and the wrapper keeps the response for
        // the caller.
        throw ConvertException(response, "An unexpected error occurred in the converter", e)
    }
}
