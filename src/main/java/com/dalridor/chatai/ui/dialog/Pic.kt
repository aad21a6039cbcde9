/*
 * Holds a name and a picture string and is Serializable, so it can go into Intent extras.
 */
package com.dalridor.chatai.ui.dialog

import java.io.Serializable

class Pic : Serializable {
    var name: String? = null
    var pic: String? = null

}
