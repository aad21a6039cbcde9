/*
 * Sets up a BodyRequest as a URL-encoded form whose one data field carries the caller's JSON as
 * text.
 */
package com.dalridor.chatai.http

import com.alibaba.fastjson.JSONObject
import com.drake.net.cache.CacheMode
import com.drake.net.request.BodyRequest
import com.drake.net.request.MediaConst

class AddPPTFeedbackRequest(
    private val data: (JSONObject.() -> Unit)?,
    private val cacheMode: CacheMode? = null
) : (BodyRequest) -> Unit {
    override fun invoke(builder: BodyRequest) {
        if (data == null) {
            // A null block still sends data, as an empty string.
            builder.param("data", "")
        } else {
            builder.param("data", JSONObject().also(data).toJSONString())
        }
        builder.mediaType = MediaConst.URLENCODED
        // cacheMode is applied only when it is non-null.
        cacheMode?.let { builder.cacheMode = it }
    }
}
