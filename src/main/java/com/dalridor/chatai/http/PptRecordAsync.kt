/*
 * Launches fetchPptRecord on the IO dispatcher and wraps the job in a NetDeferred that yields a
 * PptRecordBean. Its parent is a new SupervisorJob, so a failure does not cancel the calling
 * scope.
 */
package com.dalridor.chatai.http

import com.alibaba.fastjson.JSONObject
import com.drake.net.cache.CacheMode
import com.drake.net.internal.NetDeferred
import com.dalridor.chatai.bean.PptRecordBean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async

fun CoroutineScope.pptRecordAsync(
    path: String,
    data: ((JSONObject) -> Unit)? = null,
    cacheMode: CacheMode? = null
): NetDeferred<PptRecordBean> = NetDeferred(async(Dispatchers.IO + SupervisorJob()) {
    fetchPptRecord(path, block = CollectoutLinesOptions(data, cacheMode))
})
