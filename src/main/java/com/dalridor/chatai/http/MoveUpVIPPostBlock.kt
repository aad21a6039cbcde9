/*
 * Returns only the request configuration shared by the post helpers (data field, URL-encoded type,
 * optional cache mode) so a caller can hand it to its own Post.
 */
package com.dalridor.chatai.http

import com.alibaba.fastjson.JSONObject
import com.drake.net.cache.CacheMode
import com.drake.net.request.BodyRequest
import com.drake.net.request.MediaConst

fun moveUpVIPPostBlock(
    data: ((JSONObject) -> Unit)? = null,
    cacheMode: CacheMode? = null
): (BodyRequest) -> Unit = {
    if (data == null) {
        it.param("data", "")
    } else {
        val o = JSONObject()
        data.invoke(o)
        it.param("data", o.toJSONString())
    }
    it.setMediaType(MediaConst.URLENCODED)
    cacheMode?.let { mode -> it.setCacheMode(mode) }
}
