/*
 * Configures a POST for postCoroutine: the data callback fills a new JSON object, which is sent as
 * the url-encoded "data" form field, and a non-null cache mode is applied.
 */
package com.dalridor.chatai.http

import com.alibaba.fastjson.JSONObject
import com.drake.net.cache.CacheMode
import com.drake.net.request.BodyRequest
import com.drake.net.request.MediaConst

class PostBlock(private val data: ((JSONObject) -> Unit)?,private val cacheMode:CacheMode?) : (BodyRequest) -> Unit {

    override fun invoke(post: BodyRequest) {
        // A null callback sends an empty field.
        if (data == null) {
            post.param("data", "")
        } else {
            val buildData = JSONObject()
            data.invoke(buildData)
            post.param("data", buildData.toJSONString())
        }
        post.mediaType = MediaConst.URLENCODED
        cacheMode?.apply {
            post.setCacheMode(cacheMode)
        }
    }

}
