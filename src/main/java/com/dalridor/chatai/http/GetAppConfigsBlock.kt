package com.dalridor.chatai.http

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.drake.net.cache.CacheMode
import q5.b_2
import q5.c_2

class GetAppConfigsBlock(private val data: ((JSON) -> Unit)?, private val cacheMode: CacheMode?): Function1<b_2, Unit> {

    override fun invoke(p1: b_2) {
        // A null data callback still sends "data" as an empty string, so the parameter is always
        // present.
        data?.let {
            val d = JSONObject()
            it.invoke(d)
            p1.param("data", d.toJSONString())
        }?:p1.param("data", "")
        p1.mediaType = c_2.URLENCODED
        // A null cacheMode leaves the builder's existing cache mode unchanged.
        cacheMode?.let {
            p1.cacheMode = it
        }
    }

}
