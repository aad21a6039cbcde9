/*
 * Writes the stored id under key "id" into a given JSON object.
 */
package com.dalridor.chatai.http

import com.alibaba.fastjson.JSONObject

internal class KindIdBlock(private val id:Int):(JSONObject) -> Unit{

    override fun invoke(it: JSONObject) {
        it["id"] = id
    }

}
