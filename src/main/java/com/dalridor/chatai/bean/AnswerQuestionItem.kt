/*
 * Holds one question entry as nullable key, value and answer strings.
 */
package com.dalridor.chatai.bean

import java.io.Serializable

class AnswerQuestionItem : Serializable {
    var key: String? = null
    var value: String? = null
    var answer: String? = null
}
