package com.dalridor.chatai.http

import com.alibaba.fastjson.JSONObject
import com.drake.net.cache.CacheMode
import q5.b_2
import q5.c_2

class AddPPTFeedbackRequest(
    private val data: (JSONObject.() -> Unit)?,
    private val cacheMode: CacheMode? = null
) : (b_2) -> Unit {
    override fun invoke(builder: b_2) {
        if (data == null) {
            builder.param("data", "")
        } else {
            // The data block fills a fresh JSONObject, whose JSON text becomes the single "data"
            // form field.
            builder.param("data", JSONObject().also(data).toJSONString())
        }
        builder.mediaType = c_2.URLENCODED
        // A null cacheMode leaves the builder's default cache mode unchanged.
        cacheMode?.let { builder.cacheMode = it }
    }
}
