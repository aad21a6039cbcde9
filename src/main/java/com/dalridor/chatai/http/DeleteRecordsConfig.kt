/*
 * Fills a BodyRequest: an optional lambda writes fields into a fresh JSONObject, whose JSON text
 * becomes the form field "data", and the body is sent URL-encoded.
 */
package com.dalridor.chatai.http

import com.alibaba.fastjson.JSONObject
import com.drake.net.cache.CacheMode
import com.drake.net.request.BodyRequest
import com.drake.net.request.MediaConst

class DeleteRecordsConfig(
    private val data: ((JSONObject) -> Unit)?,
    private val cacheMode: CacheMode?
) : Function1<BodyRequest, Unit> {
    override fun invoke(thisPost: BodyRequest) {
        // With no lambda, the "data" field is still sent, holding an empty string.
        if (data == null) {
            thisPost.param("data", "")
        } else {
            JSONObject().apply { data.invoke(this) }.toJSONString().let { thisPost.param("data", it) }
        }
        thisPost.mediaType = MediaConst.URLENCODED
        // The cache mode is set only when one is given; otherwise the request keeps its default.
        cacheMode?.let { thisPost.setCacheMode(it) }
    }
}
