package com.dalridor.chatai.http

import com.alibaba.fastjson.JSONObject
import com.drake.net.cache.CacheMode
import com.drake.net.request.BodyRequest
import com.drake.net.request.MediaConst

// Request setup that puts the JSON built by [data] form-encoded into the "data" field.
fun getUserPPTConfig(data: ((JSONObject) -> Unit)?, cacheMode: CacheMode?): BodyRequest.() -> Unit {
    // Nothing runs until the returned block is applied to a request, and [data] is then invoked
    // once for each such application.
    return {
        if (data == null) {
            param("data", "")
        } else {
            val json = JSONObject()
            data.invoke(json)
            param("data", json.toJSONString())
        }
        setMediaType(MediaConst.URLENCODED)
        if (cacheMode != null) {
            setCacheMode(cacheMode)
        }
    }
}
