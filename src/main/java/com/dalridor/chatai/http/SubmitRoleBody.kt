/*
 * Sets up a BodyRequest as a url-encoded form carrying one "data" field with the JSON that the
 * optional builder writes into a new JSONObject, and sets the cache mode only when one is given.
 */
package com.dalridor.chatai.http

import com.alibaba.fastjson.JSONObject
import com.drake.net.cache.CacheMode
import com.drake.net.request.BodyRequest
import com.drake.net.request.MediaConst

/**
 * Writes the JSON built by [data] into the url-encoded "data" parameter.
 */
internal class SubmitRoleBody(private val data: ((JSONObject) -> Unit)?, private val cacheMode: CacheMode?) :
    (BodyRequest) -> Unit {
    override fun invoke(builder: BodyRequest) {
        if (data == null) builder.param("data", "") else {
            val jsonObject = JSONObject()
            data.invoke(jsonObject)
            builder.param("data", jsonObject.toJSONString())
        }
        builder.mediaType = MediaConst.URLENCODED
        cacheMode?.let { builder.setCacheMode(it) }
    }
}
