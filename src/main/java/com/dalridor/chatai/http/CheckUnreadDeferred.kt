package com.dalridor.chatai.http

import com.alibaba.fastjson.JSONObject
import com.drake.net.cache.CacheMode
import kotlinx.coroutines.async

// Starts the request on the IO dispatcher and wraps it in a NetDeferred.
internal inline fun kotlinx.coroutines.CoroutineScope.checkUnreadDeferred(path: String, noinline data: (JSONObject.() -> Unit)?, cacheMode: CacheMode?): com.drake.net.internal.NetDeferred<com.dalridor.chatai.bean.PaintReadBean> {
	val action = com.dalridor.chatai.http.CheckUnreadPostBlock(data, cacheMode)
	// SupervisorJob becomes the parent instead of the scope's job, so failure or cancellation does
	// not propagate between this request and the scope.
	val deferred = async(kotlinx.coroutines.Dispatchers.IO + kotlinx.coroutines.SupervisorJob()) {
		checkUnreadRequest(path, null, action)
	}
	return com.drake.net.internal.NetDeferred(deferred)
}
