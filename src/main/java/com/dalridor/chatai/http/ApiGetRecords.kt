/*
 * Fetches records: it POSTs to a path on the IO dispatcher and converts the reply to RecordBean,
 * handed back as a Deferred. The caller's optional lambda writes into a JSONObject that is
 * serialized into one form field. A cache mode is applied only when one is given. Otherwise the
 * request keeps its default.
 */
package com.dalridor.chatai.http

import com.alibaba.fastjson.JSONObject
import com.drake.net.NetConfig
import com.drake.net.cache.CacheMode
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.internal.NetDeferred
import com.drake.net.request.Method
import com.dalridor.chatai.bean.RecordBean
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

fun CoroutineScope.getRecords(
    path: String,
    data: ((JSONObject) -> Unit)?,
    cacheMode: CacheMode?
): Deferred<RecordBean> {
    val block: (BodyRequest) -> Unit = { post ->
        // The JSON payload is sent as a single url-encoded "data" field
        if (data == null) {
            post.param("data", "")
        } else {
            val json = JSONObject()
            data.invoke(json)
            post.param("data", json.toJSONString())
        }
        post.mediaType = MediaConst.URLENCODED
        if (cacheMode != null) post.cacheMode = cacheMode
    }
    return NetDeferred(async(Dispatchers.IO + SupervisorJob()) {
        // Checked before any request object is built, so a coroutine already cancelled sends
        // nothing.
        coroutineContext.ensureActive()
        val request = BodyRequest()
        request.setPath(path)
        request.method = Method.POST
        // The group is the scope's CoroutineExceptionHandler, or null when the context holds none.
        request.setGroup(coroutineContext[CoroutineExceptionHandler])
        request.tag(null)
        // The block must run before the interceptor and buildRequest, or the body and cache mode
        // would be missing from the sent call.
        block.invoke(request)
        NetConfig.requestInterceptor?.interceptor(request)
        // Records the expected type on the request so the converter can tell what to produce.
        request.okHttpRequest.setKType(typeOf<RecordBean>())
        // execute() blocks its thread, which is why this body runs on Dispatchers.IO.
        val response = request.okHttpClient.newCall(request.buildRequest()).execute()
        try {
            val result: Any? = response.request.converter()
                .onConvert(typeOf<RecordBean>().javaType, response)
            result as RecordBean
        } catch (e: CancellationException) {
            throw e
        } catch (e: NetException) {
            throw e
        } catch (e: Throwable) {
            // Errors other than cancellation and NetException, including a failed cast to
            // RecordBean, are rethrown as ConvertException carrying the response.
            throw ConvertException(response, "An unexpected error occurred in the converter", e)
        }
    })
}
