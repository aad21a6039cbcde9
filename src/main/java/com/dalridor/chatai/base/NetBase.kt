/*
 * Serializable base for server responses; isSuccess is true only when code equals 200.
 */
package com.dalridor.chatai.base

import java.io.Serializable
import java.util.Date

open class NetBase : Serializable {
    var code = 0
    var msg: String? = null
    var t: Date? = null
    /**
     * 是否成功
     *
     * @return 成功
     */
    val isSuccess: Boolean
        get() = code == 200
}
