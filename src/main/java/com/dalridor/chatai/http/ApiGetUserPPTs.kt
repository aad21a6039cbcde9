/*
 * Requests a list of PPT records. getUserPPTs runs postUserPPTs on the IO dispatcher, wraps it in
 * NetDeferred and passes ApiGetUserPPTsBlock to fill the request. The block puts the output of the
 * caller's JSONObject callback into one form field named data. postUserPPTs then applies the
 * global interceptor, records PptCompoundListBean as the target type, runs the call synchronously
 * and converts the response.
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
import com.dalridor.chatai.bean.PptCompoundListBean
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

fun CoroutineScope.getUserPPTs(url: String, data: ((JSONObject) -> Unit)?, cacheMode: CacheMode? = null): NetDeferred<PptCompoundListBean> {
    return NetDeferred(async(Dispatchers.IO + SupervisorJob()) { postUserPPTs(url, null, ApiGetUserPPTsBlock(data, cacheMode)) })
}

class ApiGetUserPPTsBlock(private val data: ((JSONObject) -> Unit)?, private val cacheMode: CacheMode?):(BodyRequest)->Unit {
    override fun invoke(it: BodyRequest) {
        // With no callback, the data field is still sent and holds an empty string.
        if (data == null) {
            it.param("data", "")
        } else {
            val json = JSONObject()
            // For example, ApiGetUserPPTs2(1, 20) as the callback makes data a JSON string with
            // page 1 and size 20.
            data.invoke(json)
            it.param("data", json.toJSONString())
        }

        it.mediaType = MediaConst.URLENCODED
        // Without a cache mode, the request keeps the default it already has.
        if (cacheMode != null) it.setCacheMode(cacheMode)
    }
}

@OptIn(ExperimentalStdlibApi::class)
private suspend fun postUserPPTs(url: String, tag: Any? = null, block: ((BodyRequest) -> Unit)? = null): PptCompoundListBean {
    currentCoroutineContext().ensureActive()
    val mRequest = BodyRequest()
    mRequest.setPath(url)
    mRequest.method = Method.POST
    mRequest.setGroup(currentCoroutineContext()[CoroutineExceptionHandler])
    mRequest.tag(tag)
    block?.invoke(mRequest)
    // This runs after the block, so the interceptor sees the data field and media type already
    // set.
    NetConfig.requestInterceptor?.interceptor(mRequest)
    mRequest.okHttpRequest.setKType(typeOf<PptCompoundListBean>())
    val request = mRequest.buildRequest()
    val call = mRequest.okHttpClient.newCall(request)
    val result: PptCompoundListBean
    val response = call.execute()
    try {
        val converter = response.request.converter()
        result = converter.onConvert<PptCompoundListBean>(typeOf<PptCompoundListBean>().javaType, response) as PptCompoundListBean

    } catch (e: CancellationException) {
        // Cancellation and the library's own NetException pass through unchanged. Any other
        // failure during conversion is wrapped in a ConvertException that carries the response.
        throw e
    } catch (e: NetException) {
        throw e
    } catch (e: Throwable) {
        throw ConvertException(response, "An unexpected error occurred in the converter", e)
    }
    return result

}
