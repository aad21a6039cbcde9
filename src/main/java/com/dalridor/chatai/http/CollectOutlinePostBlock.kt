package com.dalridor.chatai.http

import com.alibaba.fastjson.JSONObject
import com.drake.net.cache.CacheMode
import com.drake.net.request.BodyRequest
import com.drake.net.request.MediaConst

// Fills the POST body: the optional JSON payload is sent as the "data" form field.
internal class CollectOutlinePostBlock(private val data: (JSONObject.() -> Unit)?, private val cacheMode: CacheMode?) : Function1<BodyRequest, Unit> {
	override fun invoke(post: BodyRequest) {
		com.alibaba.fastjson.JSONObject().let {
			// Without a payload the "data" field is still sent, as an empty string, rather than
			// omitted.
			if (data == null) post.param("data", "") else {
				it.data()
				post.param("data", it.toJSONString())
			}
		}
		post.mediaType = MediaConst.URLENCODED
		cacheMode?.let { post.cacheMode = it }
	}
}
