/*
 * Puts its id under the "id" key of the JSON object passed in.
 */
package com.dalridor.chatai.http

import com.alibaba.fastjson.JSONObject

internal class DrawSameIdBlock (
    private val id: Int
) : (JSONObject) -> Unit {

    override fun invoke(it: JSONObject) {
        it.put("id", id)
    }
}
