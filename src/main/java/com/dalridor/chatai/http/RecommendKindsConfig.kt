/*
 * Holds the same request setup as the PPT helpers as a reusable object, applied to a BodyRequest:
 * a "data" form field, URL-encoded media type and optional cache mode.
 */
package com.dalridor.chatai.http

import com.alibaba.fastjson.JSONObject
import com.drake.net.cache.CacheMode
import com.drake.net.request.BodyRequest
import com.drake.net.request.MediaConst

class RecommendKindsConfig(
    private val data: ((JSONObject) -> Unit)?,
    private val cacheMode: CacheMode?,
) : Function1<BodyRequest, Unit> {

    override fun invoke(config: BodyRequest) {
        config.apply {
            // An absent block yields an empty string rather than leaving the field out.
            param("data", if (data == null) "" else JSONObject().apply(data!!).toJSONString())
            mediaType = MediaConst.URLENCODED
            cacheMode?.let { setCacheMode(it) }
        }
    }

}
