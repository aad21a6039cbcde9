/*
 * Serves as a data block for PPT requests: it writes type and, unless set to -1, the PPT and
 * outline ids.
 */
package com.dalridor.chatai.http

import com.alibaba.fastjson.JSONObject

internal class PptChooseParams(private val type: String, private val pptId: Int?, private val outlineId: Int?) : Function1<JSONObject, Unit> {

    override fun invoke(json: JSONObject) {
        json["type"] = type
        // -1 leaves the id out of the request
        if (pptId != -1) {
            json["ppt_id"] = pptId
        }
        if (outlineId != -1) {
            json["outline_id"] = outlineId
        }
    }
}
