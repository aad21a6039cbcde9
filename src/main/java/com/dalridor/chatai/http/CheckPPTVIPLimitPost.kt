/*
 * Two overloads post to the PPT VIP limit endpoint and parse a ToolBean1. The suspend one takes an
 * arbitrary request block and runs on the caller's thread. The non-suspend one builds its own
 * url-encoded "data" block from a JSON filler and cache mode. It then repeats the same request
 * steps inside an IO-dispatched async, returning a NetDeferred.
 */
package com.dalridor.chatai.http

import com.drake.net.NetConfig
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.request.Method
import java.util.concurrent.CancellationException
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive
import com.drake.net.request.setKType
import com.drake.net.request.converter
import com.drake.net.request.BodyRequest
import com.alibaba.fastjson.JSONObject
import com.drake.net.cache.CacheMode
import com.drake.net.internal.NetDeferred
import com.drake.net.request.MediaConst
import com.dalridor.chatai.bean.ToolBean1
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async

@OptIn(ExperimentalStdlibApi::class)
suspend fun CoroutineScope.checkPPTVIPLimitPost(
    path: String,
    tag: Any? = null,
    block: (BodyRequest.() -> Unit)? = null,
): com.dalridor.chatai.bean.ToolBean1 {
    // Stops before building anything if the coroutine has already been cancelled.
    coroutineContext.ensureActive()
    val builder = BodyRequest()
    builder.setPath(path)
    builder.method = Method.POST
    builder.setGroup(coroutineContext[CoroutineExceptionHandler])
    builder.tag(tag)
    block?.invoke(builder)
    // The global interceptor sees the request after the caller's block has configured it.
    NetConfig.requestInterceptor?.interceptor(builder)
    builder.okHttpRequest.setKType(typeOf<com.dalridor.chatai.bean.ToolBean1>())
    val request = builder.buildRequest()
    // Synchronous execution, so the caller must already be off the main thread.
    val response = builder.okHttpClient.newCall(request).execute()
    try {
        return response.request.converter()
            .onConvert(
                typeOf<com.dalridor.chatai.bean.ToolBean1>().javaType,
                response
            ) as com.dalridor.chatai.bean.ToolBean1
    } catch (e: CancellationException) {
        throw e
    } catch (e: NetException) {
        throw e
    } catch (e: Throwable) {
        // Any other throwable from conversion is wrapped together with the response.
        throw ConvertException(response, "An unexpected error occurred in the converter", e)
    }
}

/**
 * Every parameter here is required, so a call that passes a JSON filler and cache mode resolves to
 * this overload rather than the suspend one.
 */
@OptIn(ExperimentalStdlibApi::class)
fun CoroutineScope.checkPPTVIPLimitPost(path: String, data: ((JSONObject) -> Unit)?, cacheMode: CacheMode?): NetDeferred<ToolBean1> {
    // It behaves like CheckPPTVIPLimitBlock, written as a receiver lambda: an empty "data" when
    // the filler is null, otherwise the filler's JSON string.
    val block: BodyRequest.() -> Unit = {
        if (data == null) {
            param("data", "")
        } else {
            val it = JSONObject()
            data(it)
            param("data", it.toJSONString())
        }
        mediaType = MediaConst.URLENCODED;
        if (cacheMode != null) {
            setCacheMode(cacheMode)
        }
    }

    // Executes the POST request on the IO dispatcher under its own supervisor job
    return NetDeferred(async(Dispatchers.IO + SupervisorJob()) {
        coroutineContext.ensureActive()
        val request = BodyRequest()
        request.setPath(path)
        request.method = Method.POST
        request.setGroup(coroutineContext[CoroutineExceptionHandler])
        // No tag is attached in this overload.
        request.tag(null)
        block.invoke(request)
        NetConfig.requestInterceptor?.interceptor(request)
        request.okHttpRequest.setKType(typeOf<ToolBean1>())
        val okRequest = request.buildRequest()
        val response = request.okHttpClient.newCall(okRequest).execute()
        try {
            // As the last expression in the async block, the converted ToolBean1 becomes the
            // deferred's result.
            response.request.converter().onConvert<ToolBean1>(typeOf<ToolBean1>().javaType, response) as ToolBean1
        } catch (e: CancellationException) {
            throw e
        } catch (e: NetException) {
            throw e
        } catch (e: Throwable) {
            // Matches the suspend overload: cancellations and NetExceptions propagate unchanged,
            // and everything else becomes a ConvertException.
            throw ConvertException(response, "An unexpected error occurred in the converter", e)
        }
    })
}
