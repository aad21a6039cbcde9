/*
 * Builds a form-encoded POST whose "data" field holds the JSON written by the optional data
 * callback. It runs the request on the IO dispatcher inside async and wraps the Deferred in
 * NetDeferred, so callers await a DrawSameBean. The body lambda is captured first and applied
 * inside the coroutine before the global request interceptor, so the interceptor sees the final
 * parameters.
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
import com.dalridor.chatai.bean.DrawSameBean
import java.util.concurrent.CancellationException
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.ensureActive

// Posts the form-encoded "data" parameter on the IO dispatcher and converts the response to DrawSameBean.
@OptIn(ExperimentalStdlibApi::class)
fun CoroutineScope.drawHDPost(path: String, data: ((JSONObject) -> Unit)? = null, cacheMode: CacheMode? = null): NetDeferred<DrawSameBean> {
        // Captured as a lambda so the parameters are applied to the request that is created later
        // inside the coroutine.
        val block: (BodyRequest.() -> Unit)? =
        {
            if (data == null) {
                // With no callback the field is still sent, carrying an empty string.
                param("data", "")
            } else {
                val jsonObject = JSONObject()
                data(jsonObject)
                // For example, DrawHDIdBlock(5) makes the field {"id":5}.
                param("data", jsonObject.toJSONString())
            }
            mediaType = MediaConst.URLENCODED

            cacheMode?.let { setCacheMode(it) }

        };
        return NetDeferred(
                    async(Dispatchers.IO + SupervisorJob()) {
                    // Throws CancellationException before any request is built if the coroutine is
                    // already cancelled.
                    coroutineContext.ensureActive()
                    BodyRequest().run {
                                setPath(path)
        this.method = Method.POST
        setGroup(coroutineContext[CoroutineExceptionHandler])
        tag(null)
        block?.invoke(this)
        NetConfig.requestInterceptor?.interceptor(this)
        okHttpRequest.setKType(typeOf<DrawSameBean>())
                        val request = this.buildRequest()

                        return@run  okHttpClient.newCall(request).execute().let {
                try {
                    // Cancellation and NetException pass through unchanged; any other converter
                    // error is wrapped in ConvertException together with the response.
                    it.request.converter().onConvert<DrawSameBean>(typeOf<DrawSameBean>().javaType, it) as DrawSameBean
                } catch (e: CancellationException) {
                    
                    throw e
                } catch (e: NetException) {
                    
                    throw e
                } catch (throwable: Throwable) {
                    throw ConvertException(it, "An unexpected error occurred in the converter", throwable)
                }
            }
                    }
                    }
        )
        }
