/*
 * Puts keyword into a JSONObject under "keyword", singular, unlike the kind search's "keywords".
 */
package com.dalridor.chatai.http

import com.alibaba.fastjson.JSONObject

class SearchPptData(private val keyword: String) : (JSONObject) -> Unit {
    override fun invoke(obj: JSONObject) {
        obj.put("keyword", keyword)
    }
}
