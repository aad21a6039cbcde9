/*
 * Configures a request so that a caller-built JSON object travels as one URL-encoded form field
 * named data, with an optional cache mode.
 */
package com.dalridor.chatai.http

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.drake.net.cache.CacheMode
import com.drake.net.request.BodyRequest
import com.drake.net.request.MediaConst

class GetAppConfigsBlock(private val data: ((JSON) -> Unit)?, private val cacheMode: CacheMode?): Function1<BodyRequest, Unit> {

    override fun invoke(request: BodyRequest) {
        data?.let {
            val d = JSONObject()
            it.invoke(d)
            request.param("data", d.toJSONString())
        }?:request.param("data", "")
        request.mediaType = MediaConst.URLENCODED
        // A null cache mode leaves the request's default unchanged.
        cacheMode?.let {
            request.cacheMode = it
        }
    }

}
