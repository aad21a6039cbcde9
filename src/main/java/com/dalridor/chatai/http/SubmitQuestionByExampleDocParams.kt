/*
 * Writes the kind and example document ids into the request JSON; both keys are always present.
 */
package com.dalridor.chatai.http

import com.alibaba.fastjson.JSONObject
import com.dalridor.chatai.bean.KindResult
import java.util.ArrayList

internal class SubmitQuestionByExampleDocParams(
    private val kindId: Int,
    private val exampleDocId: Int,
    private val fields: ArrayList<KindResult>?
) : (JSONObject) -> Unit {
    override fun invoke(params: JSONObject) {
        params.put("kindId", kindId)
        params.put("exampleDocId", exampleDocId)
        // A null list leaves the "fields" key out entirely instead of writing null.
        fields?.let { params.put("fields", it) }
    }
}
