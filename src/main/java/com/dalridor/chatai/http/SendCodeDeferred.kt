/*
 * Sends a POST whose only form field, "data", holds JSON from the optional callback, and turns the
 * reply into LoginData wrapped in a NetDeferred. The body runs on Dispatchers.IO. It builds a
 * BodyRequest, applies the optional cache mode and the global request interceptor, and tags the
 * request with the LoginData KType. It then executes the call blocking and hands the response to
 * the request's converter.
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
import com.dalridor.chatai.user.LoginData
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.ensureActive
import java.util.concurrent.CancellationException
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

@OptIn(ExperimentalStdlibApi::class)
fun CoroutineScope.sendCodeDeferred(
    path: String,
    data: ((JSONObject) -> Unit)? = null,
    cacheMode: CacheMode? = null
) = NetDeferred<LoginData>(async(Dispatchers.IO + SupervisorJob()) {
    // Fails fast with cancellation before any request is built if the coroutine is no longer
    // active.
    coroutineContext.ensureActive()
    BodyRequest().apply {
        setPath(path)
        method = Method.POST
        setGroup(coroutineContext[CoroutineExceptionHandler])
        tag(null)
        // A null callback still sends "data" as an empty string; with SendCodePhoneLambda("x") the
        // field becomes {"phone":"x"}.
        if (data == null) param("data", "") else {
            val json = JSONObject()
            data(json)
            param("data", json.toJSONString())
        }
        mediaType = MediaConst.URLENCODED
        cacheMode?.let { setCacheMode(it) }
        // Runs last, after params, media type and cache mode are set, so the interceptor sees the
        // finished request.
        NetConfig.requestInterceptor?.interceptor(this)
        okHttpRequest.setKType(typeOf<LoginData>())
    }.let { request ->
        val okHttpRequest = request.buildRequest()
        val response = request.okHttpClient.newCall(okHttpRequest).execute()

        try {
            response.request.converter().onConvert<LoginData>(typeOf<LoginData>().javaType, response) as LoginData
        } catch (e: CancellationException) {
            throw e
        } catch (e: NetException) {
            throw e
        } catch (e: Throwable) {
            // Any error that is neither cancellation nor NetException, such as a failed cast, is
            // wrapped with the response attached.
            throw ConvertException(
                response,
                "An unexpected error occurred in the converter",
                e
            )
        }

    }
})
