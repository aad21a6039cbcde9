/*
 * Serializable link entry with picture, type, data string and button text, all nullable.
 */
package com.dalridor.chatai.bean

import java.io.Serializable

class LinkBean:Serializable {
     var pic :String? = null
     var type :String? = null
     var data :String? = null
     var button_text :String? = null
}
