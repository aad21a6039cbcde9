/*
 * Fills a BodyRequest as a URL-encoded form. Its single data field holds the JSON built by the
 * callback, or an empty string when there is no callback. The cache mode is set only when one is
 * given.
 */
package com.dalridor.chatai.http

import com.alibaba.fastjson.JSONObject
import com.drake.net.cache.CacheMode
import com.drake.net.request.BodyRequest
import com.drake.net.request.MediaConst

class ApiGetUserScoreDataListPostBlock(private val data: ((JSONObject) -> Unit)?, private val cacheMode: CacheMode?):(BodyRequest)->Unit {
    override fun invoke(it: BodyRequest) {
        if (data == null) {
            it.param("data", "")
        } else {
            val json = JSONObject()
            data.invoke(json)
            it.param("data", json.toJSONString())
        }

        it.mediaType = MediaConst.URLENCODED
        if (cacheMode != null) it.setCacheMode(cacheMode)
    }
}
