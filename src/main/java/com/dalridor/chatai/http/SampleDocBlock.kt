package com.dalridor.chatai.http

import com.alibaba.fastjson.JSONObject
import com.drake.net.cache.CacheMode
import q5.b_2
import q5.c_2

class SampleDocBlock(
    private val data: ((JSONObject) -> Unit)?=null,
    private val cacheMode: CacheMode? = null
):(b_2) ->Unit
{


    // "data" is always sent: empty without a builder, otherwise the builder's fields as JSON text.
    override fun invoke(it: b_2) {
        if (data == null) {
            it.param("data", "")
        } else {
            val d = JSONObject()
            data.invoke(d)
            it.param("data", d.toJSONString())
        }

        it.mediaType = c_2.URLENCODED
        // A null cache mode leaves the request's cache setting unchanged.
        cacheMode?.let { cacheMode ->
            it.setCacheMode(cacheMode)
        }

    }

}
