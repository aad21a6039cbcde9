/*
 * Sends a form-encoded POST whose "data" field holds a JSON string, and converts the reply to a
 * YearPageBean on the IO dispatcher. execute starts the work in async and returns a NetDeferred at
 * once. Inside, the steps run in this order: build the request, fill the form, set its cache mode,
 * pass it to the global interceptor, record its target type, then send it and convert the reply.
 */
package com.dalridor.chatai.http

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.drake.net.NetConfig
import com.drake.net.cache.CacheMode
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.internal.NetDeferred
import com.drake.net.request.Method
import com.dalridor.chatai.bean.YearPageBean
import com.drake.net.request.converter
import com.drake.net.request.MediaConst
import com.drake.net.request.BodyRequest
import com.drake.net.request.setKType
import java.util.concurrent.CancellationException
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.ensureActive

@JvmSynthetic
suspend fun Any?.newYearPagePostDeferred(path: String, data: ((JSON) -> Unit)? = null, cacheMode: CacheMode? = null): NetDeferred<YearPageBean> {
    return NewYearPagePost(path, data, cacheMode).run { execute(null) }
}

private class NewYearPagePost(private val path: String, private val data: ((JSON) -> Unit)?,private val cacheMode: CacheMode?
) {
    @OptIn(ExperimentalStdlibApi::class)
    suspend fun execute(tag: Any?): NetDeferred<YearPageBean> {
        // The async gets its own SupervisorJob as parent, so it is not a child of this scope:
        // coroutineScope returns without waiting, and cancelling the caller does not cancel the
        // request.
        val that = coroutineScope {
            NetDeferred(async(Dispatchers.IO + SupervisorJob()) {
                coroutineContext.ensureActive()
                val builder = BodyRequest().apply {
                    setPath(path)
                    setMethod(Method.POST)
                    setGroup(coroutineContext[Job])
                    tag(tag)
                }
                // The request data is sent as a single JSON string in the "data" form field
                if (data == null) {
                    // With no data block the field is still sent, but with an empty value.
                    builder.param("data","")
                }else{
                    val param: JSONObject = JSONObject()
                    data.invoke(param)
                    builder.param("data",param.toJSONString())
                }

                builder.setMediaType(MediaConst.URLENCODED)

                cacheMode?.apply {
                    builder.setCacheMode(this)
                }

                // Runs after the form, media type and cache setup, so the interceptor sees the
                // finished request and may change it.
                NetConfig.requestInterceptor?.interceptor(builder)

                // Set before buildRequest so the converter knows which type to produce.
                builder.okHttpRequest.setKType(typeOf<YearPageBean>())
                val request = builder.buildRequest()
                val response = builder.okHttpClient.newCall(request).execute()
                try {
                    response.request.converter()
                        .onConvert<YearPageBean>(typeOf<YearPageBean>().javaType, response) as YearPageBean
                } catch (e: CancellationException) {
                    throw e
                } catch (e: NetException) {
                    throw e
                } catch (e: Throwable) {
                    throw ConvertException(response, "An unexpected error occurred in the converter", e)
                }
            })
        }
        return that
    }
}
