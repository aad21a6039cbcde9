/*
 * Posts a URL-encoded request and parses the answer as UserWorkBean, handed back through
 * NetDeferred. A data callback fills a JSON object that is sent as the single "data" parameter,
 * and the configured interceptor may alter the builder. OkHttp then executes the call, blocking on
 * the IO dispatcher, and the request's converter builds the bean.
 */
package com.dalridor.chatai.http

import com.alibaba.fastjson.JSONObject
import com.drake.net.NetConfig
import com.drake.net.cache.CacheMode
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.internal.NetDeferred
import com.drake.net.request.Method
import com.dalridor.chatai.bean.UserWorkBean
import java.util.concurrent.CancellationException
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.CoroutineExceptionHandler
import com.drake.net.request.BodyRequest
import com.drake.net.request.MediaConst
import com.drake.net.request.converter
import com.drake.net.request.setKType

fun CoroutineScope.postUserWork(url: String, data: ((JSONObject) -> Unit)?,
                                cacheMode: CacheMode? = null) = NetDeferred<UserWorkBean>(
    async(Dispatchers.IO + SupervisorJob()) {
        // Throws right away if the coroutine was cancelled before any request is built.
        ensureActive()
        val builder = BodyRequest()
        builder.path = url
        builder.apply {
            method = Method.POST
            group = coroutineContext[CoroutineExceptionHandler]
            tag(null)
            data?.let {
                val json = JSONObject()
                it.invoke(json)
                // For example, UserWorkIdParams(5) produces the field data={"id":5}.
                this.param("data",json.toJSONString())
            }?: kotlin.run {
                this.param("data","")
            }
            builder.mediaType = MediaConst.URLENCODED
            cacheMode?.let { builder.cacheMode = it }
        }
        NetConfig.requestInterceptor?.interceptor(builder)
        // Stores the expected UserWorkBean type on the request before it is built.
        builder.okHttpRequest.setKType(typeOf<UserWorkBean>())
        val request = builder.buildRequest()
        val response = builder.okHttpClient.newCall(request).execute()
        try {
            val converter = response.request.converter()
            converter.onConvert(typeOf<UserWorkBean>().javaType, response) as UserWorkBean
        } catch (e: CancellationException) {
            throw e
        } catch (e: NetException) {
            // Cancellation and NetException are rethrown as they are, and other throwables become
            // a ConvertException carrying the response.
            throw e
        } catch (e: Throwable) {
            throw ConvertException(response, "An unexpected error occurred in the converter", e)
        }
    }
)
