/*
 * Builds the gallery-list request body: the JSON that data writes becomes the URL-encoded form
 * param data, with an empty value when data is null.
 */
package com.dalridor.chatai.http

import com.alibaba.fastjson.JSONObject
import com.drake.net.cache.CacheMode
import com.drake.net.request.BodyRequest
import com.drake.net.request.MediaConst

/**
 * 相册列表的请求Block 设置请求参数、媒体类型及缓存模式
 */
class GalleryListPostBlock(private val data:((JSONObject) -> Unit)?,private val cacheMode: CacheMode?) :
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

        // Cache mode is set only when given; otherwise the request keeps its own.
        if (cacheMode != null) {
            it.setCacheMode(cacheMode)
        } // 设置缓存模式
    }
}
