/*
 * Sends a POST to the given path whose single URL-encoded "data" field holds a JSON object built
 * by the caller's lambda, and returns the converted GoodBean as a NetDeferred. The work runs in an
 * async block on the IO dispatcher. Each step configures one BodyRequest, and the global
 * interceptor sees it last. Then the blocking call executes and the response's converter turns the
 * reply into the bean.
 */
package com.dalridor.chatai.http

import com.alibaba.fastjson.JSONObject
import com.drake.net.NetConfig
import com.drake.net.cache.CacheMode
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.internal.NetDeferred
import com.drake.net.request.Method
import com.dalridor.chatai.bean.GoodBean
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
internal fun CoroutineScope.goodsListPost(path: String, data: ((JSONObject) -> Unit)?, cacheMode: CacheMode?): NetDeferred<GoodBean> = NetDeferred(
	async(Dispatchers.IO + SupervisorJob()) {
		// Stops before any network work if the coroutine was already cancelled.
		ensureActive()
		val client = BodyRequest()
		client.setPath(path)
		client.setMethod(Method.POST) // POST
		client.setGroup(coroutineContext[CoroutineExceptionHandler])
		client.tag(null)
		// A null builder sends an empty string, while a lambda setting "first" to true sends
		// {"first":true}.
		client.param("data", if (data == null) "" else JSONObject().apply(data).toJSONString())
		client.setMediaType(MediaConst.URLENCODED)
		cacheMode?.let { client.setCacheMode(cacheMode) }
		NetConfig.requestInterceptor?.interceptor(client)
		client.okHttpRequest.setKType(typeOf<GoodBean>())
		val request = client.buildRequest()
		val response = client.getOkHttpClient().newCall(request).execute()
		try {
			response.request.converter().onConvert(typeOf<GoodBean>().javaType, response) as GoodBean
		} catch (e: CancellationException) {
			throw e
		} catch (e: NetException) {
			throw e
		} catch (e: Throwable) {
			// Any other converter failure is wrapped together with the response.
			throw ConvertException(response, "An unexpected error occurred in the converter", e);
		}
	}
)
