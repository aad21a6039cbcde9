/*
 * Configures a BodyRequest as a URL-encoded form whose single "data" field carries JSON from the
 * optional builder, then sets a cache mode when given.
 */
package com.dalridor.chatai.http

import com.alibaba.fastjson.JSONObject
import com.drake.net.cache.CacheMode
import com.drake.net.request.BodyRequest
import com.drake.net.request.MediaConst

internal class SearchKindBlock(
    private val data: (JSONObject.() -> Unit)?,
    private val cacheMode: CacheMode?
) : (BodyRequest) -> Unit {
    override fun invoke(builder: BodyRequest) {
        data.let {
            // A missing builder still sends the "data" field, with an empty string value.
            if (it == null) {
                builder.param("data", "")
            } else {
                // Each call builds a fresh object, so nothing carries over between requests.
                val obj = JSONObject()
                it.invoke(obj)
                builder.param("data", obj.toJSONString())
            }
        }
        builder.mediaType = MediaConst.URLENCODED
        cacheMode?.let { builder.setCacheMode(it) }
    }
}
