/*
 * Function object that writes its id into a JSON object.
 */
package com.dalridor.chatai.http

import com.alibaba.fastjson.JSONObject

class VoiceToTextByIdParams(private val id: Int) : (JSONObject) -> Unit {
    override fun invoke(paramsJson: JSONObject) {
        // For example, an id of 7 gives {"id":7}.
        paramsJson["id"] = id;
    }
}
