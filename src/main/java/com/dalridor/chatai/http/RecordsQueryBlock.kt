/*
 * Writes paging fields into the JSON body; for example page 1, size 20 gives page=1, size=20, id
 * as given.
 */
package com.dalridor.chatai.http

import com.alibaba.fastjson.JSONObject

internal class RecordsQueryBlock(
    private val page: Int,
    private val size: Int,
    private val id: Int?,
) : (JSONObject) -> Unit {
    override fun invoke(it: JSONObject) {
        it.put("page", page)
        it.put("size", size)
        it.put("id", id)
    }
}
