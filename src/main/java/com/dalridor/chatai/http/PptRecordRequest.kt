/*
 * Builds and sends one blocking POST, then hands the response to the request's converter to get a
 * PptRecordBean. The caller's block runs before the global interceptor, so the interceptor sees
 * what the block set.
 */
package com.dalridor.chatai.http

import com.drake.net.NetConfig
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.request.Method
import com.dalridor.chatai.bean.PptRecordBean
import java.util.concurrent.CancellationException
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.CoroutineExceptionHandler
import okhttp3.Request
import okhttp3.Response
import com.drake.net.request.setKType
import com.drake.net.request.converter
import com.drake.net.request.BodyRequest

@OptIn(ExperimentalStdlibApi::class)
suspend fun CoroutineScope.fetchPptRecord(
    path: String,
    tag: Any? = null,
    block: (BodyRequest.() -> Unit)? = null
): PptRecordBean {
    // Throws right away if the coroutine has already been cancelled, so no request is sent.
    coroutineContext.ensureActive()
    val request = BodyRequest()
    request.setPath(path)
    request.method = Method.POST
    // The request group is taken from the calling coroutine's context
    request.setGroup(coroutineContext[CoroutineExceptionHandler])
    request.tag(tag)
    block?.invoke(request)
    NetConfig.requestInterceptor?.interceptor(request)
    // Records the target type on the OkHttp request builder before the request is built.
    request.okHttpRequest.setKType(typeOf<PptRecordBean>())
    val okHttpRequest: Request = request.buildRequest()
    val response: Response = request.okHttpClient.newCall(okHttpRequest).execute()
    try {
        return response.request.converter()
            .onConvert<PptRecordBean>(typeOf<PptRecordBean>().javaType, response) as PptRecordBean
    } catch (e: CancellationException) {
        throw e
    } catch (e: NetException) {
        throw e
    } catch (e: Throwable) {
        // Only failures other than cancellation and NetException are wrapped, and the wrapper
        // keeps both the response and the original cause.
        throw ConvertException(response, "An unexpected error occurred in the converter", e)
    }
}
