/*
 * Writes the given ids string into a JSON object under the key "ids".
 */
package com.dalridor.chatai.http

import com.alibaba.fastjson.JSONObject

/**
 * 删除语音文本所需要的数据
 */
class DeleteVoiceTextParams(private val ids: String): (JSONObject) -> Unit {
    override fun invoke(it: JSONObject) {
        it["ids"] = ids
    }
}
