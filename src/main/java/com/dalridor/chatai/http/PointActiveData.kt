/*
 * Writes the given point string into a JSON object under the point key.
 */
package com.dalridor.chatai.http

import com.alibaba.fastjson.JSONObject

internal class PointActiveData(val point: String): (JSONObject) -> Unit {
    override fun invoke(it: JSONObject) {
        it.put("point", point)
    }
}
