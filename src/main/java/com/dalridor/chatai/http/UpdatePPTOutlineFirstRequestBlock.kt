/*
 * Request configuration used as the block of UpdatePptOutlineFirstRequest. It serialises the
 * callback's JSON into one form field and applies the cache mode only when one is given.
 */
package com.dalridor.chatai.http

import com.alibaba.fastjson.JSONObject
import com.drake.net.cache.CacheMode
import com.drake.net.request.BodyRequest
import com.drake.net.request.MediaConst

/**
 * Puts the JSON built by [data] into the form-encoded "data" parameter.
 */
internal class UpdatePPTOutlineFirstRequestBlock(
    private val data: ((JSONObject) -> Unit)?=null,
    private val cacheMode: CacheMode?=null
) : (BodyRequest) -> Unit {
    override fun invoke(requestBuilder: BodyRequest) = with(requestBuilder){
        // With no callback, "data" is still sent as an empty string, so the field is always
        // present.
        if (data == null){
            param("data","")
        }else {
            val body = JSONObject()
            data.invoke(body)
            param("data",body.toJSONString())
        }
        mediaType = MediaConst.URLENCODED
        if (cacheMode != null) {
            setCacheMode(cacheMode)
        }
    }
}
