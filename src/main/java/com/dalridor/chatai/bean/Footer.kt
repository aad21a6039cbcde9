/*
 * Serializable holder for a single count that starts at zero.
 */
package com.dalridor.chatai.bean

import java.io.Serializable

class Footer : Serializable {
    var number:Int = 0
}
