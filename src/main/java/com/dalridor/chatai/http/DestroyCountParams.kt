/*
 * Fills a JSON object with the destroy reason under the key "reason".
 */
package com.dalridor.chatai.http

import com.alibaba.fastjson.JSONObject

/**
 * destroyCount 接口所需要的数据
 */
class DestroyCountParams(private val reason: String): (JSONObject) -> Unit {
    override fun invoke(it: JSONObject) {
        it["reason"] = reason
    }
}
