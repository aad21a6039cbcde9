/*
 * Copies four string values into a JSON object under the keys productId, source, eventProperties
 * and payWay.
 */
package com.dalridor.chatai.http

import com.alibaba.fastjson.JSONObject

class SignOrderParams constructor(
    private val productId: String,
    private val source: String,
    private val eventProperties: String,
    private val payWay: String,
) {
    /**
     * Matches the (JSONObject) -> Unit shape that the builder's data lambda takes.
     */
    fun apply(target: JSONObject) {
        target.put("productId", productId)
        target.put("source", source)
        target.put("eventProperties", eventProperties)
        target.put("payWay", payWay)
    }

}
