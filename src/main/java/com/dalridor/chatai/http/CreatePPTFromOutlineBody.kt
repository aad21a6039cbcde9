/*
 * Wraps optional JSON data into a request block that posts it URL-encoded as the data field,
 * setting the cache mode only when one is given.
 */
package com.dalridor.chatai.http

import com.alibaba.fastjson.JSONObject
import com.drake.net.cache.CacheMode
import com.drake.net.request.BodyRequest
import com.drake.net.request.MediaConst

fun createPPTFromOutlineBody(data: (JSONObject.() -> Unit)?, cacheMode: CacheMode?) : BodyRequest.() -> Unit  {
    return   {
        if (data == null) {
            // With no data block the field is still sent, just empty.
            param("data", "")
        } else {
            val body = JSONObject().apply(data).toJSONString()
            param("data", body)
        }
        mediaType = MediaConst.URLENCODED
        cacheMode?.let { setCacheMode(it) }
    }
}
