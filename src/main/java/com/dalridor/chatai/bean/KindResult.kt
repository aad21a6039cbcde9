/*
 * A key carrying a single value field and a values list; is_multi defaults to false.
 */
package com.dalridor.chatai.bean

import java.io.Serializable

class KindResult : Serializable {
    var key: String? = null
    var is_multi = false
    var value: String? = null
    var values: List<String>? = null
}
