/*
 * Fills a JSON object with the page and size this block was created with.
 */
package com.dalridor.chatai.http

import com.alibaba.fastjson.JSONObject

internal class CollectoutLinesParamsBlock(private val page: Int, private val size: Int) :
    ((JSONObject) -> Unit) {
    override fun invoke(it: JSONObject) {
        it["page"] = page
        it["size"] = size
    }
}
