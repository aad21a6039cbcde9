/*
 * Pairs a kind string with its option strings. Either may be null.
 */
package com.dalridor.chatai.bean

import java.io.Serializable

class FeedbackBean : Serializable {
    var kind: String? = null
    var options: List<String>? = null
}
