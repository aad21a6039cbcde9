/*
 * Applies the same body setup as the POST helpers to a BodyRequest: the "data" JSON param, or an
 * empty string when null, URL-encoded media type, and an optional cache mode.
 */
package com.dalridor.chatai.http

import com.alibaba.fastjson.JSONObject
import com.drake.net.cache.CacheMode
import com.drake.net.request.MediaConst
import com.drake.net.request.BodyRequest

class IntroducepagesConfig(private val data: ((JSONObject) -> Unit)?, private val cacheMode: CacheMode?) : ((BodyRequest) -> Unit) {
	
	override fun invoke(client: BodyRequest) {
		client.param("data", if (data == null) "" else JSONObject().apply(data).toJSONString())
		client.setMediaType(MediaConst.URLENCODED)
		cacheMode?.let { client.setCacheMode(cacheMode) }
	}
	
}
