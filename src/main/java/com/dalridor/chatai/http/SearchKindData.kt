/*
 * Puts the keywords string into a JSONObject under the key "keywords".
 */
package com.dalridor.chatai.http

import com.alibaba.fastjson.JSONObject

class SearchKindData(private val keywords: String) : (JSONObject) -> Unit {
    override fun invoke(obj: JSONObject) {
        obj.put("keywords", keywords)
    }
}
