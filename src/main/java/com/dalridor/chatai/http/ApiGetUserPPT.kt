/*
 * Sends a POST to the given path and turns the reply into a PptCompoundBean. getUserPPT starts the
 * work on the IO dispatcher and wraps the Deferred in NetDeferred. postUserPPT builds the
 * BodyRequest, then lets the configuration block and the global request interceptor adjust it, in
 * that order. It then records the target type, runs the call synchronously and hands the response
 * to the request's converter.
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
import com.dalridor.chatai.bean.PptCompoundBean
import java.util.concurrent.CancellationException
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive

fun CoroutineScope.getUserPPT(url: String, data: ((JSONObject) -> Unit)?, cacheMode: CacheMode? = null): NetDeferred<PptCompoundBean> {
    // The new SupervisorJob becomes the parent of this async, so a failure here does not reach the
    // scope's own job. The IO dispatcher is used because postUserPPT blocks on call.execute().
    return NetDeferred(async(Dispatchers.IO + SupervisorJob()) { postUserPPT(url, null, getUserPPTConfig(data, cacheMode)) })
}

@OptIn(ExperimentalStdlibApi::class)
private suspend fun postUserPPT(url: String, tag: Any? = null, block: ((BodyRequest) -> Unit)? = null): PptCompoundBean {
    // Throws at once if the coroutine is already cancelled, before any request is built.
    currentCoroutineContext().ensureActive()
    val mRequest = BodyRequest()
    mRequest.setPath(url)
    mRequest.method = Method.POST
    mRequest.setGroup(currentCoroutineContext()[CoroutineExceptionHandler])
    mRequest.tag(tag)
    block?.invoke(mRequest)
    NetConfig.requestInterceptor?.interceptor(mRequest)
    mRequest.okHttpRequest.setKType(typeOf<PptCompoundBean>())
    val request = mRequest.buildRequest()
    val call = mRequest.okHttpClient.newCall(request)
    val result: PptCompoundBean
    val response = call.execute()
    try {
        val converter = response.request.converter()
        result = converter.onConvert<PptCompoundBean>(typeOf<PptCompoundBean>().javaType, response) as PptCompoundBean

    } catch (e: CancellationException) {
        throw e
    } catch (e: NetException) {
        throw e
    } catch (e: Throwable) {
        throw ConvertException(response, "An unexpected error occurred in the converter", e)
    }
    return result

}
