/*
 * Puts the given id into the request JSON under the key id.
 */
package com.dalridor.chatai.http

import com.alibaba.fastjson.JSONObject

class ApiGetUserPPT2(private val id:Int):(JSONObject)->Unit {
    override fun invoke(it: JSONObject) {
        it.put("id",id)
    }
}
