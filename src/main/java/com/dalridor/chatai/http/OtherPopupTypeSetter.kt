package com.dalridor.chatai.http

import com.alibaba.fastjson.JSONObject

/**
 * Puts the popup [type] into the request data.
 */
internal class OtherPopupTypeSetter(private val type: String) : (JSONObject) -> Unit {
    override fun invoke(json: JSONObject) {
        // Replaces any "type" value already in the object.
        json["type"] = type
    }
}
