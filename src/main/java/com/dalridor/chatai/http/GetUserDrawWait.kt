/*
 * Starts a form-encoded POST to url in the receiver scope, packs caller-filled JSON into the
 * "data" field and returns a Deferred DrawSameBean.
 */
package com.dalridor.chatai.http

import com.alibaba.fastjson.JSONObject
import com.drake.net.Post
import com.drake.net.cache.CacheMode
import com.drake.net.request.MediaConst
import com.dalridor.chatai.bean.DrawSameBean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred

// Form-encoded POST that sends the JSON built by [data] in the "data" field.
fun CoroutineScope.getUserDrawWait(url: String, data: ((JSONObject) -> Unit)?, cacheMode: CacheMode?): Deferred<DrawSameBean> {
    return Post<DrawSameBean>(url) {
        if (data == null) {
            param("data", "")
        } else {
            // A fresh object is made on each call, so repeated requests never share fields.
            val json = JSONObject()
            data.invoke(json)
            param("data", json.toJSONString())
        }
        setMediaType(MediaConst.URLENCODED)
        // A null cacheMode leaves caching at the request's default.
        if (cacheMode != null) {
            setCacheMode(cacheMode)
        }
    }
}
