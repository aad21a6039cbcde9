/*
 * Runs fetchPptCollectList on the IO dispatcher, returning a NetDeferred that resolves to the
 * parsed PptCollectListBean.
 */
package com.dalridor.chatai.http

import com.alibaba.fastjson.JSONObject
import com.drake.net.cache.CacheMode
import com.drake.net.internal.NetDeferred
import com.dalridor.chatai.bean.PptCollectListBean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async

fun CoroutineScope.pptCollectListAsync(
    path: String,
    data: ((JSONObject) -> Unit)? = null,
    cacheMode: CacheMode? = null
): NetDeferred<PptCollectListBean> = NetDeferred(async(Dispatchers.IO + SupervisorJob()) {
    // The new SupervisorJob becomes the parent, so a failure here does not cancel the calling
    // scope.
    fetchPptCollectList(path, block = PptCollectListPostBlock(data, cacheMode))
})
