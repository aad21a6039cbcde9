/*
 * Sends a POST to the given path on an IO coroutine and returns a Deferred of the reply converted
 * to KindSearchResult. The optional data lambda fills a fresh JSONObject that becomes the body.
 * The request is set up in a fixed order: local block, then global interceptor, then target type,
 * then a blocking execute and conversion.
 */
package com.dalridor.chatai.http

import com.alibaba.fastjson.JSONObject
import com.drake.net.NetConfig
import com.drake.net.cache.CacheMode
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.internal.NetDeferred
import com.drake.net.request.Method
import com.dalridor.chatai.bean.KindSearchResult
import java.util.concurrent.CancellationException
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.ensureActive
import com.drake.net.request.converter
import com.drake.net.request.setKType
import com.drake.net.request.BodyRequest
import com.drake.net.request.MediaConst

fun CoroutineScope.getRecommendkinds(
    path: String,
    data: ((JSONObject) -> Unit)?,
    cacheMode: CacheMode?
): Deferred<KindSearchResult> {
    val block: (BodyRequest) -> Unit = { post ->
        // The JSON payload is sent as a single url-encoded "data" field
        if (data == null) {
            // With no builder the key is still sent with an empty value, so both branches leave
            // the request carrying a "data" param.
            post.param("data", "")
        } else {
            val json = JSONObject()
            data.invoke(json)
            // For example, a lambda that puts kind=3 yields data={"kind":3}.
            post.param("data", json.toJSONString())
        }
        post.mediaType = MediaConst.URLENCODED
        if (cacheMode != null) post.cacheMode = cacheMode
    }
    // The explicit SupervisorJob becomes the parent, so a failure completes only this Deferred
    // rather than cancelling the calling scope.
    return NetDeferred(async(Dispatchers.IO + SupervisorJob()) {
        coroutineContext.ensureActive()
        val request = BodyRequest()
        request.setPath(path)
        request.method = Method.POST
        request.setGroup(coroutineContext[CoroutineExceptionHandler])
        request.tag(null)
        block.invoke(request)
        // The interceptor runs after the block, so it sees the finished params and cache mode.
        NetConfig.requestInterceptor?.interceptor(request)
        request.okHttpRequest.setKType(typeOf<KindSearchResult>())
        val response = request.okHttpClient.newCall(request.buildRequest()).execute()
        try {
            val result: Any? = response.request.converter()
                .onConvert(typeOf<KindSearchResult>().javaType, response)
            result as KindSearchResult
        } catch (e: CancellationException) {
            throw e
        } catch (e: NetException) {
            throw e
        } catch (e: Throwable) {
            // Cancellation and NetException pass through unchanged; anything else, such as a
            // ClassCastException from the cast, is wrapped with the response attached.
            throw ConvertException(response, "An unexpected error occurred in the converter", e)
        }
    })
}
