package com.dalridor.chatai.http

import com.alibaba.fastjson.JSONObject
import com.drake.net.cache.CacheMode

internal class TokenPostBlock(
    private val data: ((JSONObject) -> Unit)?,
    private val cacheMode: CacheMode?
) : (q5.b_2) -> Unit {
    override fun invoke(thisPost: q5.b_2) {
        // "data" is sent even with no builder, so the parameter is never omitted.
        if (data == null) {
            thisPost.param("data", "")
        } else {
            val data = JSONObject()
            this@TokenPostBlock.data.invoke(data)
            thisPost.param("data", data.toJSONString())
        }
        thisPost.mediaType = q5.c_2.a.getURLENCODED()
        // Without a cacheMode, the request's cache mode is left untouched.
        cacheMode?.let {
            thisPost.setCacheMode(it)
        }
    }
}
