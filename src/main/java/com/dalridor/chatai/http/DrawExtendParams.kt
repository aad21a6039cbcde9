/*
 * Puts the integer id into a JSON object under the key "id".
 */
package com.dalridor.chatai.http

import com.alibaba.fastjson.JSONObject

/**
 * drawExtend 接口所需要的数据
 */
class DrawExtendParams(private val id: Int): (JSONObject) -> Unit {
    override fun invoke(it: JSONObject) {
        it["id"] = id
    }
}
