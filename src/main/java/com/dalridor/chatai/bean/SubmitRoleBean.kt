/*
 * Wraps the reply to a role submission, whose data holds only firstLunchTab.
 */
package com.dalridor.chatai.bean

import com.dalridor.chatai.base.NetBase
import java.io.Serializable

class SubmitRoleBean: NetBase() {
    var data: Bean? = null

    class Bean:Serializable {
        var firstLunchTab: String? = null
    }
}
