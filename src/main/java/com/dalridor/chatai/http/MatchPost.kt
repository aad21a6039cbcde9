/*
 * Performs the same URL-encoded POST as postLogin, but parses the response as ActiveData; the data
 * field carries the caller's JSON as a string.
 */
package com.dalridor.chatai.http

import com.alibaba.fastjson.JSONObject
import com.drake.net.Post
import com.drake.net.cache.CacheMode
import com.dalridor.chatai.bean.ActiveData
import com.drake.net.request.BodyRequest
import com.drake.net.request.MediaConst
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred

fun CoroutineScope.postMatch(
    path: String,
    data: ((JSONObject) -> Unit)? = null,
    cacheMode: CacheMode? = null
): Deferred<ActiveData> {
    // Configures the request before sending. The cache mode is applied only when it is non-null;
    // otherwise the request keeps its default.
    val block: (BodyRequest) -> Unit = {
        if (data == null) {
            // Sends data as an empty string rather than leaving the field out.
            it.param("data", "")
        } else {
            val o = JSONObject()
            data.invoke(o)
            it.param("data", o.toJSONString())
        }
        it.setMediaType(MediaConst.URLENCODED)
        cacheMode?.let { mode -> it.setCacheMode(mode) }
    }
    return Post<ActiveData>(path, block = block)
}
