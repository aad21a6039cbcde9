/*
 * Applies request options as a reusable function: the data lambda fills a fresh JSONObject, whose
 * JSON text is sent form-encoded as "data". A missing lambda sends an empty string instead, and
 * the cache mode is set only when one is given.
 */
package com.dalridor.chatai.http

import com.alibaba.fastjson.JSONObject
import com.drake.net.cache.CacheMode
import com.drake.net.request.BodyRequest
import com.drake.net.request.MediaConst

class CollectoutLinesOptions(
    private val data: ((JSONObject) -> Unit)?,
    private val cacheMode: CacheMode?
) : Function1<BodyRequest, Unit> {

    override fun invoke(builder: BodyRequest) {
        data?.run { JSONObject().also { invoke(it) } }
            ?.let { builder.param("data", it.toJSONString()) }
            ?: let {
                builder.param("data", "")
            }
        builder.mediaType = MediaConst.URLENCODED
        cacheMode?.let { builder.cacheMode = it }
    }
}
