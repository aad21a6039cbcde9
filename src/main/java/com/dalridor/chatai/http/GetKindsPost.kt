/*
 * Runs the kinds request on the IO dispatcher and returns its KindBean as a Deferred wrapped in
 * NetDeferred. The SupervisorJob keeps a failure of this request from cancelling the calling
 * scope, and it also stops scope cancellation from reaching the request.
 */
package com.dalridor.chatai.http

import com.alibaba.fastjson.JSONObject
import com.drake.net.cache.CacheMode
import com.drake.net.internal.NetDeferred
import com.dalridor.chatai.bean.KindBean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async

fun CoroutineScope.getKindsPost(
    path: String,
    data: ((JSONObject) -> Unit)? = null,
    cacheMode: CacheMode? = null,

    ): Deferred<KindBean> = NetDeferred(async(Dispatchers.IO + SupervisorJob()) {
    getKindsRequest(path, block = GetKindsConfig(data,cacheMode = cacheMode))


})
