/*
 * Sends a URL-encoded POST to url and returns a NetDeferred that resolves to the response
 * converted into a DrawBean. The steps run in a fixed order: the block fills the "data" field and
 * cache mode, the global interceptor adjusts the request, and the DrawBean type is stored on the
 * request so the converter knows its target. The call then runs synchronously on an IO thread.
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
import com.dalridor.chatai.bean.DrawBean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.ensureActive
import java.util.concurrent.CancellationException
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

@OptIn(ExperimentalStdlibApi::class)
suspend inline fun CoroutineScope.postDrawData(
    url: String, noinline data: ((JSONObject) -> Unit)?,
    cacheMode: CacheMode?
): NetDeferred<DrawBean> {

    // Sends the JSON built by data as the form field "data"
    val block: BodyRequest.() -> Unit = {
        if (data == null) {
            // Without a callback the field is still sent, holding an empty string.
            this.param("data", "")
        } else {
            val json = JSONObject().apply { data(this) }
            this.param("data", json.toJSONString())
        }
        this.mediaType = MediaConst.URLENCODED
        if (cacheMode != null) {
            this.setCacheMode(cacheMode)
        }
    }
    return NetDeferred(async(Dispatchers.IO + SupervisorJob()) {
        // This throws at once if the coroutine was cancelled before the request was built.
        coroutineContext.ensureActive()
        val request = BodyRequest()
        request.setPath(url)
        request.method = Method.POST
        request.setGroup(coroutineContext[Job])
        request.tag(null)
        block.invoke(request)
        NetConfig.requestInterceptor?.interceptor(request)
        request.okHttpRequest.setKType(typeOf<DrawBean>())
        val okHttpRequest = request.buildRequest()
        // execute() blocks the current thread, which is acceptable only because this coroutine
        // runs on Dispatchers.IO.
        val response = request.okHttpClient.newCall(okHttpRequest).execute()
        try {
            response.request.converter()
                .onConvert<DrawBean>(typeOf<DrawBean>().javaType, response) as DrawBean
        } catch (e: CancellationException) {
            throw e
        } catch (e: NetException) {
            throw e
        } catch (e: Throwable) {
            // Errors that are neither cancellation nor NetException are wrapped in
            // ConvertException carrying the response.
            throw ConvertException(response, "An unexpected error occurred in the converter", e)
        }
    })
}
