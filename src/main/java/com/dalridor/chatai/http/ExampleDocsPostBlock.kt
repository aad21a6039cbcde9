/*
 * Configures a BodyRequest as a URL-encoded form whose single field "data" carries the JSON text
 * built by the data callback, or an empty string without one, and applies the cache mode only when
 * supplied.
 */
package com.dalridor.chatai.http

import com.alibaba.fastjson.JSONObject
import com.drake.net.cache.CacheMode
import com.drake.net.request.BodyRequest
import com.drake.net.request.MediaConst

class ExampleDocsPostBlock(
    private val data: ((JSONObject) -> Unit)?,
    private val cacheMode: CacheMode?
) :
    (BodyRequest) -> Unit {
    override fun invoke(builder: BodyRequest) {
        if (data == null) {
            builder.param("data", "")
        } else {
            val json = JSONObject().apply { data(this) }
            builder.param("data", json.toJSONString())
        }
        builder.mediaType = MediaConst.URLENCODED
        if (cacheMode != null) {
            builder.setCacheMode(cacheMode)
        }
    }

}
