/*
 * Returns a JSONObject receiver block that puts the four order fields under fixed keys, ready to
 * be applied to an empty JSONObject.
 */
package com.dalridor.chatai.http

import com.alibaba.fastjson.JSONObject

fun createOrderParams(productId: String, source: String, eventProperties: String, payWay: String) : JSONObject.() -> Unit = {
    put("productId", productId)
    put("source", source)
    put("eventProperties", eventProperties)
    put("payWay", payWay)
}
