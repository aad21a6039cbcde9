/*
 * Supplies a data block that writes the given value under the "sign" key of the JSON object it
 * receives.
 */
package com.dalridor.chatai.http

import com.alibaba.fastjson.JSONObject

@JvmSynthetic
fun Any?.ossTokenSign(sign: String): (JSONObject) -> Unit {
    return OssTokenSign(sign)
}

private class OssTokenSign(private val sign: String) : (JSONObject) -> Unit {

    override fun invoke(it: JSONObject) {
        it.put("sign", sign)
    }
}
