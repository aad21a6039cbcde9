/*
 * Request body builder that writes the given integer id under the "id" key.
 */
package com.dalridor.chatai.http

import com.alibaba.fastjson.JSONObject

internal class GetPptDetailId(
    private val id: Int
): (JSONObject) -> Unit {
    override fun invoke(json: JSONObject) {
        json.put("id",id)
    }
}
