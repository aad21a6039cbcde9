/*
 * Fills a BodyRequest the same way the search posts' inline blocks do: one "data" form field
 * holding JSON text, URL-encoded, plus an optional cache mode.
 */
package com.dalridor.chatai.http

import com.alibaba.fastjson.JSONObject
import com.drake.net.cache.CacheMode
import com.drake.net.request.BodyRequest
import com.drake.net.request.MediaConst

class SendCodeBlock(private val data: (JSONObject.() -> Unit)?,private val cacheMode: CacheMode?) : (BodyRequest) -> Unit{
    override fun invoke(builder: BodyRequest) {
        if (data === null) builder.param("data", "") else {
            JSONObject().also(data).run {
                builder.param("data", toJSONString())
            }
        }
        builder.mediaType = MediaConst.URLENCODED
        // A null cacheMode leaves the request's cache setting untouched.
        if (cacheMode != null) builder.setCacheMode(cacheMode)
    }
}
