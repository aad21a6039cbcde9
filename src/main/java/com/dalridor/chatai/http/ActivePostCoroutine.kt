/*
 * Starts an ActiveData POST on the IO dispatcher and returns its deferred result at once;
 * activePostRequest performs the call using ActivePostBlock.
 */
package com.dalridor.chatai.http

import com.alibaba.fastjson.JSONObject
import com.drake.net.cache.CacheMode
import com.drake.net.internal.NetDeferred
import com.dalridor.chatai.bean.ActiveData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async

suspend inline fun CoroutineScope.activePostCoroutine(
    path: String? = null,
    noinline data: ((JSONObject) -> Unit)?,
    cacheMode:CacheMode? = null
): NetDeferred<ActiveData> {
    val postBlock= ActivePostBlock(data,cacheMode)
    // A fresh SupervisorJob is the parent, so a failure surfaces on await instead of cancelling
    // the calling scope.
    val await = NetDeferred(async(Dispatchers.IO + SupervisorJob()) {
        activePostRequest(path = path,block = postBlock)
    })
    return await
}
