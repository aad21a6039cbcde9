/*
 * Starts the app-update check as a POST on the IO dispatcher and wraps the resulting UpdateData in
 * a NetDeferred. The form body and cache mode come from a CheckAppUpdateBlock.
 */
package com.dalridor.chatai.http

import com.drake.net.cache.CacheMode
import com.drake.net.internal.NetDeferred
import com.alibaba.fastjson.JSONObject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async

fun CoroutineScope.checkAppUpdate(
    path: String,
    data: ((JSONObject) -> Unit)? = null,
    cacheMode: CacheMode? = null
) = NetDeferred(async(Dispatchers.IO + SupervisorJob()) {
    val block = CheckAppUpdateBlock(data, cacheMode);
    checkAppUpdatePost(path, block = block)
})
