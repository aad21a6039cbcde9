/*
 * Searches for PPT content by POSTing a URL-encoded form whose single "data" field holds
 * serialized JSON, and turns the reply into PptSearchBean. The request is set up inside an async
 * job on Dispatchers.IO in this order: path and POST method first, then the body block, then the
 * global interceptor, then the KType that the converter reads. The call runs with a blocking
 * execute. Conversion errors other than cancellation and network errors come back wrapped as
 * ConvertException.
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
import com.dalridor.chatai.bean.PptSearchBean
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
 * 搜索PPT
 * @param path String
 * @param data (JSONObject.() -> Unit)?
 * @return NetDeferred<PptSearchBean>
 */
@OptIn(ExperimentalStdlibApi::class)
suspend fun CoroutineScope.searchPptPost(
    path: String,
    data: (JSONObject.() -> Unit)? = null,
    cacheMode: CacheMode? = null
): NetDeferred<PptSearchBean> {
    return coroutineScope {
        val block: BodyRequest.() -> Unit = {
            if (data === null) param("data", "") else {
                // The data lambda fills a new JSONObject, and its JSON text becomes the field's
                // value; for example, SearchPptData("x") yields {"keyword":"x"}.
                JSONObject().also(data).run {
                    param("data", toJSONString())
                }
            }
            this.mediaType = MediaConst.URLENCODED
            if (cacheMode != null) setCacheMode(cacheMode)
        }
        NetDeferred(async(Dispatchers.IO + SupervisorJob()) {
            coroutineContext.ensureActive()
            val request = BodyRequest()
            request.setPath(path)
            request.method = Method.POST
            // The handler lookup returns null when the context has no CoroutineExceptionHandler.
            request.setGroup(coroutineContext[CoroutineExceptionHandler])
            request.tag(null)
            request.block()
            NetConfig.requestInterceptor?.interceptor(request)
            request.okHttpRequest.setKType(typeOf<PptSearchBean>())
            val newRequest = request.buildRequest()
            val response = request.okHttpClient.newCall(newRequest).execute()
            // 转换器抛出的非网络异常统一包装为 ConvertException
            try {
                response.request.converter()
                    .onConvert<PptSearchBean>(typeOf<PptSearchBean>().javaType, response) as PptSearchBean
            } catch (e: CancellationException) {
                throw e
            } catch (e: NetException) {
                throw e
            } catch (e: Throwable) {
                // Any other converter failure is wrapped here, so it surfaces as a
                // ConvertException that carries the response.
                throw ConvertException(response, "An unexpected error occurred in the converter", e)
            }
        })
    }
}
