/*
 * Sends a POST whose only form field, "data", carries a JSON string, and parses the reply into
 * CreateSearchResult. The local block sets the body, media type and cache mode. The async job then
 * builds a BodyRequest with path and method, applies that block and lets the global request
 * interceptor edit it. It records the target type, executes the call synchronously on the IO
 * dispatcher and hands the response to the request's converter. The caller gets a NetDeferred to
 * await.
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
import com.dalridor.chatai.bean.CreateSearchResult
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.ensureActive
import java.util.concurrent.CancellationException
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

/**
 * @property path
 * @property data
 * @return NetDeferred<CreateSearchResult>
 */
@OptIn(ExperimentalStdlibApi::class)
suspend fun CoroutineScope.searchKindPost(
    path: String,
    data: (JSONObject.() -> Unit)? = null,
    cacheMode: CacheMode? = null
): NetDeferred<CreateSearchResult> {
    return coroutineScope {
        // A null data still sends "data", with an empty string as its value, instead of leaving
        // the field out.
        val block: BodyRequest.() -> Unit = {
            if (data === null) param("data", "") else {
                JSONObject().also(data).run {
                    param("data", toJSONString())
                }
            }
            this.mediaType = MediaConst.URLENCODED
            if (cacheMode != null) setCacheMode(cacheMode)
        }
        // The fresh SupervisorJob replaces the scope's job, so this async is not a child and
        // coroutineScope returns the NetDeferred without waiting for it.
        NetDeferred(async(Dispatchers.IO + SupervisorJob()) {
            coroutineContext.ensureActive()
            val request = BodyRequest()
            request.setPath(path)
            request.method = Method.POST
            request.setGroup(coroutineContext[CoroutineExceptionHandler])
            request.tag(null)
            request.block()
            // The interceptor runs after block, so it sees the final parameters and may still
            // change them.
            NetConfig.requestInterceptor?.interceptor(request)
            request.okHttpRequest.setKType(typeOf<CreateSearchResult>())
            val newRequest = request.buildRequest()
            val response = request.okHttpClient.newCall(newRequest).execute()
            // 转换器抛出的非网络异常统一包装为 ConvertException
            try {
                response.request.converter()
                    .onConvert<CreateSearchResult>(typeOf<CreateSearchResult>().javaType, response) as CreateSearchResult
            } catch (e: CancellationException) {
                throw e
            } catch (e: NetException) {
                throw e
            } catch (e: Throwable) {
                throw ConvertException(response, "An unexpected error occurred in the converter", e)
            }
        })
    }
}
