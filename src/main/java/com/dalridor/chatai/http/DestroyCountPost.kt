/*
 * Runs the destroyCount POST on the IO dispatcher through destroyCountRequest and returns the
 * pending NetBase result. Request setup comes from a DestroyCountBlock built from the optional
 * filler and cache mode.
 */
package com.dalridor.chatai.http

import com.alibaba.fastjson.JSONObject
import com.drake.net.cache.CacheMode
import com.drake.net.internal.NetDeferred
import com.dalridor.chatai.base.NetBase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async

fun CoroutineScope.destroyCountPost(
    url: String,
    data: ((JSONObject) -> Unit)? = null,
    cacheMode: CacheMode? = null,
): NetDeferred<NetBase> {
    val block = DestroyCountBlock(data, cacheMode)
    // No tag is passed, so the request carries a null tag.
    return NetDeferred(async(Dispatchers.IO + SupervisorJob()) { destroyCountRequest(url, null, block) })
}
