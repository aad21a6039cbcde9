/*
 * Sends a POST to path and returns the pending response parsed as UserWorksBean. The optional
 * builder fills a fresh JSON object, which is serialized into one url-encoded form field.
 */
package com.dalridor.chatai.http

import com.alibaba.fastjson.JSONObject
import com.drake.net.Post
import com.drake.net.cache.CacheMode
import com.dalridor.chatai.bean.UserWorksBean
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.coroutineScope
import com.drake.net.request.MediaConst

/**
 * @param data 填充以表单字段 data 发送的 JSON
 */
suspend fun postUserworks(
    path: String,
    data: ((JSONObject) -> Unit)? = null,
    cacheMode: CacheMode? = null
): Deferred<UserWorksBean> = coroutineScope {
    Post<UserWorksBean>(path) {
        if (data == null) {
            param("data", "")
        } else {
            val dataJson = JSONObject()
            data.invoke(dataJson)
            param("data", dataJson.toJSONString())
        }
        this.mediaType = MediaConst.URLENCODED
        // A null cacheMode leaves the request's default cache mode in place instead of overriding
        // it.
        if (cacheMode != null) this.cacheMode = cacheMode
    }
}
