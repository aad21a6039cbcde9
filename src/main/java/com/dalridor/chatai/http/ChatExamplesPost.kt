/*
 * Sends a form-encoded POST to the given path on an IO coroutine and returns the reply converted
 * to ExampleBean as a NetDeferred. The optional lambda fills a new JSONObject, whose JSON text is
 * sent as the "data" field. The cache mode is applied if given, and the global interceptor runs
 * last. The response is then decoded by the converter that the built request carries.
 */
package com.dalridor.chatai.http

import com.alibaba.fastjson.JSONObject
import com.drake.net.NetConfig
import com.drake.net.cache.CacheMode
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.internal.NetDeferred
import com.drake.net.request.Method
import com.dalridor.chatai.bean.ExampleBean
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

fun CoroutineScope.chatExamplesPost(
    path: String,
    data: ((JSONObject) -> Unit)?,
    cacheMode: CacheMode?
): NetDeferred<ExampleBean> {
    val method = Method.POST
    return NetDeferred(
        async(Dispatchers.IO + SupervisorJob()) {
            // Cancels early, before building or sending anything, if the job is no longer active.
            coroutineContext.ensureActive()
            val b = BodyRequest()
            //--路由---
            b.path = path
            b.method = method
            b.group = coroutineContext[kotlinx.coroutines.CoroutineExceptionHandler]

            b.tag(null)
            //---全局自定义初始化---
            val function: ((BodyRequest) -> Unit)? = { builder ->
                data?.run { JSONObject().also { invoke(it) } }
                    ?.let { builder.param("data", it.toJSONString()) }
                    ?: let {
                        // A null data lambda still yields a "data" field, holding an empty string;
                        // a lambda putting place "home" sends {"place":"home"}.
                        builder.param("data", "")
                    }
                builder.mediaType = MediaConst.URLENCODED
                cacheMode?.let { builder.cacheMode = it }
            }

            function?.invoke(b)
            // Placed after the options are applied so the interceptor sees the complete parameter
            // set.
            NetConfig.requestInterceptor?.interceptor(b)

            b.okHttpRequest.setKType(typeOf<ExampleBean>())
            val request = b.buildRequest()
            // The call is synchronous, so it must stay on the IO dispatcher.
            val response = b.okHttpClient.newCall(request).execute()
            // CancellationException and NetException are rethrown as they are, while anything else
            // thrown during conversion becomes a ConvertException holding the response.
            try {
                val converter = response.request.converter()
                @Suppress("UNCHECKED_CAST")
                converter.onConvert(typeOf<ExampleBean>().javaType, response) as ExampleBean
            } catch (e: CancellationException) {
                throw e
            } catch (e: NetException) {
                throw e
            } catch (t: Throwable) {
                throw ConvertException(response, "An unexpected error occurred in the converter", t)
            }
        })
}
