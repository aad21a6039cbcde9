/*
 * Performs the tool POST synchronously and decodes the body into a ToolBean1. The caller's block
 * configures the request first, and the global interceptor runs after it. The type recorded on the
 * request tells the request's converter what to produce. Errors other than cancellation and Net
 * exceptions reach the caller as a ConvertException.
 */
package com.dalridor.chatai.http

import com.drake.net.NetConfig
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.request.Method
import com.dalridor.chatai.bean.ToolBean1
import java.util.concurrent.CancellationException
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive
import com.drake.net.request.BodyRequest
import com.drake.net.request.setKType
import com.drake.net.request.converter

@OptIn(ExperimentalStdlibApi::class)
internal suspend fun CoroutineScope.useToolRequest(
  path: String,
  tag: Any?,
  block: ((BodyRequest) -> Unit)?
): ToolBean1 {
  // Stops early if the coroutine was cancelled before the request started.
  ensureActive()
  val builder = BodyRequest()
  builder.setPath(path)
  builder.method = Method.POST
  // Groups the request under the context's exception handler, which may be null.
  builder.setGroup(coroutineContext[CoroutineExceptionHandler])
  builder.tag(tag)
  block?.invoke(builder)
  NetConfig.requestInterceptor?.interceptor(builder)
  builder.okHttpRequest.setKType(typeOf<ToolBean1>())
  val okHttpRequest = builder.buildRequest()
  val call = builder.okHttpClient.newCall(okHttpRequest)
  // execute blocks the calling thread; useToolPost therefore runs this on Dispatchers.IO.
  val response = call.execute()
  try {
    val converter = response.request.converter()
    val javaType = typeOf<ToolBean1>().javaType
    @Suppress("UNCHECKED_CAST")
    return converter.onConvert<ToolBean1>(javaType, response) as ToolBean1
  } catch (e: CancellationException) {
    throw e
  } catch (e: NetException) {
    throw e
  } catch (e: Throwable) {
    throw ConvertException(response, "An unexpected error occurred in the converter", e)
  }
}
