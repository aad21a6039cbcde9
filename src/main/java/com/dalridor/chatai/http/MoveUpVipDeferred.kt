/*
 * Builds and sends a POST request on the IO dispatcher and returns a NetDeferred that completes
 * with the response converted to a GalleryBean. The request body and cache setup come from the
 * block returned by moveUpVIPPostBlock. That block runs before the global request interceptor, so
 * the interceptor sees whatever the block set and can change it. Converter failures other than
 * cancellation or NetException are wrapped in ConvertException.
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
import com.dalridor.chatai.bean.GalleryBean
import java.util.concurrent.CancellationException
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.ensureActive

// Posts to [path] on the IO dispatcher and converts the response into a GalleryBean.
@OptIn(ExperimentalStdlibApi::class)
fun CoroutineScope.moveUpVipDeferred(path: String, data: ((JSONObject) -> Unit)?, cacheMode: CacheMode?): NetDeferred<GalleryBean> {
    val block = moveUpVIPPostBlock(data, cacheMode)
    // Passing a new SupervisorJob makes it the parent of this async, so cancelling the calling
    // scope does not cancel the request.
    return NetDeferred(async(context = Dispatchers.IO + SupervisorJob()) {
        coroutineContext.ensureActive()
        val builder = BodyRequest()
        builder.setPath(path)
        builder.method = Method.POST
        builder.setGroup(coroutineContext[CoroutineExceptionHandler])
        builder.tag(null)
        block.invoke(builder)
        NetConfig.requestInterceptor?.interceptor(builder)
        builder.okHttpRequest.setKType(typeOf<GalleryBean>())
        val request = builder.buildRequest()
        // execute blocks the thread until the response arrives, which is why the work runs on
        // Dispatchers.IO.
        val response = builder.okHttpClient.newCall(request).execute()
        try {
            response.request.converter().onConvert<GalleryBean>(typeOf<GalleryBean>().javaType, response) as GalleryBean
        } catch (cause: CancellationException) {
            throw cause
        } catch (cause: NetException) {
            throw cause
        } catch (cause: Throwable) {
            throw ConvertException(response, "An unexpected error occurred in the converter", cause)
        }
    })
}
