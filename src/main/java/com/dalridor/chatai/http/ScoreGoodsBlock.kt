/*
 * A reusable request block that writes the JSON builder's output into the "data" form param and
 * sets an optional cache mode. It is a class, so the settings can be held and passed where a
 * (BodyRequest) -> Unit is expected.
 */
package com.dalridor.chatai.http

import com.alibaba.fastjson.JSONObject
import com.drake.net.cache.CacheMode
import com.drake.net.request.BodyRequest
import com.drake.net.request.MediaConst

internal class ScoreGoodsBlock(
    private val data: ((JSONObject) -> Unit)?,
    private val cacheMode: CacheMode?
) : (BodyRequest) -> Unit {
    override fun invoke(post: BodyRequest) {
        // The JSON payload is sent as a single url-encoded "data" field
        if (data == null) {
            // A missing builder still sends the key, with an empty value.
            post.param("data", "")
        } else {
            val json = JSONObject()
            data.invoke(json)
            post.param("data", json.toJSONString())
        }
        post.mediaType = MediaConst.URLENCODED
        // A null cacheMode leaves the request's existing cache setting untouched.
        if (cacheMode != null) post.cacheMode = cacheMode
    }
}
