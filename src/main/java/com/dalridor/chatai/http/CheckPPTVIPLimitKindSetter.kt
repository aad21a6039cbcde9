/*
 * Request data filler that puts the given kind_id into the JSON object it is passed.
 */
package com.dalridor.chatai.http

import com.alibaba.fastjson.JSONObject

class CheckPPTVIPLimitKindSetter(private val kindId: Int): (JSONObject)->Unit {
    override fun invoke(it: JSONObject) {
        it.put("kind_id", kindId)
    }
}
