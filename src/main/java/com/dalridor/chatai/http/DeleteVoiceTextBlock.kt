package com.dalridor.chatai.http

import com.alibaba.fastjson.JSONObject
import com.drake.net.cache.CacheMode
import q5.b_2
import q5.c_2

class DeleteVoiceTextBlock(private val data: ((JSONObject) -> Unit)?, private val cacheMode: CacheMode?) : (b_2) -> Unit {
    override fun invoke(post: b_2) {
        if (data == null)
            // A null builder still sends the "data" field, as an empty string.
            post.param("data", "")
        else
            JSONObject().apply { data.invoke(this) }.run {
                post.param("data", this.toJSONString())
            }
        post.mediaType = c_2.URLENCODED
        // A null cacheMode keeps the request's existing cache mode.
        if (cacheMode != null) post.cacheMode = cacheMode
    }
}
