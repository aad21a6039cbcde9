/*
 * Wraps a response whose data holds a single flag, false when the field is absent.
 */
package com.dalridor.chatai.bean

import com.dalridor.chatai.base.NetBase
import java.io.Serializable

class ToolBean1 : NetBase() {


    var data: Bean? = null


    class Bean : Serializable {
        var flag: Boolean = false
    }
}
