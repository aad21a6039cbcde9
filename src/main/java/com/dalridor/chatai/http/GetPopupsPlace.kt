/*
 * Request body builder that writes the given place under the "place" key.
 */
package com.dalridor.chatai.http

import com.alibaba.fastjson.JSONObject

internal class GetPopupsPlace(
    private val place: String
): (JSONObject) -> Unit {
    override fun invoke(json: JSONObject) {
        json.put("place",place)
    }
}
