/*
 * Serves as a data block that writes only the given id under the key "id".
 */
package com.dalridor.chatai.http

import com.alibaba.fastjson.JSONObject

internal class PptOutlineIdBlock(private val id: Int) : Function1<JSONObject, Unit> {

    override fun invoke(json: JSONObject) {
        json["id"] = id
    }
}
