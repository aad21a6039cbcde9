/*
 * Sends a POST to path and turns the reply into ExampleChatBean. The caller's block, such as
 * ClearChatPostBlock from clearChatDeferred, fills the body first, and then the global request
 * interceptor may change the request. CancellationException and NetException are rethrown as they
 * are, and any other failure during conversion is wrapped in a ConvertException that keeps the
 * response.
 */
package com.dalridor.chatai.http

import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import kotlinx.coroutines.ensureActive
import com.drake.net.request.setKType
import com.drake.net.request.converter
import com.drake.net.request.BodyRequest

// Executes the POST synchronously and converts the response body.
internal suspend inline fun kotlinx.coroutines.CoroutineScope.clearChatRequest(path: String, tag: Any?, noinline block: (BodyRequest.() -> Unit)?): com.dalridor.chatai.bean.ExampleChatBean {
	// This checks for cancellation first, so a cancelled caller never opens a connection.
	coroutineContext.ensureActive()
	val requestBuilder = BodyRequest().also {
		it.setPath(path)
		it.method = com.drake.net.request.Method.POST
		it.setGroup(coroutineContext[kotlinx.coroutines.CoroutineExceptionHandler])
		it.tag(tag)
		block?.invoke(it)
		com.drake.net.NetConfig.requestInterceptor?.interceptor(it)
		it.okHttpRequest.setKType(typeOf<com.dalridor.chatai.bean.ExampleChatBean>())
	}
	val request = requestBuilder.buildRequest()
	// The call blocks its thread, which is why clearChatDeferred runs this on Dispatchers.IO.
	val response = requestBuilder.okHttpClient.newCall(request).execute()
	try {
		return response.request.converter().onConvert(typeOf<com.dalridor.chatai.bean.ExampleChatBean>().javaType, response) as com.dalridor.chatai.bean.ExampleChatBean
	} catch (e: kotlinx.coroutines.CancellationException) {
		throw e
	} catch (e: com.drake.net.exception.NetException) {
		throw e
	} catch (e: Throwable) {
		throw com.drake.net.exception.ConvertException(response, "An unexpected error occurred in the converter", e)
	}
}
