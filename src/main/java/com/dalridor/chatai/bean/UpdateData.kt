/*
 * Models an update response whose data carries version details; data stays null until it is
 * filled.
 */
package com.dalridor.chatai.bean

import com.alibaba.fastjson.annotation.JSONField
import com.dalridor.chatai.base.NetBase

import java.io.Serializable

class UpdateData : NetBase() {
    var data: Bean? = null

    class Bean : Serializable {
        var intro: String? = null
        var url: String? = null
        var version_code = 0
        var version_str: String? = null

        /**
         * fastjson maps this field to the JSON key is_force, and it defaults to false.
         */
        @JSONField(name = "is_force")
        var force: Boolean = false
    }
}
