package com.dalridor.chatai.http

import com.alibaba.fastjson.JSONObject
import com.drake.net.cache.CacheMode
import q5.b_2
import q5.c_2

class UserworksBlock(private  val data :((JSONObject) -> Unit)?,
                     private val cacheMode: CacheMode?= null): (b_2) ->Unit {

    override fun invoke(builder: b_2) {
        // Null data still sends a "data" param, as an empty string.
        data?.let {
            val json = JSONObject()
            it.invoke(json)
            builder.param("data",json.toJSONString())
        }?: kotlin.run {
            builder.param("data","")
        }
        builder.mediaType = c_2.URLENCODED
        // Null cacheMode keeps the builder's existing mode.
        cacheMode?.let{ builder.cacheMode = it
        }
    }
}
