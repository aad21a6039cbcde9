/*
 * Prepares the DrawHD request body: the filler's JSON, serialized to a string, becomes the form
 * field "data". It is sent URL-encoded, with an optional cache mode override.
 */
package com.dalridor.chatai.http

import com.alibaba.fastjson.JSONObject
import com.drake.net.cache.CacheMode
import com.drake.net.request.MediaConst
import com.drake.net.request.BodyRequest

class DrawHDBlock(
    private val data: ((JSONObject) -> Unit)? = null,
    private val cacheMode: CacheMode? = null,
): (BodyRequest) -> Unit {
    override fun invoke(requestBuilder: BodyRequest) {
        if (data == null) {
            // Without a filler, the "data" field is sent empty rather than left out.
            requestBuilder.param("data", "")
        } else {
            val json = JSONObject()
            data.invoke(json)
            requestBuilder.param("data", json.toJSONString())
        }
        requestBuilder.mediaType = MediaConst.URLENCODED
        cacheMode?.let { requestBuilder.cacheMode = it }
    }
}
