/*
 * Turns an optional JSON-filling lambda into one url-encoded form field named data, and applies a
 * cache mode when one is given.
 */
package com.dalridor.chatai.http

import com.alibaba.fastjson.JSONObject
import com.drake.net.cache.CacheMode
import com.drake.net.request.BodyRequest
import com.drake.net.request.MediaConst

open class ScoreOrderPostBuilder(
    private val data: ((JSONObject) -> Unit)? = null,
    private val cacheMode: CacheMode? = null
) {
    open fun apply(receiver: BodyRequest) {
        with(receiver) {

            // Without a lambda the data field is still sent, as an empty string.
            if (data == null) {
                param("data", "")
            } else {
                val jsonObject = JSONObject()
                data.invoke(jsonObject)
                param("data", jsonObject.toJSONString())
            }

            mediaType = MediaConst.URLENCODED
            // Null leaves the request's own cache setting unchanged.
            if (cacheMode != null) {
                setCacheMode(cacheMode)
            }
        }
    }
}
