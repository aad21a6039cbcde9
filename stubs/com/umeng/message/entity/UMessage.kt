// Stand-in for Umeng push: one push message read from its JSON.
package com.umeng.message.entity

import org.json.JSONObject

class UMessage(json: JSONObject) {
    val raw: JSONObject = json
    private val body = json.optJSONObject("body") ?: json
    val display_type: String = json.optString("display_type")
    val title: String = body.optString("title")
    val text: String = body.optString("text")
    val ticker: String = body.optString("ticker")
    val custom: String? = if (body.has("custom")) body.optString("custom") else null
}
