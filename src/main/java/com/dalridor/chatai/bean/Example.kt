/*
 * Serializable example with id, width and height defaulting to 0 and nullable text fields.
 */
package com.dalridor.chatai.bean

import java.io.Serializable

class Example : Serializable {
    var id = 0
    var name: String? = null
    var show_prompts: String? = null
    var cover: String? = null
    var width = 0
    var height = 0
    var ratio: String? = null
}
