/*
 * Wraps a token response whose data carries appid, token and cluster strings; Bean, unlike the
 * outer class, is not Serializable.
 */
package com.dalridor.chatai.bean

import com.dalridor.chatai.base.NetBase

class TokenBean:NetBase() {

    var data: Bean? = null

    class Bean {
        var appid: String? = null
        var token: String? = null
        var cluster: String? = null
    }
}
