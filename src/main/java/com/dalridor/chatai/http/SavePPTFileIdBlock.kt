/*
 * Writes the held integer into a JSON object under key "id".
 */
package com.dalridor.chatai.http

import com.alibaba.fastjson.JSONObject

internal class SavePPTFileIdBlock(private val id: Int) : (JSONObject) -> Unit {
    override fun invoke(it: JSONObject) {

        it.put("id", id)

    }

}
