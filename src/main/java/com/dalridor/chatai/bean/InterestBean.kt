/*
 * Wraps an interest-list response: data holds InterestEntity records keyed by String, plus two
 * lists of integer ids.
 */
package com.dalridor.chatai.bean

import com.dalridor.chatai.base.NetBase
import java.io.Serializable
import java.util.HashMap

class InterestBean : NetBase() {

    var data: DataEntity? = null

    class DataEntity : Serializable {
        var interests: HashMap<String, InterestEntity>? = null
        var selectedIds: List<Int>? = null
        var ids: List<Int>? = null
    }
}
