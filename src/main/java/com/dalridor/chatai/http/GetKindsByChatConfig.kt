/*
 * Configures a POST body by putting all request data into one form field named "data", which holds
 * a serialized JSON string. It also applies a cache mode when one is given.
 */
package com.dalridor.chatai.http

import com.alibaba.fastjson.JSONObject
import com.drake.net.cache.CacheMode
import com.drake.net.request.BodyRequest
import com.drake.net.request.MediaConst

class GetKindsByChatConfig(
    private val data: ((JSONObject) -> Unit)?,
    private val cacheMode: CacheMode?
) : (BodyRequest) -> Unit {

    override fun invoke(it: BodyRequest) {
        // With no filler the field is still sent, but empty, so the server always receives a
        // "data" key.
        if (data == null) {
            it.param("data", "")
        } else {
            val json = JSONObject()
            data.invoke(json)
            it.param("data", json.toJSONString())
        }
        // The JSON string is sent form-encoded rather than as a JSON body.
        it.mediaType = MediaConst.URLENCODED
        // A null cache mode leaves the request's default cache mode untouched.
        cacheMode?.let { cacheMode ->
            it.cacheMode = cacheMode
        }
    }
}
