/*
 * Sets up a BodyRequest as a URL-encoded form post whose only parameter, "data", holds the JSON
 * text built by the data lambda on a fresh JSONObject, and applies the cache mode if one is given.
 */
package com.dalridor.chatai.http

import com.alibaba.fastjson.JSONObject
import com.drake.net.cache.CacheMode
import com.drake.net.request.BodyRequest
import com.drake.net.request.MediaConst

/**
 * 绑定登录
 */
class BindLoginWayPostBody(
    private val data: ((JSONObject) -> Unit)? = null,
    private val cacheMode: CacheMode? = null
) : (BodyRequest) -> Unit {
    override fun invoke(builder: BodyRequest) {
        if (data == null) {
            // With no lambda the parameter is still sent, as an empty string.
            builder.param("data", "")
        } else {
            val json = JSONObject()
            data.invoke(json)
            builder.param("data", json.toJSONString())
        }
        builder.mediaType = MediaConst.URLENCODED
        if (cacheMode != null) builder.setCacheMode(cacheMode)
    }
}
