package com.dalridor.chatai.http

import com.alibaba.fastjson.JSONObject
import com.drake.net.cache.CacheMode
import q5.b_2
import q5.c_2

/**
 * Builds the same request block as the post helpers, for callers that issue the Post themselves.
 */
fun moveUpVIPPostBlock(
    data: ((JSONObject) -> Unit)? = null,
    cacheMode: CacheMode? = null
): (b_2) -> Unit = {
    if (data == null) {
        it.param("data", "")
    } else {
        val o = JSONObject()
        data.invoke(o)
        it.param("data", o.toJSONString())
    }
    it.setMediaType(c_2.URLENCODED)
    cacheMode?.let { mode -> it.setCacheMode(mode) }
}
