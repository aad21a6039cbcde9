/*
 * Request data filler that puts the given id into the JSON object it is passed.
 */
package com.dalridor.chatai.http

import com.alibaba.fastjson.JSONObject

class CheckToolIdSetter(private val id: String): (JSONObject)->Unit {
    override fun invoke(it: JSONObject) {
        it.put("id", id)
    }
}
