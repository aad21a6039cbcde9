/*
 * Runs a sample-doc request in the background and hands back its SampleDocBean result as a
 * Deferred wrapped in NetDeferred. The request goes to requestSampleDoc with a SampleDocBlock
 * built from the optional data filler and cache mode. The SupervisorJob replaces the scope's own
 * job as parent, so a failure here does not cancel the calling scope, and cancelling that scope
 * does not cancel this request.
 */
package com.dalridor.chatai.http

import com.alibaba.fastjson.JSONObject
import com.drake.net.cache.CacheMode
import com.drake.net.internal.NetDeferred
import com.dalridor.chatai.bean.SampleDocBean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async

fun CoroutineScope.getKindForexampledocPost(
    path: String,
    data: ((JSONObject) -> Unit)? = null,
    cacheMode: CacheMode? = null,

    ): Deferred<SampleDocBean> = NetDeferred(async(Dispatchers.IO + SupervisorJob()) {
    requestSampleDoc(path, block = SampleDocBlock(data,cacheMode = cacheMode))


})
