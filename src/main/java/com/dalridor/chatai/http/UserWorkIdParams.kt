/*
 * Puts the held id into a JSON object under the "id" key.
 */
package com.dalridor.chatai.http

import com.alibaba.fastjson.JSONObject

class UserWorkIdParams(private  val id: Int) : (JSONObject) ->Unit {
    override fun invoke(json: JSONObject) {
        json["id"] = id
    }
}
