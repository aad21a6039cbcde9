/*
 * Request configurer that serializes the caller's JSON builder into a single form field named
 * data, sets a URL-encoded body and applies a cache mode when one is given.
 */
package com.dalridor.chatai.http

import com.alibaba.fastjson.JSONObject
import com.drake.net.cache.CacheMode
import com.drake.net.request.BodyRequest
import com.drake.net.request.MediaConst

class SaveRecordPostConfig(
    private val data: ((JSONObject) -> Unit)?,
    private val cacheMode: CacheMode?
) : (BodyRequest) -> Unit {
    override fun invoke(requestBuilder: BodyRequest) {
        if (data == null) {
            // A null builder still sends the data field, with an empty value.
            requestBuilder.param("data", "")
        } else {
            val json = JSONObject()
            data.invoke(json)

            requestBuilder.param("data", json.toJSONString())
        }
        requestBuilder.mediaType = MediaConst.URLENCODED
        cacheMode?.let {
            requestBuilder.setCacheMode(it)
        }
    }
}
