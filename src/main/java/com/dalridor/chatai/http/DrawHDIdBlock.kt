/*
 * Writes the stored id into the given JSON object under "id".
 */
package com.dalridor.chatai.http

import com.alibaba.fastjson.JSONObject

internal class DrawHDIdBlock (
    private val id: Int
) : (JSONObject) -> Unit {

    override fun invoke(it: JSONObject) {
        it.put("id", id)
    }
}
