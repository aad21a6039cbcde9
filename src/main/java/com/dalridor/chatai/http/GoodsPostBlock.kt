/*
 * Configures a goods POST body: the data function writes into a new JSONObject, which is sent as
 * the URL-encoded form param data, or an empty value is sent when there is no data.
 */
package com.dalridor.chatai.http

import com.alibaba.fastjson.JSONObject
import com.drake.net.cache.CacheMode
import com.drake.net.request.BodyRequest
import com.drake.net.request.MediaConst

/**
 * 自定义请求Block 设置请求参数、媒体类型及缓存模式
 */
class GoodsPostBlock(private val data:((JSONObject) -> Unit)?,private val cacheMode: CacheMode?) :
    (BodyRequest) -> Unit {
    override fun invoke(it: BodyRequest) {
        if (data == null){
      it.param("data", "")
        }else{
            val str= JSONObject()
            data.invoke(str)
            it.param("data", str.toJSONString()) // Custom request parameters
        }
        it.mediaType = MediaConst.URLENCODED

        // A null cacheMode leaves the request's cache mode untouched.
        if (cacheMode != null) {
            it.setCacheMode(cacheMode)
        } // 设置缓存模式
    }
}
