/*
 * Puts the id and outline list into a given JSON object, fitting the data parameter of
 * updatePptOutlineFirstAsync.
 */
package com.dalridor.chatai.http

import com.alibaba.fastjson.JSONObject
import com.dalridor.chatai.bean.PptListItemBean

class UpdatePptOutlineFirstData(
    private val id: Int,
    private val outlines: List<PptListItemBean>
) : (JSONObject) -> Unit {

    override fun invoke(it: JSONObject) {
        it["id"] = id
        it["outlines"] = outlines
    }
}
