/*
 * Writes the given id under the "id" key of a request-data JSON object.
 */
package com.dalridor.chatai.http

import com.alibaba.fastjson.JSONObject

private class DeleteUserWorkData(private val id:Int) : (JSONObject)-> Unit{
    override fun invoke(jsonObject: JSONObject) {
        jsonObject.put("id",id)
    }
}
