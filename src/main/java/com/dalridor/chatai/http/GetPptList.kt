/*
 * Issues a POST to path in the calling coroutine scope and decodes the reply as PptBean; the body
 * is one form field built from the caller's JSON block.
 */
package com.dalridor.chatai.http

import com.alibaba.fastjson.JSONObject
import com.drake.net.Post
import com.drake.net.cache.CacheMode
import com.drake.net.request.MediaConst
import com.dalridor.chatai.bean.PptBean
import kotlinx.coroutines.CoroutineScope

// Sends the JSON built by data as the form field "data"
fun CoroutineScope.getPptList(
    path: String,
    data: ((JSONObject) -> Unit)?,
    cacheMode: CacheMode? = null
) = Post<PptBean>(path, null) {
    // With no block the field is still sent, holding an empty string.
    param("data", if (data == null) "" else JSONObject().apply(data).toJSONString())
    mediaType = MediaConst.URLENCODED
    // A null cacheMode leaves the request's default caching unchanged.
    cacheMode?.let { setCacheMode(it) }
}
