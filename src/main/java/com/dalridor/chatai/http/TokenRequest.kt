/*
 * Sends one blocking POST and parses the reply into a TokenBean. The request gets its path,
 * method, group and tag first, then the caller's block runs, then the global interceptor. The
 * expected type is stored on the OkHttp request before the request is built.
 */
package com.dalridor.chatai.http

import com.drake.net.NetConfig
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.request.Method
import com.dalridor.chatai.bean.TokenBean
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
suspend fun CoroutineScope.fetchDoubaoAsrToken(
    path: String,
    tag: Any? = null,
    block: (BodyRequest.() -> Unit)? = null
): TokenBean {
    // A cancelled coroutine throws here before anything is sent.
    coroutineContext.ensureActive()
    val request = BodyRequest()
    request.setPath(path)
    request.method = Method.POST
    // The request group is taken from the calling coroutine's context
    request.setGroup(coroutineContext[CoroutineExceptionHandler])
    request.tag(tag)
    block?.invoke(request)
    NetConfig.requestInterceptor?.interceptor(request)
    request.okHttpRequest.setKType(typeOf<TokenBean>())
    val okHttpRequest: Request = request.buildRequest()
    // execute is synchronous, so the calling thread waits for the whole exchange.
    val response: Response = request.okHttpClient.newCall(okHttpRequest).execute()
    try {
        return response.request.converter()
            .onConvert<TokenBean>(typeOf<TokenBean>().javaType, response) as TokenBean
    } catch (e: CancellationException) {
        throw e
    } catch (e: NetException) {
        throw e
    } catch (e: Throwable) {
        // Converter errors other than cancellation or NetException are rethrown as a
        // ConvertException carrying the response.
        throw ConvertException(response, "An unexpected error occurred in the converter", e)
    }
}
