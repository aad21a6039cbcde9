/*
 * Builds a POST BodyRequest for path, lets the caller's block and then the global request
 * interceptor adjust it, runs it with OkHttp and converts the response to PaintReadBean. The
 * interceptor runs after the block, so it sees and can override the caller's settings.
 * Cancellation and NetException pass through unchanged, and any other converter failure becomes a
 * ConvertException.
 */
package com.dalridor.chatai.http

import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import kotlinx.coroutines.ensureActive
import com.drake.net.request.setKType
import com.drake.net.request.converter
import com.drake.net.request.BodyRequest

// Executes the POST synchronously and converts the response body.
internal suspend inline fun kotlinx.coroutines.CoroutineScope.checkUnreadRequest(path: String, tag: Any?, noinline block: (BodyRequest.() -> Unit)?): com.dalridor.chatai.bean.PaintReadBean {
	// A cancelled scope throws CancellationException here, before any request is built or sent.
	coroutineContext.ensureActive()
	val requestBuilder = BodyRequest().also {
		it.setPath(path)
		it.method = com.drake.net.request.Method.POST
		it.setGroup(coroutineContext[kotlinx.coroutines.CoroutineExceptionHandler])
		it.tag(tag)
		block?.invoke(it)
		com.drake.net.NetConfig.requestInterceptor?.interceptor(it)
		it.okHttpRequest.setKType(typeOf<com.dalridor.chatai.bean.PaintReadBean>())
	}
	val request = requestBuilder.buildRequest()
	// execute() blocks the thread until the response arrives; checkUnreadDeferred calls this on
	// Dispatchers.IO.
	val response = requestBuilder.okHttpClient.newCall(request).execute()
	try {
		return response.request.converter().onConvert(typeOf<com.dalridor.chatai.bean.PaintReadBean>().javaType, response) as com.dalridor.chatai.bean.PaintReadBean
	} catch (e: kotlinx.coroutines.CancellationException) {
		throw e
	} catch (e: com.drake.net.exception.NetException) {
		throw e
	} catch (e: Throwable) {
		throw com.drake.net.exception.ConvertException(response, "An unexpected error occurred in the converter", e)
	}
}
