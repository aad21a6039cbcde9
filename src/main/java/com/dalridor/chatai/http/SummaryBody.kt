/*
 * Fills a JSONObject with the summary request fields; since it is a plain (JSONObject) -> Unit, an
 * instance can be passed as the data block of summaryPost.
 */
package com.dalridor.chatai.http

import com.alibaba.fastjson.JSONObject
import com.dalridor.chatai.bean.KindResult

inline fun summaryBody(kindId: Int, exampleId: Int?, fields: List<KindResult>?) = SummaryBody(kindId, exampleId, fields)

class SummaryBody(private val kindId: Int,private val exampleId: Int?,private val fields: List<KindResult>?) : ((JSONObject) -> Unit) {
    override fun invoke(it: JSONObject) {
        it.apply {
            put("kindId", kindId)
            // Null optionals are skipped rather than written, so kindId 2 with both optionals
            // absent gives just {"kindId":2}.
            exampleId?.let { put("exampleId", it) }
            fields?.let { put("fields", fields) }
        }
    }
}
