package com.dalridor.chatai.http

import com.alibaba.fastjson.JSONObject
import com.drake.net.cache.CacheMode
import q5.b_2
import q5.c_2

class GetKindsByChatConfig(
    private val data: ((JSONObject) -> Unit)?,
    private val cacheMode: CacheMode?
) : (b_2) -> Unit {

    override fun invoke(it: b_2) {
        // "data" is sent even without a block, as an empty string.
        if (data == null) {
            it.param("data", "")
        } else {
            val json = JSONObject()
            data.invoke(json)
            it.param("data", json.toJSONString())
        }
        it.mediaType = c_2.URLENCODED
        // Null keeps whatever cache mode the builder already had.
        cacheMode?.let { cacheMode ->
            it.cacheMode = cacheMode
        }
    }
}
