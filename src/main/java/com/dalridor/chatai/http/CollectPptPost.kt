/*
 * Posts form data to the given path on the IO dispatcher and decodes the reply into a
 * PptCollectListBean wrapped in a NetDeferred. The request is configured, passed through the
 * global interceptor and tagged with the expected type. It is then executed synchronously and
 * converted.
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
import com.dalridor.chatai.bean.PptCollectListBean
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
 * The fresh SupervisorJob replaces the scope's job as parent, so cancelling the calling scope
 * leaves this call running.
 */
internal fun CoroutineScope.collectPptPost(
  path: String,
  data: ((JSONObject) -> Unit)?,
  cacheMode: CacheMode?,
): NetDeferred<PptCollectListBean> = NetDeferred(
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
        // A null data lambda still sends the field, with an empty value.
        if (data == null)
          param("data", "")
        else
          param("data", data.let {
            // The lambda fills a new object; CollectPptIdBlock(3) yields {"id":3} as the field
            // value.
            val jsonObject = JSONObject()
            it.invoke(jsonObject)
            jsonObject.toJSONString()
          })
        // The JSON text travels as one URL-encoded form field named data, not as a JSON body.
        mediaType = MediaConst.URLENCODED
        if (cacheMode != null)
          setCacheMode(cacheMode)
      }
      block.invoke(request)
      NetConfig.requestInterceptor?.interceptor(request)
      request.okHttpRequest.setKType(typeOf<PptCollectListBean>())
      val okHttpRequest = request.buildRequest()
      val response = request.okHttpClient.newCall(okHttpRequest).execute()
      // Cancellation and network errors pass through; other converter failures are wrapped
      try {
        // A converter result that is not a PptCollectListBean fails this cast, and that failure is
        // wrapped below.
        response.request.converter()
          .onConvert<PptCollectListBean>(typeOf<PptCollectListBean>().javaType, response) as PptCollectListBean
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
