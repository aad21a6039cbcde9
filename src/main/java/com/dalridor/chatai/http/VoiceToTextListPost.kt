/*
 * Posts the caller's JSON as a URL-encoded data field and returns a Deferred parsed as VoiceBean;
 * voiceToTextListParams supplies a matching builder.
 */
package com.dalridor.chatai.http

import com.alibaba.fastjson.JSONObject
import com.drake.net.Post
import com.drake.net.cache.CacheMode
import com.dalridor.chatai.bean.VoiceBean
import com.drake.net.request.BodyRequest
import com.drake.net.request.MediaConst
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred

fun CoroutineScope.postVoiceToTextList(
    path: String,
    data: ((JSONObject) -> Unit)? = null,
    cacheMode: CacheMode? = null
): Deferred<VoiceBean> {
    val block: (BodyRequest) -> Unit = {
        if (data == null) {
            // A null builder still sends data, as an empty string.
            it.param("data", "")
        } else {
            val o = JSONObject()
            data.invoke(o)
            // The builder has already run here. For example, type "x" gives {"type":"x"}.
            it.param("data", o.toJSONString())
        }
        it.setMediaType(MediaConst.URLENCODED)
        cacheMode?.let { mode -> it.setCacheMode(mode) }
    }
    return Post<VoiceBean>(path, block = block)
}
