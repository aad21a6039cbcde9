/*
 * Sends one blocking POST to path and converts the reply into a PptCreateBean. The caller's block
 * fills the builder before the global interceptor runs, so the interceptor sees the final
 * parameters.
 */
package com.dalridor.chatai.http

import com.drake.net.NetConfig
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.request.BodyRequest
import com.drake.net.request.Method
import com.drake.net.request.converter
import com.drake.net.request.setKType
import com.dalridor.chatai.bean.PptCreateBean
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive
import java.util.concurrent.CancellationException

suspend inline fun CoroutineScope.createPPTFirstRequest(path: String, tag: Any? = null, noinline block: (BodyRequest.() -> Unit)?): PptCreateBean{
    // Throws right away if the coroutine is already cancelled, so nothing is sent.
    coroutineContext.ensureActive()
    val builder = BodyRequest()
    builder.setPath(path)
    builder.method = Method.POST
    builder.setGroup(coroutineContext[CoroutineExceptionHandler])
    builder.tag(tag)
    block?.invoke(builder)
    NetConfig.requestInterceptor?.interceptor(builder)
    // The type is set on the OkHttp request builder before buildRequest, so the built request
    // carries it.
    builder.okHttpRequest.setKType(typeOf<PptCreateBean>())
    val request = builder.buildRequest()
    val response = builder.okHttpClient.newCall(request).execute()
    try {
        return response.request.converter().onConvert<PptCreateBean>(typeOf<PptCreateBean>().javaType, response) as PptCreateBean
    } catch (e: CancellationException) {
        throw e
    } catch (e: NetException) {
        throw e
    } catch (e: Throwable) {
        // Only errors other than cancellation and NetException are wrapped, so callers can still
        // tell a network failure from a bad conversion.
        throw ConvertException(response, "An unexpected error occurred in the converter", e)
    }
}
