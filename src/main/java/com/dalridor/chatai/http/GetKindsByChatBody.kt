/*
 * Fills a request-data JSON object with the chat text given at construction, stored under the key
 * "chat".
 */
package com.dalridor.chatai.http

import com.alibaba.fastjson.JSONObject

class GetKindsByChatBody(private val chat: String) : (JSONObject) -> Unit {

    override fun invoke(it: JSONObject) {
        it.put("chat",chat)

    }
}
