/*
 * Turns an optional JSON filler into a single URL-encoded form field named "data" that holds the
 * serialized object. The cache mode is set only if one is passed.
 */
package com.dalridor.chatai.http

import com.alibaba.fastjson.JSONObject
import com.drake.net.cache.CacheMode
import com.drake.net.request.MediaConst
import com.drake.net.request.BodyRequest

class DrawExtendBlock(
    private val data: ((JSONObject) -> Unit)? = null,
    private val cacheMode: CacheMode? = null,
): (BodyRequest) -> Unit {
    override fun invoke(requestBuilder: BodyRequest) {
        if (data == null) {
            // If there is no filler, "data" is still sent, but empty.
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
