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
import kotlinx.coroutines.i0_2
import okhttp3.Request
import okhttp3.Response

@OptIn(ExperimentalStdlibApi::class)
suspend fun CoroutineScope.fetchPptRecord(
    path: String,
    tag: Any? = null,
    block: (q5.b_2.() -> Unit)? = null
): PptRecordBean {
    // Checks for cancellation first, so a cancelled caller throws before any request is built.
    coroutineContext.ensureActive()
    val request = q5.b_2()
    request.setPath(path)
    request.method = Method.POST
    // The request group is taken from the calling coroutine's context
    request.setGroup(coroutineContext[i0_2.f0])
    request.tag(tag)
    // The caller's block runs before the global interceptor, so the interceptor gets the request
    // with the caller's changes applied.
    block?.invoke(request)
    NetConfig.requestInterceptor?.interceptor(request)
    q5.d.setKType(request.okHttpRequest, typeOf<PptRecordBean>())
    val okHttpRequest: Request = request.buildRequest()
    // execute() blocks this thread until the response arrives; it does not suspend.
    val response: Response = request.okHttpClient.newCall(okHttpRequest).execute()
    try {
        return q5.e.converter(response.request)
            .onConvert<PptRecordBean>(typeOf<PptRecordBean>().javaType, response) as PptRecordBean
    } catch (e: CancellationException) {
        throw e
    } catch (e: NetException) {
        throw e
    } catch (e: Throwable) {
        throw ConvertException(response, "An unexpected error occurred in the converter", e)
    }
}
