/*
 * Builds and executes a URL-encoded POST whose "data" field is the JSON produced by the caller's
 * lambda. The reply is converted into an InterestBean wrapped in a NetDeferred. Configuration,
 * interceptor, build and blocking execution run in that order inside one async on the IO
 * dispatcher.
 */
package com.dalridor.chatai.http

import com.alibaba.fastjson.JSONObject
import com.drake.net.NetConfig
import com.drake.net.cache.CacheMode
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.internal.NetDeferred
import com.drake.net.request.Method
import com.dalridor.chatai.bean.InterestBean
import java.util.concurrent.CancellationException
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.ensureActive
import com.drake.net.request.converter
import com.drake.net.request.MediaConst
import com.drake.net.request.BodyRequest
import com.drake.net.request.setKType

@OptIn(ExperimentalStdlibApi::class)
internal fun CoroutineScope.interestsPost(path: String, data: ((JSONObject) -> Unit)?, cacheMode: CacheMode?): NetDeferred<InterestBean> = NetDeferred(
	async(Dispatchers.IO + SupervisorJob()) {
		// The async runs with its own SupervisorJob rather than the receiver scope's Job, so a
		// failure here does not cancel that scope. This check exits early if the coroutine is
		// already cancelled.
		ensureActive()
		val client = BodyRequest()
		client.setPath(path)
		client.setMethod(Method.POST) // POST
		client.setGroup(coroutineContext[CoroutineExceptionHandler])
		client.tag(null)
		client.param("data", if (data == null) "" else JSONObject().apply(data).toJSONString())
		client.setMediaType(MediaConst.URLENCODED)
		cacheMode?.let { client.setCacheMode(cacheMode) }
		NetConfig.requestInterceptor?.interceptor(client)
		client.okHttpRequest.setKType(typeOf<InterestBean>())
		val request = client.buildRequest()
		// The call blocks this IO-dispatcher thread until the response arrives.
		val response = client.getOkHttpClient().newCall(request).execute()
		// Cancellation and the library's own NetException propagate unchanged.
		try {
			response.request.converter().onConvert(typeOf<InterestBean>().javaType, response) as InterestBean
		} catch (e: CancellationException) {
			throw e
		} catch (e: NetException) {
			throw e
		} catch (e: Throwable) {
			throw ConvertException(response, "An unexpected error occurred in the converter", e);
		}
	}
)
