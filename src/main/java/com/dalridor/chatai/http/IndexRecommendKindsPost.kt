/*
 * Posts to the given path with the caller's JSON, serialized into a URL-encoded "data" parameter,
 * and yields a KindSearchResult through a NetDeferred. A single BodyRequest is configured step by
 * step inside an async on the IO dispatcher. It is then built, executed synchronously and handed
 * to the converter attached to the request.
 */
package com.dalridor.chatai.http

import com.alibaba.fastjson.JSONObject
import com.drake.net.NetConfig
import com.drake.net.cache.CacheMode
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.internal.NetDeferred
import com.drake.net.request.Method
import com.dalridor.chatai.bean.KindSearchResult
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
internal fun CoroutineScope.indexRecommendKindsPost(path: String, data: ((JSONObject) -> Unit)?, cacheMode: CacheMode?): NetDeferred<KindSearchResult> = NetDeferred(
	async(Dispatchers.IO + SupervisorJob()) {
		ensureActive()
		val client = BodyRequest()
		client.setPath(path)
		client.setMethod(Method.POST) // POST
		client.setGroup(coroutineContext[CoroutineExceptionHandler])
		client.tag(null)
		client.param("data", if (data == null) "" else JSONObject().apply(data).toJSONString())
		client.setMediaType(MediaConst.URLENCODED)
		// With a null cacheMode the request keeps whatever cache mode BodyRequest starts with.
		cacheMode?.let { client.setCacheMode(cacheMode) }
		// This runs after path, method, params and cache mode are set, so the global interceptor
		// can read or override them before the request is built.
		NetConfig.requestInterceptor?.interceptor(client)
		// Records the expected result type on the request so the converter can read it.
		client.okHttpRequest.setKType(typeOf<KindSearchResult>())
		val request = client.buildRequest()
		val response = client.getOkHttpClient().newCall(request).execute()
		try {
			response.request.converter().onConvert(typeOf<KindSearchResult>().javaType, response) as KindSearchResult
		} catch (e: CancellationException) {
			throw e
		} catch (e: NetException) {
			throw e
		} catch (e: Throwable) {
			throw ConvertException(response, "An unexpected error occurred in the converter", e);
		}
	}
)
