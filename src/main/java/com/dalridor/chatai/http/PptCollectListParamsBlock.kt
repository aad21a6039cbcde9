/*
 * Writes the page and size given at construction into the JSON object it receives.
 */
package com.dalridor.chatai.http

import com.alibaba.fastjson.JSONObject

internal class PptCollectListParamsBlock(private val page: Int, private val size: Int) :
    ((JSONObject) -> Unit) {
    override fun invoke(it: JSONObject) {
        it["page"] = page
        it["size"] = size
    }
}
