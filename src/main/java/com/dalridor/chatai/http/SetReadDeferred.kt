/*
 * Uses the same request flow as sendCodeDeferred but converts the reply to PaintReadBean. The
 * async gets a fresh SupervisorJob, so it is not a child of the receiver scope's Job and its
 * failure does not cancel that scope. The OkHttp call is executed blocking on Dispatchers.IO.
 */
package com.dalridor.chatai.http

import com.alibaba.fastjson.JSONObject
import com.drake.net.NetConfig
import com.drake.net.cache.CacheMode
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.internal.NetDeferred
import com.drake.net.request.BodyRequest
import com.drake.net.request.MediaConst
import com.drake.net.request.Method
import com.drake.net.request.converter
import com.drake.net.request.setKType
import com.dalridor.chatai.bean.PaintReadBean
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.ensureActive
import java.util.concurrent.CancellationException
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

/**
 * 修改为已读
 * */
@OptIn(ExperimentalStdlibApi::class)
fun CoroutineScope.setReadDeferred(
    path: String,
    data: ((JSONObject) -> Unit)? = null,
    cacheMode: CacheMode? = null
) = NetDeferred<PaintReadBean>(async(Dispatchers.IO + SupervisorJob()) {
    coroutineContext.ensureActive()
    BodyRequest().apply {
        setPath(path)
        method = Method.POST
        // The coroutine's CoroutineExceptionHandler, or null when none is installed, is passed as
        // the request group.
        setGroup(coroutineContext[CoroutineExceptionHandler])
        tag(null)
        if (data == null) param("data", "") else {
            val json = JSONObject()
            data(json)
            param("data", json.toJSONString())
        }
        mediaType = MediaConst.URLENCODED
        cacheMode?.let { setCacheMode(it) }
        NetConfig.requestInterceptor?.interceptor(this)
        // The KType tag travels on the OkHttp request and is read back through response.request
        // when converting below.
        okHttpRequest.setKType(typeOf<PaintReadBean>())
    }.let { request ->
        val okHttpRequest = request.buildRequest()
        val response = request.okHttpClient.newCall(okHttpRequest).execute()

        // CancellationException and NetException are rethrown unchanged; every other Throwable
        // becomes a ConvertException carrying the response.
        try {
            response.request.converter().onConvert<PaintReadBean>(typeOf<PaintReadBean>().javaType, response) as PaintReadBean
        } catch (e: CancellationException) {
            throw e
        } catch (e: NetException) {
            throw e
        } catch (e: Throwable) {
            throw ConvertException(response, "An unexpected error occurred in the converter", e)
        }

    }
})
