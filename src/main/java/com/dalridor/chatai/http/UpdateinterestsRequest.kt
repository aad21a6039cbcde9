package com.dalridor.chatai.http

import com.drake.net.NetConfig
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.request.Method
import com.dalridor.chatai.bean.ExampleChatBean
import java.util.concurrent.CancellationException
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive
import q5.b_2

@OptIn(ExperimentalStdlibApi::class)
internal suspend fun CoroutineScope.updateinterestsRequest(
  path: String,
  tag: Any?,
  block: ((b_2) -> Unit)?
): ExampleChatBean {
  // Fails fast if the scope is already cancelled, before any request is built.
  ensureActive()
  val builder = b_2()
  builder.setPath(path)
  builder.method = Method.POST
  builder.setGroup(coroutineContext[CoroutineExceptionHandler])
  builder.tag(tag)
  // The caller's block runs before the global interceptor, so the interceptor sees and can
  // override its params.
  block?.invoke(builder)
  NetConfig.requestInterceptor?.interceptor(builder)
  q5.d.setKType(builder.okHttpRequest, typeOf<ExampleChatBean>())
  val okHttpRequest = builder.buildRequest()
  val call = builder.okHttpClient.newCall(okHttpRequest)
  val response = call.execute()
  try {
    val converter = q5.e.converter(response.request)
    val javaType = typeOf<ExampleChatBean>().javaType
    @Suppress("UNCHECKED_CAST")
    return converter.onConvert<ExampleChatBean>(javaType, response) as ExampleChatBean
  } catch (e: CancellationException) {
    throw e
  } catch (e: NetException) {
    throw e
  } catch (e: Throwable) {
    throw ConvertException(response, "An unexpected error occurred in the converter", e)
  }
}
