/*
 * Writes the given id list under the "ids" key of a request-data JSON object.
 */
package com.dalridor.chatai.http

import com.alibaba.fastjson.JSONObject

private class DeleteUserWorksData(private val ids:List<Int>) : (JSONObject)-> Unit{
    override fun invoke(jsonObject: JSONObject) {
        jsonObject.put("ids",ids)
    }
}
