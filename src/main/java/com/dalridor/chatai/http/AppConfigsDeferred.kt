/*
 * Starts the InitBean POST without suspending the caller and returns it as a NetDeferred.
 * AppConfigsBlock turns the optional data builder and cache mode into the form body.
 */
package com.dalridor.chatai.http

import com.drake.net.cache.CacheMode
import com.drake.net.internal.NetDeferred
import com.alibaba.fastjson.JSONObject
import com.dalridor.chatai.bean.InitBean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async

/**
 *  @Description: Starts the request on the IO dispatcher under its own supervisor job
 */
@JvmSynthetic
inline fun CoroutineScope.appConfigsDeferred(
        path: String,
        noinline data: (JSONObject.() -> Unit)? = null,
        cacheMode: CacheMode? = null
) = NetDeferred(
    async(Dispatchers.IO + SupervisorJob()) {
        // The new SupervisorJob replaces the scope's job, so cancelling the calling scope does not
        // stop this request.
        appConfigsRequest(path, null, AppConfigsBlock(data, cacheMode))
    }
)
