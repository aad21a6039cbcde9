/*
 * Prepares the new-year page request body by serializing the optional filler's JSON into one
 * form-encoded "data" field. A null filler sends that field as an empty string.
 */
package com.dalridor.chatai.http

import com.alibaba.fastjson.JSONObject
import com.drake.net.cache.CacheMode
import com.drake.net.request.BodyRequest
import com.drake.net.request.MediaConst

class GetNewYearPageConfig(
    private val data: ((JSONObject) -> Unit)?,
    private val cacheMode: CacheMode?
) : (BodyRequest) -> Unit {

    override fun invoke(it: BodyRequest) {
        if (data == null) {
            it.param("data", "")
        } else {
            val json = JSONObject()
            data.invoke(json)
            it.param("data", json.toJSONString())
        }
        it.mediaType = MediaConst.URLENCODED
        // The request keeps its default cache mode unless one is given.
        cacheMode?.let { cacheMode ->
            it.cacheMode = cacheMode
        }
    }
}
