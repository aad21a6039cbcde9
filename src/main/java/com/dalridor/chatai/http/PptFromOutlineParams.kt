/*
 * Writes tpl_id into a JSON object and adds ppt_id and outline_id unless that id is -1; a null id
 * still passes the check and is put.
 */
package com.dalridor.chatai.http

import com.alibaba.fastjson.JSONObject

class PptFromOutlineParams constructor(
    private val tplId: Int,
    private val pptId: Int?,
    private val outlineId: Int?,
) {
    fun apply(target: JSONObject) {

        target.put("tpl_id", tplId)
        if (pptId == null || pptId != -1) {
            target.put("ppt_id", pptId)
        }

        if (outlineId == null || outlineId != -1) {
            target.put("outline_id", outlineId)
        }
    }

}
