package com.dalridor.chatai.http

import com.alibaba.fastjson.JSONObject
import com.drake.net.cache.CacheMode

/**
 * Puts the JSON built by data into the single form field "data", or an empty string when data is
 * null.
 */
class CollectoutLinesOptions(
    private val data: ((JSONObject) -> Unit)?,
    private val cacheMode: CacheMode?
) : Function1<q5.b_2, Unit> {

    override fun invoke(builder: q5.b_2) {
        data?.run { JSONObject().also { invoke(it) } }
            ?.let { builder.param("data", it.toJSONString()) }
            ?: let {
                builder.param("data", "")
            }
        builder.mediaType = q5.c_2.a.getURLENCODED()
        // A null cacheMode leaves the current mode unchanged.
        cacheMode?.let { builder.cacheMode = it }
    }
}
