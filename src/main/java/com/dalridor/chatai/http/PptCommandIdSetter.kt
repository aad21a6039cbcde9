package com.dalridor.chatai.http

import com.alibaba.fastjson.JSONObject

/**
 * Puts the command [id] into the request data.
 */
internal class PptCommandIdSetter(private val id: Int) : (JSONObject) -> Unit {
    override fun invoke(json: JSONObject) {
        // Stored as an Int, not a string, and replaces any "id" already set.
        json["id"] = id
    }
}
