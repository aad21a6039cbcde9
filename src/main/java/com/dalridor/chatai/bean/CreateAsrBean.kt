/*
 * Not a NetBase subclass; its result sits in resp, with all fields nullable.
 */
package com.dalridor.chatai.bean

class CreateAsrBean {
    var resp: Bean? = null


    class Bean {
        var code: Int?=null
        var id: String?=null
        var message: String?=null
    }
}
