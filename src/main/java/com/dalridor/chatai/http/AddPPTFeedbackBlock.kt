/*
 * Fills a JSON object with title, content, type, level and feedback from the constructor, putting
 * every key even when its value is null.
 */
package com.dalridor.chatai.http

import com.alibaba.fastjson.JSONObject

class AddPPTFeedbackBlock(
    private val title: String? = null,
    private val content: String? = null,
    private val type: String? = null,
    private val level: String? = null,
    private val feedback: String? = null,
) : (JSONObject) -> Unit {
    override fun invoke(it: JSONObject) {
        it.apply {
            put("title", title)
            put("content", content)
            put("type", type)
            put("level", level)
            put("feedback", feedback)
        }
    }
}
