/*
 * Posts a URL-encoded form to url and returns a NetDeferred that yields the response converted to
 * TokenBean. The block fills the body first, then the global interceptor runs, the target type is
 * recorded for the converter, and the blocking OkHttp call executes inside the async coroutine on
 * the IO dispatcher. Network and conversion errors therefore surface only when the result is
 * awaited.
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
import com.dalridor.chatai.bean.TokenBean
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
suspend inline fun CoroutineScope.postDoubaoASRToken(
    url: String, noinline data: ((JSONObject) -> Unit)?,
    cacheMode: CacheMode?
): NetDeferred<TokenBean> {

    // Sends the JSON built by data as the form field "data"
    val block: BodyRequest.() -> Unit = {
        if (data == null) {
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
    // The fresh SupervisorJob replaces the scope's Job as this coroutine's parent, so a failed
    // request does not cancel the calling scope.
    return NetDeferred(async(Dispatchers.IO + SupervisorJob()) {
        coroutineContext.ensureActive()
        val request = BodyRequest()
        request.setPath(url)
        request.method = Method.POST
        request.setGroup(coroutineContext[Job])
        request.tag(null)
        block.invoke(request)
        // This runs after the block, so a configured interceptor sees the finished form body and
        // may change it; with no interceptor set, the step is skipped.
        NetConfig.requestInterceptor?.interceptor(request)
        request.okHttpRequest.setKType(typeOf<TokenBean>())
        val okHttpRequest = request.buildRequest()
        val response = request.okHttpClient.newCall(okHttpRequest).execute()
        try {
            response.request.converter()
                .onConvert<TokenBean>(typeOf<TokenBean>().javaType, response) as TokenBean
        } catch (e: CancellationException) {
            throw e
        } catch (e: NetException) {
            throw e
        } catch (e: Throwable) {
            throw ConvertException(response, "An unexpected error occurred in the converter", e)
        }
    })
}
