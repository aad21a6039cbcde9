/*
 * Posts form-encoded data to url, where the "data" field carries JSON filled by the optional
 * lambda, and returns the reply as a Deferred ToolBean.
 */
package com.dalridor.chatai.http

import com.alibaba.fastjson.JSONObject
import com.drake.net.Post
import com.drake.net.cache.CacheMode
import com.drake.net.request.MediaConst
import com.dalridor.chatai.bean.ToolBean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred

// Form-encoded POST that sends the JSON built by [data] in the "data" field.
fun CoroutineScope.getTools(url: String, data: ((JSONObject) -> Unit)?, cacheMode: CacheMode?): Deferred<ToolBean> {
    return Post<ToolBean>(url) {
        // With no lambda the field is still sent, but empty.
        if (data == null) {
            param("data", "")
        } else {
            val json = JSONObject()
            data.invoke(json)
            param("data", json.toJSONString())
        }
        setMediaType(MediaConst.URLENCODED)
        // Caching changes only when a mode is given.
        if (cacheMode != null) {
            setCacheMode(cacheMode)
        }
    }
}
