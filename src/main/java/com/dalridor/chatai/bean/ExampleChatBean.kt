/*
 * NetBase response whose data holds chatId, answer, think and isHide; exampleBean sits beside
 * data, not inside it.
 */
package com.dalridor.chatai.bean

import com.dalridor.chatai.base.NetBase

import java.io.Serializable

class ExampleChatBean : NetBase() {
    var data: DataEntity?=null

    var exampleBean: ExampleBean.DataEntity?=null
    class DataEntity : Serializable {
        var chatId = 0
        var answer: String?=null
        var think: String? =null
        var isHide:Boolean=false
    }
}
