/*
 * Performs a POST to path directly inside the calling suspend function and returns the response
 * converted to QueryAsrBean. Unlike the deferred variants, it takes a caller-supplied tag and an
 * optional request block, and it does not switch dispatchers.
 */
package com.dalridor.chatai.http

import com.drake.net.NetConfig
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.request.BodyRequest
import com.drake.net.request.Method
import com.drake.net.request.converter
import com.drake.net.request.setKType
import com.dalridor.chatai.bean.QueryAsrBean
import java.util.concurrent.CancellationException
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive

@OptIn(ExperimentalStdlibApi::class)
suspend fun postQueryAsr(path: String, tag: Any?, block: ((BodyRequest) -> Unit)?): QueryAsrBean {
    currentCoroutineContext().ensureActive()
    val builder = BodyRequest()
    builder.setPath(path)
    builder.method = Method.POST
    builder.setGroup(currentCoroutineContext()[CoroutineExceptionHandler])
    builder.tag(tag)
    // A null block leaves the request with only its path, method, group and tag before the
    // interceptor runs.
    if (block != null) {
        block.invoke(builder)
    }
    NetConfig.requestInterceptor?.interceptor(builder)
    builder.okHttpRequest.setKType(typeOf<QueryAsrBean>())
    val request = builder.buildRequest()
    // execute blocks whichever thread the caller is running on until the response arrives.
    val response = builder.okHttpClient.newCall(request).execute()
    try {
        return response.request.converter().onConvert<QueryAsrBean>(typeOf<QueryAsrBean>().javaType, response) as QueryAsrBean
    } catch (cause: CancellationException) {
        throw cause
    } catch (cause: NetException) {
        throw cause
    } catch (cause: Throwable) {
        throw ConvertException(response, "An unexpected error occurred in the converter", cause)
    }
}
