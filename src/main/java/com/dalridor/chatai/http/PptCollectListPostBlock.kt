package com.dalridor.chatai.http

import com.alibaba.fastjson.JSONObject
import com.drake.net.cache.CacheMode

internal class PptCollectListPostBlock(
    private val data: ((JSONObject) -> Unit)?,
    private val cacheMode: CacheMode?
) : (q5.b_2) -> Unit {
    override fun invoke(thisPost: q5.b_2) {
        // The "data" parameter is always sent, even when no builder is given.
        if (data == null) {
            thisPost.param("data", "")
        } else {
            val data = JSONObject()
            this@PptCollectListPostBlock.data.invoke(data)
            thisPost.param("data", data.toJSONString())
        }
        thisPost.mediaType = q5.c_2.a.getURLENCODED()
        // A null cacheMode leaves the request's cache mode as it was.
        cacheMode?.let {
            thisPost.setCacheMode(it)
        }
    }
}
