/*
 * Writes the given phone string into a JSON object's "phone" key.
 */
package com.dalridor.chatai.http

import com.alibaba.fastjson.JSONObject

internal class SendCodePhoneLambda(private val phone: String) : (JSONObject) -> Unit {
    override fun invoke(json: JSONObject) {
        json.put("phone",phone)
    }

}
