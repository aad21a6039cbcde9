/*
 * Writes the given id list into the JSONObject under the key "ids".
 */
package com.dalridor.chatai.http

import com.alibaba.fastjson.JSONObject

class DeleteUserPptIds(
    private val ids: MutableList<Int>
) :
    Function1<JSONObject, Unit> {
    override fun invoke(it: JSONObject) {
        it.put("ids", ids)
    }

}
