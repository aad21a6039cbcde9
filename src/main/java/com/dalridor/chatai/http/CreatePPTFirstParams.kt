/*
 * Returns a JSONObject receiver block of PPT-creation parameters; exampleId and fields are put
 * only when non-null, while extra_kind_id is put even when null.
 */
package com.dalridor.chatai.http

import com.alibaba.fastjson.JSONObject
import com.dalridor.chatai.bean.KindResult

fun createPPTFirstParams(kindId: Int, exampleId: Int?, fields: List<KindResult>?, enableThink: Boolean, extraKindId: Int?): JSONObject.() -> Unit = {
    put("kindId", kindId)
    exampleId?.apply { put("exampleId", this) }
    fields?.apply { put("fields", this) }
    put("enable_think", enableThink)
    put("extra_kind_id", extraKindId)
}
