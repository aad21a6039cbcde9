package com.dalridor.chatai.http

import com.alibaba.fastjson.JSONObject
import com.drake.net.cache.CacheMode
import com.drake.net.internal.NetDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import q5.b_2
import q5.c_2

/**
 *
 * 获取分类详情
 */
suspend fun getKind(
    path:String,
    data: ((JSONObject) -> Unit)?=null,
    cacheMode: CacheMode? = null
) = coroutineScope {
    val block: b_2.() -> Unit = {
        if (data == null) {
            // The "data" field is always sent; without a builder its value is empty.
            param("data", "")
        } else {
            val d = JSONObject()
            data.invoke(d)
            // The filled fields go out as one JSON string inside a URL-encoded form field.
            param("data", d.toJSONString())
        }
        mediaType = c_2.URLENCODED
        cacheMode?.let { mode ->
            setCacheMode(mode)
        }
    }
    NetDeferred(async(Dispatchers.IO + SupervisorJob()) {
        requestKind(path, block = block)
    })
}
