/*
 * Posts form-encoded parameters to the given path on an IO coroutine and returns the decoded
 * ChatListBean as a NetDeferred. The caller fills a fresh JSONObject, and its JSON text is sent as
 * the single "data" field, with the cache mode set only when one is passed. The global interceptor
 * then adjusts the finished request, and the request's own converter maps the response into the
 * bean.
 */
package com.dalridor.chatai.http

import com.alibaba.fastjson.JSONObject
import com.drake.net.NetConfig
import com.drake.net.cache.CacheMode
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.internal.NetDeferred
import com.drake.net.request.Method
import com.dalridor.chatai.bean.ChatListBean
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

fun CoroutineScope.chatListPost(
    path: String,
    data: ((JSONObject) -> Unit)?,
    cacheMode: CacheMode?
): NetDeferred<ChatListBean> {
    val method = Method.POST
    return NetDeferred(
        async(Dispatchers.IO + SupervisorJob()) {
            // Throws at once if the coroutine was cancelled before the request is assembled.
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
                        // Without a data lambda the field is sent empty; with id 3 and size 20
                        // filled in, it carries {"id":3,"size":20}.
                        builder.param("data", "")
                    }
                builder.mediaType = MediaConst.URLENCODED
                cacheMode?.let { builder.cacheMode = it }
            }

            function?.invoke(b)
            // The interceptor runs once the parameters are final, so any changes it makes are not
            // overwritten.
            NetConfig.requestInterceptor?.interceptor(b)

            b.okHttpRequest.setKType(typeOf<ChatListBean>())
            val request = b.buildRequest()
            // Blocking execute() is the reason this body runs on Dispatchers.IO.
            val response = b.okHttpClient.newCall(request).execute()
            // Only errors other than cancellation and NetException are wrapped, into a
            // ConvertException that keeps the response for the caller.
            try {
                val converter = response.request.converter()
                @Suppress("UNCHECKED_CAST")
                converter.onConvert(typeOf<ChatListBean>().javaType, response) as ChatListBean
            } catch (e: CancellationException) {
                throw e
            } catch (e: NetException) {
                throw e
            } catch (t: Throwable) {
                throw ConvertException(response, "An unexpected error occurred in the converter", t)
            }
        })
}
