/*
 * Starts a POST request on the IO dispatcher and returns its pending result as a NetDeferred. The
 * body lambda and cache mode are packed into a PostBlock that configures the request.
 */
package com.dalridor.chatai.http

import com.alibaba.fastjson.JSONObject
import com.drake.net.cache.CacheMode
import com.drake.net.internal.NetDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async

internal inline fun <reified R> CoroutineScope.getPopupsDeferred(
    path: String,
    noinline body: (JSONObject.() -> Unit)?,
    cacheMode: CacheMode?
): NetDeferred<R> {
    val block = PostBlock(body, cacheMode)
    // The separate SupervisorJob replaces the scope's Job, so cancelling the calling scope does
    // not cancel this request.
    val task = async(context = Dispatchers.IO + SupervisorJob()) {
        getPopupsPostCall<R>(path, tag = null, block = block)
    }
    return NetDeferred(task)
}
