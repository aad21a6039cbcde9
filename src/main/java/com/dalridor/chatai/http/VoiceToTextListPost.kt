package com.dalridor.chatai.http

import com.alibaba.fastjson.JSONObject
import com.drake.net.Post
import com.drake.net.cache.CacheMode
import com.dalridor.chatai.bean.VoiceBean
import q5.b_2
import q5.c_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred

fun CoroutineScope.postVoiceToTextList(
    path: String,
    data: ((JSONObject) -> Unit)? = null,
    cacheMode: CacheMode? = null
): Deferred<VoiceBean> {
    val block: (b_2) -> Unit = {
        if (data == null) {
            // Without a builder, the data field is still sent, empty.
            it.param("data", "")
        } else {
            val o = JSONObject()
            data.invoke(o)
            // All builder fields go out as one JSON string under the single data parameter.
            it.param("data", o.toJSONString())
        }
        it.setMediaType(c_2.URLENCODED)
        cacheMode?.let { mode -> it.setCacheMode(mode) }
    }
    return Post<VoiceBean>(path, block = block)
}
