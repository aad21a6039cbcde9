/*
 * Posts a URL-encoded form and converts the reply to an OssBean on the IO dispatcher, behind a
 * NetDeferred that is returned before the call finishes. The form has a single "data" field
 * holding JSON built by the caller's block. The global interceptor sees the request only after
 * that field, the media type and any cache mode are set.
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
import com.dalridor.chatai.bean.OssBean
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
suspend fun Any?.ossTokenPostDeferred(path: String, data: ((JSON) -> Unit)? = null, cacheMode: CacheMode? = null): NetDeferred<OssBean> {
    // The tag passed down is null, so requests made this way carry no tag.
    return OssTokenPost(path, data, cacheMode).run { execute(null) }
}

private class OssTokenPost(private val path: String,private val data: ((JSON) -> Unit)?,private val cacheMode: CacheMode?
) {
    @OptIn(ExperimentalStdlibApi::class)
    suspend fun execute(tag: Any?): NetDeferred<OssBean> {
        val that = coroutineScope {
            // A SupervisorJob in the context replaces the caller's Job as parent, which detaches
            // this request from the caller's cancellation and lets coroutineScope return
            // immediately.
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
                    builder.param("data","")
                }else{
                    val param: JSONObject = JSONObject()
                    // Example: a block that puts "sign" = "abc" makes the field
                    // data={"sign":"abc"}, sent URL-encoded.
                    data.invoke(param)
                    builder.param("data",param.toJSONString())
                }

                builder.setMediaType(MediaConst.URLENCODED)

                cacheMode?.apply {
                    builder.setCacheMode(this)
                }

                NetConfig.requestInterceptor?.interceptor(builder)

                // Recorded on the OkHttp request before it is built; the converter uses it to
                // choose the output type.
                builder.okHttpRequest.setKType(typeOf<OssBean>())
                val request = builder.buildRequest()
                // OkHttp's execute blocks the thread it runs on, and here that thread comes from
                // Dispatchers.IO.
                val response = builder.okHttpClient.newCall(request).execute()
                try {
                    response.request.converter()
                        .onConvert<OssBean>(typeOf<OssBean>().javaType, response) as OssBean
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
