/*
 * Builds a data builder that sets only distinct_id.
 */
package com.dalridor.chatai.http

import com.alibaba.fastjson.JSONObject

fun matchParams(
    distinctId: String
): (JSONObject) -> Unit = {
    it["distinct_id"] = distinctId
}
