/*
 * Function object that writes its stored integer into a JSONObject under the key "id".
 */
package com.dalridor.chatai.http

import com.alibaba.fastjson.JSONObject

internal class RedrawIdBlock(private val id:Int):(JSONObject)->Unit{
    override fun invoke(jsonObject: JSONObject) {
        jsonObject["id"]=id
    }
}
