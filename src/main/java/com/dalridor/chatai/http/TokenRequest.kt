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
import kotlinx.coroutines.i0_2
import okhttp3.Request
import okhttp3.Response

@OptIn(ExperimentalStdlibApi::class)
suspend fun CoroutineScope.fetchDoubaoAsrToken(
    path: String,
    tag: Any? = null,
    block: (q5.b_2.() -> Unit)? = null
): TokenBean {
    // Checks for cancellation up front, so a cancelled coroutine throws before the request is
    // prepared.
    coroutineContext.ensureActive()
    val request = q5.b_2()
    request.setPath(path)
    request.method = Method.POST
    // The request group is taken from the calling coroutine's context
    request.setGroup(coroutineContext[i0_2.f0])
    request.tag(tag)
    // The caller's block runs first, so the global interceptor sees and can override the caller's
    // settings.
    block?.invoke(request)
    NetConfig.requestInterceptor?.interceptor(request)
    q5.d.setKType(request.okHttpRequest, typeOf<TokenBean>())
    val okHttpRequest: Request = request.buildRequest()
    // execute() blocks the current thread for the whole call.
    val response: Response = request.okHttpClient.newCall(okHttpRequest).execute()
    try {
        return q5.e.converter(response.request)
            .onConvert<TokenBean>(typeOf<TokenBean>().javaType, response) as TokenBean
    } catch (e: CancellationException) {
        throw e
    } catch (e: NetException) {
        throw e
    } catch (e: Throwable) {
        throw ConvertException(response, "An unexpected error occurred in the converter", e)
    }
}
