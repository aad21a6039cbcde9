/*
 * Configures a request as a URL-encoded form whose data field carries the JSON built by an
 * optional callback, and applies a cache mode only when one is given.
 */
package com.dalridor.chatai.http

import com.alibaba.fastjson.JSONObject
import com.drake.net.cache.CacheMode
import com.drake.net.request.BodyRequest
import com.drake.net.request.MediaConst

class SampleDocBlock(
    private val data: ((JSONObject) -> Unit)?=null,
    private val cacheMode: CacheMode? = null
):(BodyRequest) ->Unit
{


    override fun invoke(it: BodyRequest) {
        // No callback sends an empty data field.
        if (data == null) {
            it.param("data", "")
        } else {
            val d = JSONObject()
            data.invoke(d)
            it.param("data", d.toJSONString())
        }

        it.mediaType = MediaConst.URLENCODED
        cacheMode?.let { cacheMode ->
            it.setCacheMode(cacheMode)
        }

    }

}
