/*
 * Fills a form-urlencoded POST body. The optional builder writes into a fresh JSONObject whose
 * string becomes the single data parameter, and a non-null cache mode is applied.
 */
package com.dalridor.chatai.http

import com.alibaba.fastjson.JSONObject
import com.drake.net.cache.CacheMode
import com.drake.net.request.BodyRequest
import com.drake.net.request.MediaConst

internal class PointActiveBody(val data: ((JSONObject) -> Unit)?, val cacheMode: CacheMode?): (BodyRequest) -> Unit {

    override fun invoke(post: BodyRequest) {
        if (data != null) {
            val json = JSONObject()
            data.invoke(json)
            post.param("data", json.toJSONString())
        } else {
            // Without a builder the data parameter is still sent, but empty.
            post.param("data", "")
        }
        post.mediaType = MediaConst.URLENCODED
        if (cacheMode != null) {
            post.setCacheMode(cacheMode)
        }
    }

}
