/*
 * Prepares a URL-encoded POST whose data field holds the JSON built by the optional lambda,
 * setting the cache mode only when one is given.
 */
package com.dalridor.chatai.http

import com.alibaba.fastjson.JSONObject
import com.drake.net.cache.CacheMode
import com.drake.net.request.BodyRequest
import com.drake.net.request.MediaConst

internal class PptCollectListPostBlock(
    private val data: ((JSONObject) -> Unit)?,
    private val cacheMode: CacheMode?
) : (BodyRequest) -> Unit {
    override fun invoke(thisPost: BodyRequest) {
        if (data == null) {
            thisPost.param("data", "")
        } else {
            val data = JSONObject()
            // The local shadows the field, so the qualified this is needed to reach the lambda.
            this@PptCollectListPostBlock.data.invoke(data)
            thisPost.param("data", data.toJSONString())
        }
        thisPost.mediaType = MediaConst.URLENCODED
        cacheMode?.let {
            thisPost.setCacheMode(it)
        }
    }
}
