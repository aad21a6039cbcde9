/*
 * Fills a JSONObject with the batch question fields when invoked, so it can serve as the data
 * lambda of a post body.
 */
package com.dalridor.chatai.http

import com.alibaba.fastjson.JSONObject
import com.dalridor.chatai.bean.KindResult

/**
 * 提出多个问题操作
 */
internal class BatchsubmitquestionParams(
    private val kindId: Int,
    private val exampleId: Int?,
    private val fields: List<KindResult>?,
    private val isFixedSystem: Boolean
) : (JSONObject) -> Unit {
    override fun invoke(json: JSONObject) {
    json.put("kindId", kindId)
        // A null exampleId or fields is left out of the JSON instead of being written as null.
        if (exampleId != null) {
        json.put("exampleId", exampleId)
        }
        if (fields != null) {
        json.put("fields", fields)
        }
        json.put("isFixedSystem", isFixedSystem)
    }
}
