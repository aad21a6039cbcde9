/*
 * Adapts an optional JSONObject builder into the BodyRequest setup used by txt2imgPost: the
 * builder's JSON text becomes the single form field data, the body is sent URL-encoded, and a
 * cache mode is set only if one was given.
 */
package com.dalridor.chatai.http

import com.alibaba.fastjson.JSONObject
import com.drake.net.cache.CacheMode
import com.drake.net.request.BodyRequest
import com.drake.net.request.MediaConst

inline fun txt2imgPostData(noinline data: (JSONObject.() -> Unit)?, cacheMode: CacheMode?) = Txt2imgPostData(data, cacheMode)

class Txt2imgPostData(private val data: (JSONObject.() -> Unit)?, private val cacheMode: CacheMode?) : ((BodyRequest) -> Unit) {
    override fun invoke(post: BodyRequest) {
        // No builder still sends data, with an empty value.
        if (data == null) {
            post.param("data", "")
        } else {
            // With a Txt2imgBody holding exampleId 7 this gives data={"example_id":7}.
            val body = JSONObject().apply(data).toJSONString()
            post.param("data", body)
        }
        post.mediaType = MediaConst.URLENCODED
        cacheMode?.let {
            post.setCacheMode(cacheMode)
        }
    }
}
