/*
 * Holds a list of past question and answer records, each with user, kind, question items, answer,
 * add time and two boolean flags.
 */
package com.dalridor.chatai.bean

import com.dalridor.chatai.base.NetBase
import java.io.Serializable
import java.util.Date

class RecordBean : NetBase() {

    var data: List<DataEntity>? = null

    class DataEntity : Serializable {

        var id: Int? = null
        var user_id: Int? = null
        var question: List<AnswerQuestionItem>? = null
        var add_time: Date? = null
        var kind_id: Int? = null
        var kind_name: String? = null
        var answer: String? = null
        var example_doc_id: Int? = null
        //是否显示
        var isVisible:Boolean=false
        /**
         * Like isVisible, isSelected starts false when the response omits it.
         */
        var isSelected: Boolean = false

    }
}
