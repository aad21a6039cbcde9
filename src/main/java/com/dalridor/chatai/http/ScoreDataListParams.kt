/*
 * Fills a JSON object's "type" key with the stored integer.
 */
package com.dalridor.chatai.http

import com.alibaba.fastjson.JSONObject

class ScoreDataListParams (private val type: Int): (JSONObject) -> Unit {

    override fun invoke(json: JSONObject) {
        json["type"] = type
    }

}
