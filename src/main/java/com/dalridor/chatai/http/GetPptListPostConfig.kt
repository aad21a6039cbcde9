package com.dalridor.chatai.http

import com.alibaba.fastjson.JSONObject
import com.drake.net.cache.CacheMode
import com.drake.net.request.BodyRequest
import com.drake.net.request.MediaConst

internal class GetPptListPostConfig(
    private val data: (JSONObject.() -> Unit)?,
    private val cacheMode: CacheMode?
): (BodyRequest) -> Unit {
    override fun invoke(p1: BodyRequest) {
        // the body is sent as a single url-encoded "data" field holding the JSON text
        if (data == null) {
            // The field is always sent, and is empty when no body builder is given.
            p1.param("data", "")
        } else {
            val jsonObject = JSONObject()
            data.invoke(jsonObject)
            p1.param("data", jsonObject.toJSONString())
        }
        p1.mediaType = MediaConst.URLENCODED
        // Without a mode, the request keeps the cache mode it already has.
        cacheMode?.let { _ ->
            p1.cacheMode = cacheMode
        }
    }
}
