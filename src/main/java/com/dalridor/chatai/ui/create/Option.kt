/*
 * Holds one option's text and whether it is currently selected.
 */
package com.dalridor.chatai.ui.create

import java.io.Serializable

class Option: Serializable {

    var option: String? = null
    var isSelect: Boolean = false
}
