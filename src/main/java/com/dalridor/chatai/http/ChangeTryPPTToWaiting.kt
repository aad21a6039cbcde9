/*
 * Runs the change-try-PPT-to-waiting POST in the background and hands the caller a NetDeferred for
 * the parsed ToolBean1. The optional JSON filler and cache mode are bundled into a
 * ChangeTryPPTToWaitingPostBody. That body is applied to the request inside
 * changeTryPPTToWaitingPost.
 */
package com.dalridor.chatai.http

import com.alibaba.fastjson.JSONObject
import com.drake.net.cache.CacheMode
import com.drake.net.internal.NetDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async

/**
 * The SupervisorJob passed to async becomes the coroutine's parent in place of the scope's job.
 */
fun CoroutineScope.changeTryPPTToWaiting(
    path: String,
    data: ((JSONObject) -> Unit)? = null,
    cacheMode: CacheMode? = null
) = NetDeferred(async(Dispatchers.IO + SupervisorJob()) {
    val block = ChangeTryPPTToWaitingPostBody(data, cacheMode);
    changeTryPPTToWaitingPost(path, block = block)
})
