package com.dalridor.chatai.http

import com.alibaba.fastjson.JSONObject
import com.drake.net.Post
import com.drake.net.cache.CacheMode
import com.dalridor.chatai.bean.ActiveData
import q5.b_2
import q5.c_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred

fun CoroutineScope.postMatch(
    path: String,
    data: ((JSONObject) -> Unit)? = null,
    cacheMode: CacheMode? = null
): Deferred<ActiveData> {
    val block: (b_2) -> Unit = {
        if (data == null) {
            // With no builder, data is sent as an empty string instead of being left out.
            it.param("data", "")
        } else {
            val o = JSONObject()
            data.invoke(o)
            // All fields travel inside the one data parameter.
            it.param("data", o.toJSONString())
        }
        it.setMediaType(c_2.URLENCODED)
        cacheMode?.let { mode -> it.setCacheMode(mode) }
    }
    return Post<ActiveData>(path, block = block)
}
