/*
 * Turns a BodyRequest into a URL-encoded form whose single "data" field holds JSON built by the
 * caller's callback, or an empty string when there is no callback.
 */
package com.dalridor.chatai.http

import com.alibaba.fastjson.JSONObject
import com.drake.net.cache.CacheMode
import com.drake.net.request.BodyRequest
import com.drake.net.request.MediaConst

class DeleteUserWorksBlock(private val data: ((JSONObject) -> Unit)?, private val cacheMode: CacheMode?) : (BodyRequest) -> Unit {
    override fun invoke(post: BodyRequest) {
        if (data == null)
            post.param("data", "")
        else
            JSONObject().apply { data.invoke(this) }.run {
                post.param("data", this.toJSONString())
            }
        post.mediaType = MediaConst.URLENCODED
        // A null cache mode leaves the request's existing setting untouched.
        if (cacheMode != null) post.cacheMode = cacheMode
    }
}
