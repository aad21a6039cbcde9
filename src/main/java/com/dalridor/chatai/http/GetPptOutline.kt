/*
 * Issues a POST to path in the calling scope and decodes the reply as PptCreateBean; the body is a
 * URL-encoded form whose "data" field holds the caller's JSON.
 */
package com.dalridor.chatai.http

import com.alibaba.fastjson.JSONObject
import com.drake.net.Post
import com.drake.net.cache.CacheMode
import com.drake.net.request.MediaConst
import com.dalridor.chatai.bean.PptCreateBean
import kotlinx.coroutines.CoroutineScope

fun CoroutineScope.getPptOutline(
    path: String,
    data: ((JSONObject) -> Unit)?,
    cacheMode: CacheMode? = null
) = Post<PptCreateBean>(path, null) {
        // A null block still sends "data", with an empty string.
        param("data", if (data == null) "" else JSONObject().apply(data).toJSONString())
        mediaType = MediaConst.URLENCODED
        cacheMode?.let { setCacheMode(it) }
}
