/*
 * NetBase response whose nested data.config carries appid, token and url strings; every level is
 * nullable, so callers must null-check each step.
 */
package com.dalridor.chatai.bean

import com.dalridor.chatai.base.NetBase

import java.io.Serializable

class ChatDoBaoConfigBean : NetBase() {
    var data: DataEntity? = null

    class DataEntity : Serializable {
        var config: Bean? = null

        class Bean : Serializable {
            var appid: String? = null
            var token: String? = null
            var url: String? = null
        }
    }
}
