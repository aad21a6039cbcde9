/*
 * Creates a POST BodyRequest for path, applies the optional block and then the global interceptor,
 * records PptCreateBean as the target KType, executes the call and converts the body. Because the
 * block runs before the interceptor, the interceptor has the final say on headers, parameters and
 * cache mode. Only cancellation and NetException escape unwrapped, and every other throwable from
 * conversion becomes a ConvertException.
 */
package com.dalridor.chatai.http

import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import kotlinx.coroutines.ensureActive
import com.drake.net.request.setKType
import com.drake.net.request.converter
import com.drake.net.request.BodyRequest

// Executes the POST synchronously and converts the response body.
internal suspend inline fun kotlinx.coroutines.CoroutineScope.collectOutlineRequest(path: String, tag: Any?, noinline block: (BodyRequest.() -> Unit)?): com.dalridor.chatai.bean.PptCreateBean {
	// If the scope is already cancelled, this throws before any work is done.
	coroutineContext.ensureActive()
	val requestBuilder = BodyRequest().also {
		it.setPath(path)
		it.method = com.drake.net.request.Method.POST
		it.setGroup(coroutineContext[kotlinx.coroutines.CoroutineExceptionHandler])
		it.tag(tag)
		block?.invoke(it)
		com.drake.net.NetConfig.requestInterceptor?.interceptor(it)
		it.okHttpRequest.setKType(typeOf<com.dalridor.chatai.bean.PptCreateBean>())
	}
	val request = requestBuilder.buildRequest()
	val response = requestBuilder.okHttpClient.newCall(request).execute()
	try {
		// The cast sits inside the try, so a converter that returns some other type raises
		// ClassCastException, which is wrapped below as a ConvertException.
		return response.request.converter().onConvert(typeOf<com.dalridor.chatai.bean.PptCreateBean>().javaType, response) as com.dalridor.chatai.bean.PptCreateBean
	} catch (e: kotlinx.coroutines.CancellationException) {
		throw e
	} catch (e: com.drake.net.exception.NetException) {
		throw e
	} catch (e: Throwable) {
		throw com.drake.net.exception.ConvertException(response, "An unexpected error occurred in the converter", e)
	}
}
