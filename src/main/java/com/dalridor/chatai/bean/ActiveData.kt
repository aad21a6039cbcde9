/*
 * Wraps a response whose data field holds one Serializable Bean of five nullable strings, all null
 * until set.
 */
package com.dalridor.chatai.bean

import com.dalridor.chatai.base.NetBase
import java.io.Serializable

class ActiveData : NetBase() {
    var data: Bean? = null

    class Bean : Serializable {
        var adid: String? = null
        var aname: String? = null
        var cid: String? = null
        var channel: String? = null
        var group: String? = null
    }
}
