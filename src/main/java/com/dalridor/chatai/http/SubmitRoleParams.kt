/*
 * Stores the question list under "questions"; the items become JSON text when the body calls
 * toJSONString.
 */
package com.dalridor.chatai.http

import com.alibaba.fastjson.JSONObject
import com.dalridor.chatai.bean.AnswerQuestionItem

internal class SubmitRoleParams(private val questions: List<AnswerQuestionItem>) : (JSONObject) -> Unit {

    override fun invoke(params: JSONObject) {
        params.put("questions", questions)
    }

}
