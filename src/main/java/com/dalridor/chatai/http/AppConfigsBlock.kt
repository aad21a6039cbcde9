package com.dalridor.chatai.http

import com.alibaba.fastjson.JSONObject
import com.drake.net.cache.CacheMode
import com.drake.net.request.BodyRequest
import com.drake.net.request.MediaConst

/**
 *  @Description: Sends the JSON built by [data] as the url-encoded form field "data" (empty when there is none)
 */
class AppConfigsBlock(private val data: (JSONObject.() -> Unit)?, private val cacheMode: CacheMode?) : (BodyRequest) -> Unit {
    override fun invoke(post: BodyRequest): Unit = post.run {
        // A null builder still sends the "data" field, as an empty string, so the field is present
        // on every request.
        if (data == null) {
            param("data", "")
        } else {
            val jobj = JSONObject()
            // The builder fills a fresh object on each call, so nothing carries over between
            // requests.
            data(jobj)
            param("data", jobj.toJSONString())
        }
        mediaType = MediaConst.URLENCODED
        if (cacheMode != null) setCacheMode(cacheMode)
    }
}
