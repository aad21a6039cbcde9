/*
 * Sends a form-encoded POST whose "data" field holds caller-built JSON, and returns a Deferred
 * ScoreGoodBean for the caller to await.
 */
package com.dalridor.chatai.http

import com.alibaba.fastjson.JSONObject
import com.drake.net.Post
import com.drake.net.cache.CacheMode
import com.drake.net.request.MediaConst
import com.dalridor.chatai.bean.ScoreGoodBean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred

// Form-encoded POST that sends the JSON built by [data] in the "data" field.
fun CoroutineScope.getScoreGoodsList(url: String, data: ((JSONObject) -> Unit)?, cacheMode: CacheMode?): Deferred<ScoreGoodBean> {
    return Post<ScoreGoodBean>(url) {
        if (data == null) {
            param("data", "")
        } else {
            val json = JSONObject()
            // The lambda fills the empty object in place, and only then is the object serialised
            // into the field.
            data.invoke(json)
            param("data", json.toJSONString())
        }
        setMediaType(MediaConst.URLENCODED)
        // A null mode keeps the request's default caching.
        if (cacheMode != null) {
            setCacheMode(cacheMode)
        }
    }
}
