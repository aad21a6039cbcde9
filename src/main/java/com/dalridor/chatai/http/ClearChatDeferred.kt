package com.dalridor.chatai.http

import com.alibaba.fastjson.JSONObject
import com.drake.net.cache.CacheMode
import kotlinx.coroutines.async

// Starts the request on the IO dispatcher and wraps it in a NetDeferred.
internal inline fun kotlinx.coroutines.CoroutineScope.clearChatDeferred(path: String, noinline data: (JSONObject.() -> Unit)?, cacheMode: CacheMode?): com.drake.net.internal.NetDeferred<com.dalridor.chatai.bean.ExampleChatBean> {
	val action = com.dalridor.chatai.http.ClearChatPostBlock(data, cacheMode)
	// The fresh SupervisorJob replaces the scope's job as parent, so failure or cancellation does
	// not propagate between this request and the scope.
	val deferred = async(kotlinx.coroutines.Dispatchers.IO + kotlinx.coroutines.SupervisorJob()) {
		clearChatRequest(path, null, action)
	}
	return com.drake.net.internal.NetDeferred(deferred)
}
