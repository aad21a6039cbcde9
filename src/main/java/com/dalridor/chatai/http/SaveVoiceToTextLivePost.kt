package com.dalridor.chatai.http

import com.alibaba.fastjson.JSONObject
import com.drake.net.Post
import com.drake.net.cache.CacheMode
import com.drake.net.request.MediaConst
import com.dalridor.chatai.bean.VoiceSaveBean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred

/**
 * @url saveVoiceToTextLive 接口url
 * @data saveVoiceToTextLive 接口参数构建函数
 * @cacheMode saveVoiceToTextLive 接口缓存模式
 */
inline fun CoroutineScope.saveVoiceToTextLivePost(

    url: String = "",

    noinline data: (JSONObject.() -> Unit)? = null,

    cacheMode: CacheMode? = null

): Deferred<VoiceSaveBean> {

    return Post<VoiceSaveBean>(url) {

        // parameters are sent as a single JSON string in the "data" form field
        if (data == null) {
            // With no builder the field is still sent, as an empty string, so the "data" key is
            // always present.
            param("data", "")
        } else {
            val json = JSONObject()
            data.invoke(json)
            param("data", json.toJSONString())
        }

        // Form-encoded, so the JSON travels as a field value, not as the body.
        mediaType = MediaConst.URLENCODED

        cacheMode?.let { setCacheMode(it) }

    }

}
