/*
 * Runs the chat kind search on the IO dispatcher and returns its KindSearchResult as a Deferred
 * wrapped in NetDeferred. Because of the SupervisorJob, a failure here does not cancel the calling
 * scope, and cancelling that scope does not stop this request.
 */
package com.dalridor.chatai.http

import com.alibaba.fastjson.JSONObject
import com.drake.net.cache.CacheMode
import com.drake.net.internal.NetDeferred
import com.dalridor.chatai.bean.KindSearchResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async

fun CoroutineScope.getKindsByChatPost(
    path: String,
    data: ((JSONObject) -> Unit)? = null,
    cacheMode: CacheMode? = null,

    ): Deferred<KindSearchResult> = NetDeferred(async(Dispatchers.IO + SupervisorJob()) {
    // The config turns the data filler into a single form-encoded "data" field before the request
    // is sent.
    getKindsByChatRequest(path, block = GetKindsByChatConfig(data,cacheMode = cacheMode))


})
