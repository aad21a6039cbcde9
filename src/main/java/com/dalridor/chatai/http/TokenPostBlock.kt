/*
 * Turns a POST into a URL-encoded form. The data field gets the JSON written by the optional
 * lambda, or an empty string when there is no lambda. The cache mode applies only when it is set.
 */
package com.dalridor.chatai.http

import com.alibaba.fastjson.JSONObject
import com.drake.net.cache.CacheMode
import com.drake.net.request.BodyRequest
import com.drake.net.request.MediaConst

internal class TokenPostBlock(
    private val data: ((JSONObject) -> Unit)?,
    private val cacheMode: CacheMode?
) : (BodyRequest) -> Unit {
    override fun invoke(thisPost: BodyRequest) {
        if (data == null) {
            thisPost.param("data", "")
        } else {
            val data = JSONObject()
            this@TokenPostBlock.data.invoke(data)
            thisPost.param("data", data.toJSONString())
        }
        thisPost.mediaType = MediaConst.URLENCODED
        cacheMode?.let {
            thisPost.setCacheMode(it)
        }
    }
}
