/*
 * Request-body callback that stores the given id list under the "ids" key.
 */
package com.dalridor.chatai.http

import com.alibaba.fastjson.JSONObject

internal class UnCollectOutlineDataBlock(private val ids: List<Int>) : (JSONObject) -> Unit {
    override fun invoke(json: JSONObject) {
        json["ids"] = ids
    }
}
