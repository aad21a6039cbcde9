/*
 * Configures a BodyRequest as a URL-encoded form whose "data" field carries the JSON filled by the
 * optional callback, or an empty string, and applies a cache mode only when one is given.
 */
package com.dalridor.chatai.http

import com.alibaba.fastjson.JSONObject
import com.drake.net.cache.CacheMode
import com.drake.net.request.BodyRequest
import com.drake.net.request.MediaConst

class UserworksBlock(private  val data :((JSONObject) -> Unit)?,
                     private val cacheMode: CacheMode?= null): (BodyRequest) ->Unit {

    override fun invoke(builder: BodyRequest) {
        data?.let {
            val json = JSONObject()
            it.invoke(json)
            builder.param("data",json.toJSONString())
        }?: kotlin.run {
            builder.param("data","")
        }
        builder.mediaType = MediaConst.URLENCODED
        cacheMode?.let{ builder.cacheMode = it
        }
    }
}
