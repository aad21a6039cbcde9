/*
 * Response whose data is a list of Items, each pairing an id with android_name and symbol.
 */
package com.dalridor.chatai.bean

import com.dalridor.chatai.base.NetBase
import java.io.Serializable

class AppInfoBean : NetBase() {
    var data: List<Item>? = null


    class Item : Serializable {
        var id: Int? = null
        var android_name: String? = null
        var symbol: String? = null
    }
}
