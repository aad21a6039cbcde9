package com.dalridor.chatai.http

import com.drake.net.NetConfig
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.request.Method
import com.dalridor.chatai.bean.ExampleChatBean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import java.util.concurrent.CancellationException
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import com.drake.net.request.converter
import com.drake.net.request.BodyRequest
import com.drake.net.request.setKType

suspend inline fun CoroutineScope.removeChatPostRequest(
    path: String,
    tag: Any?,
    block: (BodyRequest.() -> Unit)?
): ExampleChatBean {
  // Stop before building anything if the calling coroutine is already cancelled.
  coroutineContext.ensureActive()
  val post = BodyRequest()
  post.path = path
  post.method = Method.POST
  post.group = coroutineContext[Job]
  post.tag(tag)
  block?.invoke(post)
  val requestInterceptor = NetConfig.requestInterceptor
  if (requestInterceptor != null) {
    // Runs after block, so the global interceptor sees and may override the caller's settings.
    requestInterceptor.interceptor(post)
  }
  // Must be set before buildRequest so the converter can read the expected result type.
  post.okHttpRequest.setKType(typeOf<ExampleChatBean>())
  val okHttpRequest= post.buildRequest() //解析为OkRequest
  val okHttpClient=post.okHttpClient
  // Blocking call, so it has to run off the main thread.
  val okHttpResponse=okHttpClient.newCall(okHttpRequest).execute()
  val convert:ExampleChatBean = try {
    okHttpResponse.request.converter().onConvert<ExampleChatBean>(typeOf<ExampleChatBean>().javaType, okHttpResponse) as ExampleChatBean
  } catch (ce: CancellationException) {
    throw ce
  } catch (e: NetException) {
    throw e
  } catch (t: Throwable) {
    // Other converter errors are wrapped with the response; cancellation and NetException pass
    // through unchanged.
    throw ConvertException(okHttpResponse, "An unexpected error occurred in the converter", t)
  }
  return convert
}
