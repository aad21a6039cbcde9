package com.dalridor.chatai.http

import com.alibaba.fastjson.JSONObject

class GetAnswerIdBlock(private val id: Int): Function1<JSONObject, Unit> {

    override fun invoke(p1: JSONObject) {
        // Puts only "id"; keys already on the object are kept, and an existing "id" is replaced.
        p1.put("id", id)
    }

}
