/*
 * Callback that writes the given id under the key "id" in a JSON object.
 */
package com.dalridor.chatai.http

import com.alibaba.fastjson.JSONObject

class GetAnswerIdBlock(private val id: Int): Function1<JSONObject, Unit> {

    override fun invoke(json: JSONObject) {
        json.put("id", id)
    }

}
