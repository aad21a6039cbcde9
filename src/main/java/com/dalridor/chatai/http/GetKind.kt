/*
 * Builds a URL-encoded POST body from an optional JSON callback and runs the kind-detail request
 * on the IO dispatcher, returning a NetDeferred of KindDetailBean.
 */
package com.dalridor.chatai.http

import com.alibaba.fastjson.JSONObject
import com.drake.net.cache.CacheMode
import com.drake.net.internal.NetDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import com.drake.net.request.BodyRequest
import com.drake.net.request.MediaConst

/**
 *
 * 获取分类详情
 */
suspend fun getKind(
    path:String,
    data: ((JSONObject) -> Unit)?=null,
    cacheMode: CacheMode? = null
) = coroutineScope {
    val block: BodyRequest.() -> Unit = {
        if (data == null) {
            // Without a callback the data field is still sent, empty.
            param("data", "")
        } else {
            val d = JSONObject()
            data.invoke(d)
            param("data", d.toJSONString())
        }
        mediaType = MediaConst.URLENCODED
        cacheMode?.let { mode ->
            setCacheMode(mode)
        }
    }
    // A new SupervisorJob parent keeps the blocking call detached from this scope.
    NetDeferred(async(Dispatchers.IO + SupervisorJob()) {
        requestKind(path, block = block)
    })
}
