/*
 * Sends a POST to path on the IO dispatcher and returns a NetDeferred that yields an ActiveData.
 * PointActiveBody supplies the urlencoded data parameter and the optional cache mode. The global
 * request interceptor may then adjust the request before the target type is recorded and the call
 * executes.
 */
package com.dalridor.chatai.http

import com.alibaba.fastjson.JSONObject
import com.drake.net.NetConfig
import com.drake.net.cache.CacheMode
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.internal.NetDeferred
import com.drake.net.request.BodyRequest
import com.drake.net.request.Method
import com.drake.net.request.converter
import com.drake.net.request.setKType
import com.dalridor.chatai.bean.ActiveData
import java.util.concurrent.CancellationException
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.ensureActive

// Posts to [path] on the IO dispatcher and converts the response into an ActiveData.
@OptIn(ExperimentalStdlibApi::class)
fun CoroutineScope.pointActiveDeferred(path: String, data: ((JSONObject) -> Unit)?, cacheMode: CacheMode?): NetDeferred<ActiveData> {
    val block = PointActiveBody(data, cacheMode)
    // The fresh SupervisorJob becomes this async's parent, which detaches the request from the
    // calling scope's cancellation.
    return NetDeferred(async(context = Dispatchers.IO + SupervisorJob()) {
        // Stops early if the coroutine was cancelled before any request is built.
        coroutineContext.ensureActive()
        val builder = BodyRequest()
        builder.setPath(path)
        builder.method = Method.POST
        builder.setGroup(coroutineContext[CoroutineExceptionHandler])
        builder.tag(null)
        block.invoke(builder)
        NetConfig.requestInterceptor?.interceptor(builder)
        builder.okHttpRequest.setKType(typeOf<ActiveData>())
        val request = builder.buildRequest()
        val response = builder.okHttpClient.newCall(request).execute()
        try {
            // The converter receives the Java type of ActiveData. Cancellation and NetException
            // pass through unchanged, and anything else is wrapped together with the response in
            // ConvertException.
            response.request.converter().onConvert<ActiveData>(typeOf<ActiveData>().javaType, response) as ActiveData
        } catch (cause: CancellationException) {
            throw cause
        } catch (cause: NetException) {
            throw cause
        } catch (cause: Throwable) {
            throw ConvertException(response, "An unexpected error occurred in the converter", cause)
        }
    })
}
