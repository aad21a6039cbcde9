/*
 * Lists score changes inside a NetBase response, each with an update time, a nullable score amount
 * and a title.
 */
package com.dalridor.chatai.bean

import com.dalridor.chatai.base.NetBase
import java.io.Serializable
import java.util.Date

class ScoreRecordBean:NetBase() {

    var data:List<DataEntity>?=null

    class DataEntity: Serializable {
        var update_time: Date?=null
        var score:  Int? = null
        var title:  String? = null
    }
}
