/*
 * Request-data builder that writes the given id under the "id" key.
 */
package com.dalridor.chatai.http

import com.alibaba.fastjson.JSONObject

class ReCreateFirstOutlineParams(private val id: Int) : (JSONObject) -> Unit {

    override fun invoke(json: JSONObject) {
        json["id"] = id
    }

}
