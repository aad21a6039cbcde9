/*
 * Runs a POST asynchronously on the IO dispatcher and exposes the pending DrawSameBean result as a
 * NetDeferred.
 */
package com.dalridor.chatai.http

import com.alibaba.fastjson.JSONObject
import com.drake.net.cache.CacheMode
import com.drake.net.internal.NetDeferred
import com.dalridor.chatai.bean.DrawSameBean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async

internal fun CoroutineScope.retryPost(
    path: String,
    data: ((JSONObject) -> Unit)?,
    cacheMode: CacheMode?
): NetDeferred<DrawSameBean> {
    // The explicit SupervisorJob becomes the async coroutine's parent, so cancelling the calling
    // scope's job does not cancel this request.
    return NetDeferred(
        async(Dispatchers.IO + SupervisorJob()) {
            retryPostRequest(
                path, null, RetryPostConfig(data, cacheMode)
            )
        }
    )
}
