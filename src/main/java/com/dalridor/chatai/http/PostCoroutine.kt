/*
 * Launches a POST for any reified result type on the IO dispatcher and returns the deferred result
 * at once, via PostBlock and postRequest.
 */
package com.dalridor.chatai.http

import com.alibaba.fastjson.JSONObject
import com.drake.net.cache.CacheMode
import com.drake.net.internal.NetDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async

suspend inline fun <reified T> CoroutineScope.postCoroutine(
    path: String? = null,
    noinline data: ((JSONObject) -> Unit)?,
    cacheMode:CacheMode? = null
): NetDeferred<T> {
    val block= PostBlock(data,cacheMode)
    // Parented by its own SupervisorJob, so errors reach only whoever awaits it.
    val await = NetDeferred(async(Dispatchers.IO + SupervisorJob()) {
        postRequest<T>(path = path,block = block)
    })
    return await
}
