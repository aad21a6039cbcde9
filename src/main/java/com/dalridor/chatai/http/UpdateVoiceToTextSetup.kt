package com.dalridor.chatai.http

import com.alibaba.fastjson.JSONObject
import com.drake.net.cache.CacheMode

internal class UpdateVoiceToTextSetup(
    private val data: ((JSONObject) -> Unit)? = null,
    private val cacheMode: CacheMode? = null,
) : (q5.b_2) -> Unit {
    override fun invoke(builder: q5.b_2) {
        builder.apply {
            // The data form field is always sent; with no filler it carries an empty value instead
            // of serialized JSON.
            if (data == null) {
                param("data", "")
            } else {
                val temp = JSONObject()
                data.invoke(temp)
                param("data", temp.toJSONString())
            }
            setMediaType(q5.c_2.a.getURLENCODED())
            this@UpdateVoiceToTextSetup.cacheMode?.let { setCacheMode(it) }
        }
    }
}
