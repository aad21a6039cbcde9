/*
 * Returns a NetDeferred for a BannerBean POST, built with BannersBlock from the optional data and
 * cacheMode arguments.
 */
package com.dalridor.chatai.http

import com.alibaba.fastjson.JSONObject
import com.drake.net.cache.CacheMode
import com.drake.net.internal.NetDeferred
import com.dalridor.chatai.bean.BannerBean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async

/**
 *  @Description: Starts the request on the IO dispatcher under its own supervisor job
 */
@JvmSynthetic
inline fun CoroutineScope.bannersDeferred(
        path: String,
        noinline data: (JSONObject.() -> Unit)? = null,
        cacheMode: CacheMode? = null
) = NetDeferred(
    async(Dispatchers.IO + SupervisorJob()) {
        // This runs in its own SupervisorJob on Dispatchers.IO. Cancelling the calling scope
        // leaves it running, and its failure does not cancel siblings.
        bannersRequest(path, null, BannersBlock(data, cacheMode))
    }
)
