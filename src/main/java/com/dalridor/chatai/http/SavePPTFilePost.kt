/*
 * Sends a form-encoded POST and hands back the decoded NormalBean through a NetDeferred.
 * savePPTFilePost starts an async coroutine on the IO dispatcher. Inside it, savePPTFilePostBody
 * builds the request, lets a SavePPTFilePostConfig fill the data field and cache mode, executes
 * the call and converts the response.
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
import com.dalridor.chatai.bean.NormalBean
import java.util.concurrent.CancellationException
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.ensureActive

internal fun CoroutineScope.savePPTFilePost(
    path: String,
    data: ((JSONObject) -> Unit)?,
    cacheMode: CacheMode?
) = NetDeferred(
    async(Dispatchers.IO + SupervisorJob()) {
        savePPTFilePostBody(
            path, null,
            SavePPTFilePostConfig(data, cacheMode)
        )
    }
)

// Builds and executes the POST request synchronously, then converts the response to NormalBean
@OptIn(ExperimentalStdlibApi::class)
internal fun CoroutineScope.savePPTFilePostBody(
    path: String,
    tag: Any?,
    block: ((BodyRequest) -> Unit)?
): NormalBean {
    // Stops before any network work if the coroutine is already cancelled.
    coroutineContext.ensureActive()
    val request = BodyRequest()
    request.setPath(path)
    request.method = Method.POST
    request.setGroup(coroutineContext[CoroutineExceptionHandler])
    request.tag(tag)
    // The config block runs before the global interceptor, so an interceptor sees the filled data
    // parameter and media type.
    block?.invoke(request)
    NetConfig.requestInterceptor?.interceptor(request)
    request.okHttpRequest.setKType(typeOf<NormalBean>())
    // execute() blocks the thread until the response arrives, and I/O errors thrown here are not
    // wrapped by the catch below.
    val response = request.okHttpClient.newCall(request.buildRequest()).execute()
    try {
        return response.request.converter()
            .onConvert<NormalBean>(typeOf<NormalBean>().javaType, response) as NormalBean
    } catch (e: CancellationException) {
        throw e
    } catch (e: NetException) {
        throw e
    } catch (e: Throwable) {
        // Only unexpected converter failures are wrapped here, with the response attached, while
        // cancellation and NetException pass through unchanged.
        throw ConvertException(response, "An unexpected error occurred in the converter", e)
    }
}
