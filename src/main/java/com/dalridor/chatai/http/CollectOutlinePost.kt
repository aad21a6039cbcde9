/*
 * Sends a form-encoded POST to the given path and decodes the reply into a PptCreateBean, returned
 * as a NetDeferred that runs on the IO dispatcher. The coroutine first checks for cancellation and
 * sets up a BodyRequest. It then lets the global request interceptor adjust that request and
 * records the expected type. Finally it executes the call synchronously and converts the response.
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
import com.dalridor.chatai.bean.PptCreateBean
import java.util.concurrent.CancellationException
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.ensureActive

/**
 * A new SupervisorJob in the context replaces the scope's job as parent, so cancelling the calling
 * scope does not cancel this request.
 */
internal fun CoroutineScope.collectOutlinePost(
    path: String,
    data: ((JSONObject) -> Unit)?,
    cacheMode: CacheMode?
): NetDeferred<PptCreateBean> = NetDeferred(
    async(
        context = Dispatchers.IO + SupervisorJob(),
        block = {
            coroutineContext.ensureActive()
            val request = BodyRequest()
            request.setPath(path)
            request.method = Method.POST
            request.setGroup(coroutineContext[CoroutineExceptionHandler])
            request.tag(null)
            val block = fun BodyRequest.() {
                // Null data still sends a data field, with an empty value.
                if (data == null)
                    param("data", "")
                else
                    param("data", data.let {
                        // The caller's lambda fills a fresh object; passing
                        // CollectOutlineIdBlock(7) produces the string {"id":7}.
                        val jsonObject = JSONObject()
                        it.invoke(jsonObject)
                        jsonObject.toJSONString()
                    })
                mediaType = MediaConst.URLENCODED
                // With null, the request keeps whatever cache mode it already has.
                if (cacheMode != null)
                    setCacheMode(cacheMode)
            }
            block.invoke(request)
            NetConfig.requestInterceptor?.interceptor(request)
            request.okHttpRequest.setKType(typeOf<PptCreateBean>())
            val okHttpRequest = request.buildRequest()
            val response = request.okHttpClient.newCall(okHttpRequest).execute()
            // Cancellation and network errors pass through; other converter failures are wrapped
            try {
                // The request's converter turns the body into the bean; a result of another type
                // fails the cast and is wrapped below as a ConvertException.
                response.request.converter()
                    .onConvert<PptCreateBean>(typeOf<PptCreateBean>().javaType, response) as PptCreateBean
            } catch (e: CancellationException) {
                throw e
            } catch (e: NetException) {
                throw e
            } catch (e: Throwable) {
                throw ConvertException(response, "An unexpected error occurred in the converter", e)
            }
        }
    )
)
