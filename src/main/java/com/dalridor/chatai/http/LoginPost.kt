/*
 * Sends a URL-encoded POST whose single data field holds a JSON string built by the caller, and
 * returns the pending LoginData result as a Deferred.
 */
package com.dalridor.chatai.http

import com.alibaba.fastjson.JSONObject
import com.drake.net.Post
import com.drake.net.cache.CacheMode
import com.dalridor.chatai.user.LoginData
import com.drake.net.request.BodyRequest
import com.drake.net.request.MediaConst
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred

fun CoroutineScope.postLogin(
    path: String,
    data: ((JSONObject) -> Unit)? = null,
    cacheMode: CacheMode? = null
): Deferred<LoginData> {

    val block: (BodyRequest) -> Unit = {
        if (data == null) {
            // A null builder still sends the data field, just empty.
            it.param("data", "")
        } else {
            val o = JSONObject()
            // The builder fills o in place. For example, matchParams("a") gives
            // {"distinct_id":"a"}.
            data.invoke(o)
            it.param("data", o.toJSONString())
        }
        it.setMediaType(MediaConst.URLENCODED)
        cacheMode?.let { mode -> it.setCacheMode(mode) }
    }
    return Post<LoginData>(path, block = block)
}
