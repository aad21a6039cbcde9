/*
 * Copies four string values into a JSON object under the keys productId, source, payWay and
 * eventProperties.
 */
package com.dalridor.chatai.http

import com.alibaba.fastjson.JSONObject

class ScoreOrderParams constructor(
    private val productId: String,
    private val source: String,
    private val payWay: String,
    private val eventProperties: String,
) {
    /**
     * Matches the (JSONObject) -> Unit shape that the builder's data lambda takes.
     */
    fun apply(target: JSONObject) {
        target.put("productId", productId)
        target.put("source", source)
        target.put("payWay", payWay)
        target.put("eventProperties", eventProperties)
    }

}
