/*
 * Sets up the kinds request body: the optional filler's JSON is serialized into one form-encoded
 * "data" field. The cache mode is applied only when it is non-null.
 */
package com.dalridor.chatai.http

import com.alibaba.fastjson.JSONObject
import com.drake.net.cache.CacheMode
import com.drake.net.request.BodyRequest
import com.drake.net.request.MediaConst

class GetKindsConfig(
    private val data: ((JSONObject) -> Unit)?,
    private val cacheMode: CacheMode?
) : (BodyRequest) -> Unit {

    override fun invoke(it: BodyRequest) {
        // A missing filler still sends "data", just with an empty value.
        if (data == null) {
            it.param("data", "")
        } else {
            val json = JSONObject()
            data.invoke(json)
            it.param("data", json.toJSONString())
        }
        // The body is form-encoded, not raw JSON.
        it.mediaType = MediaConst.URLENCODED
        cacheMode?.let { cacheMode ->
            it.cacheMode = cacheMode
        }
    }
}
