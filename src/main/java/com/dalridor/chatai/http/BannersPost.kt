/*
 * Runs a form-encoded POST to the given path on an IO coroutine and yields the reply as a
 * BannerBean through a NetDeferred. The caller's lambda fills a fresh JSONObject, and its JSON
 * text becomes the "data" field. The global interceptor then sees the finished request, and the
 * converter attached to that request turns the response body into the bean.
 */
package com.dalridor.chatai.http

import com.alibaba.fastjson.JSONObject
import com.drake.net.NetConfig
import com.drake.net.cache.CacheMode
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.internal.NetDeferred
import com.drake.net.request.Method
import com.dalridor.chatai.bean.BannerBean
import java.util.concurrent.CancellationException
import kotlin.reflect.jvm.javaType
import kotlin.reflect.typeOf
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.ensureActive
import com.drake.net.request.setKType
import com.drake.net.request.converter
import com.drake.net.request.BodyRequest
import com.drake.net.request.MediaConst

fun CoroutineScope.bannersPost(
    path: String,
    data: ((JSONObject) -> Unit)?,
    cacheMode: CacheMode?
): NetDeferred<BannerBean> {
    val method = Method.POST
    return NetDeferred(
        async(Dispatchers.IO + SupervisorJob()) {
            // Stops here, before any request is built, if the job is already cancelled.
            coroutineContext.ensureActive()
            val b = BodyRequest()
            //--路由---
            b.path = path
            b.method = method
            b.group = coroutineContext[kotlinx.coroutines.CoroutineExceptionHandler]

            b.tag(null)
            // Form-encoded "data" parameter holding the JSON body, plus optional cache mode
            val function: ((BodyRequest) -> Unit)? = { builder ->
                data?.run { JSONObject().also { invoke(it) } }
                    ?.let { builder.param("data", it.toJSONString()) }
                    ?: let {
                        // The field is sent even without a data lambda, as an empty string; a
                        // lambda that puts id 1 instead sends the text {"id":1}.
                        builder.param("data", "")
                    }
                builder.mediaType = MediaConst.URLENCODED
                cacheMode?.let { builder.cacheMode = it }
            }

            function?.invoke(b)
            // Runs after the options so the interceptor can read or change the final parameters.
            NetConfig.requestInterceptor?.interceptor(b)

            b.okHttpRequest.setKType(typeOf<BannerBean>())
            val request = b.buildRequest()
            // execute() blocks the calling thread, which is why the work runs on Dispatchers.IO.
            val response = b.okHttpClient.newCall(request).execute()
            // Cancellation and the library's own network errors pass through unchanged, and any
            // other failure is wrapped in a ConvertException that carries the response.
            try {
                val converter = response.request.converter()
                converter.onConvert(typeOf<BannerBean>().javaType, response) as BannerBean
            } catch (e: CancellationException) {
                throw e
            } catch (e: NetException) {
                throw e
            } catch (t: Throwable) {
                throw ConvertException(response, "An unexpected error occurred in the converter", t)
            }
        })
}
