/*
 * NetBase response holding a list of question entries; ExampleChatBean reuses DataEntity.
 */
package com.dalridor.chatai.bean

import com.dalridor.chatai.base.NetBase

import java.io.Serializable

class ExampleBean : NetBase() {
    var data: MutableList<DataEntity>?=null

    class DataEntity : Serializable {
        var question: String?=null
        var id = 0
    }
}
