/*
 * Sets up a POST body as one url-encoded "data" field carrying the JSON produced by the data
 * callback, plus a cache mode if given.
 */
package com.dalridor.chatai.http

import com.alibaba.fastjson.JSONObject
import com.drake.net.cache.CacheMode
import com.drake.net.request.BodyRequest
import com.drake.net.request.MediaConst

class AddChatByExampleBlock(private val data: ((JSONObject) -> Unit)?,private val cacheMode: CacheMode?) : (BodyRequest) -> Unit {

    override fun invoke(post: BodyRequest) {
        // With no callback the field is sent as an empty string.
        if (data == null) {
            post.param("data", "")
        } else {
            val buildData = JSONObject()
            data?.invoke(buildData)
            post.param("data", buildData.toJSONString())
        }
        post.mediaType = MediaConst.URLENCODED
        cacheMode?.let {
            post.setCacheMode(it)
        }
    }

}
