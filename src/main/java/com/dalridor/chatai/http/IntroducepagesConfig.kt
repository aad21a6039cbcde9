package com.dalridor.chatai.http

import com.alibaba.fastjson.JSONObject
import com.drake.net.cache.CacheMode
import request.MediaTypes
import request.RequestBuilder

/**
 * Applies the same data, media type and cache setup as the post helpers to a given builder.
 */
class IntroducepagesConfig(private val data: ((JSONObject) -> Unit)?, private val cacheMode: CacheMode?) : ((RequestBuilder) -> Unit) {
	
	override fun invoke(client: RequestBuilder) {
		client.param("data", if (data == null) "" else JSONObject().apply(data).toJSONString())
		client.setMediaType(MediaTypes.URLENCODED)
		// A null cache mode leaves the builder's current setting unchanged.
		cacheMode?.let { client.setCacheMode(cacheMode) }
	}
	
}
