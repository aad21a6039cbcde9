package com.dalridor.chatai.http

import com.alibaba.fastjson.JSONObject
import com.drake.net.cache.CacheMode
import com.drake.net.request.BodyRequest
import com.drake.net.request.MediaConst

/**
 * Sends [data] as the url-encoded "data" field and applies [cacheMode] when one is given.
 */
internal class PptCommandParams(private val data: ((JSONObject) -> Unit)? = null, private val cacheMode: CacheMode? = null) : (BodyRequest) -> Unit {
    override fun invoke(builder: BodyRequest) {
        // With no data the field is still sent, as an empty string, so the "data" key is always
        // present.
        if(data== null) builder.param("data", "") else
        builder.param("data", JSONObject().apply(data).toJSONString())
        builder.mediaType = MediaConst.URLENCODED
        // Without a cacheMode, the request's existing cache setting is left untouched.
        cacheMode?.let { builder.setCacheMode(cacheMode) }
    }
}
