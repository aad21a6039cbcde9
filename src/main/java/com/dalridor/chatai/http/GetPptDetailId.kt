package com.dalridor.chatai.http

import com.alibaba.fastjson.JSONObject

internal class GetPptDetailId(
    private val id: Int
): (JSONObject) -> Unit {
    override fun invoke(p1: JSONObject) {
        // Stored as a JSON number, replacing any existing "id" key.
        p1.put("id",id)
    }
}
