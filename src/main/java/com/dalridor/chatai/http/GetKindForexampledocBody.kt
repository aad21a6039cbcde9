/*
 * Fills a request-data JSON object with the id given at construction, stored under the key "id".
 */
package com.dalridor.chatai.http

import com.alibaba.fastjson.JSONObject

class GetKindForexampledocBody(private val id: Int) : (JSONObject) -> Unit {

    override fun invoke(it: JSONObject) {
        it.put("id",id)

    }
}
