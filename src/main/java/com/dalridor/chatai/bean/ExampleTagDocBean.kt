/*
 * Extends NetBase with an optional data payload that pairs a tag_name with its list of DocBean
 * items.
 */
package com.dalridor.chatai.bean

import com.dalridor.chatai.base.NetBase
import java.io.Serializable

class ExampleTagDocBean : NetBase() {
    var data: DataEntity? = null

    class DataEntity : Serializable {
        var tag_name: String? = null
        var list: List<DocBean>? = null
    }

}
