/*
 * Fills the request JSON with the kind id and the fixed-system flag on every call, while
 * "exampleId" and "fields" are added only when they are not null.
 */
package com.dalridor.chatai.http

import com.alibaba.fastjson.JSONObject
import com.dalridor.chatai.bean.KindResult

internal class SubmitQuestionParams(
    private val kindId: Int,
    private val exampleId: Int?,
    private val fields: List<KindResult>?,
    private val isFixedSystem: Boolean
) : (JSONObject) -> Unit {
    override fun invoke(params: JSONObject) {
        params.put("kindId", kindId)
        exampleId?.let { params.put("exampleId", it) }
        fields?.let { params.put("fields", it) }
        params.put("isFixedSystem", isFixedSystem)
    }
}
