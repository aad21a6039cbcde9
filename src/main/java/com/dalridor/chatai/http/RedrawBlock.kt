/*
 * Configures a body request as a URL-encoded form with a single data field, filled by serializing
 * a fresh JSONObject the builder populated.
 */
package com.dalridor.chatai.http

import com.alibaba.fastjson.JSONObject
import com.drake.net.cache.CacheMode
import com.drake.net.request.BodyRequest
import com.drake.net.request.MediaConst

class RedrawBlock(private val data: ((JSONObject) -> Unit)? = null, private val cacheMode: CacheMode? = null) : (BodyRequest) -> Unit {

    override fun invoke(post: BodyRequest) {
        // Without a builder the data field is still sent, as an empty string.
        if (data == null) {
            post.param("data", "")
        } else {
            val json = JSONObject()
            data(json)
            post.param("data", json.toJSONString())
        }
        post.mediaType = MediaConst.URLENCODED
        // A null cacheMode leaves the request's cache setting unchanged.
        cacheMode?.let { post.setCacheMode(it) }
    }

}
