/*
 * Puts the stored distinct_id into whatever JSON object it is given.
 */
package com.dalridor.chatai.http

import com.alibaba.fastjson.JSONObject

class ActiveDistinctIdBlock(private val  distinctId:String) : (JSONObject) -> Unit{

    override fun invoke(it: JSONObject) {
       it.put("distinct_id",distinctId)
    }
}
