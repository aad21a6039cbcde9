/*
 * Fills a JSON object with chat_id, write_id and content from the constructor; all three keys are
 * put even when the value is null.
 */
package com.dalridor.chatai.http

import com.alibaba.fastjson.JSONObject

class AddContentFeedbackBlock(
    private val chat_id: Int? = null,
    private val write_id: Int? = null,
    private val content: String? = null,
) : (JSONObject) -> Unit {
    override fun invoke(it: JSONObject) {
        it.apply {
            put("chat_id", chat_id)
            put("write_id", write_id)
            put("content", content)
        }
    }
}
