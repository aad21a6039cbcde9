/*
 * Configures a POST body by running the optional filler on a new JSON object and sending it as one
 * form field named "data". The body is URL-encoded, and a cache mode is applied only when one is
 * given.
 */
package com.dalridor.chatai.http

import com.alibaba.fastjson.JSONObject
import com.drake.net.cache.CacheMode
import com.drake.net.request.MediaConst
import com.drake.net.request.BodyRequest

class DestroyCountBlock(
    private val data: ((JSONObject) -> Unit)? = null,
    private val cacheMode: CacheMode? = null,
): (BodyRequest) -> Unit {
    override fun invoke(requestBuilder: BodyRequest) {
        if (data == null) {
            // With no filler the "data" field is still sent, but as an empty string.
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
