package com.dalridor.chatai.http

import com.alibaba.fastjson.JSONObject
import com.drake.net.cache.CacheMode
import com.drake.net.request.BodyRequest
import com.drake.net.request.MediaConst

/**
 * Sends [data] as the url-encoded "data" field and applies [cacheMode] when one is given.
 */
internal class PptExtraListParams(private val data: ((JSONObject) -> Unit)? = null, private val cacheMode: CacheMode? = null) : (BodyRequest) -> Unit {
    override fun invoke(builder: BodyRequest) {
        // A missing data lambda still sends an empty "data" field rather than omitting it.
        if(data== null) builder.param("data", "") else
        builder.param("data", JSONObject().apply(data).toJSONString())
        builder.mediaType = MediaConst.URLENCODED
        // The cache mode is set only when given, so the request's default stays in effect
        // otherwise.
        cacheMode?.let { builder.setCacheMode(cacheMode) }
    }
}
