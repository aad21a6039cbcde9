package com.dalridor.chatai.http

import com.alibaba.fastjson.JSONObject
import com.drake.net.cache.CacheMode
import q5.b_2
import q5.c_2

/**
 * 自定义请求Block 设置请求参数、媒体类型及缓存模式
 */
class GoodsPostBlock(private val data:((JSONObject) -> Unit)?,private val cacheMode: CacheMode?) :
    (b_2) -> Unit {
    override fun invoke(it: b_2) {
        // The "data" field is always present and empty when no data lambda is given.
        if (data == null){
      it.param("data", "")
        }else{
            val str= JSONObject()
            data.invoke(str)
            it.param("data", str.toJSONString()) // Custom request parameters
        }
        it.mediaType = c_2.URLENCODED

        // The cache mode is only set when one is given, otherwise the request keeps its default.
        if (cacheMode != null) {
            it.setCacheMode(cacheMode)
        } // 设置缓存模式
    }
}
