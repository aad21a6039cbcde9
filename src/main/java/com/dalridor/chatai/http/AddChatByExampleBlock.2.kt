/*
 * Puts its stored id into a given JSON object under the key "id".
 */
package com.dalridor.chatai.http

import com.alibaba.fastjson.JSONObject

class AddChatByExampleIdBlock(
    private val id: Int,
) : (JSONObject) -> Unit {
    override fun invoke(it: JSONObject) {
        it.apply {
            put("id", id)
        }
    }
}
