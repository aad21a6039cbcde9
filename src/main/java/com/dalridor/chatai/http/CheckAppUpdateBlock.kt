package com.dalridor.chatai.http

import com.alibaba.fastjson.JSONObject
import com.drake.net.cache.CacheMode

class CheckAppUpdateBlock(
    private val data: ((JSONObject) -> Unit)? = null,
    private val cacheMode: CacheMode? = null
) : ((q5.b_2) -> Unit) {
    override fun invoke(builder: q5.b_2) {
        // Without a data builder, "data" is still sent, as an empty string.
        if (data == null) {
            builder.param("data", "")
        } else {
            val json = JSONObject()
            data.invoke(json)
            builder.param("data", json.toJSONString())
        }
        builder.mediaType = q5.c_2.URLENCODED

        // A null cacheMode leaves the builder's cache setting untouched.
        cacheMode?.let {
            builder.setCacheMode(it)
        }
    }
}
