/*
 * Fills a given BodyRequest the way sendCodeDeferred does. It sets the URL-encoded "data" field
 * from the JSON callback and applies the cache mode when one is given.
 */
package com.dalridor.chatai.http

import com.alibaba.fastjson.JSONObject
import com.drake.net.cache.CacheMode
import com.drake.net.request.BodyRequest
import com.drake.net.request.MediaConst

class StartVoiceToTextParams(
    private val data: ((JSONObject) -> Unit)? = null,
    private val cacheMode: CacheMode? = null
) : (BodyRequest) -> Unit {
    override fun invoke(post: BodyRequest) {
        // Without a callback the field is still sent, with an empty string.
        if (data == null) post.param(
            "data",
            ""
        ) else {
            val json = JSONObject()
            data(json)
            post.param("data", json.toJSONString())
        }
        post.mediaType = MediaConst.URLENCODED
        cacheMode?.let { post.setCacheMode(it) }
    }
}
