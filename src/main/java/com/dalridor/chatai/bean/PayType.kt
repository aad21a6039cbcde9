/*
 * Holds a list of names to show and the one currently selected.
 */
package com.dalridor.chatai.bean

import java.io.Serializable

class PayType : Serializable {
    var show: List<String>? = null
    var selected: String? = null
}
