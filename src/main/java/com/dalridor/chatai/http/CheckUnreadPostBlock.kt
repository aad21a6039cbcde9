/*
 * Request-building block for a POST body. It serialises the optional filler's JSON into the form
 * field "data", marks the body URL-encoded and sets a cache mode only when one is given.
 */
package com.dalridor.chatai.http

import com.alibaba.fastjson.JSONObject
import com.drake.net.cache.CacheMode
import com.drake.net.request.BodyRequest
import com.drake.net.request.MediaConst

class CheckUnreadPostBlock(private val data: ((JSONObject) -> Unit)?, private val cacheMode: CacheMode?): (BodyRequest) -> Unit {
    override fun invoke(post: BodyRequest) {
        // Without a filler, the data field is still sent, with no content.
        if (data == null) {
            post.param("data", "")
        } else {
            val it = JSONObject()
            data.invoke(it)
            post.param("data", it.toJSONString())
        }
        post.mediaType = MediaConst.URLENCODED;
        if (cacheMode != null) {
            post.setCacheMode(cacheMode)
        }

    }
}
