/*
 * Writes the id, which may be null, and the size into the JSON body.
 */
package com.dalridor.chatai.http

import com.alibaba.fastjson.JSONObject

internal class IdSizeParams(private val id: Int?, private val size: Int) :
    Function1<JSONObject, Unit> {

    override fun invoke(json: JSONObject) {
        json.put("id", id)
        json.put("size", size)
    }
}
