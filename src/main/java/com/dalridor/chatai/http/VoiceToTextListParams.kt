/*
 * Builds a data builder that stores type under the key type.
 */
package com.dalridor.chatai.http

import com.alibaba.fastjson.JSONObject

fun voiceToTextListParams(type: String): (JSONObject) -> Unit =
    { it.put("type", type) }
