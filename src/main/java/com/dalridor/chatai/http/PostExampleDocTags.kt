/*
 * Performs a form-encoded POST to url and returns a NetDeferred that produces an ExampleDocBean
 * parsed from the response. The JSON from the data callback goes into the single "data" field, and
 * the cache mode is set only when one is given. After that the global interceptor runs, the target
 * type is recorded, and the blocking call executes on the IO dispatcher under its own
 * SupervisorJob.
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
import com.dalridor.chatai.bean.ExampleDocBean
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
suspend inline fun CoroutineScope.postExampleDocTags(
    url: String, noinline data: ((JSONObject) -> Unit)?,
    cacheMode: CacheMode?
): NetDeferred<ExampleDocBean> {

    // Sends the JSON built by data as the form field "data"
    val block: BodyRequest.() -> Unit = {
        if (data == null) {
            // A null callback still sends the field, with an empty value.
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
        // Bails out with a cancellation exception before any request work if the coroutine is
        // already cancelled.
        coroutineContext.ensureActive()
        val request = BodyRequest()
        request.setPath(url)
        request.method = Method.POST
        request.setGroup(coroutineContext[Job])
        request.tag(null)
        block.invoke(request)
        NetConfig.requestInterceptor?.interceptor(request)
        // The converter reads this recorded type, so it must be set before buildRequest() copies
        // the request.
        request.okHttpRequest.setKType(typeOf<ExampleDocBean>())
        val okHttpRequest = request.buildRequest()
        val response = request.okHttpClient.newCall(okHttpRequest).execute()
        try {
            response.request.converter()
                .onConvert<ExampleDocBean>(typeOf<ExampleDocBean>().javaType, response) as ExampleDocBean
        } catch (e: CancellationException) {
            throw e
        } catch (e: NetException) {
            throw e
        } catch (e: Throwable) {
            // This wraps unexpected converter errors together with the response, while
            // NetException and cancellation are rethrown as they are.
            throw ConvertException(response, "An unexpected error occurred in the converter", e)
        }
    })
}
