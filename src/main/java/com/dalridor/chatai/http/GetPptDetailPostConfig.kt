package com.dalridor.chatai.http

import com.alibaba.fastjson.JSONObject
import com.drake.net.cache.CacheMode
import q5.b_2
import q5.c_2

internal class GetPptDetailPostConfig(
    private val data: (JSONObject.() -> Unit)?,
    private val cacheMode: CacheMode?
): (b_2) -> Unit{
    override fun invoke(p1: b_2) {
        // the body is sent as a single url-encoded "data" field holding the JSON text
        if (data == null) {
            // The field is always sent, and is empty when no body builder is given.
            p1.param("data", "")
        } else {
            val jsonObject = JSONObject()
            data.invoke(jsonObject)
            p1.param("data", jsonObject.toJSONString())
        }
        p1.mediaType = c_2.URLENCODED
        // Without a mode, the request keeps the cache mode it already has.
        cacheMode?.let { _ ->
            p1.cacheMode = cacheMode
        }
    }
}
