/*
 * Models an answer response: data holds one DataEntity describing a generated request, its answer
 * text and token count, plus optional lists of question items, result entries and related kinds.
 */
package com.dalridor.chatai.bean

import com.dalridor.chatai.base.NetBase
import java.io.Serializable

class AnswerBean : NetBase() {
    var data: DataEntity? = null


    class DataEntity : Serializable {

        var id: Int? = null
        var kind_id: Int? = null
        var title: String? = null
        var request_text: String? = null
        var create_type: String? = null
        var status: String? = null
        var answer: String? = null
        var tokens: Int? = null

        var list_size: Int? = null
        var batch_limit: Int? = null
        var example_doc_id: Int? = null


        var question: List<AnswerQuestionItem>? = null


        var results: List<ResultItem>? = null
        var relatvie_kinds: List<KindItem>? = null

        /**
         * Non-null flag that starts false, unlike the nullable fields around it.
         */
        var isHide: Boolean = false


        /**
         * One entry of results, with its own id, answer text and status string.
         */
        class ResultItem : Serializable {
            var id: Int? = null
            var answer: String? = null
            var status: String? = null
        }


    }


}
