package com.dalridor.chatai.http

import com.alibaba.fastjson.JSONObject
import com.drake.net.cache.CacheMode
import com.drake.net.request.MediaConst
import com.drake.net.request.BodyRequest

class RetryPostConfig(
    private val data: (JSONObject.() -> Unit)?,
    private val cacheMode: CacheMode?
): BodyRequest.() -> Unit {

    override fun invoke(post: BodyRequest) {
        // Without a data block, "data" is still sent, as an empty string.
        if (data == null) {
            post.param("data", "");
        } else {
            val jsonObject = JSONObject()
            data.invoke(jsonObject)
            post.param("data", jsonObject.toJSONString())
        }
        // The body is form-encoded; a null cacheMode keeps the builder's default.
        post.mediaType = MediaConst.URLENCODED
        if (cacheMode != null)
            post.cacheMode = cacheMode
    }
}
