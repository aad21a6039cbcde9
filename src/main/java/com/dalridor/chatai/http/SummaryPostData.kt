/*
 * Turns an optional JSONObject builder into a URL-encoded form body holding one field, data, whose
 * value is the builder's JSON text, and applies a cache mode only when one is given.
 */
package com.dalridor.chatai.http

import com.alibaba.fastjson.JSONObject
import com.drake.net.cache.CacheMode
import com.drake.net.request.BodyRequest
import com.drake.net.request.MediaConst

inline fun summaryPostData(noinline data: (JSONObject.() -> Unit)?, cacheMode: CacheMode?) = SummaryPostData(data, cacheMode)

class SummaryPostData(private val data: (JSONObject.() -> Unit)?, private val cacheMode: CacheMode?) : ((BodyRequest) -> Unit) {
    override fun invoke(post: BodyRequest) {
        // Without a builder the field is still sent, with an empty value.
        if (data == null) {
            post.param("data", "")
        } else {
            // E.g. a block putting kindId 3 yields data={"kindId":3}.
            val body = JSONObject().apply(data).toJSONString()
            post.param("data", body)
        }
        post.mediaType = MediaConst.URLENCODED
        // Left untouched when null.
        cacheMode?.let {
            post.setCacheMode(cacheMode)
        }
    }
}
