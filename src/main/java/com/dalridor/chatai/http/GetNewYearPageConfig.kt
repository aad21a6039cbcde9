package com.dalridor.chatai.http

import com.alibaba.fastjson.JSONObject
import com.drake.net.cache.CacheMode
import q5.b_2
import q5.c_2

class GetNewYearPageConfig(
    private val data: ((JSONObject) -> Unit)?,
    private val cacheMode: CacheMode?
) : (b_2) -> Unit {

    override fun invoke(it: b_2) {
        // Without a data block, "data" is still sent, as an empty string.
        if (data == null) {
            it.param("data", "")
        } else {
            val json = JSONObject()
            data.invoke(json)
            it.param("data", json.toJSONString())
        }
        it.mediaType = c_2.URLENCODED
        // The cache mode is set only when one is given.
        cacheMode?.let { cacheMode ->
            it.cacheMode = cacheMode
        }
    }
}
