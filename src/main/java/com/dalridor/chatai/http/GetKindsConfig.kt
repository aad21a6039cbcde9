package com.dalridor.chatai.http

import com.alibaba.fastjson.JSONObject
import com.drake.net.cache.CacheMode
import q5.b_2
import q5.c_2

class GetKindsConfig(
    private val data: ((JSONObject) -> Unit)?,
    private val cacheMode: CacheMode?
) : (b_2) -> Unit {

    override fun invoke(it: b_2) {
        // A "data" parameter is always sent, empty when no data block is given.
        if (data == null) {
            it.param("data", "")
        } else {
            val json = JSONObject()
            data.invoke(json)
            it.param("data", json.toJSONString())
        }
        it.mediaType = c_2.URLENCODED
        // A null mode leaves the builder's cache setting as it was.
        cacheMode?.let { cacheMode ->
            it.cacheMode = cacheMode
        }
    }
}
