/*
 * Response whose data is a list of groups, each holding KindItem and LinkBean lists plus a type
 * string and icon.
 */
package com.dalridor.chatai.bean

import com.dalridor.chatai.base.NetBase
import java.io.Serializable

class KindBean : NetBase() {

    var data: List<DataEntity>? = null


    class DataEntity : Serializable {
        var kinds: List<KindItem>? = null
        var type_links: List<LinkBean>? = null
        var type: String? = null
        var type_icon: String? = null
    }

}
