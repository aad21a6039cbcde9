/*
 * Serializable record of title, language, uri and id fields, with intoType defaulting to 0.
 */
package com.dalridor.chatai.bean

import java.io.Serializable

class VoiceToTextBean : Serializable {
    var title: String? = null
    var sub_title: String? = null
    var type: String? = null
    var language: String? = null
    var uri: String? = null
    var id: Int? = null

    var intoType: Int = 0
}
