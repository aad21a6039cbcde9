/*
 * Fills a BodyRequest for the app-update call: it sends a single url-encoded form field "data"
 * and, if given, sets a cache mode. An instance is a plain function object, so it can be passed
 * wherever a request block is expected.
 */
package com.dalridor.chatai.http

import com.alibaba.fastjson.JSONObject
import com.drake.net.cache.CacheMode
import com.drake.net.request.BodyRequest
import com.drake.net.request.MediaConst

class CheckAppUpdateBlock(
    private val data: ((JSONObject) -> Unit)? = null,
    private val cacheMode: CacheMode? = null
) : ((BodyRequest) -> Unit) {
    override fun invoke(builder: BodyRequest) {
        if (data == null) {
            // With no filler, the field is still sent, with an empty value.
            builder.param("data", "")
        } else {
            val json = JSONObject()
            // The filler writes keys into a blank object. Writing "v" = 1 gives data={"v":1}.
            data.invoke(json)
            builder.param("data", json.toJSONString())
        }
        builder.mediaType = MediaConst.URLENCODED

        // When cacheMode is null, the request keeps whatever cache mode it already has.
        cacheMode?.let {
            builder.setCacheMode(it)
        }
    }
}
