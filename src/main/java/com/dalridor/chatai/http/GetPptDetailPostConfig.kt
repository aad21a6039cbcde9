/*
 * Configures a BodyRequest as a url-encoded form whose single "data" field holds the JSON text
 * built by the body lambda.
 */
package com.dalridor.chatai.http

import com.alibaba.fastjson.JSONObject
import com.drake.net.cache.CacheMode
import com.drake.net.request.BodyRequest
import com.drake.net.request.MediaConst

internal class GetPptDetailPostConfig(
    private val data: (JSONObject.() -> Unit)?,
    private val cacheMode: CacheMode?
): (BodyRequest) -> Unit{
    override fun invoke(request: BodyRequest) {
        // the body is sent as a single url-encoded "data" field holding the JSON text
        if (data == null) {
            // With no body lambda, an empty "data" field is still sent.
            request.param("data", "")
        } else {
            val jsonObject = JSONObject()
            data.invoke(jsonObject)
            // For example, a body that puts id 5 gives data={"id":5}.
            request.param("data", jsonObject.toJSONString())
        }
        request.mediaType = MediaConst.URLENCODED
        // A null cacheMode leaves the request's existing cache mode unchanged.
        cacheMode?.let { _ ->
            request.cacheMode = cacheMode
        }
    }
}
